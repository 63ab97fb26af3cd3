/*
 * Counts, for each middle slot of the grid fragment's planned models, the emitted tasks whose
 * belong date falls in that slot's range, and shows the counts in the week timeline. On the first
 * pass the timeline adapter is created, attached to weekRecyclerView and given a
 * PlannedItemClickListener; on later passes it is redrawn.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import app.util.DateUtils;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

import java.util.List;

public final class TimelineCountObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;
    @Override
    public final void onChanged(Object tasks) {
        List list = (List) tasks;
        // The first and last slots get no count here. Slot i covers from its own task date up to,
        // but not including, slot i+1's task date. For example, a task at 09:00 on slot 2's day
        // lands in slot 2, not slot 3.
        for (int i = 1; i < fragment.plannedModels.size() - 1; i++) {
            // Count the tasks that fall between this day and the next one
            int count = 0;
            for (Object task : list) {
                // Belong dates are parsed with the minute pattern before comparison, and a task
                // matching no middle slot is not counted anywhere.
                long parseDate = DateUtils.getInstance().parseMillis(((TaskListModel) task).getBelongDate(), "yyyy-MM-dd HH:mm");
                long taskDate = fragment.plannedModels.get(i).getTaskDate();
                long nextTaskDate = fragment.plannedModels.get(i + 1).getTaskDate();
                if (parseDate >= taskDate && parseDate < nextTaskDate) {
                    count++;
                }
            }
            fragment.plannedModels.get(i).setCount(count);
            if (fragment.timelineAdapter == null) {
                fragment.timelineAdapter = new HomeTimeLineAdapter(fragment.plannedModels);
                fragment.weekRecyclerView.setAdapter(fragment.timelineAdapter);
                fragment.timelineAdapter.setOnItemClickListener(new PlannedItemClickListener(fragment));
            } else {
                fragment.timelineAdapter.notifyDataSetChanged();
            }
        }
    }

    public TimelineCountObserver(final HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }
}
