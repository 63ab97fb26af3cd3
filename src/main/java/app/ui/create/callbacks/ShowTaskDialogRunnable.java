package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

/**
 * Shows the upload dialog when run; uploadDialog must exist by then.
 */
public final class ShowTaskDialogRunnable implements Runnable {
    public final NewTaskActivity activity;

    public ShowTaskDialogRunnable(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.uploadDialog.show();
    }
}
