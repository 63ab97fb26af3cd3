package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Runnable that refreshes the date dialog's wheel view when run.
 */
public final class PermissionTaskDateDialogRefreshRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskDateDialogRefreshRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dateDialog.wheelView.refresh();
    }
}
