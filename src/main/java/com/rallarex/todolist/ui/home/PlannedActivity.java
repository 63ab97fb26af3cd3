/*
 * Hosts two fragments, an arrangement view and a past view, in one frame. A radio group switches
 * between them, and its changes go to PlannedTypeCheckedListener; the screen opens on the tab, day
 * position and model passed in by startPlanned. Menu choices arrive in onOperationSelected as
 * index 0, 1 or 2. Index 0 collects the tasks of the current tab into InboxItemModel entries,
 * saves them through AppPrefs and opens MultiSelectActivity. Index 1 opens calendar settings under
 * request code 2, whose return makes onActivityResult refresh the arrangement fragment, and index
 * 2 opens the share poster screen. The new-task button creates a task for the day from the
 * arrangement fragment or, failing that, from the passed position.
 */
package com.rallarex.todolist.ui.home;

import app.ui.popup.MenuPopup;


import app.ui.listener.PlannedMenuHandler;
import app.ui.listener.PlannedTouchListener;
import app.ui.listener.PlannedTypeCheckedListener;
import app.ui.listener.PlannedVoiceInputListener;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.CalendarView;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.fragment.PastFragment;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.ui.poster.SharePosterActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlannedActivity extends BaseActivity implements MenuPopup.OperationListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnViewChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener {
    @BindView(R.id.planned_title)
    public HomeTitleLayout plannedTitle;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.new_task_iv)
    public ImageView newTaskIv;
    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    /**
     * Both fragments are created in initView2 and reused; after the first add, showFragment only
     * hides and shows them.
     */
    public FragmentManager fragmentManager;
    //子页面，编排和过去
    public ArrangePagerFragment arrangeFragment;
    public PastFragment pastFragment;
    /**
     * 页面选择按钮
     */
    @BindView(R.id.rb_planed)
    public RadioButton rbPlaned;
    @BindView(R.id.rb_planed_past)
    public RadioButton rbPlanedPast;

    public DBAddTool addTool;
    //悬浮栏菜单
    public MenuPopup popupWindow;
    //外部传进来的数据
    public PlannedModel selectedModel;//当前选中的天
    /**
     * Day offset from the intent, where 1 means today; createSelectedDate turns it into a date.
     */
    public int selectedPosition;
    /**
     * Read from the intent only at start; later tab switches go through the radio group's
     * listener.
     */
    public int showType = 0;//0是计划，1是过去
    public boolean hasLoaded = false;

    public DBUpdateTool updateTool;//编辑数据的
    //查询数据的
    public DBSelectTool selectTool;
    /**
     * 类似Activity的生命周期.
     */
    public Lifecycle lifecycle;

    /**
     * The model goes in as an extra that initView2 reads back with getSerializableExtra.
     */
    public static  void startPlanned(Context context, int showType, int currentPosition, PlannedModel currentModel) {
        Intent i = new Intent(context, PlannedActivity.class);
        i.putExtra("param_planned_showtype", showType);
        i.putExtra("param_planned_selected", currentModel);
        i.putExtra("param_planned_selected_position", currentPosition);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_planned;
    }

    @Override
    public void initView2() {

        lifecycle = getLifecycle();
        // The voice input view follows this activity's lifecycle; onDestroy removes it again.
        lifecycle.addObserver(voiceInputView);
        addTool = new DBAddTool(this);

        setStatusBarColor(false, android.R.color.transparent);
        ViewGroup.MarginLayoutParams plannedTitleLp = (ViewGroup.MarginLayoutParams) plannedTitle.getLayoutParams();
        // The status bar is made transparent, so the title is pushed down by the status bar height
        // to stay below it.
        plannedTitleLp.topMargin += getStatusBarHeight();
        plannedTitle.setLayoutParams(plannedTitleLp);

        //来自外部的选中数据
        Intent intent = getIntent();
        showType = intent.getIntExtra("param_planned_showtype", 0);
        selectedModel = (PlannedModel) intent.getSerializableExtra("param_planned_selected");
        // The default of 1 is the position that createSelectedDate maps to today.
        selectedPosition= intent.getIntExtra("param_planned_selected_position", 1);

        fragmentManager = getSupportFragmentManager();
        arrangeFragment = new ArrangePagerFragment();
        pastFragment = new PastFragment();
        // The past button is checked before the group's change listener is attached further down,
        // so this initial check does not trigger that listener.
        if (showType == 1) {
            rbPlanedPast.setChecked(true);
            showFragment(pastFragment);
        } else {
            showFragment(arrangeFragment);
        }
        radioGroup.setOnCheckedChangeListener(new PlannedTypeCheckedListener(this));
        plannedTitle.setOnHomeTitleClickListener(new PlannedMenuHandler(this));
        voiceInputView.setOnCreateEventCallback(new PlannedVoiceInputListener(this));
        newTaskIv.setOnTouchListener(new PlannedTouchListener(this));

    }
    @Override
    public void onMonthChange(int position, int count) {
        throw null;
    }
    public void refresh() {
    }
    @Override
    public void onOperationSelected(int index) {
        switch (index) {
            case 0:
                // This stays null when the past tab has no adapter, and then the check further
                // down does nothing.
                ArrayList<InboxItemModel> itemModelArrayList = null;
                if (rbPlanedPast.isChecked()) {
                    PlannedAdapter adapter = pastFragment.adapter;
                    if (adapter == null) {
                        itemModelArrayList = null;
                    } else {
                        // The adapter's own inboxItems list is rebuilt in place and then handed
                        // on, so the adapter keeps holding the same entries.
                        if (adapter.inboxItems == null) {
                            adapter.inboxItems = new ArrayList<>();
                        }
                        if (adapter.inboxItems.size() > 0) {
                            adapter.inboxItems.clear();
                        }
                        // groups contribute their children unless collapsed, plain items themselves
                        for (PlannedModel model : adapter.models) {
                            if (model.getType() == adapter.TYPE_GROUP) {
                                if (model.getStatus() != adapter.STATUS_CLOSE) {
                                    for (PlannedModel child : model.getDatas()) {
                                        InboxItemModel inboxModel = adapter.toInboxItem(child);
                                        adapter.inboxItems.add(inboxModel);
                                    }
                                }
                                continue;
                            }
                            if (model.getType() == adapter.TYPE_TASK) {
                                InboxItemModel inboxModel = adapter.toInboxItem(model);
                                adapter.inboxItems.add(inboxModel);
                            }
                        }
                        itemModelArrayList = adapter.inboxItems;
                    }
                } else {
                    // tasksByDate is looked up with the selected calendar day formatted as
                    // "yyyy-MM-dd". A day with no entry yields an empty list.
                    long timeInMillis = arrangeFragment.calendarView.getSelectedCalendar().getTimeInMillis();
                    String date = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
                    ArrayList<PlannedModel> dayModels = arrangeFragment.tasksByDate.get(date);
                    itemModelArrayList = new ArrayList<>();
                    if (dayModels != null) {
                        for (int i = 0; i < dayModels.size(); i++) {
                            PlannedModel model = arrangeFragment.tasksByDate.get(date).get(i);
                            TaskListModel taskModel = model.getModel();
                            InboxItemModel inboxModel;
                            // A model without a TaskListModel produces no entry and is skipped
                            // below.
                            if (taskModel == null) {
                                inboxModel = null;
                            } else {
                                inboxModel = new InboxItemModel(taskModel.getTodoId(), false, taskModel.getIsFinish(),
                                        taskModel.getTodoTitle(), taskModel.getBelongDate(), "", null, 0);
                                // The entity is filled from the task model's fields and from the
                                // planned model's recurrence, skip-holiday and skip-weekend
                                // settings.
                                TodoEntity entity = new TodoEntity();
                                entity.setIsMark(taskModel.getIsMark());
                                entity.setLocation(taskModel.getLocation());
                                entity.setStructuredLocation(taskModel.getStructuredLocation());
                                entity.setTodoId(taskModel.getTodoId());
                                entity.setParentId(taskModel.getParentId());
                                entity.setListingId(taskModel.getListingId());
                                entity.setTodoTitle(taskModel.getTodoTitle());
                                entity.setRemark(taskModel.getRemark());
                                entity.setIsFinish(taskModel.getIsFinish());
                                entity.setFiles(taskModel.getFiles());
                                entity.setUpdateTime(taskModel.getUpdateTime());
                                entity.setCreateTime(taskModel.getCreateTime());
                                entity.setNoticeTime(taskModel.getNoticeTime());
                                entity.setBelongDate(taskModel.getBelongDate());
                                inboxModel.setListingName(model.getListName());
                                inboxModel.setEntity(entity);
                                inboxModel.setModel(model.getModel());
                                entity.setIsSkipHoliday(model.getIsSkipHoliday());
                                entity.setIsSkipWeekend(model.getIsSkipWeekend());
                                entity.setRecurrenceRule(model.getRecurrenceRule());
                                entity.setRecurrenceEndDate(model.getRecurrenceEndDate());
                            }
                            if (inboxModel != null) {
                                itemModelArrayList.add(inboxModel);
                            }
                        }
                    }
                }
                // A null list does nothing and an empty list only shows a toast. Otherwise the
                // list is saved through AppPrefs before MultiSelectActivity starts.
                if (null != itemModelArrayList && AppUtils.isClickAllowed()) {
                    if (itemModelArrayList.size() > 0) {
                        AppPrefs.saveSchemeData(itemModelArrayList);
                        MultiSelectActivity.start(PlannedActivity.this, getString(R.string.toolbar_marked), "planned", null, 2);
                    } else {
                        CommonUtils.showCenteredToast(getString(R.string.select_one_item));
                    }
                }


                break;
            case 1://日历设置
                // Request code 2 is the code that onActivityResult handles.
                startActivityForResult(new Intent(this, CalendarSettingActivity.class), 2);
                break;
            case 2://分享
                startActivity(new Intent(this, SharePosterActivity.class));
                break;
        }
    }
    /**
     * Builds a date for the calendar view from today. On the arrangement tab it adds
     * selectedPosition minus one days, so position 1 is today and position 3 is two days ahead; on
     * the past tab it stays today. java.util.Calendar months start at 0, hence the +1.
     */
    public com.haibin.calendarview.Calendar createSelectedDate() {
        com.haibin.calendarview.Calendar currentDate = new com.haibin.calendarview.Calendar();
        Calendar calendar = Calendar.getInstance();
        if (showType == 0) {//编排
            calendar.add(Calendar.DATE, selectedPosition - 1);
        }
        currentDate.setYear(calendar.get(Calendar.YEAR));
        currentDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        currentDate.setDay(calendar.get(Calendar.DATE));
        return currentDate;
    }
    // 切换显示的布局
    public final void showFragment(Fragment showFragment) {
        // Each other visible fragment is hidden in its own transaction. The target is then shown,
        // or on first use added to frame_layout.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!fragment.equals(showFragment) && !fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }
        if (showFragment.isAdded()) {//已经被add过
            fragmentManager.beginTransaction().show(showFragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.frame_layout, showFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (showType == 0)  {//编排

            }
        }
        // This runs for request code 2 whatever the result code was.
        if (requestCode == 2) {
            if (AppPrefs.isPlanShowCalendar()) {

                // The observer is removed before it is registered again so that it is not attached
                // twice; then the day's tasks are reloaded.
                if(arrangeFragment.taskLiveData != null) {
                    arrangeFragment.taskLiveData.removeObserver(arrangeFragment.childTaskObserver);
                    arrangeFragment.taskLiveData.observe(arrangeFragment.getActivity(),  arrangeFragment.childTaskObserver);
                    arrangeFragment.reloadDayTasks();
                }
            } else {
                if (arrangeFragment.adapter != null) {
                    arrangeFragment.reloadDayTasks();
                    List<PlannedModel> items = arrangeFragment.adapter.items;
                    // With the calendar switched off, a leading item of type 3 is removed from the
                    // list, the adapter is notified and the setting is written to AppPrefs.
                    if (items != null && items.size() > 0 && items.get(0).getType() == 3) {
                        items.remove(0);
                        arrangeFragment.adapter.notifyItemRemoved(0);
                        AppPrefs.setPlanShowCalendar(false, true);
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu popup and leaves the screen only when none is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //删除监听器
        lifecycle.removeObserver(voiceInputView);
    }
    @OnClick({R.id.new_task_iv})
    public void onViewClicked(View view) {
        // Clicks that AppUtils.isClickAllowed rejects are ignored.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.new_task_iv:
                //新建任务
                onCreateEvent();
                break;
        }
    }

    public void onCreateEvent() {
        // When the fragment returns zero or less, the time falls back to the date built by
        // createSelectedDate.
        long selectedTimeMillis = arrangeFragment.getSelectedTimeMillis();
        if (selectedTimeMillis <= 0) {
            selectedTimeMillis = createSelectedDate().getTimeInMillis();
        }
        NewTaskDialogActivity.startNewTaskWithLabel(this, null, null, selectedTimeMillis, "", 3);
    }

    @Override
    public void onWeekChange(List<com.haibin.calendarview.Calendar> datas) {
        String jsonStr = new Gson().toJson(datas);

    }
    @Override
    public void onViewChange(boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }
}
