/*
 * Shows the planned tasks of the day selected in a calendar and handles the row actions on them.
 * fillTasksByDate files TaskListModel rows into tasksByDate, a map from "yyyy-MM-dd" to that day's
 * PlannedModel entries. sortDayList orders the selected day's entries, folds finished ones under a
 * header, and builds a new PlannedAdapter; refreshSchedules runs it and then zips a
 * calendar-events request with a company-plan request. Row callbacks split on whether an entry has
 * a TaskListModel: without one it goes to the server as a company task, with one it is written to
 * the local database and reported through sendBatchUpdate. The database tools exist only after
 * lazyLoad has run.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.ProfileComponentImpl;
import app.di.fragment.FragmentModule;
import app.home.callbacks.ArrangeAdapterRunnable;
import app.home.callbacks.ArrangeCalendarListener;
import app.home.callbacks.ArrangeCalendarSelectListener;
import app.home.callbacks.ArrangeGroupSelectListener;
import app.home.callbacks.ArrangeLiveDataObserver;
import app.home.callbacks.ArrangePagerObserver;
import app.home.callbacks.ArrangeRefreshConsumer;
import app.home.callbacks.CacheMergeFunction;
import app.home.callbacks.CalendarSelectListener;
import app.home.callbacks.ArrangePagerCopyTaskRunnable;
import app.home.callbacks.DateSelectListener;
import app.home.callbacks.PlannedFinishComparator;
import app.home.callbacks.RecurringTaskObserver;
import app.network.TodoApi;
import app.presenter.PlannedMapper;
import app.presenter.PlannedTaskCallback;
import app.presenter.PlannedTaskPresenter;
import app.presenter.PullTaskMapper;
import app.presenter.QrCodeIgnoreCallback;
import app.presenter.RefreshCallback;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.view.TaskListView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.helper.ActivityStack;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.CompanyArrangeParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.ScheduleParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.TaskView;
import com.rallarex.todolist.widget.decoration.PlannedItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import skin.support.collection.ArrayMap;

/**
 * Serves as both the presenter's TaskListView and the adapter's OnPlannedListener, so server
 * results and row gestures act on the same public fields.
 */
public class ArrangePagerFragment extends RxBaseFragment<PlannedTaskPresenter> implements TaskListView, PlannedAdapter.OnPlannedListener {
    /**
     * Replaced by a new instance on every sortDayList call, so any reference held elsewhere can
     * point at an older list.
     */
    public PlannedAdapter adapter;
    public TextView emptyTipView;
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderParams;
    public PlannedActivity activity;
    /**
     * Set together with clickedPosition by onItemDelete; onLoadStart, onLoadEnd and showPullData
     * later read the pair to find the row to drop.
     */
    public PlannedModel clickedModel;
    public int clickedPosition;
    public DBAddTool dbAddTool;
    /**
     * Set with pageIndex by onItemMove for the date picker's DateSelectListener to read.
     */
    public PlannedModel selectedModel;
    public int pageIndex;
    public DeleteConfirmDialog deleteDialog;
    public RecyclerView recyclerView;
    public FrameLayout contentFrame;
    public CalendarView calendarView;
    public CalendarLayout calendarLayout;
    /**
     * Holds the zip subscription from the latest refreshSchedules; a new refresh and onDestroy
     * both dispose it.
     */
    public Disposable disposable;
    public com.haibin.calendarview.Calendar todayCalendar;
    public DBSelectTool dbSelectTool;
    /**
     * Replaced on each recurring local finish toggle in onItemSchedule.
     */
    public LiveData<List<TodoEntity>> childTasksLiveData;
    /**
     * Set in onItemSchedule for a company task; onCompanyTaskFinished returns early when it is
     * true.
     */
    public boolean isRecurringUpdate;
    public DbDeleteTool dbDeleteTool;
    public GroupListPresenter listingDialog;
    public DBUpdateTool dbUpdateTool;
    /**
     * Set true when a company finish request is sent; onCompanyTaskFinished sets it back to false.
     */
    public boolean isTaskUpdatePending;
    public boolean isPendingDelete;
    /**
     * Set once ArrangePagerOrderSettingObserver has appended the stored order, so later emissions do not append again.
     */
    public boolean hasPendingRefresh;
    /**
     * Static, so it is shared by every instance of this fragment; it is reset to false on view
     * creation and on each date selection, which starts the finished group collapsed.
     */
    public static boolean showFinishedFirst; //是否显示已完成未清空任务


    /**
     * 每个日期下的任务
     */
    public final ArrayMap<String, ArrayList<PlannedModel>> tasksByDate = new ArrayMap<>();
    public DatePickerView datePicker;
    /**
     * Marks the day column under a dragged row; PlannedTouchListener places and shows it.
     */
    public View dropIndicator;

    /**
     * Drag state of a long-pressed row: the floating copy of the row (dragView) and the geometry of
     * the week bar and week pager it can be dropped on, measured on the first drag.
     */
    public static class ItemDragListener implements PlannedAdapter.ExtraListener {
        /**
         * The fragment whose fields the drag handling reads and writes.
         */
        public final ArrangePagerFragment owner;
        public TaskView dragView;
        public int[] pagerLocation;
        public int[] weekBarLocation;
        public int pagerHeight;
        public int dayWidth;
        /**
         * Starts at -1.
         */
        public int targetColumn = -1;

        public ItemDragListener(ArrangePagerFragment owner) {
            this.owner = owner;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_arrange_list;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a PlannedActivity, and the
        // callbacks use activity as their Context.
        activity = (PlannedActivity) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Stops a pending refresh so its consumer does not run after the fragment is
            // destroyed.
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showFinishedFirst = false;
        contentFrame = getActivity().findViewById(android.R.id.content);
        // The indicator is added to the activity's content frame rather than to this fragment's
        // layout, so it can be placed over any part of the screen. It is a faint translucent black
        // and starts hidden.
        dropIndicator = new View(getContext());
        dropIndicator.setBackgroundColor(0x1A000000);
        dropIndicator.setVisibility(View.GONE);
        contentFrame.addView(dropIndicator);
        this.calendarView = view.findViewById(R.id.calendarView);
        this.calendarLayout = view.findViewById(R.id.calendarLayout);

        // The selected day is copied field by field from the activity's date, so the calendar
        // opens on that day.
        this.todayCalendar = ((PlannedActivity) getActivity()).createSelectedDate();
        calendarView.getSelectedCalendar().setYear(this.todayCalendar.getYear());
        calendarView.getSelectedCalendar().setMonth(this.todayCalendar.getMonth());
        calendarView.getSelectedCalendar().setDay(this.todayCalendar.getDay());

        // A stored 2 starts weeks on Monday and a stored 1 starts them on Sunday; any other value
        // leaves the view's setting as it is.
        if (AppPrefs.getWeekStartDay() == 2) {
            calendarView.setWeekStarWithMon();
        } else if (AppPrefs.getWeekStartDay() == 1) {
            calendarView.setWeekStarWithSun();
        }

        String todayDate = DateUtils.getInstance().getTodayDate();
        String[] split = todayDate.split("-");

        int yearStart = Integer.parseInt(split[0]);
        int monthStart = Integer.parseInt(split[1]);
        int dayStart = Integer.parseInt("1");
        // The selectable range runs from 1 January 2020 to the last day of the month in the date
        // returned here; getMonthEndDay supplies that day number, for example 30 for a month of 30
        // days.
        String maxDate = DateUtils.getInstance().getDateTwoYearsLater();
        String[] maxParts = maxDate.split("-");
        int year = Integer.parseInt(maxParts[0]);
        int month = Integer.parseInt(maxParts[1]);

        com.haibin.calendarview.Calendar calendarDate = DateUtils.getInstance().getMonthEndDay(year, month);
        int day = calendarDate.getDay();

        calendarView.setRange(
                2020, 1, 1,
                year, month, day);
        /**
         * 视图发生变化
         */
        calendarView.setOnViewChangeListener(new ArrangeCalendarListener(this));
        /**
         * 月份发生变更
         */
        calendarView.setOnMonthChangeListener(new CalendarSelectListener(this));
        /**
         * 周切换变更
         */
        calendarView.setOnWeekChangeListener(new ArrangeCalendarSelectListener(this));
        /**
         * 日获取焦点变更
         */
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                showFinishedFirst = false;
                // Only a tap reloads the day; a programmatic selection only resets
                // showFinishedFirst.
                if (isClick) {
                    reloadDayTasks();
                }
            }
        });

        if (calendarView != null) {
            int index = calendarView.getWeekStart();
        }

        final DateUtils dateUtils = DateUtils.getInstance();

        // 查询范围：上个月第一天到下个月最后一天
        Calendar calendar = Calendar.getInstance();
        // The start is the first day of last month. The start date is found by moving to day 1
        // first and then back one month, so a 31st never overflows into the wrong month. For
        // example, 15 March gives 1 February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        String startDate = dateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");

        calendar = Calendar.getInstance();
        // The end date is found by moving today forward one month and then to that month's last
        // day. For example, 15 March gives 30 April, and 31 January gives the last day of February
        // after the month step clamps the day.
        calendar.add(Calendar.MONTH, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        String endDate = dateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");

        // One query covers the three months around today. It is observed with the fragment view as
        // lifecycle owner, so it lives as long as the fragment view.
        taskLiveData = ((PlannedTaskPresenter) presenter).queryPlannedTasks(startDate, endDate, "");
        taskLiveData.observe(getViewLifecycleOwner(), childTaskObserver);

        reloadDayTasks();
    }

    /**
     * The three-month query started in onViewCreated. updateTaskDate re-attaches its observer
     * after a company date change.
     */
    public LiveData<List<TaskListModel>> taskLiveData;
    public final Observer<List<TaskListModel>> childTaskObserver = new ArrangePagerObserver(this);
    /**
     * The single-day query for the selected date; reloadDayTasks swaps it out each time it runs.
     */
    public LiveData<List<TaskListModel>> dayTaskLiveData;
    public final Observer<List<TaskListModel>> dayTaskObserver = new ArrangeLiveDataObserver(this);

    /**
     * 更新某一天的任务-重新查询数据库
     */
    public void reloadDayTasks() {
        // Uses the calendar's current selection, so calendarView must already be bound.
        String showDate = DateUtils.getInstance().formatMillis(calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        if (dayTaskLiveData != null) {
            // Detaches the observer from the previous day's query first, so results for an earlier
            // date stop reaching dayTaskObserver once a new date is loaded.
            dayTaskLiveData.removeObserver(dayTaskObserver);
        }
        dayTaskLiveData = ((PlannedTaskPresenter) presenter).queryPlannedTasks(showDate + " 00:00", showDate, "");
        // This query is tied to the activity's lifecycle, not to the view's as the three-month
        // query is.
        dayTaskLiveData.observe(getActivity(), dayTaskObserver);
    }

    /**
     * 获取选中的时间
     */
    public long getSelectedTimeMillis() {
        // Returns 0 when called before onViewCreated has bound the calendar.
        if (calendarView == null) {
            return 0;
        }
        return calendarView.getSelectedCalendar().getTimeInMillis();
    }

    /**
     * 设置周视图标题
     */
    public final void setWeekTitle(boolean showMonth, int year, int month, int day) {
        if (showMonth) {
            // Shows the year and month, for example 2024 and 3 give "2024年3月". The other branch
            // passes month - 1 to getWeekOfYear, so month 3 arrives there as 2.
            calendarView.setWeekViewTitle(year + "年" + month + "月");
        } else {
            calendarView.setWeekViewTitle(getString(R.string.week_view_title, AppHelper.concatIntString(year, ""),
                    "" + DateUtils.getInstance().getWeekOfYear(year, month - 1, day)));
        }
    }

    @Override
    public void initView(View view) {
        // initView does nothing without a host activity, leaving recyclerView and emptyTipView
        // null.
        if (getActivity() == null) {
            return;
        }
        recyclerView = view.findViewById(R.id.root_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        PlannedItemDecoration decoration = new PlannedItemDecoration(view.getContext());
        recyclerView.addItemDecoration(decoration);

        int primary_background_color = CommonUtils.getThemeResId();
        recyclerView.setBackgroundColor(getResources().getColor(primary_background_color));

        // The empty-list view starts hidden and is attached to the recycler's root view, not
        // inside the list.
        this.emptyTipView = new TextView(getActivity().getApplicationContext());
        emptyTipView.setVisibility(View.GONE);
        emptyTipView.setBackgroundResource(R.drawable.empty_list);
        ViewGroup rootView = (ViewGroup) recyclerView.getRootView();
        rootView.addView(emptyTipView);
    }

    @Override
    public void initPresenter() {
        ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Both checks throw NullPointerException when the component or its API is missing, so the
        // presenter is never built with a null API.
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.fragmentModule = new FragmentModule(this);
        TodoApi apiService = ((ProfileComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");

        // 通过ApiService构造一个新的 PlannedTaskPresenter
        this.presenter = new PlannedTaskPresenter(apiService);
    }

    @Override
    public void lazyLoad() {
        // The database tools are created here rather than at attach time. Any callback that writes
        // to the database (updateTaskDate, onItemSchedule, onItemFinish, onLoadStart, onLoadEnd,
        // showPullData) needs this to have run first.
        dbAddTool = new DBAddTool(activity);
        dbSelectTool = new DBSelectTool(getContext());
        dbDeleteTool = new DbDeleteTool(getContext());
        dbUpdateTool = new DBUpdateTool(getContext());
    }

    /**
     * Rebuilds the adapter through sortDayList and then fetches remote extras for the selected
     * day. Each source falls back to Observable.just of an empty value, so zip always receives one
     * item from both sides and CacheMergeFunction runs once per refresh.
     */
    public void refreshSchedules() {
        if (calendarView == null) {
            return;
        }
        sortDayList();
        long selectedTimeMillis = calendarView.getSelectedCalendar().getTimeInMillis();
        String dateStr = DateUtils.getInstance().formatMillis(selectedTimeMillis, "yyyy-MM-dd");

        Observable<PlannedModel> scheduleRequest;
        // The calendar request is skipped when the preference is off, when the day already holds a
        // type 3 entry, or when there is no network. Otherwise it asks for events from the
        // selected moment to the end of that day in ISO 8601 form, filtered by the stored calendar
        // ids.
        if (AppPrefs.isPlanShowCalendar()) {
            // 通过日历接口获取日程
            PlannedTaskPresenter presenter = this.presenter;
            List<PlannedModel> dayTasks = tasksByDate.get(dateStr);
            if (!AppPrefs.isPlanShowCalendar()) {
                scheduleRequest = Observable.just(new PlannedModel());
            } else {
                boolean hasCalendarItem = false;
                if (dayTasks != null) {
                    for (int i = 0; i < dayTasks.size(); i++) {
                        if (dayTasks.get(i).getType() == 3) {
                            hasCalendarItem = true;
                            break;
                        }
                    }
                }
                if (hasCalendarItem) {
                    scheduleRequest = Observable.just(new PlannedModel());
                } else if (AppUtils.isNetworkAvailable(((TaskListView) presenter.view).getContext())) {
                    String begin = DateUtils.getInstance().toIso8601(selectedTimeMillis);
                    long endMillis = DateUtils.getInstance().getEndOfDayMillis(selectedTimeMillis);
                    String end = DateUtils.getInstance().toIso8601(endMillis);
                    ScheduleParams params = new ScheduleParams();
                    params.begin = begin;
                    params.end = end;
                    params.uuids = AppPrefs.getArrangeCalendarsSetting();
                    scheduleRequest = presenter.api.getEvents(params).map(ResponseBean::getValues)
                            .map(new PlannedMapper(selectedTimeMillis));
                } else {
                    scheduleRequest = Observable.just(new PlannedModel());
                }
            }
        } else {
            scheduleRequest = Observable.just(new PlannedModel());
        }

        Observable<ArrayList<PullTaskModel>> companyRequest;
        // An entry without a TaskListModel counts as an existing company task. Any such entry on
        // the day suppresses the request, as do a company setting other than 1 or no network. A
        // null day list is treated as empty.
        if (AppPrefs.getIsCompany() != 0) {
            PlannedTaskPresenter presenter = this.presenter;
            List<PlannedModel> dayTasks = tasksByDate.get(dateStr);
            String date = DateUtils.getInstance().formatMillis(selectedTimeMillis, "yyyy-MM-dd");
            CompanyArrangeParams params = new CompanyArrangeParams();
            params.date = date;
            // 当天已有公司任务时不再请求
            boolean hasCompanyTask = false;
            for (PlannedModel model : dayTasks == null ? new ArrayList<PlannedModel>() : dayTasks) {
                if (model.getModel() == null) {
                    hasCompanyTask = true;
                    break;
                }
            }
            if (hasCompanyTask) {
                companyRequest = Observable.just(new ArrayList<PullTaskModel>());
            } else if (AppPrefs.getIsCompany() != 1) {
                companyRequest = Observable.just(new ArrayList<PullTaskModel>());
            } else if (!AppUtils.isNetworkAvailable(MyApplication.appContext)) {
                companyRequest = Observable.just(new ArrayList<PullTaskModel>());
            } else {
                companyRequest = presenter.api.getCompanyPlan(params).map(new PullTaskMapper(presenter));
            }
        } else {
            companyRequest = Observable.just(new ArrayList<PullTaskModel>());
        }

        // The previous subscription is disposed before subscribing again, so when dates change
        // quickly only the latest refresh reaches ArrangeRefreshConsumer.
        if (disposable != null) {
            disposable.dispose();
        }
        // The requests run on the io scheduler and the results are delivered on the main thread.
        // Errors are only printed, leaving the current list on screen.
        disposable = Observable.zip(scheduleRequest, companyRequest, new CacheMergeFunction(this, dateStr)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(new ArrangeRefreshConsumer(this), Throwable::printStackTrace);
    }

    @Override
    public void showTasksByDate(Map<String, com.haibin.calendarview.Calendar> repeatNavigate, boolean isCompanyLabelFinished) {
        // Scheme marks are applied only on a call that is not the company-label one. The
        // company-label call instead triggers a full refresh.
        if (repeatNavigate != null && !isCompanyLabelFinished) {
            calendarView.setSchemeDate(repeatNavigate);
        }
        if (isCompanyLabelFinished) {
            refreshSchedules();
        }
    }

    @Override
    public void showMessage(String msg) {
        refreshSchedules();
    }

    @Override
    public void onItemClick(final PlannedModel model, int position) {
        // Returns early when AppUtils.isClickAllowed reports false, so no second detail screen is
        // opened.
        if (!AppUtils.isClickAllowed()) {
            return;
        }

        // start Detail
        if (model.getModel() != null) {
            long modelStart = model.getFirstTaskModelDateMillis();
            TaskListModel task = model.getModel();
            TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(task);
            Intent intent = new Intent(getContext(), TaskDetailActivity.class);

            GroupItem listItem = new GroupItem(task.getListingId(), task.getListingName(), task.getListingIcon(), 2, null, false);
            listItem.setParentItemName(task.getListingName());
            intent.putExtra("param_listing_data", listItem);
            intent.putExtra("param_list_data", todoEntity);
            boolean isOriginTask = model.isRepeatMomTask();
            String recurrenceRule = model.getRecurrenceRule();
            // A non-recurring task always allows time edits. A recurring one allows them only when
            // the entry is the repeat parent; fillTasksByDate marks every entry it creates as one.
            boolean canEditTime = true;
            if (!TextUtils.isEmpty(recurrenceRule)) {
                canEditTime = isOriginTask;
            }
            intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(recurrenceRule));
            intent.putExtra("param_can_edit_time", canEditTime);
            intent.putExtra("param_repaetmom_start_time", modelStart);
            startActivityForResult(intent, 1);
        } else {
            int permission = model.getPermission();
            Intent intent = new Intent();
            intent.setClass(activity, CompanyTaskDetailActivity.class);
            intent.putExtra("param_task_permission", permission);
            intent.putExtra("param_task_uuid", model.getTid());
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onItemMark(PlannedModel item, int position) {
        // Marking goes through the server, so without a network connection only a toast is shown.
        if (AppUtils.isNetworkAvailable(activity)) {
            ((PlannedTaskPresenter) presenter).toggleMark(item);
        } else {
            CommonUtils.showCenteredToast(getString(R.string.please_check_network));
        }
    }

    @Override
    public void onItemEditDate(PlannedModel item, int position) {

    }

    @Override
    public void onItemMove(PlannedModel item, int position) {
        this.selectedModel = item;
        this.pageIndex = position;
        // The picker is created once and reused. Each open resets its hint, reset label and preset
        // time to the item's task date.
        if (datePicker == null) {
            datePicker = new DatePickerView(getActivity(), new DateSelectListener(this));
        }
        datePicker.setHint(getString(R.string.list_add_task_hint));
        datePicker.resetView.setText(getString(R.string.schedule));
        datePicker.setTimeMillis(selectedModel.getTaskDate());
        datePicker.presenter.show();
    }

    @Override
    public void onItemDelete(PlannedModel item, int position) {
        // Despite the name, this stores the item and position and opens the listing picker
        // filtered to the item's listing; ArrangeGroupSelectListener handles the choice.
        clickedModel = item;
        this.clickedPosition = position;
        if (this.listingDialog == null) {
            this.listingDialog = new GroupListPresenter(activity);
        }
        this.listingDialog.setSearchKeyword(item.getListingId());
        GroupListPresenter listingDialog = this.listingDialog;
        listingDialog.selectionListener = new ArrangeGroupSelectListener(this, item, position);
        listingDialog.show();
    }

    public final void updateTaskDate(PlannedModel item, long dateMillis) {
        // The new date is stored with minutes, for example "2024-03-05 09:00", while a stored date
        // may lack the time part. Such a company task therefore never compares equal and is always
        // re-sent.
        String createTime = DateUtils.getInstance().formatMillis(dateMillis, "yyyy-MM-dd HH:mm");
        TaskListModel task = item.getModel();
        if (task == null) {
            // 公司任务：请求接口修改日期
            if (!TextUtils.equals(createTime, item.getBelongDate())) {
                PlannedTaskPresenter presenter = this.presenter;
                TaskParams params = new TaskParams();
                params.uuid = item.getTid();
                params.belong_date = createTime;
                presenter.subscribe(presenter.api.changeCompanyTodoDate(params), new PlannedTaskCallback(presenter, createTime));
                // Re-attaching the observer to the three-month query and reloading the day make
                // the lists read the database again after the change.
                if (taskLiveData != null) {
                    taskLiveData.removeObserver(childTaskObserver);
                    taskLiveData.observe(getViewLifecycleOwner(), childTaskObserver);
                    reloadDayTasks();
                }
            }
        } else {
            // Local tasks are written to the database first and then reported as a one-item
            // "update" batch with the new date and the task's listing id.
            TodoEntity entity = CommonUtils.toTodoEntityFromTask(task);
            entity.setBelongDate(createTime);
            AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", entity);
            dbUpdateTool.updateTask(entity);
            ArrayList<PlannedModel> models = new ArrayList<>();
            models.add(item);
            sendBatchUpdate("update", models, "", entity.getBelongDate(), entity.getListingId());
        }
    }

    @Override
    public void onItemSwipe(PlannedModel item, int position) {
        // Company entries toggle their mark on the server and need a network. Local entries toggle
        // in the adapter and send an "update" batch with no date and an empty listing id.
        if (item.getModel() == null) {
            if (AppUtils.isNetworkAvailable(activity)) {
                ((PlannedTaskPresenter) presenter).toggleMark(item);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.please_check_network));
            }
        } else {
            if (adapter != null) {
                adapter.toggleMark(item, position);
                ArrayList<PlannedModel> models = new ArrayList<>();
                models.add(item);
                sendBatchUpdate("update", models, "", null, "");
            }
        }
    }

    @Override
    public void onItemLongPress(final PlannedModel item, int position) {
        // The copy runs on the shared thread pool, off the main thread.
        ThreadPools.getInstance().executor.execute(new ArrangePagerCopyTaskRunnable(this, item));
    }

    @Override
    public void onItemSchedule(final PlannedModel item, int position) {
        isTaskUpdating = true;

        if (item.getModel() == null) { // 公司任务完成
            isTaskUpdatePending = true;
            // onCompanyTaskFinished reads this flag to tell a recurring company update from a plain one.
            isRecurringUpdate = !TextUtils.isEmpty(item.getRecurrenceRule());
            PlannedTaskPresenter presenter = this.presenter;
            TaskParams params = new TaskParams();
            // The server's finish value is the current one plus 1, sent as a string, so 0 is sent
            // as "1".
            params.is_finish = "" + (item.getIsFinish() + 1);
            params.uuid = item.getTid();
            params.belong_date = item.getBelongDate();
            presenter.subscribe(presenter.api.finishCompanyTodoCommit(params), new RefreshCallback(presenter));
        } else {
            // The finished header's row index must be read before anything changes, because the
            // decision at the end compares the toggled position against it.
            final int mostFinished = getFinisedTodoTopIndex(); // 已完成标题的位置
            // Flips between 0 and 1: 0 becomes 1 and 1 becomes 0.
            int finish = 1 - item.getIsFinish(); // 取反
            String recurrenceRule = item.getRecurrenceRule();

            if (!TextUtils.isEmpty(recurrenceRule)) {
                final ArrayList<String> uuids = new ArrayList<>();
                String belongDate = item.getBelongDate();
                String rule = item.getRecurrenceRule();
                // A belongDate containing a colon is parsed with minutes and the date-only form
                // otherwise. For example, "2024-03-05 14:30" and "2024-03-05" both give a moment
                // on 5 March.
                final long dateMillis = belongDate.contains(":") ?
                        DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm") :
                        DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
                childTasksLiveData = dbSelectTool.getChildTaskListByTaskId(item.getTid());
                // The observer is tied to the fragment's lifecycle and receives the date, rule,
                // item, position and an empty uuid list; the recurring finish is handled there.
                childTasksLiveData.observe(this, new RecurringTaskObserver(this, dateMillis, rule, item, position, uuids));
            } else {
                TodoEntity entity = new TodoEntity();
                entity.setTodoId(item.getTid());
                entity.setTodoTitle(item.getTaskName());
                entity.setCreateTime(item.getCreateTime());
                entity.setRemark(item.getRemark());
                entity.setNoticeTime(item.getNoticeTime());

                // Finishing an unfinished task clears isSortReady. Un-finishing leaves it
                // unchanged.
                if (item.getIsFinish() == 0) {
                    isSortReady = false;
                }
                dbUpdateTool.updateTaskFinish(item.getTid(), finish, entity);
                item.setIsFinish(finish);

            }

            // Here && binds before ||: the whole day reloads for recurring tasks or for rows at or
            // below the finished header, and otherwise only the row is rebound. For example, with
            // the header at index 3, position 5 reloads and position 1 calls notifyItemChanged(1).
            if (position >= mostFinished && mostFinished != -1 || !TextUtils.isEmpty(recurrenceRule)) {
                reloadDayTasks();
            } else {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onCompanyTaskFinished() {
        // Both paths end with isTaskUpdatePending false; a recurring update returns right after
        // clearing it.
        if (isRecurringUpdate) {
            isTaskUpdatePending = false;
            return;
        }
        if (isTaskUpdatePending) {
            isTaskUpdatePending = false;
        }
    }

    @Override
    public void onLabelClick(LabelData label) {
        LabelListModel model = new LabelListModel();
        model.setLabelId(label.getLabelId());
        model.setLabelName(label.getLabelName());
        model.setLocation(label.getLocation());
        model.setStructuredLocation(label.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(activity, model, 1);
    }

    /**
     * mode 模式，如 "update"、"del"；为 "move" 时带上 projectUuid
     */
    public final void sendBatchUpdate(String mode, ArrayList<PlannedModel> models, String projectUuid, String dueDate, String listingId) {
        if (batchParams == null) {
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
        for (PlannedModel task : models) {
            BatchTaskParams param = new BatchTaskParams();
            param.uuid = task.getTid();
            if (!TextUtils.isEmpty(dueDate)) {
                param.belong_date = dueDate;
            }
            if (mode.equals("move")) {
                if (!TextUtils.isEmpty(projectUuid)) {
                    param.project_uuid = projectUuid;
                }
            }
            batchParams.add(param);
        }
        // Exactly one order entry is sent, keyed by the listing id and carrying an empty order_by.
        OrderByParams orderParam = new OrderByParams();
        orderParam.uuid = listingId;
        orderParam.order_by = "";
        orderParams.add(orderParam);

        ActivityStack.submitBatchTasks(mode, batchParams, orderParams);
    }

    @Override
    public void onItemFinish(PlannedModel item, int position) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(activity);
        }
        // Despite its name, onItemFinish asks for a delete confirmation. A new listener replaces
        // the previous one on the shared dialog each time, so the confirmation acts on this call's
        // item and position.
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (item.getModel() == null) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // 删除公司任务
                        PlannedTaskPresenter presenter = ArrangePagerFragment.this.presenter;
                        TaskParams params = new TaskParams();
                        params.uuid = item.getTid();
                        params.op_type = "del";
                        presenter.subscribe(presenter.api.commitCompanyTodo(params), new QrCodeIgnoreCallback(presenter));
                    } else {
                        CommonUtils.showCenteredToast(getString(R.string.please_check_network));
                    }
                } else {
                    if (adapter != null) {
                        // The removed entry is taken from the adapter by position and is then read
                        // for its date and rule. The database delete uses the tapped item's id.
                        PlannedModel model = adapter.removeItem(position);
                        long taskDate = model.getTaskDate();
                        String recurrenceRule = model.getRecurrenceRule();
                        dbDeleteTool.deleteTask(item.getTid());
                        // For rules containing "EBBINGHAUS", every other row with the same tid is
                        // removed too. i is stepped back after each removal so the row that shifts
                        // into index i is still checked; for example, rows [A, B, A] become [B].
                        if (!TextUtils.isEmpty(recurrenceRule) && recurrenceRule.contains("EBBINGHAUS")) {
                            List<PlannedModel> models = adapter.items;
                            for (int i = 0; i < models.size(); i++) {
                                PlannedModel item = models.get(i);
                                String tid = item.getTid();
                                if (TextUtils.equals(model.getTid(), tid)) {
                                    adapter.removeItem(i);
                                    i--;
                                }
                            }
                        }

                        ArrayList<PlannedModel> deleted = new ArrayList<>();
                        deleted.add(item);
                        if (!TextUtils.isEmpty(recurrenceRule)) {
                            String dateStr = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd");
                            List<PlannedModel> plannedItems = adapter.items;
                            adapter.countUnfinished();
                        } else {
                            String dateStr = DateUtils.getInstance().formatMillis(taskDate, "yyyy-MM-dd");
                            List<PlannedModel> plannedItems = adapter.items;
                        }

                        // The delete batch carries only the tapped item and its listing id. This
                        // line needs item to have a TaskListModel, which this branch guarantees.
                        sendBatchUpdate("del", deleted, "", "", item.getModel().getListingId());
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling deletes nothing and only tells the adapter's swipe helper
                // markNoCurrent.
                if (adapter != null) {
                    adapter.swipeHelper.markNoCurrent();
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onAddClick() {

    }

    @Override
    public void onGroupChecked(String groupTaskId, boolean checked) {

    }

    /**
     * Returns the index of the first type -1 row, which is the finished-group header built by
     * sortDayList, or -1 when there is none. It requires adapter to be non-null.
     */
    private int getFinisedTodoTopIndex() {
        List<PlannedModel> models = adapter.items;
        for (int i = 0; i < models.size(); i++) {
            PlannedModel model = models.get(i);
            int type = model.getType();
            if (type == -1) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 将任务放入日期对应的map中
     */
    public final synchronized void fillTasksByDate(@NonNull List<TaskListModel> mListData) {
        for (TaskListModel model : mListData) {
            String belongDate = model.getBelongDate();
            long createDate = belongDate.contains(":") ? DateUtils.getInstance().parseMillis(belongDate,
                    "yyyy-MM-dd HH:mm") : DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
            // Timed and untimed dates fall to the same day key: "2024-03-05 14:30" and
            // "2024-03-05" both map to "2024-03-05".
            String dataByDate = DateUtils.getInstance().formatMillis(createDate, "yyyy-MM-dd");

            if (tasksByDate.get(dataByDate) == null) {
                tasksByDate.put(dataByDate, new ArrayList<PlannedModel>());
            }
            // 当天已存在的同一任务
            List<PlannedModel> map = new ArrayList<>();
            for (PlannedModel plannedModel : tasksByDate.get(dataByDate)) {
                if (TextUtils.equals(plannedModel.getTid(), model.getTodoId())) {
                    map.add(plannedModel);
                }
            }
            String mapText = "排序map：" + map;

            String taskBelongDate = model.getBelongDate();
            long taskDateMillis;
            if (taskBelongDate.contains(":")) {
                taskDateMillis = DateUtils.getInstance().parseMillis(taskBelongDate, "yyyy-MM-dd HH:mm");
            } else {
                taskDateMillis = DateUtils.getInstance().parseMillis(taskBelongDate, "yyyy-MM-dd");
            }
            PlannedModel momTask = new PlannedModel(model.getTodoId(), model.getTodoTitle(), model.getListingName(),
                    taskDateMillis, false, 1, "", null);
            momTask.setRepeatMomTask(true);
            momTask.setFirstTaskModelDateMillis(taskDateMillis);
            momTask.setLocation(model.getLocation());
            momTask.setIsFinish(model.getIsFinish());
            momTask.setRemark(model.getRemark());
            momTask.setParentId(model.getParentId());
            momTask.setNoticeTime(model.getNoticeTime());
            momTask.setFiles(model.getFiles());
            momTask.setListingId(model.getListingId());
            momTask.setCreateTime(model.getCreateTime());
            momTask.setStructuredLocation(model.getStructuredLocation());
            List<LabelData> labelList = model.getLabelList();
            if (labelList != null) {
                momTask.setLabelList(labelList);
            }
            momTask.setModel(model);
            momTask.setEntity(CommonUtils.toTodoEntityFromTask(model));
            momTask.setIsMark(model.getIsMark());
            momTask.setBelongDate(model.getBelongDate());
            momTask.setIsSkipHoliday(model.getIsSkipHoliday());
            momTask.setIsSkipWeekend(model.getIsSkipWeekend());
            momTask.setRecurrenceRule(model.getRecurrenceRule());
            momTask.setRecurrenceEndDate(model.getRecurrenceEndDate());
            momTask.setRecurrence_next_type(model.getRecurrence_next_type());

            if (map.size() == 0) {
                if (tasksByDate.get(dataByDate) != null) {
                    tasksByDate.get(dataByDate).add(momTask);
                }
            }
        }
        AppHelper.newStringBuilder("排序map：").append(tasksByDate).toString();
    }


    /**
     * 删除成功后保存拉取到的数据
     */
    @Override
    public void showPullData(PullDatasModel pullDataModel) {
        // Shows the delete toast and drops the row at clickedPosition, then stores each non-empty
        // pulled collection. Both projects and lists go through addPullProjects.
        CommonUtils.showCenteredToast(getString(R.string.delete_success));
        if (adapter != null) {
            adapter.removeItem(clickedPosition);
        }
        List<PullProjectModel> projects = pullDataModel.getProjects();
        List<PullProjectModel> lists = pullDataModel.getLists();
        List<PullLabelModel> labels = pullDataModel.getLabels();
        List<PullTaskModel> todos = pullDataModel.getTodos();
        List<PullOrderSettingModel> orderSettings = pullDataModel.getOrder_settings();
        if (projects != null && projects.size() > 0) {
            dbAddTool.addPullProjects(projects);
        }
        if (lists != null && lists.size() > 0) {
            dbAddTool.addPullProjects(lists);
        }
        if (labels != null && labels.size() > 0) {
            dbAddTool.addPullLabels(labels);
        }
        if (todos != null && todos.size() > 0) {
            dbAddTool.addPullTask(todos);
        }
        if (orderSettings != null && orderSettings.size() > 0) {
            dbAddTool.addPullOrderSetting(orderSettings);
        }
    }

    @Override
    public void onLoadStart() {
        // clickedModel and clickedPosition must have been set by onItemDelete before this
        // runs.
        dbDeleteTool.deleteTaskToCompany(clickedModel.getTid());
        CommonUtils.showCenteredToast(getString(R.string.delete_success));
        if (adapter != null) {
            adapter.removeItem(clickedPosition);
            adapter.countUnfinished();
        }
    }

    @Override
    public void onLoadEnd() {
        // Does the same as onLoadStart: it deletes the company task locally, drops the row and
        // recounts unfinished items. It needs clickedModel to be set.
        dbDeleteTool.deleteTaskToCompany(clickedModel.getTid());
        CommonUtils.showCenteredToast(getString(R.string.delete_success));
        if (adapter != null) {
            adapter.removeItem(clickedPosition);

            adapter.countUnfinished();
        }
    }

    /**
     * Cleared in onItemSchedule when an unfinished local task is finished.
     */
    public boolean isSortReady = true;
    /**
     * Set true at the start of every onItemSchedule call.
     */
    public boolean isTaskUpdating = false;

    /**
     * 排序当天的任务并创建适配器
     */
    public final void sortDayList() {
        // The day list is copied, so the reordering and the header insertion below never change
        // the lists stored in tasksByDate.
        String dateStr = DateUtils.getInstance().formatMillis(calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        // 当前选择日期任务集合
        ArrayList<PlannedModel> currentSelDateTasks = tasksByDate.get(dateStr) != null ? new ArrayList<>(tasksByDate.get(dateStr)) : new ArrayList<PlannedModel>();
        if (currentSelDateTasks.size() > 0) {
            for (PlannedModel model : currentSelDateTasks) {
                // If the stored list already holds a type -1 header, the method returns without
                // building a new adapter.
                if (model.getType() == -1) {
                    return;
                }
            }
            long sortStart = System.currentTimeMillis();
            Collections.sort(currentSelDateTasks, PlannedFinishComparator.INSTANCE);
            long sortEnd = System.currentTimeMillis();
        }

        boolean todoToTop = AppPrefs.isMarkedTodoToTop();
        if (AppPrefs.isMarkedTodoToTop()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Each reversed() flips the whole comparator built so far. Traced out, the order
                // is isCalendarData descending, then isFinish ascending, then isMark descending,
                // then belongDate ascending. This stream sort runs only on API 24 and later; older
                // devices keep the earlier order.
                currentSelDateTasks = (ArrayList<PlannedModel>)
                        (currentSelDateTasks.stream()
                                .sorted(Comparator.comparing(PlannedModel::getIsCalendarData).reversed()
                                        .thenComparingInt(PlannedModel::getIsFinish).reversed()
                                        .thenComparingInt(PlannedModel::getIsMark).reversed()
                                        .thenComparing(PlannedModel::getBelongDate))
                                .collect(Collectors.toList()));
            }
        }

        PlannedModel todoTo = null; // 已完成分组标题
        // Finds the first finished entry and inserts the "已完成" header there, holding that entry
        // and every one after it. For example, [A, B, C✓, D✓] becomes [A, B, header] when
        // collapsed. When expanded in personal mode with an unfinished first row it becomes [A, B,
        // header, C✓, D✓].
        for (int i = 0; i < currentSelDateTasks.size(); i++) {
            PlannedModel model = currentSelDateTasks.get(i);
            if (model.getType() == -1) {
                if (AppPrefs.getIsCompany() == 0) {
                    ArrayList<PlannedModel> models = model.getDatas();
                    currentSelDateTasks.subList(i + 1, currentSelDateTasks.size()).clear();
                    if (showFinishedFirst) {
                        currentSelDateTasks.addAll(models);
                    }
                }
                break;
            } else if (model.getIsFinish() == 1) {
                todoTo = new PlannedModel("", "已完成", "", 0, false,
                        -1, "", new ArrayList<PlannedModel>());
                // The header's status records whether the group is shown expanded (1) or collapsed
                // (0).
                todoTo.setStatus(showFinishedFirst ? 1 : 0);
                todoTo.getDatas().addAll(currentSelDateTasks.subList(i, currentSelDateTasks.size()));
                currentSelDateTasks.add(i, todoTo);
                if (!showFinishedFirst) { // 未展开时只保留已完成标题
                    currentSelDateTasks.subList(i + 1, currentSelDateTasks.size()).clear();
                } else if (AppPrefs.getIsCompany() == 0 && currentSelDateTasks.size() > 0 && currentSelDateTasks.get(0).getIsFinish() == 0) {
                    currentSelDateTasks.subList(i + 1, currentSelDateTasks.size()).clear();
                    currentSelDateTasks.addAll(todoTo.getDatas());
                }
                break;
            }
        }
        if (getActivity() == null) {
            return;
        }
        // The adapter is built before the host check on getContext, so later steps run only while
        // a context is present. ArrangeAdapterRunnable is posted to the UI thread with the same
        // list.
        adapter = new PlannedAdapter(activity, currentSelDateTasks, false);
        getActivity().runOnUiThread(new ArrangeAdapterRunnable(this, currentSelDateTasks)); // 提交UI主线程
        if (getContext() == null) {
            return;
        }
        adapter.extraListener = new ItemDragListener(this);
        //判断当天是否有任务
        if (currentSelDateTasks.size() == 0 || currentSelDateTasks.size() == 1 && currentSelDateTasks.get(0).getType() == 3 && (currentSelDateTasks.get(0).getSchedules() == null || currentSelDateTasks.get(0).getSchedules().size() == 0)) {
            PlannedModel emptyBean = new PlannedModel();
            emptyBean.setType(-9);
            currentSelDateTasks.add(emptyBean);
        }

        // Registers this fragment as the receiver of the new adapter's row callbacks.
        adapter.plannedListener = this;
    }
}
