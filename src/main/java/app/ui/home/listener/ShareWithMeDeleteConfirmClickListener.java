/*
 * Sets up the exit-share confirmation for a tapped shared row. After resetting the swipe helper it
 * reuses or creates the activity's exitDialog, sets its title and confirm text to the exit-share
 * strings, attaches a ShareWithMeConfirmListener bound to the item and position, and shows it.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ShareWithMeConfirmListener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class ShareWithMeDeleteConfirmClickListener implements View.OnClickListener {
    public final WithPermissionShareWithMeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public ShareWithMeDeleteConfirmClickListener(WithPermissionShareWithMeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        WithPermissionShareWithMeAdapter.OnListClickListener listener = adapter.listClickListener;
        if (listener != null) {
            GroupItem item = adapter.items.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            ShareWithMeActivity activity = (ShareWithMeActivity) listener;
            // exitDialog is separate from the removeDialog used for deletion, so each keeps its
            // own texts; it is created on first use and reused afterwards.
            if (activity.exitDialog == null) {
                activity.exitDialog = new DeleteConfirmDialog(activity);
            }
            activity.exitDialog.title = activity.getString(R.string.exit_share_message);
            // confirmText is reset on every tap, like the title, because one dialog instance
            // serves every row.
            activity.exitDialog.confirmText = activity.getString(R.string.exit_share_confirm);
            activity.exitDialog.setOnDeleteListener(new ShareWithMeConfirmListener(activity, item, layoutPosition));
            activity.exitDialog.show();
        }
    }
}
