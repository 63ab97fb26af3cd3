/*
 * Handles the confirm dialog for removing a listing. Confirming archives the listing named by the
 * activity's listingId, returns RESULT_OK with a result_del_listing flag and closes the screen,
 * while cancelling does nothing.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.BottomConfirmDialog;
import com.rallarex.todolist.ui.home.SameBaseActivity;

public class DeleteListingCallback implements BottomConfirmDialog.ConfirmListener {
    public final SameBaseActivity activity;

    public DeleteListingCallback(SameBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // The row is archived rather than deleted, and the update is issued before the result is
        // set and the screen finishes.
        activity.updateTool.updateListingIsArchive(activity.listingId);
        Intent intent = new Intent();
        intent.putExtra("result_del_listing", true);
        // The extra tells the caller that the listing was removed.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onNegativeClick() {
    }
}
