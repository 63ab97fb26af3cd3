package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that closes the dialog activity only if it still has window focus when run. Otherwise
 * it does nothing.
 */
public final class NewTaskDialogFinishRunnable implements Runnable {
    public final NewTaskDialogActivity.ActivityKeyboardCallback dialogActivity;

    public NewTaskDialogFinishRunnable(NewTaskDialogActivity.ActivityKeyboardCallback dialogActivity) {
        this.dialogActivity = dialogActivity;
    }

    @Override
    public final void run() {
        if (dialogActivity.activity.hasWindowFocus) {
            dialogActivity.activity.finish();
        }
    }
}
