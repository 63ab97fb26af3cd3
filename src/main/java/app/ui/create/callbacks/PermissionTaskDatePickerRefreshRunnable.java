package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Runnable that shows the date picker when run, posted once the keyboard is hidden.
 */
public final class PermissionTaskDatePickerRefreshRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskDatePickerRefreshRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.datePickerDialog.presenter.show();
    }
}
