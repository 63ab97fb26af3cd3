/*
 * Recomputes the per-day task counts of a DeskTopWidgetTwo_ and then redraws every widget id. run
 * loads past tasks, which are also kept in the widget's tasks field. It also loads tasks between
 * the widget's today and dateAfter4, and future tasks from the todayDate passed in. It writes
 * their counts into dayCounts under "past", "future" and the per-day keys already in the map.
 */
package app.widget;

import app.util.DateUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.text.TextUtils;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetTwo_;

import java.util.List;
import java.util.Map;

public final class DeskTopWidgetTwoAltUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final String todayDate;
    public final DeskTopWidgetTwo_ widget;

    public DeskTopWidgetTwoAltUpdater(DeskTopWidgetTwo_ widget, String todayDate, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.todayDate = todayDate;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgetTwo_ deskTopWidgetTwo_ = this.widget;
        int[] ids = this.appWidgetIds;
        deskTopWidgetTwo_.tasks = deskTopWidgetTwo_.dbSelectTool.getPastTaskList(deskTopWidgetTwo_.today);
        List<TaskListModel> taskListByDateRange = deskTopWidgetTwo_.dbSelectTool.getTaskListByDateRange(deskTopWidgetTwo_.today, deskTopWidgetTwo_.dateAfter4);
        List<TaskListModel> futureTaskList = deskTopWidgetTwo_.dbSelectTool.getFutureTaskList(todayDate);
        List<TaskListModel> list = deskTopWidgetTwo_.tasks;
        // A null result leaves the previous "past" count in place; the same holds for "future"
        // below.
        if (list != null) {
            deskTopWidgetTwo_.dayCounts.put("past", Integer.valueOf(list.size()));
        }
        if (taskListByDateRange != null) {
            for (TaskListModel taskListModel : taskListByDateRange) {
                // Reparsing and reformatting belongDate as yyyy-MM-dd gives a string that can be
                // compared with the bounds and matched against the day keys.
                String formatMillis = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(taskListModel.getBelongDate(), "yyyy-MM-dd"), "yyyy-MM-dd");
                // Lexical comparison of yyyy-MM-dd strings follows date order; a task counts only
                // if its day is at or after the widget's today and before todayDate.
                if (formatMillis.compareTo(deskTopWidgetTwo_.today) >= 0 && formatMillis.compareTo(todayDate) < 0) {
                    // Only a key already in dayCounts is incremented, so a day without a key is
                    // dropped; counts add to what the map already holds, as nothing here resets
                    // them.
                    for (Map.Entry<String, Integer> entry : deskTopWidgetTwo_.dayCounts.entrySet()) {
                        String key = entry.getKey();
                        if (!TextUtils.equals(key, "past") && !TextUtils.equals(key, "future") && TextUtils.equals(key, formatMillis)) {
                            Integer count = deskTopWidgetTwo_.dayCounts.get(key);
                            // A key mapped to null counts from zero.
                            if (count == null) {
                                count = 0;
                            }
                            deskTopWidgetTwo_.dayCounts.put(key, Integer.valueOf(count.intValue() + 1));
                        }
                    }
                }
            }
        }
        if (futureTaskList != null) {
            deskTopWidgetTwo_.dayCounts.put("future", Integer.valueOf(futureTaskList.size()));
        }
        int length = ids.length;
        int index = 0;
        while (index < length) {
            deskTopWidgetTwo_.updateWidget(context, localAppWidgetManager, ids[index]);
            index++;
        }
    }
}
