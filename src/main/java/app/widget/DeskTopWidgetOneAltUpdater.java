/*
 * Refreshes today's task data on a DeskTopWidgetOne_ and redraws each widget id. run queries the
 * widget's dbSelectTool and copies the result into the widget's taskList. It sets count to the
 * number of tasks beyond six, stores the list as JSON in dataJson and saves it through
 * CommonUtils. Only then does it call updateWidget for every id, so that state is in place before
 * any redraw.
 */
package app.widget;

import app.util.CommonUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.google.gson.Gson;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.widget.desktop.DeskTopWidgetOne_;

import java.util.ArrayList;
import java.util.List;

public final class DeskTopWidgetOneAltUpdater implements Runnable {
    public final int[] appWidgetIds;
    public final Context context;
    public final AppWidgetManager localAppWidgetManager;
    public final DeskTopWidgetOne_ widget;

    public DeskTopWidgetOneAltUpdater(DeskTopWidgetOne_ widget, int[] appWidgetIds, Context context, AppWidgetManager localAppWidgetManager) {
        this.widget = widget;
        this.appWidgetIds = appWidgetIds;
        this.context = context;
        this.localAppWidgetManager = localAppWidgetManager;
    }

    @Override
    public final void run() {
        DeskTopWidgetOne_ deskTopWidgetOne_ = this.widget;
        int[] ids = this.appWidgetIds;
        Context ctx = this.context;
        AppWidgetManager manager = this.localAppWidgetManager;
        List<TaskListModel> widgetTaskListByToday = deskTopWidgetOne_.dbSelectTool.getWidgetTaskListByToday();
        // A null or empty result zeroes count, empties taskList, dataJson and the saved
        // widget data, and redraws.
        if (widgetTaskListByToday == null || widgetTaskListByToday.size() <= 0) {
            deskTopWidgetOne_.count = 0;
            if (deskTopWidgetOne_.taskList != null) {
                deskTopWidgetOne_.taskList.clear();
            }
            if (deskTopWidgetOne_.gson == null) {
                deskTopWidgetOne_.gson = new Gson();
            }
            String emptyJson = deskTopWidgetOne_.gson.toJson(new ArrayList<TaskListModel>());
            deskTopWidgetOne_.dataJson = emptyJson;
            CommonUtils.saveWidgetData(emptyJson);
            int length = ids.length;
            int index = 0;
            while (index < length) {
                deskTopWidgetOne_.updateWidget(ctx, manager, ids[index]);
                index++;
            }
            return;
        }
        // taskList may not exist yet; it is created once and kept on the widget for later runs.
        if (deskTopWidgetOne_.taskList == null) {
            deskTopWidgetOne_.taskList = new ArrayList<>();
        }
        // Clearing before addAll keeps tasks from a previous run out of the reused list.
        if (deskTopWidgetOne_.taskList.size() > 0) {
            deskTopWidgetOne_.taskList.clear();
        }
        deskTopWidgetOne_.taskList.addAll(widgetTaskListByToday);
        deskTopWidgetOne_.count = 0;
        // Example: 9 tasks give count 3; 6 or fewer give 0.
        if (deskTopWidgetOne_.taskList.size() > 6) {
            deskTopWidgetOne_.count = deskTopWidgetOne_.taskList.size() - 6;
        } else {
            deskTopWidgetOne_.count = 0;
        }
        // The widget's Gson is created lazily and kept for later runs.
        if (deskTopWidgetOne_.gson == null) {
            deskTopWidgetOne_.gson = new Gson();
        }
        // The whole list is serialized, not only the first six tasks.
        String json = deskTopWidgetOne_.gson.toJson(deskTopWidgetOne_.taskList);
        deskTopWidgetOne_.dataJson = json;
        CommonUtils.saveWidgetData(json);
        int length = ids.length;
        int index = 0;
        // An empty ids array still saves the data but redraws nothing.
        while (index < length) {
            deskTopWidgetOne_.updateWidget(ctx, manager, ids[index]);
            index++;
        }
    }
}
