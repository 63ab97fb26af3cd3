package app.ui.listener;

import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class FinishedCopyTaskRunnable implements Runnable {
    public final FinishedActivity activity;
    public final FinishedModel model;

    @Override
    public final void run() {
        // needRefresh is raised before copyTask runs, so the flag is already set whatever
        // copyTask does synchronously.
        activity.needRefresh = true;
        activity.dbAddTool.copyTask(activity, model.getTaskId());
    }

    public FinishedCopyTaskRunnable(FinishedActivity activity, FinishedModel model) {
        this.activity = activity;
        this.model = model;
    }
}
