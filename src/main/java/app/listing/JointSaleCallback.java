package app.listing;

import app.ui.dialog.ShareActionSheetDialog;

import com.rallarex.todolist.ui.activity.JointSaleActivity;

/**
 * Forwards the three action-sheet choices to {@link JointSaleActivity}.
 */
public class JointSaleCallback implements ShareActionSheetDialog.ActionSheetListener {
    /**
     * Host activity that owns the joint-sale UI state.
     */
    public final JointSaleActivity activity;

    /**
     * Creates a callback bound to the hosting activity.
     *
     * @param activity activity that receives the choice.
     */
    public JointSaleCallback(JointSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstAction() {
        // The three choices differ only in the two flags: true/false, true/true, false/false. Keep
        // each pair distinct when changing a choice.
        JointSaleActivity.showShareDialog(activity, true, false);
    }

    @Override
    public void onSecondAction() {
        JointSaleActivity.showShareDialog(activity, true, true);
    }

    @Override
    public void onThirdAction() {
        JointSaleActivity.showShareDialog(activity, false, false);
    }
}
