package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that calls showReminderDialog() on the new-task dialog's presenter when run.
 */
public final class NewTaskDialogApplyRunnable implements Runnable {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogApplyRunnable(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showReminderDialog();
    }
}
