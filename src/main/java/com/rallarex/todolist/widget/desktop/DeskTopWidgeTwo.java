/*
 * Draws a home-screen widget with to-do counts for the past, today, each of the next four days and
 * the future, where each cell opens the planned view for its day. onUpdate and onReceive both end
 * in refreshWidgets. refreshWidgets recomputes the date keys and zeroes dayCounts. With a stored
 * user id it then hands this provider to a DeskTopWidgetTwoUpdater on the worker executor; without
 * one it calls updateWidget for each id at once. updateWidget only reads dayCounts and the date
 * fields, so refreshWidgets must run on the same instance first. The ids of all placed instances
 * are kept as JSON under "savetwoids" so that a later update broadcast can redraw them all.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetTwoUpdater;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.IntegerListTypeToken;
import app.util.DateUtils;
import app.util.ThreadPools;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.ui.WelcomeActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DeskTopWidgeTwo extends AppWidgetProvider {
    public final String tag = this.getClass().getSimpleName();
    public DBSelectTool dbSelectTool;
    public Gson gson;
    public ArrayList<Integer> widgetIds;

    /**
     * Date strings in yyyy-MM-dd form, rewritten by every refreshWidgets call; updateWidget uses
     * them as keys into dayCounts and parses them back for the weekday labels.
     */
    public String todayDate;
    public String dayPlus1Date;
    public String dayPlus2Date;
    public String dayPlus3Date;
    public String dayPlus4Date;

    /**
     * Holds seven counts in display order: "past", today, the four following dates, "future".
     * refreshWidgets resets each of them to 0 and never clears the map, so after a date change,
     * keys for earlier days stay in it but are not read.
     */
    public LinkedHashMap<String, Integer> dayCounts;

    /**
     * Recomputes the date keys from the current clock and zeroes the counts, then either leaves
     * the drawing to the updater or draws at once. The fifth-day date is only passed to the
     * updater and has no count slot of its own.
     */
    public final void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Created lazily because this provider object may not have gone through onEnabled.
        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(context);
        }

        todayDate = DateUtils.getInstance().getTodayDate();
        dayPlus1Date = DateUtils.getInstance().formatDaysLater(1, "yyyy-MM-dd");
        dayPlus2Date = DateUtils.getInstance().formatDaysLater(2, "yyyy-MM-dd");
        dayPlus3Date = DateUtils.getInstance().formatDaysLater(3, "yyyy-MM-dd");
        dayPlus4Date = DateUtils.getInstance().formatDaysLater(4, "yyyy-MM-dd");
        String dayPlus5Date = DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd");;

        if (null == dayCounts) {
            dayCounts = new LinkedHashMap<>();
        }
        // Zeroing every key first means the logged-out path below draws 0 in all seven cells.
        dayCounts.put("past", 0);
        dayCounts.put(todayDate, 0);
        dayCounts.put(dayPlus1Date, 0);
        dayCounts.put(dayPlus2Date, 0);
        dayCounts.put(dayPlus3Date, 0);
        dayCounts.put(dayPlus4Date, 0);
        dayCounts.put("future", 0);

        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            // The updater receives this instance with the ids and the manager; nothing here waits
            // for it, so updateWidget is not called on this path.
            ThreadPools.getInstance().workerExecutor.execute(new DeskTopWidgetTwoUpdater(this, dayPlus5Date, appWidgetIds, context, appWidgetManager));
        } else {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    /**
     * Builds the tap target for cell index 0..6 (past, today, four days, future). The target day
     * is index - 1 days from now: index 0 gives -1 (yesterday), index 1 gives today, index 6 gives
     * five days on. Only index 0 gets show type 1; the rest get 0. Without a stored user id the
     * result opens WelcomeActivity with no extras.
     */
    public final Intent buildPlannedIntent(Context context, int index) {
        int showType = index == 0 ? 1 : 0;
        PlannedModel itemModel = new PlannedModel();
        long targetDayInMillis = DateUtils.getInstance().getDaysLaterMillis(index - 1);
        itemModel.setTaskDate(targetDayInMillis);

        Intent plannedIntent;
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            plannedIntent = new Intent(context, PlannedActivity.class);
            plannedIntent.putExtra("param_planned_showtype", showType);
            plannedIntent.putExtra("param_planned_selected", itemModel);
            plannedIntent.putExtra("param_planned_selected_position", index);
        } else {
            plannedIntent = new Intent(context, WelcomeActivity.class);
        }

        DateUtils.getInstance().getDaysLaterMillis(index - 1);

        return plannedIntent;
    }

    /**
     * Renders one widget from dayCounts; every get below needs its key present, so refreshWidgets
     * must have filled the map for the current dates beforehand.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_plannedtwo_layout);

        // 各日期的待办数量
        String pastDateStr = dayCounts.get("past").toString();
        String todayDateStr = dayCounts.get(todayDate).toString();
        String dayPlus1DateStr = dayCounts.get(dayPlus1Date).toString();
        String dayPlus2DateStr = dayCounts.get(dayPlus2Date).toString();
        String dayPlus3DateStr = dayCounts.get(dayPlus3Date).toString();
        String dayPlus4DateStr = dayCounts.get(dayPlus4Date).toString();
        String futureDateStr = dayCounts.get("future").toString();

        // 设置背景色
        if (pastDateStr.compareTo("0") > 0) {
            // This branch is taken when the past count string compares above "0", which for an
            // unsigned count means non-zero: "0" compares equal, while "3" or "10" starts with a
            // digit above '0'. Exactly one of the past cell and the today cell gets the
            // highlighted drawable: past when the past count is non-zero, otherwise today.
            views.setInt(R.id.layout_palnned_header, "setBackgroundResource", R.drawable.corner_palnned_header_past);
            views.setTextColor(R.id.tv_palnned_header_date, Color.parseColor("#89231E"));
            views.setTextColor(R.id.tv_palnned_header_count, Color.parseColor("#89231E"));

            views.setInt(R.id.layout_palnned_day2, "setBackgroundResource", R.color.color_newwidget_bg);
            views.setTextColor(R.id.tv_palnned_day2_date, Color.parseColor("#737373"));
            views.setTextColor(R.id.tv_palnned_day2_count, Color.parseColor("#CCCCCC"));
        } else {
            views.setInt(R.id.layout_palnned_header, "setBackgroundResource", R.color.color_newwidget_bg);
            views.setTextColor(R.id.tv_palnned_header_date, Color.parseColor("#737373"));
            views.setTextColor(R.id.tv_palnned_header_count, Color.parseColor("#CCCCCC"));

            views.setInt(R.id.layout_palnned_day2, "setBackgroundResource", R.drawable.corner_palnned_today);
            views.setTextColor(R.id.tv_palnned_day2_date, Color.parseColor("#D59602"));
            views.setTextColor(R.id.tv_palnned_day2_count, Color.parseColor("#D59602"));
        }

        // 待办条数
        String descStr = context.getString(R.string.widget_planned_desc, pastDateStr, futureDateStr);
        // The description string is formatted with the past count and then the future count.
        views.setTextViewText(R.id.tv_palnned_header_desc, descStr);
        views.setTextViewText(R.id.tv_palnned_header_date, "过去");
        views.setTextViewText(R.id.tv_palnned_day2_date, "今天");
        // Each day label is the short weekday name (pattern "EE") of the date string parsed back
        // to millis; the past, today and future cells get fixed labels.
        views.setTextViewText(R.id.tv_palnned_day3_date, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dayPlus1Date, "yyyy-MM-dd"), "EE"));
        views.setTextViewText(R.id.tv_palnned_day4_date, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dayPlus2Date, "yyyy-MM-dd"), "EE"));
        views.setTextViewText(R.id.tv_palnned_day5_date, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dayPlus3Date, "yyyy-MM-dd"), "EE"));
        views.setTextViewText(R.id.tv_palnned_day6_date, DateUtils.getInstance().formatTime(DateUtils.getInstance().parseMillis(dayPlus4Date, "yyyy-MM-dd"), "EE"));
        views.setTextViewText(R.id.tv_palnned_footer_date, "将来");

        views.setTextViewText(R.id.tv_palnned_header_count, pastDateStr);
        views.setTextViewText(R.id.tv_palnned_day2_count, todayDateStr);
        views.setTextViewText(R.id.tv_palnned_day3_count, dayPlus1DateStr);
        views.setTextViewText(R.id.tv_palnned_day4_count, dayPlus2DateStr);
        views.setTextViewText(R.id.tv_palnned_day5_count, dayPlus3DateStr);
        views.setTextViewText(R.id.tv_palnned_day6_count, dayPlus4DateStr);
        views.setTextViewText(R.id.tv_palnned_footer_count, futureDateStr);

        // 添加
        Intent addIntent;
        // 过去
        Intent pastIntent;
        // 今天
        Intent todayIntent;
        // +1天
        Intent dayPlus1Intent;
        // +2天
        Intent dayPlus2Intent;
        // +3天
        Intent dayPlus3Intent;
        // +4天
        Intent dayPlus4Intent;
        // 将来
        Intent futureIntent;

        // Adding a task targets the inbox through a GroupItem built from the stored inbox listing
        // id; without a user id the button opens WelcomeActivity. Its request code 11 stays clear
        // of the 0..6 used by the cells.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            addIntent = new Intent(context, NewTaskDialogActivity.class);
            addIntent.putExtra("param_listing_data", new GroupItem(AppPrefs.getInboxListingId(), context.getString(R.string.title_label_inbox), "", 2, null, true));
        } else {
            addIntent = new Intent(context, WelcomeActivity.class);
        }

        // 点击添加 (开启添加Dialog)
        views.setOnClickPendingIntent(R.id.ib_widget_planned_add_task, PendingIntent.getActivity(context, 11, addIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // 点击过去/今天/未来七天/将来 (开启过去/今天/未来七天/将来界面)
        pastIntent = buildPlannedIntent(context, 0);
        // Each cell has its own request code 0..6. The seven intents reach the same activity and
        // differ only in extras, which PendingIntent matching ignores. A shared code would merge
        // them into one PendingIntent, and FLAG_UPDATE_CURRENT would leave every cell with the
        // last cell's extras.
        views.setOnClickPendingIntent(R.id.layout_palnned_header, PendingIntent.getActivity(context, 0, pastIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        todayIntent = buildPlannedIntent(context, 1);
        views.setOnClickPendingIntent(R.id.layout_palnned_day2, PendingIntent.getActivity(context, 1, todayIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        dayPlus1Intent = buildPlannedIntent(context, 2);
        views.setOnClickPendingIntent(R.id.layout_palnned_day3, PendingIntent.getActivity(context, 2, dayPlus1Intent, PendingIntent.FLAG_UPDATE_CURRENT));

        dayPlus2Intent = buildPlannedIntent(context, 3);
        views.setOnClickPendingIntent(R.id.layout_palnned_day4, PendingIntent.getActivity(context, 3, dayPlus2Intent, PendingIntent.FLAG_UPDATE_CURRENT));

        dayPlus3Intent = buildPlannedIntent(context, 4);
        views.setOnClickPendingIntent(R.id.layout_palnned_day5, PendingIntent.getActivity(context, 4, dayPlus3Intent, PendingIntent.FLAG_UPDATE_CURRENT));

        dayPlus4Intent = buildPlannedIntent(context, 5);
        views.setOnClickPendingIntent(R.id.layout_palnned_day6, PendingIntent.getActivity(context, 5, dayPlus4Intent, PendingIntent.FLAG_UPDATE_CURRENT));

        futureIntent = buildPlannedIntent(context, 6);
        views.setOnClickPendingIntent(R.id.layout_palnned_next, PendingIntent.getActivity(context, 6, futureIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // 转移到当前视图
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    /**
     * Creates the helpers when the first instance is placed. onUpdate and refreshWidgets repeat
     * these creations on null, because a later callback may reach a provider object that never ran
     * onEnabled.
     */
    @Override
    public void onEnabled(Context context) {
        // 第一个小部件建立时调用
        gson = new Gson();
        widgetIds = new ArrayList<>();
        dbSelectTool = new DBSelectTool(context);
    }

    /**
     * Runs when the last instance is removed.
     */
    @Override
    public void onDisabled(Context context) {
        // 最后一个小部件删除时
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
        if (null == widgetIds) {
            widgetIds = new ArrayList<>();
        }
        if (widgetIds.size() > 0) {
            widgetIds.clear();
        }
        // Rebuilds widgetIds from every placed instance of this provider, not only the ids passed
        // in, so the saved list covers all of them.
        for (int id: appWidgetManager.getAppWidgetIds(new ComponentName(context, DeskTopWidgeTwo.class))) {
            widgetIds.add(id);
        }
        if (null == gson) {
            gson = new Gson();
        }
        String data = gson.toJson(widgetIds);
        // Saved as a JSON array; onReceive reads this key back to redraw every instance.
        CommonUtils.mmkv.putString("savetwoids", data);

        // Only the ids passed in are refreshed here.
        refreshWidgets(context, appWidgetManager, appWidgetIds);
    }

    // 收到广播时触发
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget callbacks. The branch below acts only on
        // update broadcasts that also carry a non-empty "update_widget" extra.
        super.onReceive(context, intent);
        String action = intent.getAction();
        intent.getAction();
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, action)) {
            String flag = intent.getStringExtra("update_widget");
            if (TextUtils.isEmpty(flag)) {
                return;
            }

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            if (null == CommonUtils.gson) {
                CommonUtils.gson = new Gson();
            }
            // The ids come from the list saved by onUpdate rather than from the intent, so the
            // broadcast need not name them. If nothing parses to a list, nothing is redrawn.
            String widgetIdStr = CommonUtils.mmkv.getString("savetwoids", "");
            ArrayList<Integer> list = CommonUtils.gson.fromJson(widgetIdStr, new IntegerListTypeToken().getType());
            if (list != null) {
                int[] appWidgetIds = new int[list.size()];
                for (int i = 0; i < appWidgetIds.length; i++) {
                    appWidgetIds[i] = list.get(i); // 解包 Integer 成 int
                }
                refreshWidgets(context, appWidgetManager, appWidgetIds);
            }
        }
    }
}
