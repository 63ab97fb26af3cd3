/*
 * Shows the permission task screen's tag dialog when run, so the call can be posted and run later
 * on a view or handler.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public final class PermissionTaskTagDialogRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskTagDialogRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tagDialog.show();
    }
}
