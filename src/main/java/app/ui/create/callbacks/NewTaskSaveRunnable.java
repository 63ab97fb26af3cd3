/*
 * Lets the NewTaskActivity screen post the clipboard paste for later; the presenter is read only
 * when run executes, so it must be set by then.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Calls the new-task screen's presenter.pasteFromClipboard().
 */
public final class NewTaskSaveRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskSaveRunnable(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.presenter.pasteFromClipboard();
    }
}
