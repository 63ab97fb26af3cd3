/*
 * Shows the to-dos that match a saved filter, with unfinished items grouped under per-list headers
 * and finished ones under a "completed" header that can be opened or closed. start passes the
 * title, filter id and first-page flag as extras; initView2 reads them into inherited fields,
 * creates the item lists, runs the inherited init chain and queues a FilterLoadTask on the
 * single-thread executor. loadFilteredTasks rebuilds inboxItems and finishedItems from two
 * database queries and posts a FilterResultSyncTask to the UI thread. When a screen started with
 * request code 1 returns OK, the completed header's status is saved and a FilterResultRefresher is
 * queued on the same executor, so loads run one at a time in submission order.
 */
package com.rallarex.todolist.ui;

import app.ui.listeners.FilterLoadTask;
import app.ui.listeners.FilterResultRefresher;
import app.ui.listeners.FilterResultSyncTask;
import app.util.CommonUtils;
import app.util.ThreadPools;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选结果activity
 */

public class FilterResultActivity extends SameBaseActivity {
    public static final int NO_FILTER = 0;
    public FilterListingTb filterListing;
    /**
     * Header row of the finished section; its datas point at finishedItems and its status records
     * whether that section is open (1) or not.
     */
    public InboxItemModel completedHeader;
    /**
     * Header status carried across reloads: onActivityResult copies it from completedHeader, and
     * loadFilteredTasks applies it when unfinished tasks exist. It starts at 0, so the finished
     * section first appears without its items in the list.
     */
    public int completedStatus = 0;

    /**
     * Reports the inherited filterType, the same value initView2 stores in pageType.
     */
    @Override
    public int getPageType() {
        return filterType;
    }

    @Override
    public void onActivityClicked() {

    }

    /**
     * 启动筛选结果activity的启动方法。
     * @param activity activity
     * @param title title
     * @param uuid uuid
     * @param isFirstPage isFirstPage
     */
    public static void start(Context activity, String title, String uuid, int isFirstPage) {
        // The three extra keys must match those read back in initView2; a missing first-page extra
        // is read there as 0.
        Intent intent = new Intent(activity, FilterResultActivity.class);
        intent.putExtra("key_filter_title", title);
        intent.putExtra("key_filter_uuid", uuid);
        intent.putExtra("key_filter_is_first_page", isFirstPage);
        activity.startActivity(intent);
    }

    /**
     * 加载筛选出的待办数据。
     * @param dbSelectTool dbSelectTool
     * @param filter filter
     * @param filterShowHome filterShowHome
     */
    public final void loadFilteredTasks(DBSelectTool dbSelectTool, String filter, int filterShowHome) {
        /**筛选结果*/
        SizerModel sizeModel = new Gson().fromJson(filter, SizerModel.class);
        // Gson yields null for a null or empty JSON string, so an absent filter falls back to a
        // default SizerModel instead of reaching the queries as null.
        if (sizeModel == null) {
            sizeModel = new SizerModel();
        }

        // The two queries differ only in their last argument (0 here, 1 below); each result is
        // filtered again by getIsFinish, so only rows with the matching finish flag are used.
        List<TaskListModel> unfinishedTasks = dbSelectTool.selectTaskByFilter(sizeModel, filterShowHome, 0);

        List<TaskListModel> completedTasks = dbSelectTool.selectTaskByFilter(sizeModel, filterShowHome, 1);

        // Both output lists are emptied before rebuilding, so a reload replaces the previous rows
        // instead of appending to them.
        if (inboxItems.size() > 0) {
            inboxItems.clear();
        }

        if (finishedItems.size() > 0) {
            finishedItems.clear();
        }

        if (unfinishedTasks.size() > 0) {
            unfinishedItems.clear();
        }
        String groupName;
        // LinkedHashMap keeps lists in order of first appearance: tasks A (Work), B (Home), C
        // (Work) give Work → [A, C], Home → [B]. A null listing name also works as a key.
        LinkedHashMap<String, List<InboxItemModel>> datas = new LinkedHashMap<>();
        for (int i = 0; i < unfinishedTasks.size(); i++) {
            TaskListModel todoData = unfinishedTasks.get(i);
            // Rows from the first query whose finish flag is not 0 are skipped.
            if (todoData.getIsFinish() == 0) {
                InboxItemModel bean = new InboxItemModel(todoData.getTodoId(),
                        false, todoData.getIsFinish(),
                        todoData.getTodoTitle(), todoData.getBelongDate(), "",null, 0);
                bean.setLocation(todoData.getLocation());
                bean.setStructuredLocation(todoData.getStructuredLocation());
                bean.setIsMark(todoData.getIsMark());
                bean.setModel(todoData);
                bean.setListingId(todoData.getListingId());
                bean.setListingName(todoData.getListingName());
                bean.setNotice_time(todoData.getNoticeTime());
                bean.setEntity(CommonUtils.toTodoEntityFromTask(todoData));
                List<LabelData> labels = todoData.getLabelList();
                if (labels != null) {
                    bean.setLabelList(labels);
                }
                bean.setIsSkipHoliday(todoData.getIsSkipHoliday());
                bean.setIsSkipWeekend(todoData.getIsSkipWeekend());
                bean.setRecurrenceRule(todoData.getRecurrenceRule());
                bean.setRecurrenceEndDate(todoData.getRecurrenceEndDate());
                groupName = todoData.getListingName();
                if (datas.get(groupName) == null) {
                    datas.put(groupName, new ArrayList<InboxItemModel>());
                }
                datas.get(groupName).add(bean);
                String logText = "筛选结果：" + bean;
            }
        }
        // Each group becomes a header row carrying the listing name and its items, followed by the
        // items themselves; for the example above, inboxItems becomes [Work header, A, C, Home
        // header, B].
        for (Map.Entry<String, List<InboxItemModel>> stringListEntry : datas.entrySet()) {
            InboxItemModel bean = new InboxItemModel("0", false, 1,
                    "", "", stringListEntry.getKey(),null, 0);
            bean.setGroupTitle(stringListEntry.getKey());
            bean.setStatus(1);
            bean.setDatas(stringListEntry.getValue());
            inboxItems.add(bean);
            inboxItems.addAll(stringListEntry.getValue());
        }
        // The completed header's last constructor argument is 1 only when an adapter exists and is
        // collapsed, otherwise 0.
        boolean collapsed = adapter != null && adapter.collapsed;
        if (completedTasks.size() > 0) {
            completedHeader = new InboxItemModel("0", false, 1, "",
                    "", getString(R.string.completed), null, collapsed ? 1 : 0);
            inboxItems.add(completedHeader);
        }

        TaskListModel todoData;
        InboxItemModel bean;
        // Only rows whose finish flag is 1 become items here, and they go to finishedItems;
        // whether they also enter inboxItems is decided after the loop.
        for (int k = 0; k < completedTasks.size(); k++) {
            todoData = completedTasks.get(k);
            if (todoData.getIsFinish() == 1) {
                bean = new InboxItemModel(todoData.getTodoId(),
                        false, todoData.getIsFinish(), todoData.getTodoTitle(),
                        todoData.getBelongDate(), "",null, 0);
                bean.setLocation(todoData.getLocation());
                bean.setStructuredLocation(todoData.getStructuredLocation());
                bean.setIsMark(todoData.getIsMark());
                bean.setModel(todoData);
                bean.setListingId(todoData.getListingId());
                bean.setListingName(todoData.getListingName());
                bean.setNotice_time(todoData.getNoticeTime());
                bean.setEntity(CommonUtils.toTodoEntityFromTask(todoData));
                List<LabelData> labels = todoData.getLabelList();
                if (labels != null) {
                    bean.setLabelList(labels);
                    ArrayList<PullTaskLabelModel> pullLabels = new ArrayList<>();
                    PullTaskLabelModel label;
                    for (LabelData data : labels) {
                        label = new PullTaskLabelModel();
                        label.setTodo_uuid(data.getTodoId());
                        label.setLabel_uuid(data.getLabelId());
                        label.setLabel_name(data.getLabelName());
                        pullLabels.add(label);
                    }
                    bean.setLabels(pullLabels);
                }
                bean.setIsSkipHoliday(todoData.getIsSkipHoliday());
                bean.setIsSkipWeekend(todoData.getIsSkipWeekend());
                bean.setRecurrenceRule(todoData.getRecurrenceRule());
                bean.setRecurrenceEndDate(todoData.getRecurrenceEndDate());
                finishedItems.add(bean);
            }
        }
        // With no unfinished tasks, the header is set to 1 and the check below appends the
        // finished items; otherwise the saved completedStatus decides, and the items are listed
        // only when it is 1. Example: 0 unfinished and 2 finished give [completed header, F1, F2].
        if (completedHeader != null) {
            completedHeader.setDatas(finishedItems);
            if (unfinishedTasks.size() == 0) {
                completedHeader.setStatus(1);
            } else {
                completedHeader.setStatus(completedStatus);
                if (completedStatus == 1) {
                    //展开状态时一并添加已完成的待办
                    inboxItems.addAll(finishedItems);
                }
            }
        }
        if (unfinishedTasks.size() == 0) {
            //未完成任务为0时，直接添加已完成的
            inboxItems.addAll(finishedItems);
        }
        // List building is done; the UI update is handed to FilterResultSyncTask on the main
        // thread.
        runOnUiThread(new FilterResultSyncTask(this));
    }

    @Override
    public void initView2() {
        // Extras written by start are stored in inherited fields; the first-page flag defaults to
        // 0.
        filterKey = getIntent().getStringExtra("key_filter_uuid");
        filterShowHome = getIntent().getIntExtra("key_filter_is_first_page", 0);
        String filterName = getIntent().getStringExtra("key_filter_title");
        // The lists must exist before loadFilteredTasks clears and fills them.
        inboxItems = new ArrayList<>();
        finishedItems = new ArrayList<>();
        unfinishedItems = new ArrayList<>();
        tempItems = new ArrayList<>();
        pageType = filterType;
        initDbTools();
        initIntentData();
        initView();
        initTitle();
        initListener();
        initData();
        titleLayout.setTitle(filterName);

        // The initial load runs as a FilterLoadTask on the single-thread executor, so it does not
        // block the main thread.
        ThreadPools.getInstance().singleExecutor.execute(new FilterLoadTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers a reload; other results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (completedHeader != null) {
                    // Saving the header status first lets the next loadFilteredTasks reopen or
                    // keep closed the finished section as it was.
                    completedStatus = completedHeader.getStatus();
                }
                ThreadPools.getInstance().singleExecutor.execute(new FilterResultRefresher(this));
            }
        }
    }

}
