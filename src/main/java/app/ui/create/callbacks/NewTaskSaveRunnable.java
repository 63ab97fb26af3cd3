package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Calls taskHelper.save() on the new-task screen; taskHelper must be set first.
 */
public final class NewTaskSaveRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskSaveRunnable(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.taskHelper.save();
    }
}
