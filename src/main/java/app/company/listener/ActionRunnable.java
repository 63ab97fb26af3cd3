/*
 * A worker-pool task that holds the chosen action and its listener, and only posts an
 * ActionRefreshRunnable to the activity's UI thread, because that step touches views.
 */
package app.company.listener;

import com.rallarex.todolist.model.action.ActionModel;

public class ActionRunnable implements Runnable {
    public final MultiSelectActionListener listener;
    public final ActionModel actionModel;

    public ActionRunnable(MultiSelectActionListener listener, ActionModel actionModel) {
        this.listener = listener;
        this.actionModel = actionModel;
    }

    @Override
    public void run() {
        listener.activity.runOnUiThread(new ActionRefreshRunnable(this));
    }
}
