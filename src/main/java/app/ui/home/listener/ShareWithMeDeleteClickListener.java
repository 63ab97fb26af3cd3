package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ShareWithMeDeleteConfirmListener;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * Asks for confirmation before deleting a shared list row.
 */
public final class ShareWithMeDeleteClickListener implements View.OnClickListener {
    public final WithPermissionShareWithMeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public ShareWithMeDeleteClickListener(WithPermissionShareWithMeAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // Open swipe menus close first, even when no listener is set.
        adapter.swipeHelper.markNoCurrent();
        WithPermissionShareWithMeAdapter.OnItemActionListener listener = adapter.listener;
        if (listener != null) {
            GroupItem item = adapter.dataList.get(holder.getLayoutPosition());
            int layoutPosition = holder.getLayoutPosition();
            // The adapter's listener must be a ShareWithMeActivity.
            ShareWithMeActivity activity = (ShareWithMeActivity) listener;
            // One dialog per activity is created lazily and reused, so its message and delete
            // listener are reset on every tap to target this row.
            if (activity.deleteDialog == null) {
                activity.deleteDialog = new DeleteConfirmDialog(activity);
            }
            activity.deleteDialog.message = activity.getString(2131820974);
            activity.deleteDialog.setOnDeleteListener(new ShareWithMeDeleteConfirmListener(activity, item, layoutPosition));
            activity.deleteDialog.show();
        }
    }
}
