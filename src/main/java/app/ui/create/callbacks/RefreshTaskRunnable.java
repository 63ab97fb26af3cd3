package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Shows the new-task screen's alarm picker, posted once the keyboard is hidden. alarmDialog must
 * be set by the time this runs.
 */
public final class RefreshTaskRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public RefreshTaskRunnable(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.alarmDialog.presenter.show();
    }
}
