/*
 * Shows the permission task screen's group dialog when run, so the show can be posted to a view or
 * handler instead of done at once.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public final class PermissionTaskShowRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskShowRunnable(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.groupDialog.show();
    }
}
