/*
 * Writes each task count from LiveData onto the final PlannedModel in a HomeGridRecyclerFragment's
 * plannedModels, for example index 4 of a five-entry list; only the model changes and no adapter
 * is notified.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;

/**
 * @Desc 首页网格最后一个按钮上的任务数量观察者
 */

public final class HomeGridLastPlannedCountObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;

    public HomeGridLastPlannedCountObserver(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        ArrayList<PlannedModel> plannedList = fragment.plannedModels;
        // Only the last entry of plannedModels gets the count, so an empty list throws here.
        PlannedModel plannedModel = plannedList.get(plannedList.size() - 1);
        // A null emission resets the count to 0 instead of leaving the earlier number in place.
        if (numModel == null) {
            plannedModel.setCount(0);
        } else {
            plannedModel.setCount(numModel.getNum());
        }
    }
}
