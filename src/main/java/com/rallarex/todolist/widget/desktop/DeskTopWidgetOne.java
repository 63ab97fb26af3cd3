/*
 * Draws a list widget whose rows come from ListWidgetService. It also shows an empty state
 * counting the days left in the year, and has an add-task button. onUpdate records the ids under
 * "saveoneids". With a stored user id it hands this provider to a DeskTopWidgetOneUpdater on the
 * worker executor; without one it draws each id at once through updateWidget. updateWidget reads
 * taskList, dataJson and count, which this class itself only creates and clears. An update
 * broadcast with the "update_widget" extra clears the list, marks the list data changed and reruns
 * onUpdate for every placed instance.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetOneUpdater;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.ThreadPools;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeskTopWidgetOne extends AppWidgetProvider {
    public final String tag = this.getClass().getSimpleName();

    public DBSelectTool dbSelectTool;
    public Gson gson;
    /**
     * A non-empty taskList selects the list state over the empty state, dataJson is handed to the
     * list service, and count decides whether the header title shows.
     */
    public List<TaskListModel> taskList;
    public String dataJson;
    public ArrayList<Integer> widgetIds;

    public int count = 0;

    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_listview_layout);

        if (null != taskList && taskList.size() > 0) {
            views.setViewVisibility(R.id.layout_widget_empty_container, View.INVISIBLE);
            views.setViewVisibility(R.id.layout_headertitle_container, View.VISIBLE);

            // A count of zero or below hides the header title; a positive count is formatted into
            // it.
            if (count <= 0) {
                views.setViewVisibility(R.id.tv_widget_headertitle, View.INVISIBLE);
            } else {
                views.setViewVisibility(R.id.tv_widget_headertitle, View.VISIBLE);
                views.setTextViewText(R.id.tv_widget_headertitle, context.getString(R.string.widget_listview_headertitle, count));
            }
        } else {
            views.setViewVisibility(R.id.layout_headertitle_container, View.INVISIBLE);
            views.setViewVisibility(R.id.layout_widget_empty_container, View.VISIBLE);
            // Gives the days left after today: in a 365-day year on day 300 it is 365 - 300 = 65,
            // on the last day it is 0, and leap years use a maximum of 366.
            Calendar nowDate = Calendar.getInstance();
            int curYearDays = nowDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            int noweDayOfYear = nowDate.get(Calendar.DAY_OF_YEAR);
            // 一年还剩余多少天
            int copies = curYearDays - noweDayOfYear;
            views.setTextViewText(R.id.tv_widget_empty_title, context.getString(R.string.widget_listview_empty_title, copies));
        }

        // The list adapter and the item taps are wired only when a user id is stored and the list
        // is non-empty.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            if (null != taskList && taskList.size() > 0) {
                Intent remoteViewsIntent = new Intent(context, ListWidgetService.class);
                remoteViewsIntent.putExtra("param_datas", dataJson);
                remoteViewsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Intent matching ignores extras, so putting the intent's own URI in its data
                // makes it differ per widget id. Without it, instances could share one list
                // adapter.
                remoteViewsIntent.setData(Uri.parse(remoteViewsIntent.toUri(Intent.URI_INTENT_SCHEME)));
                views.setRemoteAdapter(R.id.listview_widget, remoteViewsIntent);


                // 这里设置点击Item时，应用
                Intent taskSelectedIntent;
                if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
                    taskSelectedIntent = new Intent(context, TaskDetailActivity.class);
                } else {
                    taskSelectedIntent = new Intent(context, WelcomeActivity.class);
                }

                // Rows that set a fill-in intent have it merged into this template when tapped.
                views.setPendingIntentTemplate(R.id.listview_widget, PendingIntent.getActivity(context, 0, taskSelectedIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        Intent addTaskIntent;
        // Without a user id, the add button opens WelcomeActivity instead of the new-task dialog
        // for the inbox.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            addTaskIntent = new Intent(context, NewTaskDialogActivity.class);
            addTaskIntent.putExtra("param_listing_data", new GroupItem(AppPrefs.getInboxListingId(), context.getString(R.string.title_label_inbox), "", 2, null, true));
        } else {
            addTaskIntent = new Intent(context, WelcomeActivity.class);
        }

        views.setOnClickPendingIntent(R.id.ib_widget_listview_add_task, PendingIntent.getActivity(context, 0, addTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // 转移到当前视图
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Creates the helpers when the first instance is placed; onUpdate recreates them on null
     * because a later callback may reach a provider object that never ran onEnabled.
     */
    @Override
    public void onEnabled(Context context) {
        // 第一个小部件建立时调用
        gson = new Gson();
        taskList = new ArrayList<>();
        widgetIds = new ArrayList<>();
        dbSelectTool = new DBSelectTool(context);
    }

    /**
     * Runs when the last instance goes: it empties taskList and calls CommonUtils.clearMmkv.
     */
    @Override
    public void onDisabled(Context context) {
        // 最后一个小部件删除时
        if (null != taskList && taskList.size() > 0) {
            taskList.clear();
        }
        CommonUtils.clearMmkv();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        //小部件删除时调用
    }

    // 小部件更新时触发
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (null == taskList) {
            taskList = new ArrayList<>();
        }
        if (null == widgetIds) {
            widgetIds = new ArrayList<>();
        }
        if (widgetIds.size() > 0) {
            widgetIds.clear();
        }
        // Only the ids passed in are recorded, so the saved list names just the instances in this
        // update.
        for (int id: appWidgetIds) {
            widgetIds.add(id);
        }
        if (null == gson) {
            gson = new Gson();
        }
        String data = gson.toJson(widgetIds);
        CommonUtils.mmkv.putString("saveoneids", data);

        if (null == dbSelectTool) {
            dbSelectTool = new DBSelectTool(context);
        }

        // With a stored user id the drawing is left to the updater, which receives this instance;
        // updateWidget is not called on that path.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            ThreadPools.getInstance().workerExecutor.execute(new DeskTopWidgetOneUpdater(this, appWidgetIds, context, appWidgetManager));
        } else {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    // 收到广播时触发
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        intent.getAction();
        // super.onReceive already dispatches the standard callbacks; this branch handles only
        // update broadcasts with a non-empty "update_widget" extra.
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, action)) {
            String flag = intent.getStringExtra("update_widget");
            if (TextUtils.isEmpty(flag)) {
                return;
            }

            // The list is cleared first, so without a user id the rerun of onUpdate draws the
            // empty state.
            if (null != taskList && taskList.size() > 0) {
                taskList.clear();
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context.getPackageName(), DeskTopWidgetOne.class.getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // Marks listview_widget data as changed for every placed instance, then redraws all of
            // them through onUpdate with the full id set.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listview_widget);

            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }
}
