/*
 * Shows a month calendar above a list of the tasks for the selected day, and keeps both in step as
 * tasks are loaded, finished, deleted, moved or rescheduled. loadTaskList queries the database for
 * a range of grid days. taskObserver turns each result into PlannedModel rows stored per
 * "yyyy-MM-dd" key in dateTaskMap, marks days that have unfinished rows through schemeMap, and
 * then hands the selected day's list to the PlannedAdapter. Calendar callbacks either load a new
 * range (month change) or switch the shown day (selection), while adapter callbacks edit the
 * shared per-day lists and calendar marks and send changes out through batchUpdate. dateTaskMap,
 * schemeMap, loadedDates and momDateMap are created in onAttach, so onAttach must run before any
 * loading or list callback touches them.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.home.callbacks.ArrangeRepeatObserver;
import app.home.callbacks.ArrangeGroupMoveListener;
import app.home.callbacks.TaskDateComparator;
import app.home.callbacks.CopyTaskRunnable;
import app.home.callbacks.DatePickListener;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.media.recurrence.RecurrenceHelper;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.decoration.PlannedItemDecoration;

import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the listener for four CalendarView events, which onViewCreated registers, and as the
 * adapter's item listener, which is set whenever this class creates the PlannedAdapter.
 */
public class ArrangeFragment extends Fragment
        implements PlannedAdapter.OnPlannedListener,
        CalendarView.OnViewChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener
        ,CalendarView.OnWeekChangeListener {
    /**
     * Day most recently chosen by a click or an out-of-range tap, or set to the start day in
     * onViewCreated.
     */
    public com.haibin.calendarview.Calendar currentCalendar;
    public boolean isLoaded;
    /**
     * Created on the first onItemDelete call with plannedActivity and reused afterwards; each call
     * replaces its selection listener.
     */
    public GroupListPresenter listingDialog;
    /**
     * 新增数据库工具
     */
    public DBAddTool addTool;
    /**
     * Built in onAttach and built again in onViewCreated; it runs the planned-range query and the
     * child-task query.
     */
    public DBSelectTool selectTool;
    public DbDeleteTool deleteTool;

    public DeleteConfirmDialog deleteDialog;
    public DBUpdateTool updateTool;
    public PlannedActivity plannedActivity;
    public PlannedAdapter plannedAdapter;
    public CalendarView calendarView;
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderParams;
    /**
     * Set by loadTaskList and cleared by the first taskObserver delivery, so later emissions from
     * the same LiveData are ignored until the next load.
     */
    public boolean pendingLoad;
    public RecyclerView recyclerView;
    /**
     * Request code for TaskDetailActivity; onActivityResult also handles codes 2 and 3.
     */
    public int detailRequestCode = 1;
    public DatePickerView timePicker;
    /**
     * 日历映射数据
     */
    public Map<String, com.haibin.calendarview.Calendar> schemeMap;
    /**
     * The row opened by the last onItemClick.
     */
    public PlannedModel clickedModel;
    /**
     * Start of the loaded range in millis, set in loadTaskList from the start date string.
     */
    public long rangeStart;
    /**
     * 用于存储重复任务母体的日期
     */
    public HashMap<String, Long> momDateMap;
    /**
     * Keyed by "yyyy-MM-dd". Lists built by this class begin with a type-2 placeholder at index 0,
     * followed by unfinished rows and, when present, one type -1 finished group that holds
     * finished rows in its datas list.
     */
    public HashMap<String, ArrayList<PlannedModel>> dateTaskMap;

    /**
     * Start dates already requested; loadTaskList returns early for a start date found here unless
     * forceReload is set.
     */
    public ArrayList<String> loadedDates;
    /**
     * Last second of the loaded end day: the end day's start plus 86,400,000 ms minus 1,000 ms,
     * which is 23:59:59 on that day.
     */
    public long rangeEnd;
    /**
     * Set true by the generation path in onItemSchedule; while it is true, loadTaskList ignores
     * loadedDates and queries again.
     */
    public boolean forceReload = false;
    /**
     * Week-start setting for the grid helpers; it starts at 1 and onViewCreated replaces it with
     * the calendar's own value.
     */
    public int weekStart = 1;
    /**
     * Query currently observed; loadTaskList detaches taskObserver from it before replacing it, so
     * an old range cannot feed rows in later.
     */
    public LiveData<List<TaskListModel>> taskLiveData;
    /**
     * Child-task query started for an unfinished repeat parent in onItemSchedule.
     */
    public LiveData<List<TodoEntity>> childTaskLiveData;
    /**
     * editPosition and editModel hold the row that onItemMove passes to the date picker.
     */
    public int editPosition;
    public PlannedModel editModel;

    /**
     * 是否可以编辑时间，对于重复任务
     */
    public boolean canEditTime;
    public boolean isExpanded = false;
    /**
     * Taken from PlannedActivity in onAttach; when set, onViewCreated scrolls the calendar to its
     * task date.
     */
    public PlannedModel selectedModel;
    /**
     * Reused buffer for the "year年month月" title; both onMonthChange and onViewCreated reset and
     * fill it.
     */
    public StringBuilder titleBuilder;
    public TextView dateTitleView;


    @Override
    public void onItemDelete(PlannedModel model, int position) {
        if (listingDialog == null) {
            listingDialog = new GroupListPresenter(plannedActivity);
        }


        listingDialog.setSearchKeyword(model.getModel().getListingId());
        listingDialog.selectionListener = new ArrangeGroupMoveListener(this, model, position);
        listingDialog.show();
    }

    /**
     * Fallback for the child-task counts read from the detail result in onActivityResult.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * 开始循环任务的下一次时间
     */
    public long nextRepeatMillis = 0;
    /**
     * 开始循环任务的艾宾浩斯类型
     */
    public int ebbinghausStep = -1;

    /**
     * Set true when onItemSchedule starts and false at the end of its non-parent path.
     */
    public boolean isProcessing = true;

    /**
     * 移除某一位置的任务，并同步该日期的列表
     */
    public static void removeItemAndSync(ArrangeFragment fragment, int position, String dateStr, ArrayList list) {
        PlannedAdapter adapter = fragment.plannedAdapter;
        if (adapter != null) {
            PlannedModel plannedModel = adapter.finishItem(position, fragment.recyclerView);
            fragment.plannedAdapter.updateFinish(plannedModel);
            fragment.removeSchemeIfEmpty(dateStr);
            List<PlannedModel> data = fragment.plannedAdapter.models;
            // The identity check matters: if list were the adapter's own models list, clearing it
            // first would leave nothing to copy back.
            if (list != null && list != data) {
                list.clear();
                list.addAll(data);
            }
        }
    }

    /**
     * 找到所有的父item 进行全部的排序
     */
    public final void sortTasks(ArrayList<PlannedModel> data) {
        if (data == null) {
            return;
        }
        int index = data.size();

        for (int i = 0; i < data.size(); i++) {
            PlannedModel plannedModel = data.get(i);
            if (plannedModel.getType() == -1) {
                index = i;
                break;
            }
        }
        // subList is a view, so sorting it reorders data in place.
        Collections.sort(data.subList(0, index), TaskDateComparator.instance);
    }

    /**
     * batch update
     */
    public final void batchUpdate(String action, ArrayList<PlannedModel> model, String targetUid, String updateDate, String groupId) {
        /*同步任务排序*/
        if (batchParams == null) {
            // These two field lists are reused: they are cleared at the start of each call,
            // including the instances handed to submitBatchTasks by the previous call.
            batchParams = new ArrayList<>();
        }
        if (batchParams.size() > 0) {
            batchParams.clear();
        }
        if (orderParams == null) {
            orderParams = new ArrayList<>();
        }
        if (orderParams.size() > 0) {
            orderParams.clear();
        }

        for (PlannedModel plannedModel : model) {
            BatchTaskParams params = new BatchTaskParams();
            params.uuid = plannedModel.getTid();
            // Callers here pass "" or null, which leaves belong_date unset, so only the uuid and
            // the action identify the change.
            if (!TextUtils.isEmpty(updateDate)) {
                params.belong_date = updateDate;
            }
            if (action.equals("move")) {
                if (!TextUtils.isEmpty(targetUid)) {
                    params.project_uuid = targetUid;
                }
            }

            batchParams.add(params);
        }


        // Exactly one order entry is sent, however many models the batch holds.
        OrderByParams orderEntry = new OrderByParams();
        orderEntry.uuid = groupId;
        orderEntry.order_by = "";
        orderParams.add(orderEntry);
        ActivityStack.submitBatchTasks(action, batchParams, orderParams);
    }

    @Override
    public void onItemSchedule(PlannedModel model, int position) {
        isProcessing = true;
        /*当前母体任务时间*/
        long taskDate = model.getTaskDate();
        String taskDay = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd");
        // May be null when the task's day was never loaded or built.
        ArrayList<PlannedModel> dayTasks = dateTaskMap.get(taskDay);
        if (model.isRepeatMomTask() && model.getIsFinish() == 0) {
            String ru = model.getRecurrenceRule();
            String dateStr = model.getBelongDate();
            // A belongDate that contains ':' carries a time and is parsed with "yyyy-MM-dd HH:mm";
            // otherwise only the date pattern is used.
            long repeatMomDate = DateUtils.getInstance().parseMillis(dateStr, dateStr.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            model.getIsSkipHoliday();
            model.getIsSkipWeekend();
            String nextOccurrenceStr = RecurrenceHelper.getInstance().nextOccurrence(repeatMomDate, ru
                    , model.getIsSkipWeekend()
                    , model.getIsSkipHoliday(), model.getRecurrence_next_type());
            // nextOccurrence returns either "millis" or "millis,step". Only the comma form updates
            // ebbinghausStep; otherwise the field keeps its previous value.
            if (nextOccurrenceStr.contains(",")) {
                String[] split = nextOccurrenceStr.split(",");
                String nextRepeatInsertDateStr = split[0];
                ebbinghausStep = Integer.parseInt(split[1]);
                nextRepeatMillis = Long.parseLong(nextRepeatInsertDateStr);
            } else {
                nextRepeatMillis = Long.parseLong(nextOccurrenceStr);
            }


            // Captured once, so the catch-up loop below compares every step against the same start
            // of today.
            long startTodayMilli = DateUtils.getInstance().getTodayStartMillis();
            String steppedRule = model.getRecurrenceRule();
            if (!TextUtils.isEmpty(steppedRule)) {
                // Only rules containing "EBBINGHAUS" take the catch-up path; other rules keep the
                // single next occurrence computed above.
                if (steppedRule.contains("EBBINGHAUS")) {
                    /*判断母体任务的日期是否小于今天， 如果小于则删除母体的ui上的子重复任务*/
                    if (repeatMomDate < DateUtils.getInstance().getTodayStartMillis()) {
                        if (plannedAdapter != null) {
                            List<PlannedModel> data = plannedAdapter.models;

                            // The counter is stepped back after removeItem so the element that
                            // shifts into index i is not skipped. Rows for this tid are removed
                            // except the one on the clicked task's date.
                            for (int i = 0; i < data.size(); i++) {
                                PlannedModel plannedModel = data.get(i);
                                String tid = plannedModel.getTid();
                                long date = plannedModel.getTaskDate();
                                if (TextUtils.equals(tid, model.getTid())) {
                                    if (date != model.getTaskDate()) {
                                        plannedAdapter.removeItem(i);
                                        i--;
                                    }
                                }
                            }
                        }
                    }

                    DateUtils.getInstance().formatMillis(nextRepeatMillis, "yyyy-MM-dd");
                    // Rolls the next occurrence forward until it falls on or after the start of
                    // today. Each pass rewrites the STEP part of steppedRule, so the next call starts from
                    // the step just reached. The loop also stops once the step is 9, even if the
                    // date is still before today.
                    while (nextRepeatMillis < startTodayMilli) {
                        String steppedOccurrence = RecurrenceHelper.getInstance().nextOccurrence(nextRepeatMillis, steppedRule
                                , model.getIsSkipWeekend()
                                , model.getIsSkipHoliday(), model.getRecurrence_next_type());

                        // In this branch the calculator result must be in the "millis,step" form.
                        // A plain value has no steppedParts[1] and throws
                        // ArrayIndexOutOfBoundsException.
                        String[] steppedParts = steppedOccurrence.split(",");
                        String nextRepeatInsertDateStr = steppedParts[0];
                        ebbinghausStep = Integer.parseInt(steppedParts[1]);
                        // Rewrites the step for the next pass. Example: a rule "X;STEP=2" with a
                        // new step of 3 becomes "X;STEP=3"; a rule without ";STEP=" is kept whole
                        // and gets ";STEP=3" appended.
                        steppedRule = steppedRule.split(";STEP=")[0] + ";STEP=" + ebbinghausStep;
                        nextRepeatMillis = Long.parseLong(nextRepeatInsertDateStr);

                        if (ebbinghausStep == 9) {
                            break;
                        }


                    }
                    DateUtils.getInstance().formatMillis(nextRepeatMillis, "yyyy-MM-dd");
                }
            }
            DateUtils.getInstance().formatMillis(nextRepeatMillis, "yyyy-MM-dd");
            // Day key under which the next occurrence is looked up in dateTaskMap.
            String nextRepeatDay = DateUtils.getInstance().formatMillis(nextRepeatMillis, "yyyy-MM-dd");

            /*获取某个日期的任务*/
            ArrayList<PlannedModel> tempList = new ArrayList<>();
            ArrayList<PlannedModel> plannedModels = dateTaskMap.get(nextRepeatDay);
            if (plannedModels != null && plannedModels.size() > 0) {
                tempList.addAll(plannedModels);
            }


            // Only the first row on that day with the clicked tid is flagged as the parent;
            // momDateMap then holds the clicked task's belongDate in millis for that tid.
            for (PlannedModel plannedModel : tempList) {
                String tid = plannedModel.getTid();
                String clickedTid = model.getTid();
                if (TextUtils.equals(clickedTid, tid)) {
                    plannedModel.setRepeatMomTask(true);
                    long strBelongDateTimeMilli = DateUtils.getInstance().parseMillis(model.getBelongDate(), model.getBelongDate().contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                    momDateMap.put(model.getTid(), strBelongDateTimeMilli);
                    break;
                }
            }


            // A new query object is created on each call and observed with this fragment as the
            // lifecycle owner.
            childTaskLiveData = selectTool.getChildTaskListByTaskId(model.getTid());

            // The remaining work runs in ArrangeRepeatObserver once the child tasks arrive, using the
            // values captured here and tied to this fragment's lifecycle.
            childTaskLiveData.observe(this, new ArrangeRepeatObserver(this, repeatMomDate, model, position, dateStr, dayTasks, nextRepeatDay, ru));


        } else {
            // Non-parent path: finished rows, plain tasks and repeat occurrences that are not the
            // parent.
            final String ru = model.getRecurrenceRule();
            PlannedAdapter adapter = plannedAdapter;
            if (adapter != null) {
                /*移除底部的子任务*/
                PlannedModel finishedModel = adapter.finishItem(position, recyclerView);
                adapter.updateFinish(finishedModel);
                List<PlannedModel> adapterModels = adapter.models;
                // Stores the adapter's current rows as the day's list unless both are already the
                // same list instance.
                if (dayTasks != null) {
                    if (!(dayTasks == adapterModels)) {
                        dayTasks.clear();
                        dayTasks.addAll(adapterModels);
                    }
                }

                /*根据任务时间生成日期*/
                String strBelongDate = model.getBelongDate();
                // Only tasks with a recurrence rule regenerate occurrences; plain tasks go
                // straight to the calendar mark check at the end.
                if (!TextUtils.isEmpty(ru)) {
                    strBelongDate = model.getBelongDate();
                    long strBelongDateTimeMilli;
                    if (strBelongDate.contains(":")) {
                        /*包含小时*/
                        strBelongDateTimeMilli = DateUtils.getInstance().parseMillis(strBelongDate, "yyyy-MM-dd HH:mm");

                    } else {
                        strBelongDateTimeMilli = DateUtils.getInstance().parseMillis(strBelongDate, "yyyy-MM-dd");
                    }

                    // Recorded before generation because each generated item looks up this entry
                    // to decide its parent flag.
                    momDateMap.put(model.getTid(), strBelongDateTimeMilli);


                    String belongDate = model.getBelongDate();
                    TaskListModel taskModel = model.getModel();
                    model.setBelongDate(belongDate);
                    taskModel.setBelongDate(belongDate);

                    // Occurrences are generated from the task's own date across the visible grid:
                    // the first cell's millis up to one day past the last used cell.
                    long beginMillis = strBelongDateTimeMilli;
                    long startDateMilli = getViewStartMillis();
                    long endDateMilli = getViewEndMillis();

                    String startDay = DateUtils.getInstance().formatMillis(startDateMilli, "yyyy-MM-dd");
                    String endDay = DateUtils.getInstance().formatMillis(endDateMilli, "yyyy-MM-dd");
                    List<TaskListModel> result = RecurrenceHelper.getInstance().generateRepeatTasks(beginMillis, taskModel, startDateMilli, endDateMilli);
                    Gson gson = new Gson();
                    gson.toJson(result);
                    // From here on, loadTaskList queries again even for start dates it has already
                    // loaded.
                    forceReload = true;

                    if (result.size() > 0) {
                        // Each pass removes the item it handles, so the loop ends once result is
                        // empty.
                        while (result.size() > 0) {
                            TaskListModel taskListModel = result.get(0);
                            long repeatNewDateMilli;
                            String beginRepeatDate = taskListModel.getBelongDate();
                            if (beginRepeatDate.contains(":")) {
                                /*包含小时*/
                                repeatNewDateMilli = DateUtils.getInstance().parseMillis(beginRepeatDate, "yyyy-MM-dd HH:mm");

                            } else {
                                repeatNewDateMilli = DateUtils.getInstance().parseMillis(beginRepeatDate, "yyyy-MM-dd");
                            }

                            PlannedModel item = toPlannedModel(taskListModel, repeatNewDateMilli);
                            result.remove(taskListModel);

                            // Every generated item carries the parent's start millis, which
                            // onItemClick later passes to the detail screen.
                            item.setFirstTaskModelDateMillis(strBelongDateTimeMilli);
                            long exitBelongDate = momDateMap.get(item.getTid());
                            // An occurrence whose millis equal the recorded parent date is flagged
                            // as the parent; all others are plain occurrences.
                            if (repeatNewDateMilli == exitBelongDate) {
                                item.setRepeatMomTask(true);
                            } else {
                                item.setRepeatMomTask(false);
                            }
                            String repeatDay = DateUtils.getInstance().formatMillis(repeatNewDateMilli, "yyyy-MM-dd");
                            ArrayList<PlannedModel> dayList = dateTaskMap.get(repeatDay);
                            if (dayList != null) {
                                if (dayList.size() > 0) {
                                    // Duplicates are matched on both tid and exact task millis, so
                                    // the same task at a different time on that day is still
                                    // added.
                                    boolean isRepeat = false;
                                    for (int i = 0; i < dayList.size(); i++) {
                                        /*相同的tid， belongDateTimeMilli*/
                                        PlannedModel plannedModel = dayList.get(i);
                                        if (TextUtils.equals(item.getTid(), plannedModel.getTid())) {
                                            if (plannedModel.getTaskDate() == item.getTaskDate()) {
                                                isRepeat = true;
                                                break;
                                            }

                                        }
                                    }
                                    if (!isRepeat) {
                                        com.haibin.calendarview.Calendar calendar;
                                        // Without a calendar view, the selected day falls back to
                                        // today, built from the "yyyy-MM-dd" string returned by
                                        // getTodayDate.
                                        if (calendarView == null) {
                                            com.haibin.calendarview.Calendar calendarTmp = new com.haibin.calendarview.Calendar();
                                            String todayStr = DateUtils.getInstance().getTodayDate();
                                            String[] todayParts = todayStr.split("-");
                                            int year = Integer.parseInt(todayParts[0]);
                                            int month = Integer.parseInt(todayParts[1]);
                                            int day = Integer.parseInt(todayParts[2]);
                                            calendarTmp.setYear(year);
                                            calendarTmp.setMonth(month);
                                            calendarTmp.setDay(day);
                                            calendar = calendarTmp;
                                        } else {
                                            calendar = calendarView.getSelectedCalendar();
                                        }
                                        long timeInMillis = calendar.getTimeInMillis();
                                        String selectedDay = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
                                        long selectDateMilli = DateUtils.getInstance().parseMillis(selectedDay, "yyyy-MM-dd");
                                        long tempDate = DateUtils.getInstance().parseMillis(repeatDay, "yyyy-MM-dd");
                                        // The item is shown at once only when its day is the
                                        // selected day; it is appended to the end of the visible
                                        // list, and only that insertion is notified.
                                        if (selectDateMilli == tempDate) {
                                            if (plannedAdapter != null) {
                                                plannedAdapter.models.add(item);
                                                plannedAdapter.notifyItemInserted(plannedAdapter.models.size() - 1);
                                            }
                                        }
                                        // Unfinished occurrences go just before the finished
                                        // group, or at the end when there is none, and their day
                                        // is marked. Finished ones are kept only when flagged as
                                        // parent, in the group, which is created if it is missing.
                                        if (item.getIsFinish() == 0) {
                                            int index = indexOfFinishedGroup(dayList);
                                            if (-1 == index) {
                                                dayList.add(item);
                                            } else {
                                                dayList.add(index, item);
                                            }
                                            addSchemeMark(repeatNewDateMilli);


                                        } else {
                                            if (item.isRepeatMomTask()) {
                                                if (-1 == indexOfFinishedGroup(dayList)) {
                                                    PlannedModel finishedGroup = createFinishedGroup();
                                                    finishedGroup.getDatas().add(item);
                                                    dayList.add(finishedGroup);

                                                } else {
                                                    PlannedModel plannedModel = findFinishedGroup(dayList);
                                                    plannedModel.getDatas().add(item);
                                                }
                                            }
                                        }
                                    }


                                }

                            } else {

                                // A day not yet in the map gets a new list whose index 0 is a
                                // type-2 placeholder dated to the start of that day.
                                ArrayList<PlannedModel> dataListTemp = new ArrayList<PlannedModel>();
                                long longBelongDateTime = DateUtils.getInstance().parseMillis(beginRepeatDate, "yyyy-MM-dd");
                                dataListTemp.add(0, new PlannedModel("0", "", "", longBelongDateTime
                                        , false
                                        , 2, "", new ArrayList<PlannedModel>()));

                                if (item.getIsFinish() == 0) {
                                    dataListTemp.add(item);
                                    addSchemeMark(repeatNewDateMilli);
                                } else {
                                    /*判断是否已经重复*/
                                    if (item.isRepeatMomTask()) {
                                        PlannedModel finishedGroup = createFinishedGroup();
                                        finishedGroup.getDatas().add(item);
                                        dataListTemp.add(finishedGroup);
                                    }
                                }

                                dateTaskMap.put(repeatDay, dataListTemp);

                                com.haibin.calendarview.Calendar calendar;
                                if (calendarView == null) {
                                    com.haibin.calendarview.Calendar calendarTmp = new com.haibin.calendarview.Calendar();
                                    String todayStr = DateUtils.getInstance().getTodayDate();
                                    String[] todayParts = todayStr.split("-");
                                    int year = Integer.parseInt(todayParts[0]);
                                    int month = Integer.parseInt(todayParts[1]);
                                    int day = Integer.parseInt(todayParts[2]);
                                    calendarTmp.setYear(year);
                                    calendarTmp.setMonth(month);
                                    calendarTmp.setDay(day);
                                    calendar = calendarTmp;
                                } else {
                                    calendar = calendarView.getSelectedCalendar();
                                }
                                long timeInMillis = calendar.getTimeInMillis();
                                String selectedDay = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
                                long selectDateMilli = DateUtils.getInstance().parseMillis(selectedDay, "yyyy-MM-dd");
                                long tempDate = DateUtils.getInstance().parseMillis(repeatDay, "yyyy-MM-dd");
                                if (selectDateMilli == tempDate) {
                                    if (plannedAdapter != null) {
                                        plannedAdapter.models.add(item);
                                        plannedAdapter.notifyItemInserted(plannedAdapter.models.size() - 1);
                                    }
                                }
                            }

                        }
                    }


                }
                isProcessing = false;


                // The task's own day is marked again while the adapter still shows unfinished
                // rows.
                if (adapter.countUnfinished() > 0) {
                    long dateMilli = DateUtils.getInstance().parseMillis(strBelongDate, "yyyy-MM-dd");
                    addSchemeMark(dateMilli);
                }
            }
        }

    }


    /**
     * 已完成任务的分组项
     */
    @NonNull
    public final PlannedModel createFinishedGroup() {
        PlannedModel finishedGroup = new PlannedModel("", getString(R.string.module_list_plan_todo_tab_heard)
                , "", 0, false, -1, "", new ArrayList<PlannedModel>());
        return finishedGroup;
    }

    /**
     * 当前月视图的结束时间
     */
    public final long getViewEndMillis() {
        List<com.haibin.calendarview.Calendar> currentMonthCalendars = this.calendarView.getCurrentMonthCalendars();
        if (currentMonthCalendars != null) {
            com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
            /*选中的日期*/
            int currentMonthSize = calendar.getYear();
            int month = calendar.getMonth();

            int calendarWeekStart = calendarView.getWeekStart();
            // The index of the last used cell is derived from the selected month and the
            // week-start setting: the days shown before day 1, the month's days and the days shown
            // after its last day. The same arithmetic appears in onMonthChange.
            int rowTempCount = ActivityStack.calendarOffsetDays(currentMonthSize, month, calendarWeekStart);
            int monthSize = ActivityStack.monthLength(currentMonthSize, month);
            int startOffset = ActivityStack.startOffsetDays(calendar, calendarWeekStart);
            int lastPosition = rowTempCount + monthSize + startOffset;
            // The day length in ms, 86,400,000, fits in an int, so the product does not overflow
            // before it is widened to long.
            long max = currentMonthCalendars.get(lastPosition - 1).getTimeInMillis() + 1000 * 60 * 60 * 24;
            return max;
        }
        return 0;
    }

    /**
     * 当前月视图的开始时间
     */
    public final long getViewStartMillis() {
        List<com.haibin.calendarview.Calendar> currentMonthCalendars = this.calendarView.getCurrentMonthCalendars();
        if (currentMonthCalendars != null) {
            long firstDate = currentMonthCalendars.get(0).getTimeInMillis();
            return firstDate;
        }
        return 0;
    }


    /**
     * Loads the rows for one grid range. The old observer is always detached first; the query is
     * then skipped when startDateStr was loaded before and forceReload is false. Otherwise the
     * range bounds are recorded and taskObserver is attached with plannedActivity as the lifecycle
     * owner.
     */
    public void loadTaskList(String startDateStr, String endDateStr) {
        if (taskLiveData != null) {
            taskLiveData.removeObserver(taskObserver);
            taskLiveData = null;
        }
        if (!forceReload) {
            if (loadedDates.contains(startDateStr)) {
                return;
            }
        }
        loadedDates.add(startDateStr);
        rangeStart = DateUtils.getInstance().parseMillis(startDateStr, "yyyy-MM-dd");
        rangeEnd = DateUtils.getInstance().parseMillis(endDateStr, "yyyy-MM-dd") + 24 * 60 * 60 * 1000 - 1000;
        // Set before observing, so the first delivery, which may arrive at once if the LiveData
        // already holds a value, gets processed.
        pendingLoad = true;
        taskLiveData = selectTool.getTaskListByPlanned(startDateStr, endDateStr, "");
        taskLiveData.observe(plannedActivity, taskObserver);
    }


    /**
     * Handles only the first delivery after each loadTaskList. It files every row into dateTaskMap
     * by day, creates or refreshes the adapter, and then shows the selected day, putting a
     * placeholder list in place when that day has nothing.
     */
    public Observer<List<TaskListModel>> taskObserver = new Observer<List<TaskListModel>>() {
        @Override
        public void onChanged(@Nullable List<TaskListModel> itemTmpList) {
            if (pendingLoad) {
                pendingLoad = false;

                // Consumes the delivered list by removing from its front, so the list is empty
                // afterwards; it must not be null.
                while (itemTmpList.size() > 0) {
                    TaskListModel model = itemTmpList.get(0);
                    String dateStr = model.getBelongDate();
                    long repeatNewDateMilli;
                    if (dateStr.contains(":")) {
                        /*包含小时*/
                        repeatNewDateMilli = DateUtils.getInstance().parseMillis(dateStr, "yyyy-MM-dd HH:mm");

                    } else {
                        repeatNewDateMilli = DateUtils.getInstance().parseMillis(dateStr, "yyyy-MM-dd");
                    }


                    PlannedModel item = toPlannedModel(model, repeatNewDateMilli);
                    // Every row loaded from the database is flagged as a parent, so finished rows
                    // from the query are kept in the finished group.
                    item.setRepeatMomTask(true);

                    itemTmpList.remove(model);

                    String repeatDay = DateUtils.getInstance().formatMillis(repeatNewDateMilli, "yyyy-MM-dd");
                    ArrayList<PlannedModel> dayList = dateTaskMap.get(repeatDay);
                    // An empty stored list is treated as missing and replaced by a new list with a
                    // placeholder.
                    if (dayList != null && dayList.size() > 0) {
                        boolean isRepeat = false;
                        for (int i = 0; i < dayList.size(); i++) {
                            /*相同的tid*/
                            PlannedModel plannedModel = dayList.get(i);
                            // Unlike the generation path in onItemSchedule, duplicates here are
                            // detected by tid alone, whatever the date.
                            if (TextUtils.equals(item.getTid(), plannedModel.getTid())) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat) {
                            if (item.getIsFinish() == 0) {
                                // Unfinished rows are inserted just before the finished group, or
                                // appended when the day has none, and their day gets a calendar
                                // mark.
                                int index = indexOfFinishedGroup(dayList);
                                if (-1 == index) {
                                    dayList.add(item);
                                } else {
                                    dayList.add(index, item);
                                }
                                addSchemeMark(repeatNewDateMilli);
                            } else {
                                if (item.isRepeatMomTask()) {
                                    if (-1 == indexOfFinishedGroup(dayList)) {

                                        PlannedModel finishedGroup = createFinishedGroup();
                                        finishedGroup.getDatas().add(item);
                                        dayList.add(finishedGroup);

                                    } else {
                                        PlannedModel plannedModel = findFinishedGroup(dayList);
                                        plannedModel.getDatas().add(item);
                                    }
                                }
                            }
                        }
                    } else {
                        ArrayList<PlannedModel> newDayList = new ArrayList<PlannedModel>();
                        long longBelongDateTime = DateUtils.getInstance().parseMillis(dateStr, "yyyy-MM-dd");
                        newDayList.add(0, new PlannedModel("0", "", "", longBelongDateTime
                                , false
                                , 2, "", new ArrayList<PlannedModel>()));
                        if (item.getIsFinish() == 0) {
                            newDayList.add(item);
                            addSchemeMark(repeatNewDateMilli);
                        } else {
                            /*判断是否已经重复*/
                            if (item.isRepeatMomTask()) {
                                PlannedModel finishedGroup = createFinishedGroup();
                                finishedGroup.getDatas().add(item);
                                newDayList.add(finishedGroup);
                            }
                        }
                        dateTaskMap.put(repeatDay, newDayList);
                    }
                }

                /**计划页面适配器*/
                ArrayList<PlannedModel> dataList = new ArrayList<PlannedModel>();
                // A new adapter starts with an empty list; refreshData below then fills it with
                // the selected day.
                if (plannedAdapter == null) {
                    plannedAdapter = new PlannedAdapter(plannedActivity, dataList, false);
                    recyclerView.setAdapter(plannedAdapter);
                    plannedAdapter.plannedListener = ArrangeFragment.this;
                } else {
                    plannedAdapter.notifyDataSetChanged();
                }

                if (dateTaskMap != null) {
                    /*构建日历，显示选中时间*/
                    if (calendarView == null) {
                        com.haibin.calendarview.Calendar calendarTmp = new com.haibin.calendarview.Calendar();
                        String todayStr = DateUtils.getInstance().getTodayDate();
                        String[] split = todayStr.split("-");
                        int year = Integer.parseInt(split[0]);
                        int month = Integer.parseInt(split[1]);
                        int day = Integer.parseInt(split[2]);

                        calendarTmp.setYear(year);
                        calendarTmp.setMonth(month);
                        calendarTmp.setDay(day);
                    }
                    // The selected day decides which list from dateTaskMap is shown.
                    com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
                    long selectTime = calendar.getTimeInMillis();
                    String selectedDay = DateUtils.getInstance().formatMillis(selectTime, "yyyy-MM-dd");
                    ArrayList<PlannedModel> selectedDayList = dateTaskMap.get(selectedDay);
                    // Sorting before the empty check is allowed because sortTasks returns early on
                    // null.
                    sortTasks(selectedDayList);

                    if (selectedDayList == null || selectedDayList.size() <= 0) {
                        long millis = selectTime;
                        String dayKey = DateUtils.getInstance().formatMillis(millis, "yyyy-MM-dd");
                        PlannedModel item = new PlannedModel("0", "", "", selectTime, false, 2, "", new ArrayList<PlannedModel>());
                        selectedDayList = new ArrayList<PlannedModel>();
                        selectedDayList.add(item);
                        dateTaskMap.put(dayKey, selectedDayList);
                    }
                    /**刷新下面的ui*/
                    plannedAdapter.refreshData(selectedDayList);
                }
            }
        }
    };

    public final PlannedModel toPlannedModel(TaskListModel model, long repeatNewDateMilli) {
        PlannedModel item = new PlannedModel(model.getTodoId(), model.getTodoTitle(),
                model.getListingName(), repeatNewDateMilli, false, 1, "", null);
        item.setLocation(model.getLocation());
        item.setIsFinish(model.getIsFinish());
        item.setRemark(model.getRemark());
        item.setParentId(model.getParentId());
        item.setNoticeTime(model.getNoticeTime());
        item.setFiles(model.getFiles());
        item.setListingId(model.getListingId());
        item.setCreateTime(model.getCreateTime());
        item.setStructuredLocation(model.getStructuredLocation());
        item.setModel(model);
        TodoEntity entity = new TodoEntity();
        entity.setIsMark(model.getIsMark());
        entity.setLocation(model.getLocation());
        entity.setStructuredLocation(model.getStructuredLocation());
        entity.setTodoId(model.getTodoId());
        entity.setTodoTitle(model.getTodoTitle());
        entity.setRemark(model.getRemark());
        entity.setParentId(model.getParentId());
        entity.setBelongDate(model.getBelongDate());
        entity.setFiles(model.getFiles());
        entity.setIsFinish(model.getIsFinish());
        entity.setListingId(model.getListingId());
        entity.setNoticeTime(model.getNoticeTime());
        entity.setUpdateTime(model.getUpdateTime());
        entity.setCreateTime(model.getCreateTime());
        entity.setIsSkipHoliday(model.getIsSkipHoliday());
        entity.setIsSkipWeekend(model.getIsSkipWeekend());
        entity.setRecurrenceRule(model.getRecurrenceRule());
        entity.setRecurrenceEndDate(model.getRecurrenceEndDate());
        item.setEntity(entity);
        item.setIsMark(model.getIsMark());
        item.setBelongDate(model.getBelongDate());
        item.setIsSkipHoliday(model.getIsSkipHoliday());
        item.setIsSkipWeekend(model.getIsSkipWeekend());
        item.setRecurrenceRule(model.getRecurrenceRule());
        item.setRecurrenceEndDate(model.getRecurrenceEndDate());
        item.setRecurrence_next_type(model.getRecurrence_next_type());
        return item;
    }

    /**
     * Returns the last type -1 entry, or null when there is none; callers check
     * indexOfFinishedGroup first, so they reach this only when a group exists.
     */
    public final PlannedModel findFinishedGroup(ArrayList<PlannedModel> dayList) {
        PlannedModel group = null;
        for (int i = 0; i < dayList.size(); i++) {
            PlannedModel candidate = dayList.get(i);
            if (candidate.getType() == -1) {
                group = candidate;
            }
        }
        return group;
    }

    /**
     * 获取已完成分组项的位置
     */
    public final int indexOfFinishedGroup(ArrayList<PlannedModel> dayList) {
        int i = 0;
        for (; i < dayList.size(); i++) {
            PlannedModel candidate = dayList.get(i);
            if (candidate.getType() == -1) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.d("ArrangeFragment", "" + isMonthView);
        if (!isMonthView) {
            calendarView.setWeekViewTitle(getString(R.string.content_change_month_year
                    , Calendar.getInstance().get(Calendar.YEAR)
                    , Calendar.getInstance().getWeeksInWeekYear()));
        }
    }


    @Override
    public void onMonthChange(int year, int month) {
        titleBuilder.setLength(0);
        titleBuilder.append(year).append("年").append(month).append("月");
        dateTitleView.setText(titleBuilder.toString());
        int calendarWeekStart = calendarView.getWeekStart();
        int rowTempCount = ActivityStack.calendarOffsetDays(year, month, calendarWeekStart);
        int monthSize = ActivityStack.monthLength(year, month);
        int startOffset = ActivityStack.startOffsetDays(DateUtils.getInstance().getMonthStartDay(year, month), calendarWeekStart);
        int lastPosition = rowTempCount + monthSize + startOffset;

        /*日历小部件*/
        List<com.haibin.calendarview.Calendar> currentMonthCalendars = this.calendarView.getCurrentMonthCalendars();
        if (currentMonthCalendars != null) {
            int currentMonthSize = currentMonthCalendars.size();

            com.haibin.calendarview.Calendar firstCalendar = currentMonthCalendars.get(0);

            // The last used grid cell bounds the loaded range; its index is lastPosition − 1.
            com.haibin.calendarview.Calendar lastCalendar = currentMonthCalendars.get(lastPosition - 1);
            String startDateStr = DateUtils.getInstance().formatMillis(firstCalendar.getTimeInMillis(), "yyyy-MM-dd");
            String endDateStr = DateUtils.getInstance().formatMillis(lastCalendar.getTimeInMillis(), "yyyy-MM-dd");
            /*获取当前月的数据*/
            loadTaskList(startDateStr, endDateStr);
            firstCalendar.toString();
            lastCalendar.toString();
        }
    }

    @Override
    public void onGroupChecked(String scheme, boolean isSelect) {
        if (isSelect) {
            unmarkCalendarDate(scheme);
        } else {
            markCalendarDate(scheme);
        }
    }

    public ArrangeFragment() {
        // Required empty public constructor
    }

    /**
     * Adds a mark for a "yyyy-MM-dd" string straight to the calendar, without adding it to
     * schemeMap; calendarView must already exist.
     */
    public final void markCalendarDate(String scheme) {
        String[] parts = scheme.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        com.haibin.calendarview.Calendar schemeDate = new com.haibin.calendarview.Calendar();
        schemeDate.setYear(year);
        schemeDate.setMonth(month);
        schemeDate.setDay(day);
        calendarView.addSchemeDate(schemeDate);

    }


    /**
     * Removes the day's entry from schemeMap, keyed by Calendar.toString() just as in
     * addSchemeMark, and its mark from the calendar; it does nothing before the view exists.
     */
    public final void unmarkCalendarDate(String scheme) {
        if (calendarView != null) {
            String[] split = scheme.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
            schemeMap.remove(calendar.toString());
            calendarView.removeSchemeDate(calendar);
        }
    }

    /**
     * Puts the marks of the loaded range (schemeMap) back on the calendar.
     */
    public final void resetDateMarks() {
        calendarView.setSchemeDate(schemeMap);
    }

    /**
     * Redraws the calendar with the marks it holds.
     */
    public final void updateDateMarks() {
        calendarView.update();
    }

    /**
     * First day of the month grid ("yyyy-MM-dd"): the month's first day moved back over the days
     * of the previous month shown in the first row.
     */
    public static String gridStartDate(com.haibin.calendarview.Calendar firstDay, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(firstDay.getTimeInMillis());
        // Moves back by the first-row offset: with an offset of 3, the result is three days before
        // the month's first day.
        calendar.add(Calendar.DATE, -ActivityStack.startOffsetDays(firstDay, weekStart));
        return DateUtils.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Last day of the month grid ("yyyy-MM-dd"): the month's last day moved on over the days of
     * the next month shown in the last row.
     */
    public static String gridEndDate(com.haibin.calendarview.Calendar lastDay, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastDay.getTimeInMillis());
        // Moves forward by the same calendarOffsetDays value that onMonthChange uses for the
        // trailing cells of the month.
        calendar.add(Calendar.DATE, ActivityStack.calendarOffsetDays(lastDay.getYear(), lastDay.getMonth(), weekStart));
        return DateUtils.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    @Override
    public void onLabelClick(LabelData label) {
        LabelListModel labelList = new LabelListModel();
        labelList.setLabelId(label.getLabelId());
        labelList.setLabelName(label.getLabelName());
        labelList.setLocation(label.getLocation());
        labelList.setStructuredLocation(label.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(plannedActivity, labelList, 1);
    }

    @Override
    public void onItemFinish(PlannedModel model, int position) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(plannedActivity);
        }
        // The listener is replaced on every call, so it always captures the model and position of
        // the latest row.
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onCancel() {
                PlannedAdapter adapter = plannedAdapter;
                if (adapter != null) {
                    adapter.swipeHelper.markNoCurrent();
                }
            }

            @Override
            public void onConfirm() {
                final PlannedAdapter adapter = plannedAdapter;
                if (adapter != null) {
                    /*列表内点击删除、改变状态*//*ui的对象*/
                    PlannedModel plannedModel = adapter.removeItem(position);
                    /*模型对象*/
                    String recurrenceRule = plannedModel.getRecurrenceRule();
                    long taskDate = plannedModel.getTaskDate();
                    /*删除对应的任务*/
                    deleteTool.deleteTask(model.getTid());

                    if (!TextUtils.isEmpty(recurrenceRule)) {
                        if (recurrenceRule.contains("EBBINGHAUS")) {
                            /*删除顶部的多个计划*/
                            {
                                List<PlannedModel> data = plannedAdapter.models;
                                // Stepping back after each removal keeps the row that shifts into
                                // index i from being skipped.
                                for (int i = 0; i < data.size(); i++) {

                                    String tid = data.get(i).getTid();
                                    if (TextUtils.equals(plannedModel.getTid(), tid)) {
                                        plannedAdapter.removeItem(i);
                                        i--;
                                    }
                                }
                            }

                        }
                    }

                    ArrayList<PlannedModel> list = new ArrayList<PlannedModel>();
                    list.add(model);

                    if (!TextUtils.isEmpty(recurrenceRule)) {
                        /*移除重复任务生成的后续任务*/
                        long startDateMilli = getViewStartMillis();
                        long endDateMilli = getViewEndMillis();
                        List<TaskListModel> result = RecurrenceHelper.getInstance().generateRepeatTasks(
                                plannedModel.getTaskDate(), plannedModel.getModel(), startDateMilli, endDateMilli);
                        if (result != null && result.size() > 0) {
                            String todoId = result.get(0).getTodoId();
                            for (Map.Entry<String, ArrayList<PlannedModel>> entry : dateTaskMap.entrySet()) {
                                ArrayList<PlannedModel> value = entry.getValue();
                                if (value != null) {
                                    for (int i = 1; i < value.size(); i++) {
                                        PlannedModel matched = value.get(i);
                                        if (TextUtils.equals(todoId, matched.getTid())) {
                                            value.remove(matched);
                                            String removedDateStr = DateUtils.getInstance().formatMillis(matched.getTaskDate(), "yyyy-MM-dd");
                                            // A size of 1 or less leaves only the placeholder. A
                                            // size of 2 that includes a finished group means no
                                            // unfinished row remains. Both cases clear the day's
                                            // mark.
                                            if (value.size() <= 1) {
                                                unmarkCalendarDate(removedDateStr);
                                            } else if (value.size() == 2) {
                                                for (PlannedModel groupItem : value) {
                                                    if (groupItem.getType() == -1) {
                                                        unmarkCalendarDate(removedDateStr);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        String dateStr = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd");
                        ArrayList<PlannedModel> dayList = dateTaskMap.get(dateStr);
                        List<PlannedModel> adapterModels = plannedAdapter.models;
                        if (dayList != null) {
                            if (dayList != adapterModels) {
                                dayList.clear();
                                dayList.addAll(adapterModels);
                            }
                        }
                        // When the shown list has no unfinished rows, the mark for the selected
                        // day is removed from both schemeMap and the calendar.
                        if (plannedAdapter.countUnfinished() <= 0) {
                            long timeInMillis = calendarView.getSelectedCalendar().getTimeInMillis();
                            if (calendarView != null) {
                                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                                calendar.setTimeInMillis(timeInMillis);
                                schemeMap.remove(calendar.toString());
                                calendarView.removeSchemeDate(calendar);
                            }
                        }
                    } else {
                        String dateStr = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd");
                        ArrayList<PlannedModel> dayList = dateTaskMap.get(dateStr);
                        List<PlannedModel> adapterModels = plannedAdapter.models;
                        if (dayList != null) {
                            if (dayList != adapterModels) {
                                dayList.clear();
                                dayList.addAll(adapterModels);
                            }
                        }
                        /*删除日历上的点*/
                        if (dayList != null) {
                            // One entry left means only the placeholder remains, so the day loses
                            // its mark.
                            if (dayList.size() <= 1) {
                                unmarkCalendarDate(dateStr);
                            }
                        }
                    }

                    /**同步服务器*/
                    batchUpdate("del", list, "", "", model.getModel().getListingId());
                }
            }
        });
        deleteDialog.show();
    }


    @Override
    public void onItemMark(PlannedModel model, int position) {

    }

    @Override
    public void onItemLongPress(final PlannedModel this_item, int position) {
        // CopyTaskRunnable runs on the shared thread pool, not on the main thread.
        ThreadPools.getInstance().executor.execute(new CopyTaskRunnable(this, this_item));
    }

    @Override
    public void onItemSwipe(PlannedModel model, int position) {
        PlannedAdapter adapter = plannedAdapter;
        if (adapter != null) {
            adapter.toggleMark(model, position);
            ArrayList<PlannedModel> list = new ArrayList<PlannedModel>();
            list.add(model);
            batchUpdate("update", list, "", null, "");
        }
    }

    @Override
    public void onItemMove(PlannedModel model, int position) {
        editModel = model;
        String repeatRule = editModel.getRecurrenceRule();
        PlannedModel item = editModel.clone();

        editPosition = position;
        if (timePicker == null) {
            timePicker = new DatePickerView(getActivity(), new DatePickListener(this, editModel));
        }

        timePicker.setHint(getString(R.string.j3_work_time_custom_rec));
        timePicker.resetView.setText(R.string.remote_default_plane_time);
        timePicker.setTimeMillis(editModel.getTaskDate());
        timePicker.presenter.show();
    }

    @Override
    public void onItemClick(PlannedModel model, int position) {
        clickedModel = model;
        long firstTaskModelDateMillis = model.getFirstTaskModelDateMillis();
        DateUtils.getInstance().formatMillis(firstTaskModelDateMillis, "yyyy-MM-dd HH:mm");
        TaskListModel taskListModel = model.getModel();
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskListModel);
        Intent intent = new Intent(getContext(), TaskDetailActivity.class);
        GroupItem groupItem = new GroupItem(taskListModel.getListingId(), taskListModel.getListingName(),
                taskListModel.getListingIcon(), 2, null, false);
        groupItem.setParentItemName(taskListModel.getListingName());
        intent.putExtra("param_listing_data", groupItem);
        intent.putExtra("param_list_data", entity);
        boolean repeatMomTask = model.isRepeatMomTask();
        String recurrenceRule = model.getRecurrenceRule();
        /*重复任务只有母体可以编辑时间*/
        if (!TextUtils.isEmpty(recurrenceRule)) {
            canEditTime = repeatMomTask;
        } else {
            canEditTime = true;
        }
        intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(recurrenceRule));
        intent.putExtra("param_can_edit_time", canEditTime);
        intent.putExtra("param_repaetmom_start_time", firstTaskModelDateMillis);
        // The detail screen opens only when AppUtils.isClickAllowed accepts the click; otherwise the
        // built intent is dropped.
        if (AppUtils.isClickAllowed()) {
            startActivityForResult(intent, detailRequestCode);
        }
    }

    /**
     * 更新日历小圆标
     */
    public final void addSchemeMark(long firstDayOfMonth) {
        if (calendarView == null) {
            return;
        }
        String dateStr = DateUtils.getInstance().formatMillis(firstDayOfMonth, "yyyy-MM-dd");
        String[] dateParts = dateStr.split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);

        com.haibin.calendarview.Calendar schemeCalendar = new com.haibin.calendarview.Calendar();
        schemeCalendar.setYear(year);
        schemeCalendar.setMonth(month);
        schemeCalendar.setDay(day);
        schemeCalendar.setScheme("1");
        schemeMap.put(schemeCalendar.toString(), schemeCalendar);
        calendarView.setSchemeDate(schemeMap);
    }

    @Override
    public void onItemEditDate(PlannedModel model, int position) {

    }

    /**
     * Reloads the selected month's grid range. clearAllData runs first and empties loadedDates, so
     * loadTaskList does not skip a start date it has already seen.
     */
    public void reloadCurrentMonth() {
        // 获取计划列表
        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
        int year = calendar.getYear();
        int month = calendar.getMonth();
        com.haibin.calendarview.Calendar startDateCalendar = DateUtils.getInstance().getMonthStartDay(year, month);
        com.haibin.calendarview.Calendar endDateCalendar = DateUtils.getInstance().getMonthEndDay(year, month);
        // The start and end strings come from gridStartDate and gridEndDate, given the month's first and last day
        // and weekStart.
        String startDateStr = gridStartDate(startDateCalendar, weekStart);
        String endDateStr = gridEndDate(endDateCalendar, weekStart);
        clearAllData();
        loadTaskList(startDateStr, endDateStr);
    }

    /**
     * Shows the stored list for the given day. A day with no list gets a placeholder list dated to
     * the given millis, which is stored so later updates reach the same list. The adapter is
     * refreshed, or created on first use.
     */
    public void showDayTasks(long timeInMillis) {
        if (dateTaskMap != null) {

            String dayKey = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
            ArrayList<PlannedModel> dataList = dateTaskMap.get(dayKey);

            PlannedModel emptyModel = new PlannedModel("0", "", "", timeInMillis, false, 2, "", new ArrayList<PlannedModel>());
            if (dataList == null) {
                dataList = new ArrayList<>();
                dataList.add(0, emptyModel);
                dateTaskMap.put(dayKey, dataList);
            }
            sortTasks(dataList);

            /**刷新下面的ui*/
            PlannedAdapter adapter = plannedAdapter;
            if (adapter != null) {
                adapter.refreshData(dataList);
            } else {
                // The new adapter created here gets this fragment as its item listener.
                adapter = plannedAdapter = new PlannedAdapter(plannedActivity, dataList, false);
                adapter.plannedListener = this;
                recyclerView.setAdapter(adapter);
            }

        }
    }

    /**
     * 任务列表为空时移除日历上的标记
     */
    public final void removeSchemeIfEmpty(String dateTimeStr) {
        long dateMilli = DateUtils.getInstance().parseMillis(dateTimeStr, "yyyy-MM-dd HH:mm");
        String dateStr = DateUtils.getInstance().formatMillis(dateMilli, "yyyy-MM-dd");
        PlannedAdapter adapter = plannedAdapter;
        if (adapter != null) {
            if (adapter.countUnfinished() <= 0) {
                unmarkCalendarDate(dateStr);
            }
        }
    }

    @Override
    public void onWeekChange(List<com.haibin.calendarview.Calendar> vUid) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (data == null) {
                return;
            }
            boolean isPlannedTask = data.getBooleanExtra("result_isplanned_task", false);
            if (isPlannedTask) {
                reloadCurrentMonth();
            }
            return;
        }

        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == detailRequestCode) {
                if (data == null) {
                    return;
                }
                boolean isEditTask = data.getBooleanExtra("result_is_edit_task", false);
                if (isEditTask) {
                    int finishChildTaskNum = data.getIntExtra("result_finish_child_task_num", DEFAULT_VALUE);
                    int totalChildTaskNum = data.getIntExtra("result_total_child_task_num", DEFAULT_VALUE);
                    String listName = data.getStringExtra("result_listing_name");
                    TodoEntity entity = (TodoEntity) data.getSerializableExtra("result_edit_task");

                    if (entity != null) {
                        String ru = entity.getRecurrenceRule();
                        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
                        int year = calendar.getYear();
                        int month = calendar.getMonth();
                        com.haibin.calendarview.Calendar startDateCalendar = DateUtils.getInstance().getMonthStartDay(year, month);
                        com.haibin.calendarview.Calendar endDateCalendar = DateUtils.getInstance().getMonthEndDay(year, month);
                        String startDateStr = gridStartDate(startDateCalendar, weekStart);
                        String endDateStr = gridEndDate(endDateCalendar, weekStart);
                        clearAllData();
                        loadTaskList(startDateStr, endDateStr);
                        Objects.requireNonNull(plannedActivity);
                    }

                }

            } else if (requestCode == 2) {
                reloadCurrentMonth();
            }
        }

    }


    /**
     * Only the adapter's filteredModels is cleared here; its models list is left as it is.
     */
    public void clearAllData() {
        if (schemeMap.size() > 0) {
            schemeMap.clear();
        }
        if (dateTaskMap.size() > 0) {
            dateTaskMap.clear();
        }
        if (loadedDates.size() > 0) {
            loadedDates.clear();
        }
        if (momDateMap.size() > 0) {
            momDateMap.clear();
        }
        if (plannedAdapter != null) {
            plannedAdapter.filteredModels.clear();
            /*刷新下面的ui*/
            plannedAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        addTool = new DBAddTool(getContext());
        selectTool = new DBSelectTool(getContext());
        deleteTool = new DbDeleteTool(getContext());
        updateTool = new DBUpdateTool(getContext());
        loadedDates = new ArrayList<>();
        schemeMap = new HashMap<>();
        dateTaskMap = new HashMap<>();
        momDateMap = new HashMap<>();
        FragmentActivity activity = getActivity();

        if (activity instanceof PlannedActivity) {
            plannedActivity = (PlannedActivity) getActivity();
            selectedModel = ((PlannedActivity) activity).selectedModel;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_planed, container, false);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        currentCalendar = calendar;
        long millis = calendar.getTimeInMillis();
        showDayTasks(millis);
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar index, boolean isClick) {
        if (isClick) {
            currentCalendar = index;
            /*获取某天的任务列表*/
            long timeInMillis = index.getTimeInMillis();

            showDayTasks(timeInMillis);

        }
    }


    @Override
    public void onAddClick() {
        Objects.requireNonNull(plannedActivity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CalendarLayout mCalendarLayout = view.findViewById(R.id.calendarLayout);
        calendarView = view.findViewById(R.id.mini_calendar);
        dateTitleView = view.findViewById(R.id.date_textview);
        calendarView.setOnViewChangeListener(this);

        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnWeekChangeListener(this);
        String todayStr = DateUtils.getInstance().getTodayDate();
        String[] split = todayStr.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        // The calendar range starts on day 1 of the current month and ends on the last day of the
        // month returned by getDateTwoYearsLater.
        int day = Integer.parseInt("1");
        titleBuilder = new StringBuilder();
        titleBuilder.append(year).append("年").append(month).append("月");
        dateTitleView.setText(titleBuilder.toString());
        String dateStr = DateUtils.getInstance().getDateTwoYearsLater();
        String[] tempStr = dateStr.split("-");
        int rangeEndYear = Integer.parseInt(tempStr[0]);
        int rangeEndMonth = Integer.parseInt(tempStr[1]);
        com.haibin.calendarview.Calendar endCalendar = DateUtils.getInstance().getMonthEndDay(rangeEndYear, rangeEndMonth);
        int rangeEndDay = endCalendar.getDay();
        // Days before the first of the current month fall outside the range and are reported
        // through onCalendarOutOfRange.
        calendarView.setRange(year, month, day, rangeEndYear, rangeEndMonth, rangeEndDay);
        if (selectedModel != null) {
            long taskTimeMillis = selectedModel.getTaskDate();
            // A negative task date leaves the calendar unscrolled and currentCalendar unchanged.
            if (taskTimeMillis >= 0) {
                String selectedDate = DateUtils.getInstance().formatMillis(taskTimeMillis, "yyyy-MM-dd");
                String[] selectedParts = selectedDate.split("-");
                int selectedYear = Integer.parseInt(selectedParts[0]);
                int selectedMonth = Integer.parseInt(selectedParts[1]);
                int selectedDay = Integer.parseInt(selectedParts[2]);
                calendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);

                currentCalendar = new com.haibin.calendarview.Calendar();
                currentCalendar.setYear(selectedYear);
                currentCalendar.setMonth(selectedMonth);
                currentCalendar.setDay(selectedDay);
            }
        } else {
            currentCalendar = new com.haibin.calendarview.Calendar();
            currentCalendar.setYear(year);
            currentCalendar.setMonth(month);
            currentCalendar.setDay(Integer.parseInt(split[2]));
            calendarView.scrollToCalendar(year, month, Integer.parseInt(split[2]));
        }


        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        PlannedItemDecoration decoration = new PlannedItemDecoration(getContext());
        recyclerView.addItemDecoration(decoration);

        new ArrayList<>();

        selectTool = new DBSelectTool(getContext());
        deleteTool = new DbDeleteTool(getContext());
        updateTool = new DBUpdateTool(getContext());
        DateUtils dateUtils = DateUtils.getInstance();
        Calendar cal = Calendar.getInstance();
        // Moves the current date to day 1 of this month, which becomes the month's first day for
        // gridStartDate.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date time = cal.getTime();
        String startDateStr = dateUtils.formatDate(time, "yyyy-MM-dd");
        String[] startParts = startDateStr.split("-");
        int startYear = Integer.parseInt(startParts[0]);
        int startMonth = Integer.parseInt(startParts[1]);
        int startDay = Integer.parseInt(startParts[2]);
        com.haibin.calendarview.Calendar startDateCalendar = new com.haibin.calendarview.Calendar();
        startDateCalendar.setYear(startYear);
        startDateCalendar.setMonth(startMonth);
        startDateCalendar.setDay(startDay);

        Calendar endCal = Calendar.getInstance();
        // getActualMaximum gives the current month's real length, 28 to 31 days, so endCal lands
        // on its last day.
        int maximum = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        endCal.set(Calendar.DAY_OF_MONTH, maximum);
        Date endTime = endCal.getTime();
        String endDateStr = dateUtils.formatDate(endTime, "yyyy-MM-dd");
        String[] endParts = endDateStr.split("-");
        int endYear = Integer.parseInt(endParts[0]);
        int endMonth = Integer.parseInt(endParts[1]);
        int endDay = Integer.parseInt(endParts[2]);
        com.haibin.calendarview.Calendar endDateCalendar = new com.haibin.calendarview.Calendar();
        endDateCalendar.setYear(endYear);
        endDateCalendar.setMonth(endMonth);
        endDateCalendar.setDay(endDay);
        // The calendar's own week-start setting replaces the default of 1 before the grid range is
        // computed.
        if (calendarView != null) {
            weekStart = calendarView.getWeekStart();
        }
        // First load: the grid range around the current month, using the week-start value read
        // just above.
        loadTaskList(gridStartDate(startDateCalendar, weekStart), gridEndDate(endDateCalendar, weekStart));
    }
}
