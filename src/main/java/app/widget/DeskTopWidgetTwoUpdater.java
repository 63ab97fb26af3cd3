/*
 * Recomputes the per-day task counts of a DeskTopWidgeTwo and then redraws every widget id. run
 * loads past tasks, tasks between the widget's todayDate field and dayPlus4Date, and future tasks
 * from the todayDate passed to this runnable. It writes their counts into dayCounts under "past",
 * "future" and the per-day keys already in the map.
 */
package app.widget;

import app.util.DateUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.widget.desktop.DeskTopWidgeTwo;

import java.util.List;
import java.util.Map;

public final class DeskTopWidgetTwoUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final String todayDate;
    public final DeskTopWidgeTwo widget;

    public DeskTopWidgetTwoUpdater(DeskTopWidgeTwo widget, String todayDate, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.todayDate = todayDate;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgeTwo deskTopWidgeTwo = this.widget;
        int[] ids = this.appWidgetIds;
        List<TaskListModel> pastTaskList = deskTopWidgeTwo.dbSelectTool.getPastTaskList(deskTopWidgeTwo.todayDate);
        List<TaskListModel> taskListByDateRange = deskTopWidgeTwo.dbSelectTool.getTaskListByDateRange(deskTopWidgeTwo.todayDate, deskTopWidgeTwo.dayPlus4Date);
        List<TaskListModel> futureTaskList = deskTopWidgeTwo.dbSelectTool.getFutureTaskList(todayDate);
        // A null result leaves the previous "past" count in place; the same holds for "future"
        // below.
        if (pastTaskList != null) {
            deskTopWidgeTwo.dayCounts.put("past", Integer.valueOf(pastTaskList.size()));
        }
        if (taskListByDateRange != null) {
            for (TaskListModel taskListModel : taskListByDateRange) {
                // Reparsing and reformatting belongDate as yyyy-MM-dd gives a string that can be
                // compared with the bounds and matched against the day keys.
                String formatMillis = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(taskListModel.getBelongDate(), "yyyy-MM-dd"), "yyyy-MM-dd");
                // Lexical comparison of yyyy-MM-dd strings follows date order; a task counts only
                // if its day is at or after the widget's todayDate field and before this
                // runnable's todayDate.
                if (formatMillis.compareTo(deskTopWidgeTwo.todayDate) >= 0 && formatMillis.compareTo(todayDate) < 0) {
                    // Only a key already in dayCounts is incremented, so a day without a key is
                    // dropped; counts add to what the map already holds, as nothing here resets
                    // them.
                    for (Map.Entry<String, Integer> entry : deskTopWidgeTwo.dayCounts.entrySet()) {
                        String key = entry.getKey();
                        if (!TextUtils.equals(key, "past") && !TextUtils.equals(key, "future") && TextUtils.equals(key, formatMillis)) {
                            Integer count = deskTopWidgeTwo.dayCounts.get(key);
                            // A key mapped to null counts from zero.
                            if (count == null) {
                                count = 0;
                            }
                            deskTopWidgeTwo.dayCounts.put(key, Integer.valueOf(count.intValue() + 1));
                        }
                    }
                }
            }
        }
        if (futureTaskList != null) {
            deskTopWidgeTwo.dayCounts.put("future", Integer.valueOf(futureTaskList.size()));
        }
        int length = ids.length;
        int index = 0;
        while (index < length) {
            deskTopWidgeTwo.updateWidget(context, localAppWidgetManager, ids[index]);
            index++;
        }
    }
}
