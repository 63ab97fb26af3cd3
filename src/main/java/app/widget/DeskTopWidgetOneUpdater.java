/*
 * Refreshes today's task data on a DeskTopWidgetOne and redraws each widget id. run queries the
 * widget's dbSelectTool and copies the result into the widget's taskList. It sets count to the
 * number of tasks beyond two, stores the list as JSON in dataJson and saves it through
 * CommonUtils. Only then does it call updateWidget for every id, so that state is in place before
 * any redraw.
 */
package app.widget;

import app.util.CommonUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.google.gson.Gson;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetOne;

import java.util.ArrayList;
import java.util.List;

public final class DeskTopWidgetOneUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final DeskTopWidgetOne widget;

    public DeskTopWidgetOneUpdater(DeskTopWidgetOne widget, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgetOne deskTopWidgetOne = this.widget;
        int[] ids = this.appWidgetIds;
        Context ctx = this.context;
        AppWidgetManager manager = this.localAppWidgetManager;
        List<TaskListModel> widgetTaskListByToday = deskTopWidgetOne.dbSelectTool.getWidgetTaskListByToday();
        // A null or empty result zeroes count, empties taskList, and stores and saves an empty
        // JSON list before redrawing.
        if (widgetTaskListByToday == null || widgetTaskListByToday.size() <= 0) {
            deskTopWidgetOne.count = 0;
            if (deskTopWidgetOne.taskList != null) {
                deskTopWidgetOne.taskList.clear();
            }
            if (deskTopWidgetOne.gson == null) {
                deskTopWidgetOne.gson = new Gson();
            }
            String emptyJson = deskTopWidgetOne.gson.toJson(new ArrayList<TaskListModel>());
            deskTopWidgetOne.dataJson = emptyJson;
            CommonUtils.saveWidgetData(emptyJson);
            int length = ids.length;
            int index = 0;
            while (index < length) {
                deskTopWidgetOne.updateWidget(ctx, manager, ids[index]);
                index++;
            }
            return;
        }
        // taskList may not exist yet; it is created once and kept on the widget for later runs.
        if (deskTopWidgetOne.taskList == null) {
            deskTopWidgetOne.taskList = new ArrayList<>();
        }
        // Clearing before addAll keeps tasks from a previous run out of the reused list.
        if (deskTopWidgetOne.taskList.size() > 0) {
            deskTopWidgetOne.taskList.clear();
        }
        deskTopWidgetOne.taskList.addAll(widgetTaskListByToday);
        deskTopWidgetOne.count = 0;
        // Example: 5 tasks give count 3; 2 or fewer give 0.
        if (deskTopWidgetOne.taskList.size() > 2) {
            deskTopWidgetOne.count = deskTopWidgetOne.taskList.size() - 2;
        } else {
            deskTopWidgetOne.count = 0;
        }
        // The widget's Gson is created lazily and kept for later runs.
        if (deskTopWidgetOne.gson == null) {
            deskTopWidgetOne.gson = new Gson();
        }
        // The whole list is serialized, not only the first two tasks.
        String json = deskTopWidgetOne.gson.toJson(deskTopWidgetOne.taskList);
        deskTopWidgetOne.dataJson = json;
        CommonUtils.saveWidgetData(json);
        int length = ids.length;
        int index = 0;
        // An empty ids array still saves the data but redraws nothing.
        while (index < length) {
            deskTopWidgetOne.updateWidget(ctx, manager, ids[index]);
            index++;
        }
    }
}
