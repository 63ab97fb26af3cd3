package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Runnable that shows the repeat-end picker when run, posted once the keyboard is hidden.
 */
public final class PermissionTaskDateDialogRefreshRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskDateDialogRefreshRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.overRepeatDialog.pickerController.show();
    }
}
