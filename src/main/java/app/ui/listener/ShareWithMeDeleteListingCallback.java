/*
 * Answers the delete confirmation for a shared listing. Confirming deletes the listing by the
 * chosen item's id and removes its row from the list; cancelling changes nothing. The item and the
 * row position are captured when the callback is created, so the position must still match that
 * row when the user confirms.
 */
package app.ui.listener;

import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

public class ShareWithMeDeleteListingCallback implements DeleteConfirmDialog.DeleteListener {

    public final ShareWithMeActivity shareActivity;
    public final GroupItem groupItem;
    public final int position;

    public ShareWithMeDeleteListingCallback(ShareWithMeActivity activity, GroupItem groupItem, int position) {
        this.shareActivity = activity;
        this.groupItem = groupItem;
        this.position = position;
    }

    /**
     * When user confirms the deletion of the listing
     * <p>
     * 1. Delete the listing
     * 2. Remove it from the adapter
     * <p>
     */
    @Override
    public void onConfirm() {
        ShareWithMeActivity activity = shareActivity;
        activity.deleteTool.deleteListing(groupItem.getId());
        WithPermissionShareWithMeAdapter adapter = activity.adapter;
        // The deletion goes ahead even when the adapter is null; only the row removal is skipped.
        if (adapter != null) {
            adapter.removeItemAt(position);
        }
    }

    /**
     * When user cancels, do nothing
     */
    @Override
    public void onCancel() {
    }
}
