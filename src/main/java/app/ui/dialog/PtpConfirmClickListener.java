/*
 * Confirm handler for an InputDialog owned by PTPActivity. It clears the activity's remark, shows
 * chooseDialog when isFriendShare is set and otherwise opens the poster, then dismisses the input
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.ui.setting.PTPActivity;
import com.rallarex.todolist.ui.setting.PTPActivityHolder;

public class PtpConfirmClickListener implements View.OnClickListener {
    public final InputDialog dialog;
    public PtpConfirmClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The dialog's listener must be a PTPActivityHolder, or this cast throws before anything
        // else runs.
        PTPActivity activity = ((PTPActivityHolder) dialog.listener).activity;
        activity.remark = "";
        if (activity.isFriendShare) {
            activity.chooseDialog.show();
        } else {
            activity.openPoster();
        }
        dialog.dismiss();
    }
}
