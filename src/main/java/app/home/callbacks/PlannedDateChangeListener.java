/*
 * Keeps the planned fragment's groupCache of marked calendar days in step when a task moves
 * between two date groups in the planned adapter. The source day is unmarked once its group is
 * empty. The target day is marked only while its group holds items. Each day is keyed by a
 * calendar object built from the group's task date.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import app.util.DateUtils;

import java.util.ArrayList;

public final class PlannedDateChangeListener implements PlannedAdapter.OnDateChangedListener {
    public final PlannedFragment fragment;

    public PlannedDateChangeListener(PlannedFragment plannedFragment) {
        this.fragment = plannedFragment;
    }

    @Override
    public final void onDateChanged(PlannedModel firstModel, PlannedModel secondModel) {
        // If either model is null, nothing is updated.
        if (firstModel != null && secondModel != null) {
            ArrayList<PlannedModel> firstDatas = firstModel.getDatas();
            ArrayList<PlannedModel> secondDatas = secondModel.getDatas();
            // A size of zero means the source group has no items left.
            if (firstDatas.size() <= 0) {
                long taskDate = firstModel.getTaskDate();
                // Formatting as yyyy-MM-dd and splitting on '-' gives year, month and day in that
                // order, and Integer.parseInt turns a part like "05" into 5.
                String[] parts = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd").split("-");
                com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
                calendarDate.setYear(Integer.parseInt(parts[0]));
                calendarDate.setMonth(Integer.parseInt(parts[1]));
                calendarDate.setDay(Integer.parseInt(parts[2]));
                // The emptied day loses its mark in the fragment's cache.
                fragment.groupCache.remove(calendarDate.toString());
            }
            // The target group is checked as well, so an empty target day is not marked.
            if (secondDatas.size() > 0) {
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
}
