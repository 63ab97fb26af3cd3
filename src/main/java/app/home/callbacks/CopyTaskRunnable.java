/*
 * Runnable that asks the fragment's addTool to copy the task with the given PlannedModel's tid. It
 * uses the fragment's context as it is when run executes.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class CopyTaskRunnable implements Runnable {
    public final ArrangeFragment fragment;
    public final PlannedModel task;

    @Override
    public final void run() {
        fragment.addTool.copyTask(fragment.getContext(), task.getTid());
    }

    public CopyTaskRunnable(ArrangeFragment fragment, PlannedModel task) {
        this.fragment = fragment;
        this.task = task;
    }
}
