/*
 * Draws a list widget whose rows come from ListWidgetService. When there are no tasks it shows an
 * empty state with the days left in the year, and it always wires an add-task button. onUpdate
 * saves the ids under "saveone_ids". With a stored user id it gives this provider to a
 * DeskTopWidgetOneAltUpdater on the worker executor; without one it calls updateWidget for each id
 * directly. updateWidget depends on taskList, dataJson and count, which this class only creates
 * and clears. An update broadcast with an "update_widget" extra empties the list, flags the list
 * data as changed and reruns onUpdate for all placed instances.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetOneAltUpdater;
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

public class DeskTopWidgetOne_ extends AppWidgetProvider {
    public final String tag = this.getClass().getSimpleName();

    public DBSelectTool dbSelectTool;
    public Gson gson;
    /**
     * updateWidget reads these: a non-empty taskList picks the list state, dataJson is passed to
     * the list service, and a positive count shows the header title.
     */
    public List<TaskListModel> taskList;
    public String dataJson;
    public ArrayList<Integer> widgetIds;

    public int count = 0;

    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_listview_layout_);

        // With tasks, the list view shows and the empty container is hidden. With none, the list
        // and the header title are both hidden and the empty container appears.
        if (null != taskList && taskList.size() != 0) {
            views.setViewVisibility(R.id.layout_widget_empty_container_, View.INVISIBLE);
            views.setViewVisibility(R.id.listview_widget_, View.VISIBLE);

            if (count <= 0) {
                views.setViewVisibility(R.id.tv_widget_headertitle_, View.INVISIBLE);
            } else {
                views.setViewVisibility(R.id.tv_widget_headertitle_, View.VISIBLE);
                views.setTextViewText(R.id.tv_widget_headertitle_, context.getString(R.string.widget_listview_headertitle, count));
            }

        } else {
            views.setViewVisibility(R.id.listview_widget_, View.INVISIBLE);
            views.setViewVisibility(R.id.tv_widget_headertitle_, View.INVISIBLE);
            views.setViewVisibility(R.id.layout_widget_empty_container_, View.VISIBLE);
            // Gives the days remaining after today: in a 366-day year on day 60 it is 306, and on
            // the year's last day it is 0.
            Calendar nowDate = Calendar.getInstance();
            int curYearDays = nowDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            int noweDayOfYear = nowDate.get(Calendar.DAY_OF_YEAR);
            // 一年还剩余多少天
            int copies = curYearDays - noweDayOfYear;
            views.setTextViewText(R.id.tv_widget_empty_title_, context.getString(R.string.widget_listview_empty_title, copies));
        }

        // 收集列表
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            // The adapter and the item taps are set only for a stored user id with a non-empty
            // list; otherwise the list view keeps whatever adapter it had.
            if (null != taskList && taskList.size() > 0) {
                Intent remoteViewsIntent = new Intent(context, ListWidgetService.class);
                remoteViewsIntent.putExtra("param_datas", dataJson);
                remoteViewsIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                // Extras do not count in intent matching, so the intent's own URI is stored as its
                // data to make it distinct per widget id and keep each instance's adapter
                // separate.
                remoteViewsIntent.setData(Uri.parse(remoteViewsIntent.toUri(Intent.URI_INTENT_SCHEME)));
                views.setRemoteAdapter(R.id.listview_widget_, remoteViewsIntent);


                // 这里设置点击Item时，应用
                Intent taskSelectedIntent;
                if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
                    taskSelectedIntent = new Intent(context, TaskDetailActivity.class);
                } else {
                    taskSelectedIntent = new Intent(context, WelcomeActivity.class);
                }

                // Rows that provide a fill-in intent have it merged into this template on tap.
                views.setPendingIntentTemplate(R.id.listview_widget_, PendingIntent.getActivity(context, 0, taskSelectedIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

            }
        }

        Intent addTaskIntent;
        // With a user id, the add button opens the new-task dialog preset to the inbox; without
        // one, it opens WelcomeActivity.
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
     * Sets up the helpers for the first placed instance. onUpdate repeats each creation on null,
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
     * Runs once the last instance is removed: it empties taskList and calls CommonUtils.clearMmkv.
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
        // Records only the ids passed in, so the JSON saved below names just the instances in this
        // update.
        for (int id: appWidgetIds) {
            widgetIds.add(id);
        }
        if (null == gson) {
            gson = new Gson();
        }
        String data = gson.toJson(widgetIds);
        CommonUtils.mmkv.putString("saveone_ids", data);

        if (null == dbSelectTool) {
            dbSelectTool = new DBSelectTool(context);
        }

        // On the logged-in path the updater receives this instance, and updateWidget is not called
        // here.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            ThreadPools.getInstance().workerExecutor.execute(new DeskTopWidgetOneAltUpdater(this, appWidgetIds, context, appWidgetManager));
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
        // super.onReceive handles the standard callbacks; this branch reacts only to update
        // broadcasts with a non-empty "update_widget" extra.
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, action)) {
            String flag = intent.getStringExtra("update_widget");
            if (TextUtils.isEmpty(flag)) {
                return;
            }

            // Emptying the list first means a logged-out rerun of onUpdate draws the empty state.
            if (null != taskList && taskList.size() > 0) {
                taskList.clear();
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context.getPackageName(), DeskTopWidgetOne_.class.getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // Flags listview_widget_ data as changed for all placed instances, then redraws every
            // one through onUpdate.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.listview_widget_);

            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

}
