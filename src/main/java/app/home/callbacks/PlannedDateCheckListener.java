/*
 * Updates the planned fragment's groupCache of marked days after a task moves between date groups.
 * The source day is unmarked once its group is empty, and the target day is marked whatever its
 * group size. Each key comes from a calendar object filled from the group's task date, formatted
 * as yyyy-MM-dd and split into year, month and day.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import app.util.DateUtils;

public final class PlannedDateCheckListener implements PlannedAdapter.OnDateChangedListener {
    public final PlannedFragment fragment;

    public PlannedDateCheckListener(PlannedFragment plannedFragment) {
        this.fragment = plannedFragment;
    }

    @Override
    public final void onDateChanged(PlannedModel firstModel, PlannedModel secondModel) {
        // If either model is null, nothing is updated.
        if (firstModel != null && secondModel != null) {
            if (firstModel.getDatas().size() <= 0) {
                long taskDate = firstModel.getTaskDate();
                // Integer.parseInt drops leading zeros, so a month part of "03" sets month 3.
                String[] parts = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd").split("-");
                com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
                calendarDate.setYear(Integer.parseInt(parts[0]));
                calendarDate.setMonth(Integer.parseInt(parts[1]));
                calendarDate.setDay(Integer.parseInt(parts[2]));
                // The emptied day loses its mark in the fragment's cache.
                fragment.groupCache.remove(calendarDate.toString());
            }
            // The target day is marked without checking how many items its group holds.
            long secondTaskDate = secondModel.getTaskDate();
            String[] secondParts = DateUtils.getInstance().formatMillis(secondTaskDate, "yyyy-MM-dd").split("-");
            com.haibin.calendarview.Calendar secondCalendarDate = new com.haibin.calendarview.Calendar();
            secondCalendarDate.setYear(Integer.parseInt(secondParts[0]));
            secondCalendarDate.setMonth(Integer.parseInt(secondParts[1]));
            secondCalendarDate.setDay(Integer.parseInt(secondParts[2]));
            // The day that received the task is marked in the fragment's cache.
            fragment.groupCache.put(secondCalendarDate.toString(), secondCalendarDate);
        }
    }
}
