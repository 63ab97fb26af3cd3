/*
 * On confirmation, deletes the group's project by id through the activity's delete tool. When the
 * list adapter exists, it also removes the group at the stored position. Cancelling does nothing.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import app.ui.dialog.DeleteConfirmDialog;

public class ShareWithMeDeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {

    public final ShareWithMeActivity activity;
    public final GroupItem item;
    public final int position;

    public ShareWithMeDeleteConfirmListener(ShareWithMeActivity activity, GroupItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onConfirm() {

        activity.deleteTool.deleteproject(item.getId());
        if (activity.adapter != null) {
            // position was captured when the dialog opened, so it must still match the group's
            // row.
            activity.adapter.removeGroupAt(position);
        }
    }

    @Override
    public void onCancel() {
    }
}
