package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that calls pasteFromClipboard() on the new-task dialog's presenter when run.
 */
public final class NewTaskDialogRefreshRunnable implements Runnable {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogRefreshRunnable(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.pasteFromClipboard();
    }
}
