/*
 * Counts how many observed tasks fall between the dates of consecutive planned models and stores
 * each count on the grid fragment's timeline models. It creates the timeline adapter on first use
 * and refreshes it otherwise. The first and last models never get a count from this loop.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Iterator;
import java.util.List;
import app.util.DateUtils;

public final class TimeLineCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public TimeLineCountObserver(HomeGridDragFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void onChanged(Object tasks) {
        HomeGridDragFragment gridFragment = this.fragment;
        List list = (List) tasks;
        int i = 1;
        // The index starts at 1 and stops before the last model because each window needs the next
        // model's date. E.g. with 4 models, indexes 1 and 2 are counted.
        while (i < gridFragment.plannedModels.size() - 1) {
            int count = 0;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TaskListModel taskListModel = (TaskListModel) it.next();
                // Belong dates are parsed only with the yyyy-MM-dd HH:mm pattern.
                long parseMillis = DateUtils.getInstance().parseMillis(taskListModel.getBelongDate(), "yyyy-MM-dd HH:mm");
                long taskDate = ((PlannedModel) gridFragment.plannedModels.get(i)).getTaskDate();
                long nextTaskDate = ((PlannedModel) gridFragment.plannedModels.get(i + 1)).getTaskDate();
                // The start is inclusive and the end exclusive, so a task exactly at the next
                // model's date counts in the next window.
                if (parseMillis >= taskDate && parseMillis < nextTaskDate) {
                    count++;
                }
            }
            ((PlannedModel) gridFragment.plannedModels.get(i)).setCount(count);
            // This sits inside the loop, so with fewer than three models no adapter is created or
            // refreshed. Otherwise notifyDataSetChanged runs once for each counted model.
            if (gridFragment.timeLineAdapter == null) {
                gridFragment.timeLineAdapter = new HomeTimeLineAdapter(gridFragment.plannedModels);
                gridFragment.plannedRecycler.setAdapter(gridFragment.timeLineAdapter);
                gridFragment.timeLineAdapter.setOnItemClickListener(new GridItemClickListener(gridFragment));
            } else {
                gridFragment.timeLineAdapter.notifyDataSetChanged();
            }
            i++;
        }
    }
}
