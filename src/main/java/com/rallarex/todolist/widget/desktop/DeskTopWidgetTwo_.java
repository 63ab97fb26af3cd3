/*
 * Renders a planner widget with task counts for past, today, each of the next four days and the
 * future, plus a short task list. refreshWidgets works out the date strings, resets dayCounts to
 * zero in display order, and then either passes the work to DeskTopWidgetTwoAltUpdater on a thread
 * pool (signed-in user) or draws each widget at once. updateWidget reads dayCounts, the date
 * fields and tasks, so it depends on refreshWidgets having run first. onUpdate saves every id of
 * this provider under "savetwo_ids", and onReceive reads those saved ids back to refresh widgets
 * when a broadcast carries the "update_widget" extra.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetTwoAltUpdater;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.IntegerListTypeToken;
import app.util.ThreadPools;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DeskTopWidgetTwo_ extends AppWidgetProvider {
    public final String tag = getClass().getSimpleName();

    public Gson gson;
    public ArrayList<Integer> widgetIds;
    public DBSelectTool dbSelectTool;
    /**
     * Counts keyed by "past", the five date strings from today to four days later, and "future".
     * The LinkedHashMap keeps that insertion order.
     */
    public LinkedHashMap<String, Integer> dayCounts;
    /**
     * Dates as "yyyy-MM-dd" strings; they are both dayCounts keys and the source of the weekday
     * labels.
     */
    public String today, dateAfter1, dateAfter2, dateAfter3, dateAfter4;
    public List<TaskListModel> tasks;

    public final void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(context);
        }

        // Every date must be recomputed before the map is reset, because the keys put below are
        // the strings from this run.
        today = DateUtils.getInstance().getTodayDate();
        dateAfter1 = DateUtils.getInstance().formatDaysLater(1, "yyyy-MM-dd");
        dateAfter2 = DateUtils.getInstance().formatDaysLater(2, "yyyy-MM-dd");
        dateAfter3 = DateUtils.getInstance().formatDaysLater(3, "yyyy-MM-dd");
        dateAfter4 = DateUtils.getInstance().formatDaysLater(4, "yyyy-MM-dd");
        // The fifth day is kept out of dayCounts and is only passed to the updater.
        String dateAfter5 = DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd");
        if (dayCounts == null) {
            dayCounts = new LinkedHashMap<>();
        }
        dayCounts.put("past", 0);
        dayCounts.put(today, 0);
        dayCounts.put(dateAfter1, 0);
        dayCounts.put(dateAfter2, 0);
        dayCounts.put(dateAfter3, 0);
        dayCounts.put(dateAfter4, 0);

        // After this reset every key that updateWidget reads exists with value 0, so a signed-out
        // draw shows zeros everywhere.
        dayCounts.put("future", 0);

        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            ThreadPools.getInstance().executor.execute(new DeskTopWidgetTwoAltUpdater(DeskTopWidgetTwo_.this, dateAfter5, appWidgetIds, context, appWidgetManager));
        } else {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    /**
     * Builds the click intent for tile index 0 (past) through 6 (future). Index 0 gets show type 1
     * and every other index gets 0. A signed-out user gets a plain WelcomeActivity intent with no
     * extras.
     */
    public final Intent buildPlannedIntent(Context context, int index) {
        int showType = (index == 0) ? 1 : 0;
        PlannedModel clickPaste = new PlannedModel();

        // Passes index - 1 to getDaysLaterMillis, so index 0 passes -1, index 1 passes 0 and index
        // 6 passes 5.
        clickPaste.setTaskDate(DateUtils.getInstance().getDaysLaterMillis(index - 1));

        Intent intent = null;
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            intent = new Intent(context, PlannedActivity.class);
            intent.putExtra("param_planned_showtype", showType);
            intent.putExtra("param_planned_selected", clickPaste);
            intent.putExtra("param_planned_selected_position", index);
        } else {
            intent = new Intent(context, WelcomeActivity.class);
        }

        DateUtils.getInstance().getDaysLaterMillis(index - 1);

        return intent;
    }

    /**
     * Precondition: refreshWidgets must have filled dayCounts and the date fields, because a
     * missing key makes get(...) return null and toString() throw a NullPointerException.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_two_layout_);
        String past, todayCount, after1, after2, after3, after4, future;


        past = dayCounts.get("past").toString();
        todayCount = dayCounts.get(today).toString();
        after1 = dayCounts.get(dateAfter1).toString();
        after2 = dayCounts.get(dateAfter2).toString();
        after3 = dayCounts.get(dateAfter3).toString();
        after4 = dayCounts.get(dateAfter4).toString();
        future = dayCounts.get("future").toString();

        // Compares the count strings as text. "0" compares equal, while any other non-negative
        // count starts with 1 to 9 and compares greater; for example "12" gives '1' - '0' = 1.
        // Overdue tasks therefore highlight the past tile and dim today, and otherwise today is
        // highlighted.
        if (past.compareTo("0") > 0) {
            views.setInt(R.id.past_task, "setBackgroundResource", R.drawable.widget_planned_select_bg);
            views.setTextColor(R.id.past_title, Color.parseColor("#89231E"));
            views.setTextColor(R.id.past_tv_task_count, Color.parseColor("#89231E"));
            views.setInt(R.id.today_task, "setBackgroundResource", R.color.widget_planned_unselect_bg);
            views.setTextColor(R.id.today_title, Color.parseColor("#737373"));
            views.setTextColor(R.id.today_tv_task_count, Color.parseColor("#CCCCCC"));
        } else {
            views.setInt(R.id.past_task, "setBackgroundResource", R.color.widget_planned_unselect_bg);
            views.setTextColor(R.id.past_title, Color.parseColor("#737373"));
            views.setTextColor(R.id.past_tv_task_count, Color.parseColor("#CCCCCC"));
            views.setInt(R.id.today_task, "setBackgroundResource", R.drawable.add_task_select_bg);
            views.setTextColor(R.id.today_title, Color.parseColor("#D59602"));
            views.setTextColor(R.id.today_tv_task_count, Color.parseColor("#D59602"));
        }

        // Fills the subtitle format string with the past and future counts.
        views.setTextViewText(R.id.tv_planned_title, context.getString(R.string.view_sub_title, past, future));

        views.setTextViewText(R.id.past_title, "过去");
        views.setTextViewText(R.id.today_title, "今天");
        // Turns each date string back into millis and formats it as "EE", a short weekday name in
        // the device locale.
        views.setTextViewText(R.id.tv_task_day1, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dateAfter1, "yyyy-MM-dd"),
                "EE"));
        views.setTextViewText(R.id.tv_task_day2, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dateAfter2, "yyyy-MM-dd"),
                "EE"));
        views.setTextViewText(R.id.tv_task_day3, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dateAfter3, "yyyy-MM-dd"),
                "EE"));
        views.setTextViewText(R.id.tv_task_day4, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dateAfter4, "yyyy-MM-dd"),
                "EE"));
        views.setTextViewText(R.id.future_title, "将来");

        views.setTextViewText(R.id.past_tv_task_count, past);
        views.setTextViewText(R.id.today_tv_task_count, todayCount);
        views.setTextViewText(R.id.tv_task_count1, after1);
        views.setTextViewText(R.id.tv_task_count2, after2);
        views.setTextViewText(R.id.tv_task_count3, after3);
        views.setTextViewText(R.id.tv_task_count4, after4);
        views.setTextViewText(R.id.future_tv_task_count, future);

        Intent addNewTaskIntent;
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            addNewTaskIntent = new Intent(context, NewTaskDialogActivity.class);
            addNewTaskIntent.putExtra("param_listing_data", new GroupItem(AppPrefs.getInboxListingId(), context.getString(R.string.text_inbox), "", 2, null, true));
        } else {
            addNewTaskIntent = new Intent(context, WelcomeActivity.class);
        }
        // The request codes are fixed rather than per widget, so every instance of this widget
        // shares these PendingIntents and FLAG_UPDATE_CURRENT leaves the extras from the latest
        // update.
        views.setOnClickPendingIntent(R.id.add_todolist_btn_2, PendingIntent.getActivity(context, 11,
                addNewTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Codes 0 to 6 keep the seven tile intents apart, because they target the same activity
        // and differ only in extras, which intent matching ignores.
        views.setOnClickPendingIntent(R.id.past_task, PendingIntent.getActivity(context, 0,
                buildPlannedIntent(context, 0), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.today_task, PendingIntent.getActivity(context, 1,
                buildPlannedIntent(context, 1), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.task_day_one, PendingIntent.getActivity(context, 2,
                buildPlannedIntent(context, 2), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.task_day_two, PendingIntent.getActivity(context, 3,
                buildPlannedIntent(context, 3), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.task_day_three, PendingIntent.getActivity(context, 4,
                buildPlannedIntent(context, 4), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.task_day_four, PendingIntent.getActivity(context, 5,
                buildPlannedIntent(context, 5), PendingIntent.FLAG_UPDATE_CURRENT));
        views.setOnClickPendingIntent(R.id.future_task, PendingIntent.getActivity(context, 6,
                buildPlannedIntent(context, 6), PendingIntent.FLAG_UPDATE_CURRENT));

        // tasks is set outside this method. With more than three, only the first three are shown
        // with a badge: 5 tasks give 3 rows and "+2". The field itself keeps every task, so each
        // widget id gets the same count.
        if (tasks != null && tasks.size() > 0) {

            int count = 0;
            List<TaskListModel> shown = tasks;
            if (tasks.size() > 3) {
                count = tasks.size() - 3;
                shown = tasks.subList(0, 3);
            }
            if (count <= 0) {
                views.setViewVisibility(R.id.widget_tv_task_num_2, View.GONE);
            } else {
                views.setViewVisibility(R.id.widget_tv_task_num_2, View.VISIBLE);
                views.setTextViewText(R.id.widget_tv_task_num_2, "+" + count);
            }

            if (gson == null) {
                gson = new Gson();
            }
            String json = gson.toJson(shown);
            CommonUtils.saveWidgetData(json);

            // Unlike the other widget, this one always uses ListWidgetService and sets
            // "is_show_date" instead of "is_inbox_data".
            Intent serviceIntent = new Intent(context, ListWidgetService.class);
            serviceIntent.putExtra("param_datas", json);
            serviceIntent.putExtra("is_show_date", true);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Copying the intent into its data URI makes each widget id's service intent distinct,
            // since extras alone do not distinguish intents.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.widget_listview_2, serviceIntent);

            PendingIntent clickItemPendingIntent = null;
            if (TextUtils.isEmpty(AppPrefs.getUserId())) {
                clickItemPendingIntent = PendingIntent.getActivity(context, 100,
                        new Intent(context, WelcomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                clickItemPendingIntent = PendingIntent.getActivity(context, 100,
                        new Intent(context, TaskDetailActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            }

            views.setPendingIntentTemplate(R.id.widget_listview_2, clickItemPendingIntent);
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        if (widgetIds == null) {
            widgetIds = new ArrayList<>();
        }
        if (widgetIds.size() > 0) {
            widgetIds.clear();
        }
        // Saves every id the manager knows for this provider, not only the ids passed in, so
        // onReceive can later refresh all of them; only the passed ids are refreshed now.
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, DeskTopWidgetTwo_.class))) {
            widgetIds.add(appWidgetId);
        }
        if (gson == null) {
            gson = new Gson();
        }
        String gSonIds = gson.toJson(widgetIds);
        CommonUtils.mmkv.encode("savetwo_ids", gSonIds);

        refreshWidgets(context, appWidgetManager, appWidgetIds);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        String dataAction = intent.getAction();
        // Acts only on update broadcasts with a non-empty "update_widget" extra.
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, action)) {
            String intentType = intent.getStringExtra("update_widget");
            if (TextUtils.isEmpty(intentType)) {
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (CommonUtils.gson == null) {
                CommonUtils.gson = new Gson();
            }
            // The stored JSON comes from onUpdate. Before anything is saved the default is "",
            // which Gson parses to null, so the refresh is skipped.
            String strId = CommonUtils.mmkv.getString("savetwo_ids", "");
            ArrayList<Integer> allstringWedgitIds = CommonUtils.gson.fromJson(strId, new IntegerListTypeToken().getType());
            if (allstringWedgitIds != null) {
                // Converts the boxed list to the int[] that refreshWidgets expects.
                int[] update_Widget = new int[allstringWedgitIds.size()];
                for (int i = 0; i < allstringWedgitIds.size(); i++) {
                    update_Widget[i] = allstringWedgitIds.get(i);
                }
                refreshWidgets(context, appWidgetManager, update_Widget);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Called when the last instance of this widget is removed.
        CommonUtils.clearMmkv();
    }

    @Override
    public void onEnabled(Context context) {
        // Called when the first instance is placed; prepares the shared helpers ahead of the first
        // update.
        gson = new Gson();
        widgetIds = new ArrayList<>();
        dbSelectTool = new DBSelectTool(context);
    }
}
