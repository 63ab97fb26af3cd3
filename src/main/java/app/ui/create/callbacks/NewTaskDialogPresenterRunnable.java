package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that calls showRepeatDialog() on the new-task dialog's presenter when run.
 */
public final class NewTaskDialogPresenterRunnable implements Runnable {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogPresenterRunnable(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showRepeatDialog();
    }
}
