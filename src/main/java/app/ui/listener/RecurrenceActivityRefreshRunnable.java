/*
 * Runnable that copies the given finished model's task through dbAddTool. It sets
 * shouldRefreshOnResume first, so RecurrenceListObserver rebuilds the list on its next emission.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class RecurrenceActivityRefreshRunnable implements Runnable {
    public final RecurrenceActivity activity;
    public final FinishedModel model;

    public RecurrenceActivityRefreshRunnable(RecurrenceActivity recurrenceActivity, FinishedModel finishedModel) {
        this.activity = recurrenceActivity;
        this.model = finishedModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.shouldRefreshOnResume = true;
        activity.dbAddTool.copyTask(activity, model.getTaskId());
    }
}
