/*
 * Defers copying the task with the model's id through the activity's dbAddTool until run is
 * called, on whichever thread runs it.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class CopyTaskRunnable implements Runnable {
    public final Level1TaskAllActivity activity;
    public final FinishedModel model;

    public CopyTaskRunnable(Level1TaskAllActivity activity, FinishedModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void run() {
        activity.dbAddTool.copyTask(activity, model.getTaskId());
    }
}
