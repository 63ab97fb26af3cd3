/*
 * Supplies the rows of a home-screen collection widget from a task list passed as JSON in the
 * "param_datas" extra of the intent it is built with. The constructor and onDataSetChanged decode
 * that extra and the display flags into taskList. onCreate fixes the time bounds used to color
 * inbox dates, and getViewAt builds one row per task in the inbox, dated or plain layout. Each row
 * also gets a fill-in intent carrying the task and its listing for the widget's click handling.
 */
package app.widget;

import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

public class ListRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public List<TaskListModel> taskList;
    public final Intent intent;
    public boolean showDate;
    public boolean inboxData;
    public final Gson gson;
    /**
     * Start of today in millis, fixed in onCreate; inbox dates before it get the first date color.
     */
    public long startOfToday;
    /**
     * Time from getDaysLaterMillis(1); inbox dates from startOfToday up to it get the second
     * color, and later ones get the third.
     */
    public long soonThreshold;
    /**
     * Read only in the constructor and true when the extra is absent; onDataSetChanged does not
     * refresh it.
     */
    public boolean showStar;

    public ListRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        taskList = new ArrayList<>();
        gson = new Gson();
        this.intent = intent;
        this.showDate = intent.getBooleanExtra("is_show_date", false);
        this.inboxData = intent.getBooleanExtra("is_inbox_data", false);
        this.showStar = intent.getBooleanExtra("is_show_star", true);
        String param_datas = intent.getStringExtra("param_datas");
        // A missing or empty extra leaves taskList empty.
        if (!TextUtils.isEmpty(param_datas)) {
            // The TypeToken keeps the List element type, so Gson builds TaskListModel objects
            // rather than generic maps.
            List<TaskListModel> data = gson.fromJson(param_datas, new TypeToken<List<TaskListModel>>() {
            }.getType());
            taskList.addAll(data);
        }
        intent.getIntExtra("appWidgetId", 0);
    }

    @Override
    public void onCreate() {
        // Computed once per factory, so later rows are compared against the day on which onCreate
        // ran.
        startOfToday = DateUtils.getInstance().getTodayStartMillis();
        soonThreshold = DateUtils.getInstance().getDaysLaterMillis(1);
    }

    @Override
    public void onDataSetChanged() {
        // Re-reads the intent kept from construction; rows are replaced only when param_datas is
        // non-empty, and otherwise the previous list stays.
        if (intent != null) {
            showDate = intent.getBooleanExtra("is_show_date", false);
            inboxData = intent.getBooleanExtra("is_inbox_data", false);
            String param_datas = intent.getStringExtra("param_datas");
            if (!TextUtils.isEmpty(param_datas)) {
                List<TaskListModel> data = gson.fromJson(param_datas, new TypeToken<List<TaskListModel>>() {
                }.getType());
                if (taskList != null && taskList.size() > 0) {
                    taskList.clear();
                }
                taskList.addAll(data);
            }
        }
    }

    @Override
    public void onDestroy() {
        taskList.clear();
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A position past the end yields null rather than an exception.
        if (position >= taskList.size()) {
            return null;
        }
        RemoteViews remoteViews = null;
        TaskListModel taskListModel = taskList.get(position);
        if (inboxData) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_list_widget_inbox);
            String belongDateStr = taskListModel.getBelongDate();
            // With a date, the row shows the date line and list_item_content2; without one, only
            // list_item_content carries the title.
            if (!TextUtils.isEmpty(belongDateStr)) {
                remoteViews.setViewVisibility(R.id.list_item_date, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.list_item_content2, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.list_item_content, View.GONE);
                String showDate = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(belongDateStr, "yyyy-MM-dd HH:mm"), "yyyy.MM.dd HH:mm");
                remoteViews.setTextViewText(R.id.list_item_date, context.getString(R.string.list_item_belong_date, showDate));
                long todoDateTimeStart = DateUtils.getInstance().parseMillis(belongDateStr, "yyyy-MM-dd HH:mm");
                // Example: a task due yesterday gets the first color; one due at or after
                // startOfToday but before soonThreshold gets the second; anything later gets the
                // third.
                if (todoDateTimeStart < startOfToday) {
                    remoteViews.setTextColor(R.id.list_item_date, Color.parseColor("#C33E38"));
                } else if (todoDateTimeStart < soonThreshold) {
                    remoteViews.setTextColor(R.id.list_item_date, Color.parseColor("#E6A50D"));
                } else {
                    remoteViews.setTextColor(R.id.list_item_date, Color.parseColor("#797F8F"));
                }
                remoteViews.setTextViewText(R.id.list_item_content2, taskListModel.getTodoTitle());
            } else {
                remoteViews.setViewVisibility(R.id.list_item_content2, View.GONE);
                remoteViews.setViewVisibility(R.id.list_item_date, View.GONE);
                remoteViews.setViewVisibility(R.id.list_item_content, View.VISIBLE);
                remoteViews.setTextViewText(R.id.list_item_content, taskListModel.getTodoTitle());
            }
        } else {
            // Outside the inbox, showDate only chooses between the date layout and the plain one;
            // both put the title in list_item_content2.
            if (showDate) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_list_widget_date);
                String belongDateStr = taskListModel.getBelongDate();
                String showDate = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(belongDateStr, "yyyy-MM-dd HH:mm"), "yyyy.MM.dd HH:mm");
                remoteViews.setTextViewText(R.id.list_item_date, context.getString(R.string.list_item_belong_date, showDate));
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.item_list_widget);
            }
            remoteViews.setTextViewText(R.id.list_item_content2, taskListModel.getTodoTitle());
        }
        // INVISIBLE hides the star but keeps its space in the layout.
        if (taskListModel.getIsMark() != 0 && showStar) {
            remoteViews.setViewVisibility(R.id.iv_mark, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_mark, View.INVISIBLE);
        }
        // These extras are merged into the collection's click template, so a tap on root_layout
        // delivers this row's position, task and listing.
        Intent fillIn = new Intent();
        fillIn.putExtra("Type", 0);
        fillIn.putExtra("item_click", position);
        TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(taskListModel);
        GroupItem listing = new GroupItem(taskListModel.getListingId(), taskListModel.getListingName(), taskListModel.getListingIcon(), 2, null, false);
        listing.setParentItemName(taskListModel.getListingName());
        fillIn.putExtra("param_listing_data", listing);
        fillIn.putExtra("param_list_data", todoEntity);
        // The repeat flag is true only when the task has a non-empty recurrence rule.
        fillIn.putExtra("param_is_repeat_task", !TextUtils.isEmpty(taskListModel.getRecurrenceRule()));
        remoteViews.setOnClickFillInIntent(R.id.root_layout, fillIn);
        if (CommonUtils.gson == null) {
            CommonUtils.gson = new Gson();
        }
        // Each call overwrites this key, so it holds the task of the most recently built row.
        CommonUtils.mmkv.putString("save_widget_click", CommonUtils.gson.toJson(taskListModel));
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // A null loading view makes the widget host show its default one.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, and hasStableIds reports false to match.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
