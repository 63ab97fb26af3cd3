/*
 * Writes the task count from each emission into the last model of the fragment's plannedModels,
 * using 0 when the emission is null.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * 最后一项的数量回调
 */
public final class LastItemCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public LastItemCountObserver(HomeGridDragFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object o) {
        HomeGridDragFragment f = this.fragment;
        TaskNumModel taskNumModel = (TaskNumModel) o;
        // plannedModels must not be empty when an emission arrives, since index size() - 1 would
        // be -1 and get would throw.
        PlannedModel plannedModel = f.plannedModels.get(f.plannedModels.size() - 1);
        if (taskNumModel == null) {
            plannedModel.setCount(0);
        } else {
            plannedModel.setCount(taskNumModel.getNum());
        }
    }
}
