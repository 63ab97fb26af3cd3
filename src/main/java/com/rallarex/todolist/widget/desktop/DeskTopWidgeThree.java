/*
 * Home-screen widget provider that shows the signed-in user's task list or an empty view, plus a
 * create button. onUpdate stores the current widget ids as JSON and then calls loadDataAndUpdate.
 * That method renders every widget at once with no data when no user id is stored; otherwise it
 * hands this provider, the ids, the context and the manager to DeskTopWidgetThreeUpdater on a
 * worker executor. updateWidget fills the list through a service that receives the tasks as JSON,
 * sends row taps to the task detail screen, and points the create button at the inbox's new-task
 * dialog. onReceive turns update broadcasts that carry an update_widget extra into a list reload
 * plus a full refresh of every instance.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetThreeUpdater;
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
import java.util.List;

public class DeskTopWidgeThree extends AppWidgetProvider {
    public final String simpleClassName = getClass().getSimpleName();
    public ArrayList<Integer> widgetIds;

    /**
     * Empty here. An override runs on every fresh RemoteViews before visibility, adapter and click
     * intents are set.
     */
    public void applyDefaultStyle(RemoteViews remoteViews){}

    /**
     * Overwrites the stored ids under key savethreeids, so only the set from the latest onUpdate
     * is kept.
     */
    public void saveWidgetIds(String widgetIdsJson) {
        CommonUtils.mmkv.putString("savethreeids",widgetIdsJson);
    }

    /**
     * updateWidget reads both hooks. This one picks the service that fills data_list, and
     * isShowStar adds is_show_star=false to that intent only when it returns false.
     */
    public Class getListServiceClass() {
        return ListWidgetService.class;
    }
    public boolean isShowStar(){
        return true;
    }
    public void loadDataAndUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        // 未登录时直接刷新为空视图，已登录时在线程池中加载任务
        if (TextUtils.isEmpty(AppPrefs.getUserId())) {

            // With no user, each widget is rendered with null models. That shows the empty view
            // and sets no list adapter, and the create button opens the welcome screen.
            for(int appWidgetId : appWidgetIds){
                updateWidget(context,appWidgetManager,appWidgetId,null);
            }

        } else {
            ThreadPools.getInstance().workerExecutor.execute(new DeskTopWidgetThreeUpdater(this,appWidgetIds,context, appWidgetManager));
        }
    }
    public DBSelectTool dbSelectTool;
    public Gson gson;
    /**
     * Drives the +N badge. It starts at 0 and nothing in this class raises it, so any positive
     * value must be set from outside.
     */
    public int hiddenCount = 0;

    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, List<TaskListModel> models) {
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_3);
        applyDefaultStyle(updateViews);

        // An empty list is treated like null: the data area is hidden and the empty view shown.
        // INVISIBLE keeps the hidden view's layout space.
        if (models != null && models.size()!= 0) {
            updateViews.setViewVisibility(R.id.empty_view, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.ll_inbox_data, View.VISIBLE);
            // For example, a hiddenCount of 3 shows the badge as "+3", while zero or a negative
            // count hides it.
            if (hiddenCount <= 0) {
                updateViews.setViewVisibility(R.id.badge, View.INVISIBLE);
            } else {
                updateViews.setViewVisibility(R.id.badge, View.VISIBLE);
                updateViews.setTextViewText(R.id.badge, "+" + hiddenCount);
            }
        } else {

            updateViews.setViewVisibility(R.id.ll_inbox_data, View.INVISIBLE);
            updateViews.setViewVisibility(R.id.empty_view, View.VISIBLE);

        }

        // 已登录且有任务时，设置列表数据和点击模板
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            if(models != null && models.size() > 0) {
                if (gson == null) {
                    gson = new Gson();
                }
                // The same JSON is saved through CommonUtils.saveWidgetData and passed to the
                // service as param_datas, so both hold the snapshot this update rendered.
                String modelsJson = gson.toJson(models);
                CommonUtils.saveWidgetData(modelsJson);
                Intent collectionIntent = new Intent(context, getListServiceClass());
                collectionIntent.putExtra("param_datas", modelsJson);
                collectionIntent.putExtra("is_inbox_data", true);
                collectionIntent.putExtra("appWidgetId", appWidgetId);
                if(!isShowStar()){
                    collectionIntent.putExtra("is_show_star", false);
                }
                // Using the intent's own URI as its data makes the intents for different
                // appWidgetId values unequal under Intent.filterEquals. That way each widget binds
                // its own adapter instead of sharing one cached binding.
                collectionIntent.setData(Uri.parse(collectionIntent.toUri(Intent.URI_INTENT_SCHEME)));
                updateViews.setRemoteAdapter(R.id.data_list, collectionIntent);

                // Inside this signed-in branch the condition yields TaskDetailActivity.
                Intent intent = TextUtils.isEmpty(AppPrefs.getUserId()) ? new Intent(context, WelcomeActivity.class) : new Intent(context, TaskDetailActivity.class);
                // All instances use request code 200 with equal intents, so they share one
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                updateViews.setPendingIntentTemplate(R.id.data_list, pendingIntent);

            }
        }

        Intent intent;
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            intent = new Intent(context, NewTaskDialogActivity.class);
            GroupItem groupItem = new GroupItem(
                    AppPrefs.getInboxListingId(), context.getString(R.string.global_function_inbox_title),"", 2, null, true);
            intent.putExtra("param_listing_data", groupItem);
        } else {
            intent = new Intent(context, WelcomeActivity.class);
        }

        // Opens the create screen as its own document task in recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The request code is the widget id with "1" appended as a decimal string, so id 57 gives
        // 571 and each instance gets its own PendingIntent. An id of 214748365 or more exceeds int
        // range, and parseInt then throws NumberFormatException.
        PendingIntent createPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(appWidgetId + "1"), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.widget_create_view, createPendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive first dispatches standard widget broadcasts to onUpdate and the other
        // callbacks. The block below runs only for ACTION_APPWIDGET_UPDATE with a non-empty
        // update_widget extra; update broadcasts without that extra return after super has handled
        // them.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intent.getAction())) {
            if(TextUtils.isEmpty(intent.getStringExtra("update_widget"))){
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context.getPackageName(), this.getClass().getName());
            // Refreshes every instance of this provider class, not only the ids in the broadcast.
            // Because it uses this.getClass(), a subclass refreshes its own instances.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // Asks each list's RemoteViewsFactory to reload through onDataSetChanged before the
            // views are rebuilt.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.data_list);
            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The system may create a fresh receiver for each broadcast, so the id list is rebuilt
        // from appWidgetIds on every call rather than trusted from before.
        if(widgetIds == null){
            widgetIds = new ArrayList<>();
        }
        if(widgetIds.size() > 0){
            widgetIds.clear();
        }
        for(int appWidgetId : appWidgetIds){
            widgetIds.add(appWidgetId);
        }
        if(gson == null) {
            gson = new Gson();
        }
        saveWidgetIds(gson.toJson(widgetIds));
        // Created here, so dbSelectTool exists before loadDataAndUpdate hands this provider to the
        // worker.
        if(dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(context);
        }

        loadDataAndUpdate(context, appWidgetManager, appWidgetIds);
    }
}
