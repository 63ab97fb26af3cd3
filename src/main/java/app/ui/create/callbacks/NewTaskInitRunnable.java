package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Runnable that calls clearBelongDate() on the new-task screen's presenter when run.
 */
public final class NewTaskInitRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskInitRunnable(NewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.clearBelongDate();
    }
}
