package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Wraps progressDialog.show() in a Runnable. The dialog must be created before this runs.
 */
public final class ShowPermissionDialogRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public ShowPermissionDialogRunnable(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.progressDialog.show();
    }
}
