package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Runnable that refreshes the date picker dialog's picker view when run.
 */
public final class PermissionTaskDatePickerRefreshRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskDatePickerRefreshRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.datePickerDialog.pickerView.refresh();
    }
}
