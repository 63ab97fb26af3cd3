package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Runnable that calls showRepeatDialog() on the new-task screen's presenter when run.
 */
public final class NewTaskResetRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskResetRunnable(NewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showRepeatDialog();
    }
}
