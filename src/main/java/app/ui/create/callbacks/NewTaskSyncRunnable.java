/*
 * Defers the reminder dialog as a Runnable; the presenter is read only when run executes, so it
 * may be assigned after this object is built.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Calls the new-task screen's presenter.showReminderDialog().
 */
public final class NewTaskSyncRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskSyncRunnable(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.presenter.showReminderDialog();
    }
}
