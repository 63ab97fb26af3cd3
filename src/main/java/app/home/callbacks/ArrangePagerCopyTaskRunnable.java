/*
 * Holds a fragment and a planned model from construction and reads the model's tid only when run()
 * is invoked, so the tid at run time decides which task is copied.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * Copies the task with the model's tid through dbAddTool, using the fragment's activity.
 */
public final class ArrangePagerCopyTaskRunnable implements Runnable {
    public final ArrangePagerFragment fragment;
    public final PlannedModel model;

    public ArrangePagerCopyTaskRunnable(ArrangePagerFragment arrangePagerFragment, PlannedModel plannedModel) {
        this.fragment = arrangePagerFragment;
        this.model = plannedModel;
    }

    @Override
    public final void run() {
        ArrangePagerFragment arrangePagerFragment = this.fragment;
        PlannedModel plannedModel = this.model;
        // Nothing here guards against repeated runs; each run() calls copyTask again.
        arrangePagerFragment.dbAddTool.copyTask(arrangePagerFragment.activity, plannedModel.getTid());
    }
}
