package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that calls showDateDialog() on the new-task dialog's presenter when run.
 */
public final class NewTaskDialogUpdateRunnable implements Runnable {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogUpdateRunnable(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showDateDialog();
    }
}
