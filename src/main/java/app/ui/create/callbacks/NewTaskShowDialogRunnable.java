/*
 * Shows the new-task screen's tag selector when run, so the show can be posted to a view or
 * handler.
 */
package app.ui.create.callbacks;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

public final class NewTaskShowDialogRunnable implements Runnable {
    public final NewTaskActivity activity;

    public NewTaskShowDialogRunnable(NewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tagSelector.show();
    }
}
