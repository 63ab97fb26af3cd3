/*
 * Handles the answer from the delete-confirmation dialog for one project row. On confirm, the
 * activity's delete tool deletes the project by its id, the adapter drops the row at the stored
 * position, and the empty state appears once no rows remain. Cancel does nothing.
 */
package app.review.callback;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

public class DeleteProjectCallback implements DeleteConfirmDialog.DeleteListener {
    public final ReviewListingActivity activity;
    public final GroupItem item;
    public final int position;

    public DeleteProjectCallback(ReviewListingActivity activity, GroupItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        activity.deleteTool.deleteproject(item.getId());
        // With no adapter, only the stored project is deleted and the list on screen is left as it
        // is.
        if (activity.adapter != null) {
            activity.adapter.removeItem(position);
            if (activity.adapter.items.size() <= 0) {
                activity.showEmptyState();
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
