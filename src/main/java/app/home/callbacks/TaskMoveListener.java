/*
 * Date-change callback that runs after a planned task moves from oldTime to newTime. It updates
 * the fragment's per-day task map, keyed by yyyy-MM-dd strings, together with the calendar marks,
 * and records belongDate on the task. Each day's list holds a header model at index 0, so the
 * moved task is inserted at index 1. A finished task makes the fragment reload the month instead
 * of inserting locally. If the chosen date is before today, the planned activity is refreshed.
 */
package app.home.callbacks;

import app.util.DateUtils;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;

public final class TaskMoveListener implements PlannedAdapter.OnDateChangedListener {
    public final ArrangeFragment fragment;
    public final long oldTime;
    public final long newTime;
    public final PlannedModel task;
    public final String belongDate;

    public TaskMoveListener(ArrangeFragment fragment, long oldTime, long newTime, PlannedModel task, String belongDate) {
        this.fragment = fragment;
        this.oldTime = oldTime;
        this.newTime = newTime;
        this.task = task;
        this.belongDate = belongDate;
    }

    @Override
    public final void onDateChanged(PlannedModel movedTask, PlannedModel dateModel) {
        ArrangeFragment arrangeFragment = this.fragment;
        long oldTime = this.oldTime;
        long newTime = this.newTime;
        PlannedModel task = this.task;
        String belongDate = this.belongDate;
        // Without dateTaskMap the map, the marks and belongDate are all left unchanged, and only
        // the past-date refresh below can run.
        if (arrangeFragment.dateTaskMap != null) {
            String oldDateStr = DateUtils.getInstance().formatMillis(oldTime, "yyyy-MM-dd");
            ArrayList<PlannedModel> oldDateTasks = arrangeFragment.dateTaskMap.get(oldDateStr);
            if (oldDateTasks != null) {
                // The old day is unmarked when the adapter reports no unfinished items. This uses
                // the adapter's count, not the map list just shortened.
                oldDateTasks.remove(arrangeFragment.selectedModel);
                if (arrangeFragment.plannedAdapter.countUnfinished() <= 0) {
                    arrangeFragment.unmarkCalendarDate(oldDateStr);
                }
            }
            String newDateStr = DateUtils.getInstance().formatMillis(newTime, "yyyy-MM-dd");
            ArrayList<PlannedModel> newDateTasks = arrangeFragment.dateTaskMap.get(newDateStr);
            // empty check
            if (newDateTasks == null || newDateTasks.size() < 1) {
                ArrayList newTasks = new ArrayList();
                if (arrangeFragment.selectedModel.getIsFinish() == 1) {
                    arrangeFragment.reloadCurrentMonth();
                } else {
                    newTasks.add(0, new PlannedModel("0", "", "", newTime, false, 2, "", new ArrayList()));
                    newTasks.add(1, arrangeFragment.selectedModel);
                    arrangeFragment.dateTaskMap.put(newDateStr, newTasks);
                    arrangeFragment.markCalendarDate(newDateStr);
                }
            } else {
                if (arrangeFragment.selectedModel.getIsFinish() == 1) {
                    arrangeFragment.reloadCurrentMonth();
                } else {
                    // The task goes directly under the day's header, ahead of the tasks already
                    // listed there.
                    newDateTasks.add(1, arrangeFragment.selectedModel);
                    arrangeFragment.markCalendarDate(newDateStr);
                }
            }
            // belongDate is written even when a month reload was triggered.
            task.setBelongDate(belongDate);
            TaskListModel model = task.getModel();
            if (model != null) {
                model.setBelongDate(belongDate);
            }
        }
        //选中的日期是否是历史日期
        if (dateModel.getTaskDate() < DateUtils.getInstance().getTodayStartMillis()) {
            if (arrangeFragment.plannedActivity != null) {
                arrangeFragment.plannedActivity.refresh();
            }
        }
    }
}
