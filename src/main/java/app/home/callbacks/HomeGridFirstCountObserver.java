/*
 * Writes each task count from LiveData onto the first PlannedModel of a HomeGridRecyclerFragment;
 * only that model is changed and no adapter is notified here.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * @Desc 首页网格第一个按钮上的任务数量观察者
 */

public final class HomeGridFirstCountObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;

    public HomeGridFirstCountObserver(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        // The first entry of plannedModels gets the count, so the list must not be empty.
        PlannedModel plannedModel = fragment.plannedModels.get(0);
        // A null emission sets 0, so the previous count is not kept.
        if (numModel == null) {
            plannedModel.setCount(0);
        } else {
            plannedModel.setCount(numModel.getNum());
        }
    }
}
