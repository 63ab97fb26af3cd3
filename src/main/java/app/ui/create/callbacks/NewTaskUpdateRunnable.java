package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Runnable that calls showDateDialog() on the new-task screen's presenter when run.
 */
public final class NewTaskUpdateRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskUpdateRunnable(NewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showDateDialog();
    }
}
