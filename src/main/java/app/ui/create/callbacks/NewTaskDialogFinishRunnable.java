/*
 * When run, closes the new-task dialog's activity only if that activity's hasWindowFocus flag is
 * set. If the flag is clear, a posted run does nothing.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.ActivityKeyboardCallback;

public final class NewTaskDialogFinishRunnable implements Runnable {
    public final ActivityKeyboardCallback dialogActivity;

    public NewTaskDialogFinishRunnable(ActivityKeyboardCallback dialogActivity) {
        this.dialogActivity = dialogActivity;
    }

    @Override
    public final void run() {
        if (dialogActivity.activity.hasWindowFocus) {
            dialogActivity.activity.finish();
        }
    }
}
