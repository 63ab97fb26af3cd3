/*
 * Handles the confirm dialog for archiving the open listing. The positive button marks
 * activity.listingId as archived, returns RESULT_OK to the caller and closes the screen; the
 * negative button does nothing.
 */
package app.review.callback;

import app.ui.dialog.BottomConfirmDialog;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 归档 Listing 确认对话框回调
 */
public class ArchiveListingCallback implements BottomConfirmDialog.ConfirmListener {
    public final ReviewBaseActivity activity;

    public ArchiveListingCallback(ReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        activity.updateTool.updateListingIsArchive(activity.listingId);
        Intent intent = new Intent();
        // The result carries result_del_listing set to true, and it is set before finish so the
        // caller receives it.
        intent.putExtra("result_del_listing", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onNegativeClick() {
    }
}
