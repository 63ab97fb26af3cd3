package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

/**
 * Runnable that calls showGroupDialog() on the new-task dialog's presenter when run.
 */
public final class NewTaskDialogPrepareRunnable implements Runnable {
    public final NewTaskDialogActivity activity;

    public NewTaskDialogPrepareRunnable(NewTaskDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.presenter.showGroupDialog();
    }
}
