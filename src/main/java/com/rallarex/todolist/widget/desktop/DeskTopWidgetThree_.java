/*
 * Renders a home-screen widget showing a task list with a count badge, plus buttons that open
 * screens for adding a task, nearby items and finished items. The system calls onUpdate, or
 * onReceive for update broadcasts that carry a non-empty "update_widget" extra. onUpdate saves the
 * widget ids as JSON and calls refreshWidgets. With a signed-in user, refreshWidgets hands the
 * work to DeskTopWidgetThreeAltUpdater on a thread pool; otherwise it calls updateWidget directly
 * with no tasks. Subclasses can change the layout through customizeViews and the list service
 * through getServiceClass.
 */
package com.rallarex.todolist.widget.desktop;

import app.widget.DeskTopWidgetThreeAltUpdater;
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
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

public class DeskTopWidgetThree_ extends AppWidgetProvider {
    public final String tag = getClass().getSimpleName();

    public DBSelectTool dbSelectTool;
    public Gson gson;
    public ArrayList<Integer> widgetIds;
    /**
     * Number of tasks beyond those listed, shown as "+N" by updateWidget. Nothing in this class
     * assigns it, so it stays 0 and the badge stays hidden unless it is set from outside.
     */
    public int overflowCount;

    /**
     * Class of the RemoteViewsService that updateWidget binds to the list; subclasses override it
     * to use another service.
     */
    @SuppressWarnings("rawtypes")
    public Class getServiceClass() {
        return ListWidgetService.class;
    }

    /**
     * Hook for subclasses to adjust the views before they are filled.
     */
    public void customizeViews(RemoteViews widgetViews) {
    }

    /**
     * Refresh widgets
     */
    public void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // A non-empty user id selects the background updater; without one every widget is drawn at
        // once with null tasks, which shows the no-task tip.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            ThreadPools.getInstance().executor.execute(new DeskTopWidgetThreeAltUpdater(DeskTopWidgetThree_.this, appWidgetIds, context, appWidgetManager));
        } else {
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId, null);
            }
        }
    }

    /**
     * Update single widget.
     */
    public void updateWidget(final Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                             List<TaskListModel> tasks) {
        // Get the layout for the App Widget and attach the click listeners
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_three_layout_);
        // Runs before any visibility or text is set, so calls made below override anything the
        // hook sets on the same views.
        customizeViews(views);

        if (tasks != null && tasks.size() > 0) {
            views.setViewVisibility(R.id.tv_no_task_tips, View.INVISIBLE);
            views.setViewVisibility(R.id.empty_view, View.VISIBLE);
            // A value of 0 or below hides the badge; for example overflowCount 4 shows "+4".
            if (overflowCount <= 0) {
                views.setViewVisibility(R.id.widget_tv_task_num, View.INVISIBLE);
            } else {
                views.setViewVisibility(R.id.widget_tv_task_num, View.VISIBLE);
                views.setTextViewText(R.id.widget_tv_task_num, "+" + overflowCount);
            }
        } else {
            views.setViewVisibility(R.id.empty_view, View.INVISIBLE);
            // Show no task tips text on title bar.
            views.setViewVisibility(R.id.tv_no_task_tips, View.VISIBLE);
        }

        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            //Register click event for the list_view
            if (tasks != null && tasks.size() > 0) {
                if (gson == null) {
                    gson = new Gson();
                }
                String json = gson.toJson(tasks);
                // Stores the same JSON that travels in the service intent below.
                CommonUtils.saveWidgetData(json);

                Intent serviceIntent = new Intent(context, getServiceClass());
                serviceIntent.putExtra("param_datas", json);
                serviceIntent.putExtra("is_inbox_data", true);
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Extras are ignored when intents are compared, so copying the whole intent into
                // its data URI keeps each widget id's intent distinct and stops one widget's list
                // from reusing another's adapter.
                serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
                views.setRemoteAdapter(R.id.widget_listview, serviceIntent);
                Intent listItemIntent;
                if (TextUtils.isEmpty(AppPrefs.getUserId())) {
                    listItemIntent = new Intent(context, WelcomeActivity.class);
                } else {
                    listItemIntent = new Intent(context, TaskDetailActivity.class);
                }
                listItemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                // The request code is the widget id with a digit appended, for example id 42 gives
                // 421 here and 422, 423, 424 for the buttons below. Each widget and each button
                // gets its own PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite another
                // one's extras.
                PendingIntent clickItemPendingIntent = PendingIntent.getActivity(context, Integer.parseInt(appWidgetId + "" + 1),
                        listItemIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Rows launch TaskDetailActivity only when the list's rows supply fill-in intents
                // to merge with this template.
                views.setPendingIntentTemplate(R.id.widget_listview, clickItemPendingIntent);
            }
        }

        Intent addNewTaskIntent;
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            addNewTaskIntent = new Intent(context, NewTaskDialogActivity.class);
            // Opens the new-task dialog preset to the inbox listing, built from the stored inbox
            // listing id and the localized inbox name.
            addNewTaskIntent.putExtra("param_listing_data", new GroupItem(AppPrefs.getInboxListingId(), context.getString(R.string.text_inbox), "", 2, null, true));
        } else {
            addNewTaskIntent = new Intent(context, WelcomeActivity.class);
        }
        addNewTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        addNewTaskIntent.setAction("ADD_SCHEME");
        views.setOnClickPendingIntent(R.id.add_todolist_btn, PendingIntent.getActivity(context, Integer.parseInt(appWidgetId + "" + 2),
                addNewTaskIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent openNearbyIntent = new Intent(context, NearbyActivity.class);
        openNearbyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        openNearbyIntent.setAction("click_nearby");
        views.setOnClickPendingIntent(R.id.widget_three_nearby, PendingIntent.getActivity(context, Integer.parseInt(appWidgetId + "" + 3),
                openNearbyIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent openMarkIntent = new Intent(context, FinishedActivity.class);
        openMarkIntent.putExtra("param_type", 0);
        openMarkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        openMarkIntent.setAction("click_mark");
        views.setOnClickPendingIntent(R.id.widget_three_task, PendingIntent.getActivity(context, Integer.parseInt(appWidgetId + "" + 4),
                openMarkIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Update the Widgets via the AppWidgetManager
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Ignores every broadcast except ACTION_APPWIDGET_UPDATE with a non-empty "update_widget"
     * extra.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        String dataAction = intent.getAction();
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, action)) {
            String intentType = intent.getStringExtra("update_widget");
            if (TextUtils.isEmpty(intentType)) {
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // getClass() gives the runtime class, so a subclass looks up only its own widget ids.
            ComponentName componentName = new ComponentName(context.getPackageName(), getClass().getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
            // Marks the list data stale first, so the rebuilt list service is asked for fresh
            // rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_listview);

            onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Replaces the saved id list with exactly the ids passed in; an empty array saves "[]".
        if (widgetIds == null) {
            widgetIds = new ArrayList<>();
        }
        if (widgetIds.size() > 0) {
            widgetIds.clear();
        }
        for (int appWidgetId : appWidgetIds) {
            widgetIds.add(appWidgetId);
        }

        if (gson == null) {
            gson = new Gson();
        }
        String gSonIds = gson.toJson(widgetIds);
        saveIds(gSonIds);

        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(context);
        }
        refreshWidgets(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Persists the JSON id list under "savethree_ids"; subclasses can override it to use a
     * different key.
     */
    public void saveIds(String gSonIds) {
        CommonUtils.mmkv.encode("savethree_ids", gSonIds);
    }

}
