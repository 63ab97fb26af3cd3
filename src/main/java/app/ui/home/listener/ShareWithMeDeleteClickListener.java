/*
 * Shows a confirmation before a shared folder row is deleted. It clears the swipe helper and looks
 * up the tapped GroupItem and its position at click time. It then configures the activity's
 * removeDialog with the delete-folder title and a ShareWithMeDeleteConfirmListener for that row,
 * and shows it.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ShareWithMeDeleteConfirmListener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class ShareWithMeDeleteClickListener implements View.OnClickListener {
    public final WithPermissionShareWithMeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public ShareWithMeDeleteClickListener(WithPermissionShareWithMeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // This listener makes no fast-click check, so rapid taps each ask the dialog to show
        // again.
        adapter.swipeHelper.markNoCurrent();
        WithPermissionShareWithMeAdapter.OnListClickListener listener = adapter.listClickListener;
        if (listener != null) {
            GroupItem item = adapter.items.get(holder.getLayoutPosition());
            // The position is fixed here and handed to the confirm listener, which keeps that
            // index even if the dialog is confirmed later.
            int layoutPosition = holder.getLayoutPosition();
            // The adapter's listClickListener must be the ShareWithMeActivity; any other
            // implementation throws ClassCastException.
            ShareWithMeActivity activity = (ShareWithMeActivity) listener;
            // One dialog per activity is created lazily and reused, so its title and delete
            // listener are reset on every tap to target this row.
            if (activity.removeDialog == null) {
                activity.removeDialog = new DeleteConfirmDialog(activity);
            }
            activity.removeDialog.title = activity.getString(R.string.delete_folder_name);
            activity.removeDialog.setOnDeleteListener(new ShareWithMeDeleteConfirmListener(activity, item, layoutPosition));
            activity.removeDialog.show();
        }
    }
}
