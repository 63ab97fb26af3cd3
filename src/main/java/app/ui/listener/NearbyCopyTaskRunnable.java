/*
 * When run, copies a nearby task by its id through the activity's add tool, first setting the
 * activity's shouldReload to true.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class NearbyCopyTaskRunnable implements Runnable {
    public final NearbyActivity activity;
    public final FinishedModel model;

    public NearbyCopyTaskRunnable(NearbyActivity activity, FinishedModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override public void run() {
        NearbyActivity act = activity;
        act.shouldReload = true;
        act.addTool.copyTask(act, model.getTaskId());
    }
}
