/*
 * Shows one task fetched from the server and lets the user view it, tick it off or edit it,
 * depending on a permission level of 1, 2 or 3. initView2 reads the intent extras, locks the
 * views, applies the permission layout and asks the presenter for the detail; showCalendarTask
 * then fills every row and replaces the permission with one derived from the fetched task unless
 * it is 3. Edits collect in the views and in working fields such as recurrenceRule, alarmDate and
 * the location strings, and buildTaskModel turns them into a ShareTaskModel, mirrors them into
 * taskModel and returns null when nothing differs. Saves go through presenter.syncShareTasks when
 * edit mode ends, when a recurring task is completed, and on back at level 2, and finishWithResult
 * always reports back with RESULT_OK.
 */
package com.rallarex.todolist.ui.home;

import app.ui.widget.AppHelper;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.view.CalendarTaskView;
import app.ui.listener.AlarmDateListener;
import app.ui.listener.WithPermissionChildTaskListener;
import app.ui.listener.WithPermissionDetailDatePickListener;
import app.ui.listener.DateSelectCallback;
import app.ui.listener.DeleteConfirmListener;
import app.ui.listener.FocusOnTouchListener;
import app.ui.listener.LocationPickListener;
import app.ui.listener.NewTaskResetTask;
import app.ui.listener.NonScrollLinearLayoutManager;
import app.ui.listener.OverRepeatDateListener;
import app.ui.listener.PermissionRefreshListener;
import app.ui.listener.WithPermissionPullTaskTypeToken;
import app.ui.listener.SpacingItemDecoration;
import app.ui.listener.TaskDetailRefreshListener;
import app.ui.listener.TimePickCallback;
import app.ui.listener.WithPermissionUploadFileClickListener;
import app.ui.listener.WithPermissionUploadFileTypeToken;
import app.ui.listener.WithPermissionDetailInitializer;
import app.ui.home.listener.MinuteOptions;
import app.presenter.AtMineTaskDetailCallback;
import app.presenter.SharedTaskDetailCallback;
import app.presenter.MonthListCallback;
import app.presenter.PullTaskDetailCallback;
import app.presenter.TaskDetailPresenter;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.FileManager;
import android.webkit.MimeTypeMap;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.media.recurrence.RecurrenceHelper;
import app.common.DatePickerView;
import app.common.EmptyHomeTitleListener;
import app.common.TimePickerDialog;
import app.ui.dialog.CalendarChooseDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupNameDialog;
import app.ui.dialog.OptionPickerDialog;
import app.ui.dialog.SharePopupWindow;
import app.ui.dialog.UploadDialog;
import ui.timepicker.BasePickerView;
import ui.timepicker.PickerConfig;
import ui.timepicker.PickerController;
import app.helper.ActivityStack;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements CalendarTaskView so the presenter can hand results to this screen, and
 * PermissionCallback because the PermissionHelper built in initView2 receives this activity as its
 * callback, so grants arrive in onPermissionGranted.
 */
public class WithPermissionTaskDetailActivity extends RxBaseActivity<TaskDetailPresenter> implements CalendarTaskView, PermissionCallback {
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.newTaskCheck)
    public ImageView newTaskCheck;
    @BindView(R.id.newTaskEt)
    public ToMailEditText newTaskEt;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.mImgIsshowAllChild)
    public ImageButton mImgIsshowAllChild;//展开折叠箭头
    @BindView(R.id.mImgonechiledcheck)
    public ImageView mImgonechiledcheck;
    @BindView(R.id.mTxtonechiletitle)
    public TextView mTxtonechiletitle;
    @BindView(R.id.mLinearShowOneChild)
    public LinearLayout mLinearShowOneChild;//只显示一个子任务的布局
    @BindView(R.id.delTagIv)
    public ImageView delTagIv;
    @BindView(R.id.groupAddFile)
    public Group groupAddFile;
    @BindView(R.id.layoutEdit)
    public LinearLayout layoutEdit;
    @BindView(R.id.layoutAddCalendar)
    public LinearLayout layoutAddCalendar;
    @BindView(R.id.taskRemarkEt)
    public ToMailEditText taskRemarkEt;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;//编辑按钮
    @BindView(R.id.taskDetailTitle)
    public HomeTitleLayout taskDetailTitle;
    @BindView(R.id.addChildTv)
    public TextView addChildTv;//添加子任务
    @BindView(R.id.childRecycler)
    public RecyclerView childRecycler;//子任务

    @BindView(R.id.detailListIv)
    public ImageView detailListIv;
    @BindView(R.id.detailListTv)
    public TextView detailListTv;

    @BindView(R.id.detailTagIv)
    public ImageView detailTagIv;
    @BindView(R.id.tagLayout)
    public MyFlowLayout tagLayout;//标签布局
    @BindView(R.id.tagDetailTv)
    public TextView tagDetailTv;

    //日期布局 开始
    @BindView(R.id.detailDateIv)
    public ImageView detailDateIv;
    @BindView(R.id.detailDateTv)
    public TextView detailDateTv;

    @BindView(R.id.ivRepeat)
    public ImageView ivRepeat;
    @BindView(R.id.tvRepeat)
    public TextView tvRepeat;
    @BindView(R.id.delRepeatIv)
    public ImageView delRepeatIv;
    @BindView(R.id.ivOverRepeat)
    public ImageView ivOverRepeat;
    @BindView(R.id.tvOverRepeat)
    public TextView tvOverRepeat;
    @BindView(R.id.delOverRepeatIv)
    public ImageView delOverRepeatIv;

    @BindView(R.id.detailAlarmTv)
    public TextView detailAlarmTv;
    @BindView(R.id.delDateIv)
    public ImageView delDateIv;
    @BindView(R.id.detailAlarmIv)
    public ImageView detailAlarmIv;
    @BindView(R.id.delAlarmIv)
    public ImageView delAlarmIv;
    //日期布局 结束

    @BindView(R.id.lineTagBottom)
    public View lineTagBottom;

    //地址布局 开始
    @BindView(R.id.mapIv)
    public ImageView mapIv;
    @BindView(R.id.detailLocationTv)
    public TextView detailLocationTv;
    @BindView(R.id.ivLocation)
    public ImageView ivLocation;
    @BindView(R.id.ivDelLocation)
    public ImageView ivDelLocation;
    //地址布局 结束

    //子任务
    @BindView(R.id.groupAddChild)
    public Group groupAddChild;

    //文件布局
    @BindView(R.id.uploadFileTv)
    public TextView uploadFileTv;
    @BindView(R.id.detailUploadRecycler)
    public RecyclerView detailUploadRecycler;
    //文件布局

    @BindView(R.id.finishTimeTv)
    public TextView finishTimeTv;

    @BindView(R.id.layoutDel)
    public LinearLayout layoutDel;
    @BindView(R.id.verLine1)
    public View verLine1;
    @BindView(R.id.verLine2)
    public View verLine2;
    @BindView(R.id.tvAddCalendar)
    public TextView tvAddCalendar;
    @BindView(R.id.tvShare)
    public TextView tvShare;
    @BindView(R.id.noPerLineVer)
    public View noPerLineVer;

    /**
     * True while the full child list is showing; false while only the one-row summary of the first
     * child shows. The arrow flips it, and collapseChildren and taps on the summary row set it
     * back to true.
     */
    public boolean allChildShown = true;
    /**
     * Created on the first showCalendarTask call and reused after that, so it is null before the
     * detail arrives; most uses here check for null first.
     */
    public ChildTaskAdapter childAdapter;
    /**
     * Created in showCalendarTask from the task's files JSON; onActivityResult and UploadHandler
     * add new attachments to the top of its items.
     */
    public UploadFileAdapter uploadAdapter;
    /**
     * Both picker fields are rebuilt on every showTimePicker call; updatePickerRange reads them,
     * so it needs showTimePicker to have run first.
     */
    public BasePickerView timePickerBuilder;
    public PickerController timePicker;
    /**
     * The three date dialogs are created on the first tap of their row and reused after that, so
     * later taps keep the same callback objects.
     */
    public DatePickerView dateDialog;
    public DatePickerView alarmDialog;
    public TimePickerDialog endDateDialog;
    public DeleteConfirmDialog deleteDialog;
    public SharePopupWindow shareDialog;
    /**
     * Uuid from the launching intent; it is used for the detail request, the permission-3
     * completion updates and the recurring-completion update.
     */
    public String taskUuid;
    public String pendingPath;
    /**
     * Reminder time now shown; null means no reminder. buildTaskModel writes it into notice_time,
     * and hideCalendarLoading schedules or cancels the local notice from it.
     */
    public Date alarmDate;
    /**
     * The center coordinates are kept as strings, filled from the structured location in
     * showCalendarTask or from the location picker result. The map chooser parses them with
     * Double.parseDouble, so they must hold numbers before the map image can be tapped.
     */
    public String centerLat;
    public String centerLng;
    public String startLat;
    public String startLng;
    public String locationText;//详细地址
    /**
     * Minute options handed to the time picker on build and again in updatePickerRange.
     */
    public MinuteOptions helper;
    /**
     * Completion code passed in by the launcher. At permission 3 it seeds the first flip of
     * finishState, and when it is empty or missing no completion update is sent at all.
     */
    public String isFinishedParam = "";
    /**
     * Level 3 is the shared view that can only toggle completion, 2 can edit, and 1 can only add
     * to a calendar and share. It starts from the intent (default 1) and, unless it is 3,
     * showCalendarTask replaces it from the task's modify_todo_per.
     */
    public int taskPermission;
    //共享的任务实体
    public PullTaskModel taskModel;
    /**
     * Cloned before any edit touches taskModel, so it stays the baseline that buildTaskModel
     * compares against when it sets taskChanged.
     */
    public PullTaskModel originalTask; // 用于表示初始进入界面后的拉取后的model
    /**
     * Set only inside buildTaskModel and only at permission 2; onBackPressed saves only when it is
     * true, and finishWithResult reports it.
     */
    public boolean taskChanged; // 用于判断任务是否被修改
    /**
     * Picks the company variant of each API call and is passed through to every sync, so the same
     * screen serves both task sources.
     */
    public boolean isAtMine;
    public int defaultMode = 1;
    //权限
    public PermissionHelper permissionRequester;
    public GroupNameDialog extraHelper;
    public CalendarChooseDialog calendarDialog;
    public EditText spareEditText;
    public Switch spareSwitch;
    public Switch deleteSwitch;
    public long pendingTimeValue = 0L;
    public long pendingTimeAlt = 0L;
    /**
     * Working copy of the repeat rule, kept apart from taskModel until buildTaskModel copies it
     * over. The code treats it as parts split by ";" that may hold a ";STEP=" count and an
     * ";UNTIL=" end; an empty string means no repeat.
     */
    public String recurrenceRule = "";
    /**
     * The two skip flags are 0 or 1, as returned by the repeat picker or loaded from the task;
     * nextRepeatType is passed to every nextOccurrenceFrom call.
     */
    public int skipHoliday = 0;
    public int skipWeekend = 0;
    public int nextRepeatType = 0;
    /**
     * Null until the first completion tap at permission 3; after that it holds the last code sent,
     * flipping between "1" and "2". finishWithResult compares it with isFinishedParam.
     */
    public String finishState;
    /**
     * Serialized into del_childs by buildTaskModel only when it has entries, so a save with no
     * removed children leaves that field unset.
     */
    public List<String> deletedChildUuids;//需要删除的child
    /**
     * Last entity built for saving; finishWithResult builds the returned list item from it, and a
     * null value means no edited item is returned.
     */
    public ShareTaskModel shareModel;
    public TextView spareTextView;
    public TextView spareTextView2;
    public TextView spareTextView3;
    public TextView spareTextView4;
    public TextView spareTextView5;
    /**
     * Null until showCalendarList stores the presenter's list; each calendar action asks for it
     * again while it is still null.
     */
    public List<CalendarProModel.CalsBean> calendars;
    public Gson gson; // Gson instance for serialization/deserialization
    public float textSize;
    public StringBuilder textBuilder;
    public int activeColor;
    public int grayColor;

    /**
     * Refreshes the local reminder and then shows the success toast. With a reminder set, its time
     * is formatted with seconds and a notice is scheduled under the task id with the current title
     * and remark; without one, any notice for that id is cancelled. taskModel must already be
     * loaded.
     */
    @Override
    public void hideCalendarLoading() {
        if (alarmDate != null) {
            String alarmTime = DateUtils.getInstance().formatDate(alarmDate, "yyyy-MM-dd HH:mm:ss");
            app.presenter.AppUtils.scheduleNetworkNotice(taskModel.getId(), taskModel.getUuid(), newTaskEt.getText().toString(), taskRemarkEt.getText().toString(), alarmTime);
        } else
        {app.presenter.AppUtils.cancelNotification(taskModel.getId());}
        CommonUtils.showCenteredToast(getString(R.string.task_edit_success));
    }

    @Override
    public void showCalendarLoading() {
    }

    @Override
    public void onRationaleRequired(String permission) {
    }

    /**
     * Only the storage-write and calendar-write grants do anything; the read grant requested with
     * the write one is ignored here, so the picker opens once per write grant.
     */
    @Override
    public void onPermissionGranted(String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // 权限授予后打开文件选择
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Any type is accepted here; onActivityResult later keeps only images, PDF, Word
                // and Excel files by their extension.
                intent.setType("*/*");
                // Request code 1 is the attachment branch in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case Manifest.permission.WRITE_CALENDAR:
                // Same steps as the calendar buttons: load the calendars once when online, warn
                // when offline, and open the time picker in either case.
                if (calendars == null) {
                    if (!AppUtils.isNetworkAvailable(this)) {
                        CommonUtils.showCenteredToast(getString(R.string.net_work_error_tip));
                    } else
                    {presenter.loadCalendars();}
                }
                showTimePicker();

                break;
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
    }

    /**
     * Flips is_mark between 0 and 1 with 1 - value (0 gives 1, 1 gives 0) and updates the title
     * star, matching the value the title bar's right button sends.
     */
    @Override
    public void showMonth() {
        taskModel.setIs_mark(1 - taskModel.getIs_mark());
        taskDetailTitle.setR2SrcSelected(taskModel.getIs_mark() == 1);
    }

    @Override
    public void showDay() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task_detail2;
    }

    /**
     * Sets up the screen before any data exists: font sizes, the theme icon, locked views, helpers
     * and the title bar, then the detail request chosen by permission level. Views stay locked
     * until applyPermissionVisibility or showCalendarTask unlock them, and gson must exist before
     * showCalendarTask parses files and locations.
     */
    @Override
    public void initView2() {
        textSize = AppUtils.getFontSize();
        newTaskEt.setTextSize(textSize);
        addChildTv.setTextSize(textSize);
        detailListTv.setTextSize(textSize);
        tagDetailTv.setTextSize(textSize);

        detailDateTv.setTextSize(textSize);
        tvRepeat.setTextSize(textSize);
        tvOverRepeat.setTextSize(textSize);
        detailAlarmTv.setTextSize(textSize);
        detailLocationTv.setTextSize(textSize);

        uploadFileTv.setTextSize(textSize);


        if (AppPrefs.isTheme12()) {
            detailListIv.setImageResource(R.drawable.detail_list_new_icon2);
            // The alternate theme keeps the icon's own colors, so the tint is removed; other
            // themes tint it with the alt theme color.
            detailListIv.setImageTintList(null);
        } else {
            detailListIv.setImageResource(R.drawable.detail_list_new_icon);
            detailListIv.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }

        nestedScrollView.setOnTouchListener(FocusOnTouchListener.INSTANCE);
        Intent intent = getIntent();

        //记录要删除的childUuid信息，当保存数据时将删除信息也一起发送给服务器
        deletedChildUuids = new ArrayList<>();

        // Everything starts read-only; setEditable runs again at permission 2 once the level is
        // known. The adapters do not exist yet, so only the plain views change here.
        setEditable(false);

        gson = new Gson();
        new UploadDialog(this);
        new UploadHandler(this);
        helper = new MinuteOptions();
        permissionRequester = new PermissionHelper(this, this);
        grayColor = ContextCompat.getColor(this, R.color.textBody);
        activeColor = ContextCompat.getColor(this, R.color.clock_check_pressed);
        taskDetailTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onRightClicked() {
                // The mark toggle works only while the title field is enabled, so a locked screen
                // ignores taps on the star.
                if (newTaskEt.isEnabled()) {
                    TaskDetailPresenter taskPresenter = presenter;
                    String uuid = taskModel.getUuid();
                    int isMark = taskModel.getIs_mark();
                    boolean atMine = isAtMine;
                    TaskParams params = new TaskParams();
                    params.uuid = uuid;
                    // Sends the opposite mark as a string: a current 0 sends "1" and a current 1
                    // sends "0".
                    params.is_mark = "" + (1 - isMark);
                    taskPresenter.subscribe(atMine ? taskPresenter.api.markCompanyInvite(params) : taskPresenter.api.markInvite(params), new MonthListCallback(taskPresenter));
                }
            }

            @Override
            public void onLeftClicked() {
                onBackPressed();
            }
        });
        // A missing extra gives level 1, the most limited of the three layouts.
        taskPermission = intent.getIntExtra("param_task_permission", 1);
        // Applied with the intent's level so the layout is right before the detail arrives;
        // showCalendarTask applies it again after deriving the level from the task.
        applyPermissionVisibility();
        taskUuid = intent.getStringExtra("param_task_uuid");
        isAtMine = intent.getBooleanExtra("is_at_mine", false);
        isFinishedParam = intent.getStringExtra("param_task_isfinished");

        // When offline no request is made and no message appears, so the screen keeps its empty,
        // locked state.
        if (AppUtils.isNetworkAvailable(this)) {
            //请求任务详细数据
            if (taskPermission != 3) {
                TaskDetailPresenter taskPresenter = presenter;
                TaskParams params = new TaskParams();
                params.uuid = taskUuid;
                taskPresenter.subscribe(taskPresenter.api.getTodoDetail(params), new PullTaskDetailCallback(taskPresenter));
            } else {
                layoutEdit.setVisibility(View.GONE);
                layoutDel.setVisibility(View.GONE);
                verLine1.setVisibility(View.GONE);
                verLine2.setVisibility(View.GONE);
                // setEditable(false) disabled the map image earlier, and this turns it back on so
                // a level-3 viewer can still open the map chooser.
                mapIv.setEnabled(true);

                if (isAtMine) {
                    TaskDetailPresenter taskPresenter = presenter;
                    TaskParams params = new TaskParams();
                    params.uuid = taskUuid;
                    taskPresenter.subscribe(taskPresenter.api.getDetailShare(params), new AtMineTaskDetailCallback(taskPresenter));
                } else {
                    TaskDetailPresenter taskPresenter = presenter;
                    TaskParams params = new TaskParams();
                    params.uuid = taskUuid;
                    taskPresenter.subscribe(taskPresenter.api.getTodoDetailShare(params), new SharedTaskDetailCallback(taskPresenter));
                }
            }
        }
    }

    /**
     * Caching the list keeps the calendar actions from requesting it again.
     */
    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> calendars) {
        this.calendars = calendars;
    }

    /**
     * Builds a component on top of the holder's app component and takes the presenter from it;
     * requireNonNull fails with a NullPointerException when the holder has no component yet.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        Objects.requireNonNull(component);
        builder.appModule = component;
        presenter = ((AppComponentImpl) builder.build()).getTaskDetailPresenter();
    }

    /**
     * Clears the shown date and puts the repeat row and its end-date row back to their unset look.
     * setRepeatEndVisible(GONE) also resets the end-date text, so buildTaskModel later reads no
     * end date.
     */
    public final void clearDate() {
        detailDateTv.setText("");
        detailDateIv.setSelected(false);
        delDateIv.setVisibility(View.GONE);

        tvRepeat.setText(R.string.Home_fragment_no_repeat);
        tvRepeat.setTextColor(grayColor);
        ivRepeat.setSelected(false);
        delRepeatIv.setVisibility(View.GONE);
        setRepeatEndVisible(View.GONE);
    }

    /**
     * With alarmDate null, buildTaskModel sends an empty notice_time and hideCalendarLoading
     * cancels the notice.
     */
    public final void clearAlarm() {
        detailAlarmTv.setText("");
        alarmDate = null;
        detailAlarmIv.setSelected(false);
        delAlarmIv.setVisibility(View.GONE);
    }

    // 向上取整到5分钟
    public final long roundToFiveMinutes(long timeInMillis) {
        long fiveMinutes = 5 * 60 * 1000; // 5分钟对应的毫秒数
        long adjustedTimeInMillis = timeInMillis / fiveMinutes * fiveMinutes;
        return timeInMillis % fiveMinutes > 0 ? adjustedTimeInMillis + fiveMinutes : adjustedTimeInMillis;
    }

    @OnClick({R.id.newTaskCheck, R.id.mImgIsshowAllChild, R.id.mTxtonechiletitle, R.id.mLinearShowOneChild, R.id.addChildTv, R.id.detailListTv, R.id.del_list_iv, R.id.tag_area, R.id.delTagIv, R.id.detailDateTv, R.id.delDateIv, R.id.detailAlarmTv, R.id.delAlarmIv, R.id.tvRepeat, R.id.delRepeatIv, R.id.tvOverRepeat, R.id.delOverRepeatIv, R.id.detailLocationTv, R.id.mapIv, R.id.ivDelLocation, R.id.uploadFileTv, R.id.tvAddCalendar, R.id.layoutAddCalendar, R.id.tvShare, R.id.no_per_layout_share, R.id.layoutEdit, R.id.layoutDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Two paths: below level 3 the tap changes the task locally and, for a recurring task,
            // may roll it to its next date; at level 3 the tap only restyles the title and sends a
            // completion code.
            case R.id.newTaskCheck: {
                //未完成时点击播放提示音
                if (!newTaskCheck.isSelected()) {
                    CommonUtils.playRingtone(MyApplication.appContext);
                }

                if (taskPermission != 3) {
                    newTaskCheck.setSelected(!newTaskCheck.isSelected());

                    // Completing stamps the time with seconds into taskModel and shows it;
                    // un-completing clears both, so buildTaskModel and the share popup see the
                    // same state.
                    if (newTaskCheck.isSelected()) {
                        newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.clock_form_check_unsel_4));
                        newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        //显示完成时间
                        finishTimeTv.setVisibility(View.VISIBLE);
                        long currentTime = System.currentTimeMillis();
                        String endTime = DateUtils.getInstance().formatMillis(currentTime, "yyyy-MM-dd HH:mm:ss");
                        taskModel.setComplete_date(endTime);
                        finishTimeTv.setText("完成时间：" + endTime);
                    } else {
                        newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textTaskdes));
                        newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        //隐藏完成时间
                        finishTimeTv.setVisibility(View.GONE);
                        taskModel.setComplete_date("");
                        finishTimeTv.setText("");
                    }

                    //重复任务点击完成之后，如果期限没有到今天就生成一条重复任务，否则，打上完成标签即可
                    if (!TextUtils.isEmpty(taskModel.getRecurrence_rule())) {
                        if (newTaskCheck.isSelected()) {//任务设为完成状态
                            String text = detailDateTv.getText().toString();
                            // The current due date is read back from the shown text, so the row
                            // must hold a date in this display format.
                            long expireTime = DateUtils.getInstance().parseMillis(text, "yyyy年MM月dd日 HH:mm");
                            // 获取重复规则中下一次任务的日期
                            String nextBelongDate = RecurrenceHelper.getInstance().nextOccurrenceFrom(
                                    expireTime,
                                    recurrenceRule,
                                    taskModel.getIs_skip_weekend(),
                                    taskModel.getIs_skip_holiday(),
                                    nextRepeatType,
                                    ""
                            );

                            // nextOccurrenceFrom returns either "millis" or "millis,step". The
                            // step part appears only for stepped rules, so step stays -1 when
                            // there is no comma. For example, "1718000000000,3" gives nextMillis =
                            // 1718000000000 and step = 3. Long.parseLong throws if the date part
                            // is not a plain number.
                            int step = -1;
                            long nextMillis = 0;
                            if (nextBelongDate.contains(",")) {//说明这个rule里面有步骤了
                                String[] nextParts = nextBelongDate.split(",");
                                String datePart = nextParts[0];
                                String stepPart = nextParts[1];
                                step = Integer.parseInt(stepPart);
                                nextBelongDate = datePart;
                                nextMillis = Long.parseLong(nextBelongDate);
                            } else {
                                //取出时间来
                                nextMillis = Long.parseLong(nextBelongDate);
                            }

                            // For these stepped rules the next date is pushed forward until it
                            // falls on or after today's start. Each call returns "millis,step",
                            // and the STEP value in the rule is replaced every time, so a task
                            // completed weeks late skips the dates already missed. The loop
                            // expects each result to carry a step part.
                            if (recurrenceRule.contains("EBBINGHAUS")) {
                                // Everything before the first ";STEP=" is kept and the current
                                // step is added back: a rule "A;STEP=2" with step 3 becomes
                                // "A;STEP=3".
                                String rule = recurrenceRule.split(";STEP=")[0] + ";STEP=" + step;
                                DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd");
                                while (nextMillis < DateUtils.getInstance().getTodayStartMillis()) { // 日期小于今天
                                    String newNext = RecurrenceHelper.getInstance().nextOccurrenceFrom(
                                            nextMillis,
                                            rule,
                                            taskModel.getIs_skip_weekend(),
                                            taskModel.getIs_skip_holiday(),
                                            nextRepeatType,
                                            ""
                                    );
                                    String[] strings = newNext.split(",");
                                    String date = strings[0];
                                    step = Integer.parseInt(strings[1]);
                                    //替换掉之前日期的step
                                    String[] split = rule.split(";STEP=");
                                    String preStr = split[0];
                                    rule = preStr + ";STEP=" + step;
                                    nextMillis = Long.parseLong(date);

                                    // The loop also ends at step 9, even if nextMillis is still
                                    // before today.
                                    if (step == 9) {
                                        break;
                                    }
                                }

                                DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd");
                            }

                            // The end date is stored without seconds in yyyy-MM-dd HH:mm form, so
                            // it is parsed with that pattern.
                            String endDate = taskModel.getRecurrence_end_date();
                            long endMillis = 0;
                            if (!TextUtils.isEmpty(endDate)) {
                                endMillis = DateUtils.getInstance().parseMillis(endDate, "yyyy-MM-dd HH:mm");
                            }
                            // When a recurrence end date exists and lies before the start of
                            // today or before the next occurrence, the series is over. The task is
                            // only marked finished and no next occurrence is created. An empty end
                            // date means the series has no end, and this guard depends on isEmpty
                            // because endMillis stays 0 in that case.
                            if (!TextUtils.isEmpty(endDate) && (endMillis < DateUtils.getInstance().getTodayStartMillis() || endMillis < nextMillis)) {
                                // The series is over, so the task is only marked finished on the
                                // server with code "1"; no copy or next date is made.
                                taskModel.setIs_finish(1);
                                presenter.updateFinishState("1", taskUuid, text, isAtMine);
                            } else {
                                // A next date later than the current due date starts the
                                // roll-over. Otherwise this branch sends nothing, and only the
                                // earlier local state change remains.
                                if (nextMillis > expireTime) {
                                    // The task keeps its uuid and moves to the next date as
                                    // unfinished, while the clone gets a fresh uuid and is saved
                                    // as the finished record. The clone's skip flags, rule and end
                                    // date are cleared so it never repeats. buildTaskModel returns
                                    // null for an empty title, and then nothing is saved.
                                    ShareTaskModel taskEntity = buildTaskModel();
                                    String belongDate = DateUtils.getInstance().formatMillis(nextMillis, "yyyy年MM月dd日 HH:mm");
                                    if (taskEntity != null) {
                                        taskEntity.setIs_finish(0);
                                        taskEntity.setBelong_date(DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd HH:mm"));
                                        ShareTaskModel clone = taskEntity.clone();
                                        String uuid = CommonUtils.generateUuid();
                                        clone.setUuid(uuid);
                                        clone.setIs_finish(1);
                                        clone.setIs_skip_holiday(0);
                                        clone.setIs_skip_weekend(0);
                                        clone.setRecurrence_rule("");
                                        clone.setRecurrence_end_date("");
                                        //克隆子任务，原子任务恢复为未完成
                                        String child = taskEntity.getChild();
                                        // The child JSON is the list buildTaskModel just
                                        // serialized. Each child is cloned under the clone's uuid
                                        // with a fresh uuid of its own, and the originals are set
                                        // back to unfinished for the next date.
                                        List<PullTaskModel> childs = gson.fromJson(child, new WithPermissionPullTaskTypeToken(this).getType());
                                        if (childs != null && childs.size() > 0) {
                                            List<PullTaskModel> list = new ArrayList<>();
                                            for (PullTaskModel childEntity : childs) {
                                                PullTaskModel cloneChild = childEntity.clone();
                                                cloneChild.setP_uuid(clone.getUuid());
                                                String childUuid = CommonUtils.generateUuid();
                                                cloneChild.setUuid(childUuid);
                                                list.add(cloneChild);
                                                childEntity.setIs_finish(0);
                                            }
                                            // The children shown on screen and those saved with the
                                            // task go back to unfinished for the next occurrence.
                                            if (childAdapter != null) {
                                                childAdapter.resetFinished();
                                            }
                                            taskEntity.setChild(gson.toJson(childs));
                                            String childJson = gson.toJson(list);
                                            clone.setChild(childJson);
                                        }
                                        //变更之前需要保存的label，需要对其进行克隆
                                        List<PullTaskLabelModel> labels = taskEntity.getLabels();
                                        if (labels != null && labels.size() > 0) {
                                            List<PullTaskLabelModel> list = new ArrayList<>();
                                            for (PullTaskLabelModel label : labels) {
                                                PullTaskLabelModel labelClone = label.clone();
                                                labelClone.setTodo_uuid(clone.getUuid());
                                                list.add(labelClone);
                                            }
                                            clone.setLabels(list);
                                        }
                                        // The clone's create and update times match, and the moved
                                        // task gets the same update time, all without seconds.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        String updateTime = DateUtils.getInstance().formatMillis(currentTimeMillis, "yyyy-MM-dd HH:mm");
                                        clone.setCreate_time(updateTime);
                                        clone.setUpdate_time(updateTime);
                                        taskEntity.setUpdate_time(updateTime);

                                        // A step of -1 means the result had no step part, so the
                                        // rule is left as it was.
                                        if (step != -1) {
                                            //替换掉之前日期的step
                                            RecurrenceHelper.getInstance().parseRule(recurrenceRule);

                                            String newRule;
                                            // With an end part the rule is split on ";" and is
                                            // expected to hold at least three parts. For
                                            // "A;STEP=2;UNTIL=X" with step 3, the pieces handed to
                                            // the helpers are "A", ";", "STEP", "=", the step 3
                                            // and ";UNTIL=X".
                                            if (recurrenceRule.contains("UNTIL=")) {
                                                String[] split = recurrenceRule.split(";");
                                                String until = AppHelper.newStringBuilder(";").append(split[2]).toString();
                                                String preStr = split[1];
                                                String substring = preStr.substring(0, preStr.indexOf("="));
                                                StringBuilder ruleBuilder = new StringBuilder();
                                                AppHelper.appendFourStringsInPlace(ruleBuilder, split[0], ";", substring, "=");
                                                newRule = AppHelper.appendStringWithInt(ruleBuilder, step, until);
                                            } else {
                                                newRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), step);
                                            }
                                            //替换后的rule设置给总任务的rule
                                            taskEntity.setRecurrence_rule(newRule);
                                            recurrenceRule = newRule;
                                        }

                                        // For tasks from the at-mine source, the clone carries the
                                        // owner id from the first fetch.
                                        if (isAtMine) {
                                            clone.setU_id(originalTask.getU_id());
                                        }
                                        // One call sends both the moved task and its finished
                                        // copy.
                                        presenter.syncShareTasks(taskEntity, clone, isAtMine);
                                        detailDateTv.setText(belongDate);
                                        // The reminder keeps its distance from the due date. For
                                        // example, a task due at 09:00 with a reminder at 08:30
                                        // has an offset of -30 minutes, so a next date at 09:00
                                        // gets a reminder at 08:30 that day. Only the shown text
                                        // and alarmDate change here.
                                        String noticeTime = taskEntity.getNotice_time();
                                        if (!TextUtils.isEmpty(noticeTime)) {
                                            // 提醒时间相对任务日期的偏移
                                            long millisToOffset = DateUtils.getInstance().parseDateTimeValue(noticeTime) - expireTime;
                                            // 计算下次提醒时间戳
                                            long newNoticeTime = nextMillis + millisToOffset;
                                            DateUtils.getInstance().formatDateTime(newNoticeTime);
                                            String noticeText = DateUtils.getInstance().formatMillis(newNoticeTime, "yyyy年MM月dd日 HH:mm");
                                            detailAlarmTv.setText(getString(R.string.task_detail_alarm1, noticeText));
                                            alarmDate = new Date(newNoticeTime);
                                        }
                                    }

                                    // NewTaskResetTask is posted with a 300 ms delay on the
                                    // checkbox, so it runs after this click handler has returned.
                                    newTaskCheck.postDelayed(new NewTaskResetTask(this), 300);
                                }
                            }
                        }

                        // For a recurring task the completion time line is always hidden again
                        // after the tap, whichever way it went.
                        finishTimeTv.setVisibility(View.GONE);
                    }
                    // This break ends the case for levels 1 and 2, so the code below runs only at
                    // level 3.
                    break;
                }
                // At level 3 the tap changes only the checkbox and title style; taskModel is not
                // touched.
                newTaskCheck.setSelected(!newTaskCheck.isSelected());

                //设置任务节点的状态，完成或者未完成
                if (newTaskCheck.isSelected()) {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.clock_form_check_unsel_4));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textTaskdes));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                // Without a passed completion code nothing is sent, and finishWithResult will
                // report no change.
                if (TextUtils.isEmpty(isFinishedParam)) {
                    break;
                }
                // The last sent code, or the passed one on the first tap, is flipped between 1 and 2
                // (3 - 1 = 2, 3 - 2 = 1). A non-numeric extra makes parseInt throw.
                finishState = String.valueOf(3 - Integer.parseInt(finishState != null ? finishState : isFinishedParam));

                // The at-mine source uses its own update call; the others use the general status
                // update.
                if (isAtMine) {
                    presenter.updateTaskFinish(taskUuid, finishState);
                } else
                //更新状态
                {presenter.updateTaskStatus(taskUuid, finishState);}
                break;
            }
            // Hiding the list shows a one-row summary built from the first valid child. With no
            // valid children the summary row keeps whatever it showed before.
            case R.id.mImgIsshowAllChild:
                //展开和折叠子任务，显示几个子任务或者只显示一个子任务
                if (allChildShown) {//显示所有子任务并折叠
                    allChildShown = false;
                    mImgIsshowAllChild.setImageResource(R.drawable.step_childtask_show2);
                    childRecycler.setVisibility(View.GONE);
                    mLinearShowOneChild.setVisibility(View.VISIBLE);

                    if (childAdapter.getValidTodos() == null || childAdapter.getValidTodos().size() <= 0) {

                    } else {
                        mImgonechiledcheck.setSelected(childAdapter.getValidTodos().get(0).getIsFinish() == 1);
                        mTxtonechiletitle.setText(childAdapter.getValidTodos().get(0).getTodoTitle());
                    }
                } else {    //显示几个子任务并展开
                    allChildShown = true;
                    mImgIsshowAllChild.setImageResource(R.drawable.step_childtask_show);
                    childRecycler.setVisibility(View.VISIBLE);
                    mLinearShowOneChild.setVisibility(View.GONE);
                }
                break;
            // Tapping the summary row or its title opens the full list with the same steps as
            // collapseChildren.
            case R.id.mLinearShowOneChild:
                allChildShown = true;
                mImgIsshowAllChild.setImageResource(R.drawable.step_childtask_show);
                childRecycler.setVisibility(View.VISIBLE);
                mLinearShowOneChild.setVisibility(View.GONE);
                break;
            case R.id.mTxtonechiletitle:
                allChildShown = true;
                mImgIsshowAllChild.setImageResource(R.drawable.step_childtask_show);
                childRecycler.setVisibility(View.VISIBLE);
                mLinearShowOneChild.setVisibility(View.GONE);
                break;
            case R.id.mapIv: {
                // Acts only when AppUtils.isClickAllowed returns true.
                if (AppUtils.isClickAllowed()) {
                    OptionPickerDialog mapDialog = new OptionPickerDialog(this);
                    // Option ids 1 and 2 are added only for map apps that are installed, and when
                    // none is installed a toast appears and the chooser is not shown.
                    List<OptionPickerDialog.OptionItem> options = new ArrayList<>();
                    if (app.util.AppHelper.isBaiduMapInstalled()) {
                        options.add(new OptionPickerDialog.OptionItem(1, "百度地图"));
                    }
                    if (app.util.AppHelper.isAmapInstalled()) {
                        options.add(new OptionPickerDialog.OptionItem(2, "高德地图"));
                    }
                    if (options.size() <= 0) {
                        CommonUtils.showCenteredToast(getString(R.string.no_map_app_installed));
                        break;
                    }
                    double latitude = Double.parseDouble(centerLat);
                    double longitude = Double.parseDouble(centerLng);
                    OptionPickerDialog.attachListener(mapDialog, new LocationPickListener(this, latitude, longitude));
                    // The chooser's list is created on first use, and the options are added to
                    // whatever it already holds.
                    if (mapDialog.items == null) {
                        mapDialog.items = new ArrayList<>();
                    }
                    mapDialog.items.addAll(options);
                    mapDialog.show();
                }
                break;
            }
            // Removes the repeat end. Everything from the first ";UNTIL" onward is cut from the
            // rule, so "A;UNTIL=X" becomes "A". Because the end row now shows the no-end text,
            // buildTaskModel sends an empty end date.
            case R.id.delOverRepeatIv:
                ivOverRepeat.setSelected(false);
                tvOverRepeat.setText(getString(R.string.home_fragment_no_over_repeat));
                tvOverRepeat.setTextColor(grayColor);
                delOverRepeatIv.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(recurrenceRule)) {
                    if (recurrenceRule.contains(";UNTIL")) {
                        String[] strings = recurrenceRule.split(";UNTIL");
                        String ruleWithoutUntil = strings[0];
                        recurrenceRule = ruleWithoutUntil;
                    }
                }

                break;
            // Clears the rule but leaves the repeat row visible, so buildTaskModel sends an empty
            // rule instead of skipping the field. Hiding the end row through setRepeatEndVisible
            // also resets its text.
            case R.id.delRepeatIv:
                ivRepeat.setSelected(false);
                tvRepeat.setText(getString(R.string.Home_fragment_no_repeat));
                tvRepeat.setTextColor(grayColor);
                recurrenceRule = "";
                delRepeatIv.setVisibility(View.GONE);
                setRepeatEndVisible(View.GONE);
                break;
            case R.id.delDateIv:
                clearDate();
                break;
            case R.id.delAlarmIv:
                clearAlarm();
                break;
            // The file picker opens from onPermissionGranted once storage write access is granted.
            case R.id.uploadFileTv:
                if (!AppUtils.isClickAllowed())
                {return;}

                permissionRequester.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            // Does nothing when no map image is showing. Resetting the text to the add-location
            // prompt is enough for buildTaskModel to send an empty location, even though the
            // coordinate fields keep their values.
            case R.id.ivDelLocation:
                if (mapIv.getVisibility() == View.GONE)
                {return;}
                Glide.with(this).clear(mapIv);
                mapIv.setVisibility(View.GONE);
                ivLocation.setSelected(false);
                ivDelLocation.setVisibility(View.GONE);
                detailLocationTv.setText(getString(R.string.add_location));
                detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.textBody));
                break;
            case R.id.detailLocationTv:
                if (!AppUtils.isClickAllowed())
                {return;}

                // Request code 2 is the location branch in onActivityResult, which reads the
                // center point, an optional start point and the address text.
                Intent locationIntent = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(locationIntent, 2);
                break;
            case R.id.tvRepeat:
                // onActivityResult reads the repeat result under request code 3, the same number
                // passed here, together with the current rule and flags.
                SelectRepeatActivity.launch(this, 3, recurrenceRule, skipHoliday, skipWeekend, nextRepeatType);
                break;
            case R.id.tvOverRepeat: {
                //选择重复结束日期
                if (endDateDialog == null) {
                    endDateDialog = new TimePickerDialog(this, new OverRepeatDateListener(this));
                }
                String endDate = taskModel.getRecurrence_end_date();
                if (!TextUtils.isEmpty(endDate)) {
                    endDateDialog.selectTimeTab();
                } else
                {endDateDialog.selectDateTab();}

                String dateText = detailDateTv.getText().toString();
                long minTime;
                // The earliest time allowed is the current end date, or the due date when no end
                // date is set, so the picker cannot go earlier than either.
                if (!TextUtils.isEmpty(endDate)) {
                    minTime = DateUtils.getInstance().parseMillis(endDate, "yyyy-MM-dd HH:mm");
                } else
                {minTime = DateUtils.getInstance().parseMillis(dateText, "yyyy年MM月dd日 HH:mm");}
                endDateDialog.setMinTime(minTime);
                endDateDialog.pickerController.show();
                break;
            }
            case R.id.detailDateTv: {
                if (!AppUtils.isClickAllowed())
                {return;}

                // The hint offering removal appears only when a date is already shown, and the
                // dialog opens on the shown date.
                if (dateDialog == null) {

                    dateDialog = new DatePickerView(this, new DateSelectCallback(this));
                }

                if (TextUtils.isEmpty(detailDateTv.getText())) {
                    dateDialog.setHint("");
                } else
                {dateDialog.setHint(getString(R.string.Home_delete_date));}

                dateDialog.resetView.setText(getString(R.string.task_load_cal_tips4));
                String text = detailDateTv.getText().toString();
                long times = DateUtils.getInstance().parseMillis(text, "yyyy年MM月dd日 HH:mm");
                dateDialog.setTimeMillis(times);

                dateDialog.presenter.show();
                // The callback is replaced after show, so a PermissionRefreshListener handles this
                // dialog's later events.
                dateDialog.callback = new PermissionRefreshListener(this);
                break;
            }
            case R.id.detailAlarmTv: {
                if (!AppUtils.isClickAllowed())
                {return;}

                if (alarmDialog == null) {
                    alarmDialog = new DatePickerView(this, new AlarmDateListener(this));
                }

                CharSequence taskDateText = detailDateTv.getText();
                // The suggested reminder is ten minutes before the due date when that moment is
                // still in the future, and otherwise now. For example, a due time of 15:00 with
                // the clock at 14:00 suggests 14:50, while at 14:55 it suggests 14:55. An existing
                // reminder takes precedence.
                long triggerAtTime = System.currentTimeMillis();

                if (!TextUtils.isEmpty(taskDateText)) {
                    long time = DateUtils.getInstance().parseMillis(taskDateText.toString(), "yyyy年MM月dd日 HH:mm");
                    time -= 10 * 60 * 1000;
                    if (time >= triggerAtTime) {
                        triggerAtTime = time;
                    }
                } else
                {triggerAtTime = System.currentTimeMillis();}

                if (alarmDate != null) {
                    long time = alarmDate.getTime();
                    alarmDialog.setTimeMillis(time);
                } else
                {alarmDialog.setTimeMillis(triggerAtTime);}

                if (TextUtils.isEmpty(detailAlarmTv.getText())) {
                    alarmDialog.setHint("");
                } else
                {alarmDialog.setHint(getString(R.string.Home_delete_alarm));}

                alarmDialog.presenter.show();
                alarmDialog.callback = new TaskDetailRefreshListener(this);
                break;
            }
            case R.id.layoutEdit: {
                // tvShare being enabled marks view mode, so the tap enters edit mode from there
                // and leaves it otherwise. The share and calendar buttons are disabled during
                // editing.
                boolean isEditable = this.tvShare.isEnabled();
                int color = ContextCompat.getColor(this, R.color.clock_check_pressed2);
                int blackColor = ContextCompat.getColor(this, R.color.clock_check_black);
                Drawable editMode = ContextCompat.getDrawable(this, R.drawable.edit_ic);
                Drawable privateEditMode = ContextCompat.getDrawable(this, R.drawable.p_edit_ic);
                Drawable publicEditMode = ContextCompat.getDrawable(this, R.drawable.pb_edit_ic);
                Drawable privateCalendar = ContextCompat.getDrawable(this, R.drawable.pri_calendar_ic);
                Drawable publicEdit = ContextCompat.getDrawable(this, R.drawable.pb_edit_ic2);
                Drawable privateCalendar2 = ContextCompat.getDrawable(this, R.drawable.pri_calendar_ic2);
                this.tvShare.setEnabled(!isEditable);
                tvAddCalendar.setEnabled(!isEditable);

                if (isEditable) {
                    setEditable(true);
                    newTaskEt.requestFocus();
                    CommonUtils.showSoftInput(this, newTaskEt);
                    tvEdit.setText(getString(R.string.edit_finish));
                    tvEdit.setCompoundDrawablesWithIntrinsicBounds(privateEditMode, null, null, null);
                    tvShare.setTextColor(blackColor);
                    tvAddCalendar.setTextColor(blackColor);
                    tvShare.setCompoundDrawablesWithIntrinsicBounds(publicEditMode, null, null, null);
                    tvAddCalendar.setCompoundDrawablesWithIntrinsicBounds(privateCalendar, null, null, null);
                } else {
                    // Leaving edit mode needs the network. When offline the buttons go back to
                    // their editing state so the next tap tries to save again.
                    if (!AppUtils.isNetworkAvailable(this)) {
                        CommonUtils.showCenteredToast(getString(R.string.net_work_error_tip));
                        this.tvShare.setEnabled(isEditable);
                        tvAddCalendar.setEnabled(isEditable);
                    } else {
                        setEditable(false);
                        newTaskEt.clearFocus();
                        CommonUtils.hideSoftInput(this, newTaskEt);
                        tvEdit.setText(getString(R.string.main_drag_longclick1));
                        tvEdit.setCompoundDrawablesWithIntrinsicBounds(editMode, null, null, null);
                        tvShare.setTextColor(color);
                        tvAddCalendar.setTextColor(color);
                        tvShare.setCompoundDrawablesWithIntrinsicBounds(publicEdit, null, null, null);
                        tvAddCalendar.setCompoundDrawablesWithIntrinsicBounds(privateCalendar2, null, null, null);
                        // buildTaskModel returns null for an empty title or an unchanged task, and
                        // then nothing is sent.
                        shareModel = buildTaskModel();
                        if (shareModel != null) {
                            presenter.syncShareTasks(shareModel, null, isAtMine);
                        }
                    }
                }
                break;
            }
            // Both calendar views share the load-then-pick steps used after a calendar permission
            // grant.
            case R.id.layoutAddCalendar:
            case R.id.tvAddCalendar:
                if (calendars == null) {
                    if (!AppUtils.isNetworkAvailable(this)) {
                        CommonUtils.showCenteredToast(getString(R.string.net_work_error_tip));
                    } else
                    {presenter.loadCalendars();}
                }
                showTimePicker();
                break;
            case R.id.tvShare:
            case R.id.no_per_layout_share: {
                // The popup is inflated once and reused; each time it opens, its child list and
                // all task fields are filled again from taskModel.
                if (shareDialog == null) {
                    View shareView = LayoutInflater.from(this).inflate(R.layout.layout_pop_share, null);
                    shareDialog = new SharePopupWindow(shareView, this);
                }

                if (childAdapter != null) {
                    shareDialog.childTasks = childAdapter.items;
                }
                SharePopupWindow popup = shareDialog;
                PullTaskModel model = taskModel;
                popup.shareLink = popup.activity.getString(R.string.task_share_link, model.getUuid());
                String nickname = AppPrefs.getUserNickname();
                String avatarUrl = AppPrefs.getUserHeadImgUrl();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // Without an avatar URL the default head image is loaded, so the header never
                    // keeps a previous user's picture.
                    AppHelper.applyRequestStep(Glide.with(popup.activity).load(avatarUrl)).into(popup.headerImage);
                } else {
                    AppHelper.applyRequestStep(Glide.with(popup.activity).load(R.drawable.ic_default_head)).into(popup.headerImage);
                }
                popup.titleView.setText(nickname);
                // The status icon follows taskModel's is_finish, and only 0 counts as unfinished.
                if (model.getIs_finish() == 0) {
                    popup.iconView.setImageResource(R.drawable.ic_unchecked);
                } else {
                    popup.iconView.setImageResource(R.drawable.ic_finished);
                }
                popup.taskTitleView.setText(model.getTitle());
                String remark = model.getRemark();
                String belongDate = model.getBelong_date();
                // The stored date without seconds is shown in display form; a missing date shows
                // the none text in gray.
                if (!TextUtils.isEmpty(belongDate)) {
                    long time = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                    popup.dateView.setText(DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 HH:mm"));
                    popup.dateView.setTextColor(ContextCompat.getColor(popup.activity, R.color.textTaskdes));
                } else {
                    popup.dateView.setText("无");
                    popup.dateView.setTextColor(ContextCompat.getColor(popup.activity, R.color.disabled_gray));
                }
                if (!TextUtils.isEmpty(remark)) {
                    popup.remarkView.setVisibility(View.VISIBLE);
                    popup.remarkView.setText(model.getRemark());
                } else {
                    popup.remarkView.setVisibility(View.GONE);
                }
                shareDialog.show();
                break;
            }
            // The dialog is created once, but the title and the listener are set again before each
            // show.
            case R.id.layoutDel:
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                }
                deleteDialog.title = getString(R.string.delete_task_message);
                deleteDialog.setOnDeleteListener(new DeleteConfirmListener(this));
                deleteDialog.show();
                break;
            case R.id.addChildTv: {
                ChildTaskAdapter childTaskAdapter = this.childAdapter;

                if (childTaskAdapter != null) {
                    // A new child row is created under the task's uuid, and then the full list is
                    // shown so the new row can be seen.
                    childTaskAdapter.addItem(taskModel.getUuid());
                }
                collapseChildren();
                mImgIsshowAllChild.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Gathers mention ranges from the title, then the remark, then the children, keeping
     * duplicates. The list is new on every call, but its elements are the editors' own objects, so
     * changes to them show up in the editors.
     */
    public final List<FormatRangeModel> collectFormatRanges() {
        List<FormatRangeModel> formatRanges = new ArrayList<FormatRangeModel>();
        List<FormatRangeModel> titleRanges = newTaskEt.formatRanges;
        List<FormatRangeModel> remarkRanges = taskRemarkEt.formatRanges;

        if (titleRanges != null && titleRanges.size() > 0) {
            formatRanges.addAll(titleRanges);
        }
        if (remarkRanges != null && remarkRanges.size() > 0) {
            formatRanges.addAll(remarkRanges);
        }
        if (childAdapter != null && childAdapter.items.size() > 0) {
            List<FormatRangeModel> childRanges = childAdapter.getFormatRanges();
            if (childRanges.size() > 0) {
                formatRanges.addAll(childRanges);
            }
        }
        return formatRanges;
    }

    /**
     * A time of zero or less gives an empty string, type 1 gives a date without time, and any
     * other type gives ISO 8601 text.
     */
    public final String formatDate(long timeInMillis, int type) {
        if (timeInMillis <= 0) {
            return "";
        } else if (type == 1) {
            return DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
        } else {
            return DateUtils.getInstance().toIso8601(timeInMillis);
        }
    }

    /**
     * Builds a new wheel picker on each call, starting at now rounded up to five minutes. Its
     * range runs from the epoch to a far-off upper limit, and picks go to TimePickCallback while
     * wheel changes go to WithPermissionDetailDatePickListener.
     */
    public final void showTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        time = roundToFiveMinutes(time);
        selectedDate.setTimeInMillis(time);

        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(0L);
        Calendar maxDate = Calendar.getInstance();
        // Calendar months count from 0, so 11 is December; the day and time come from this moment
        // and are not reset.
        maxDate.set(2140, 11, 31);

        // 时间选择器
        timePickerBuilder = new BasePickerView(this, new TimePickCallback(this));
        PickerConfig config = timePickerBuilder.config;
        config.selectedDate = selectedDate;
        config.startDate = minDate;
        config.endDate = maxDate;

        timePickerBuilder.setLayoutRes(R.layout.dialog_custom_time_picker2, new WithPermissionDetailInitializer(this));
        config = timePickerBuilder.config;
        config.cyclic = true;
        // The year column does not wrap; the month, day, hour, minute and second columns do.
        config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
        config.isCenterLabel = true;
        config.isAlphaGradient = true;
        config.textSizeSubmitCancel = 20;
        config.textSizeTitle = 20;
        config.textSizeContent = 20;
        config.itemsVisibleCount = 7;
        config.showLabels = true;
        timePickerBuilder.config.textColorCenter = ContextCompat.getColor(this, CommonUtils.getAltThemeResId());
        config = timePickerBuilder.config;
        config.textColorOut = ContextCompat.getColor(this, R.color.clock_form_check_unsel_4);
        config.type = new boolean[]{true, true, true, true, true, false}; // 隐藏“秒”一项
        timePickerBuilder.setLabels("年", "月", "", "时", "分", "秒");
        config = timePickerBuilder.config;
        config.lineSpacingMultiplier = 1.4f;
        config.cancelable = false;

        // 设置分割线颜色
        int textColor = ContextCompat.getColor(this, R.color.clock_check_black);
        config = timePickerBuilder.config;
        config.dividerColor = textColor;
        config.timeSelectChangeListener = new WithPermissionDetailDatePickListener(this);

        timePicker = timePickerBuilder.build(helper);
        timePicker.show();
    }

    @Override
    public void showToday() {
    }

    @Override
    public void showWeek() {
    }

    /**
     * A null model ends the screen at once with no edited item. Otherwise the order matters: the
     * baseline is cloned first, the level is derived, the date is shown before the repeat text
     * that depends on it, and applyPermissionVisibility runs last once the adapters exist.
     */
    @Override
    public void showCalendarTask(PullTaskModel model) {
        if (model == null) {
            finishWithResult();
        } else {
            this.originalTask = model.clone();
            this.taskModel = model;
            int modifyTodoPer;
            // Level 3 is kept as passed; otherwise modify_todo_per 1 gives edit level 2 and any
            // other value gives level 1.
            if (taskPermission != 3) {
                if (taskModel.getModify_todo_per() == 1) {
                    modifyTodoPer = 2;
                } else
                {modifyTodoPer = 1;}
                taskPermission = modifyTodoPer;
            }

            int isFinish = taskModel.getIs_finish();

            if (isFinish == 1) {
                finishTimeTv.setVisibility(View.VISIBLE);
                String completeDate = taskModel.getComplete_date();
                if (!TextUtils.isEmpty(completeDate)) {
                    finishTimeTv.setText(AppHelper.newStringBuilder("完成时间：").append(completeDate).toString());
                }
            } else {
                finishTimeTv.setVisibility(View.GONE);
                finishTimeTv.setText("");
            }

            isFinish = taskModel.getIs_mark();
            taskDetailTitle.setR2SrcSelected(isFinish == 1);
            isFinish = taskModel.getIs_finish();
            if (isFinish == 1) {
                newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.clock_form_check_unsel_4));
                // This replaces all paint flags with strike-through plus anti-aliasing, unlike the
                // tap handler, which adds or removes only the strike flag.
                newTaskEt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            //                任务状态
            int finished = taskModel.getIs_finish();
            newTaskCheck.setSelected(finished == 1);
            //                标题
            String atUids = taskModel.getAt_uids();
            newTaskEt.setText(taskModel.getTitle());
            // The same at_uids text restores mention ranges in both the title and the remark. The
            // cursor is then moved to the end of the title, which must not be null.
            newTaskEt.restoreRanges(atUids);
            newTaskEt.setSelection(taskModel.getTitle().length());
            //                描述
            taskRemarkEt.setText(taskModel.getRemark());
            taskRemarkEt.restoreRanges(atUids);
            //                子任务
            childRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            List<PullTaskModel> child = taskModel.getChild();
            ArrayList<TodoEntity> items = new ArrayList<>();
            if (child != null && child.size() > 0) {
                for (PullTaskModel childEntity : child) {
                    TodoEntity childTask = new TodoEntity();
                    childTask.setTodoId(childEntity.getUuid());
                    childTask.setParentId(childEntity.getP_uuid());
                    childTask.setTodoTitle(childEntity.getTitle());
                    childTask.setIsFinish(childEntity.getIs_finish());
                    childTask.setCreateTime(childEntity.getCreate_time());
                    childTask.setUpdateTime(childEntity.getUpdate_time());
                    items.add(childTask);
                }
            }
            // On the first call the adapter is created and given the rows, the keyword and the
            // delete listener; dragging is attached only when the level is already 2.
            if (childAdapter == null) {
                childAdapter = new ChildTaskAdapter(this, items);

                childRecycler.setAdapter(childAdapter);
                childAdapter.keyword = taskModel.getAt_uids();

                childAdapter.setOnDeleteItemListener(new WithPermissionChildTaskListener(this));

                if (taskPermission == 2) {//有编辑权限可拖动
                    childAdapter.attachDragHelper(childRecycler);
                }
            } else
            {childAdapter.notifyDataSetChanged();}

            // The collapse arrow appears only when there is at least one child row.
            if (childAdapter.items.size() > 0) {
                mImgIsshowAllChild.setVisibility(View.VISIBLE);
            } else {
                mImgIsshowAllChild.setVisibility(View.GONE);
            }

            childAdapter.setEditable(taskPermission == 2);
            childAdapter.focusLock = true;
            childAdapter.setDragEnabled(taskPermission == 2);

            String listName = taskModel.getProject_name();
            String imageUrl = taskModel.getImage_url();

            if (!TextUtils.isEmpty(listName)) {
                detailListTv.setText(listName);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                app.presenter.AppUtils.loadEmojiImage(this, imageUrl, detailListIv);
            }

            //                标签
            delTagIv.setVisibility(View.GONE);

            List<PullTaskLabelModel> labels = taskModel.getLabels();
            if (labels != null && labels.size() > 0) {
                lineTagBottom.setVisibility(View.VISIBLE);
                detailTagIv.setVisibility(View.VISIBLE);
                tagLayout.setVisibility(View.VISIBLE);
                tagDetailTv.setVisibility(View.VISIBLE);
                // Old tag views are cleared first so a repeated call does not add duplicates.
                tagLayout.clearViews();

                for (int i = 0; i < labels.size(); i++) {
                    PullTaskLabelModel pullTaskLabelModel = labels.get(i);
                    TextView view = new TextView(this);
                    String labelName = pullTaskLabelModel.getLabel_name();
                    // Tags without a label_name fall back to name.
                    if (TextUtils.isEmpty(labelName)) {
                        labelName = pullTaskLabelModel.getName();
                    }
                    view.setText(labelName);
                    view.setTextSize(12);
                    view.setTextColor(ContextCompat.getColor(this, R.color.textTaskdes));
                    view.setBackground(ContextCompat.getDrawable(this, R.drawable.task_tag_bg));

                    tagLayout.addView(view);
                }
            } else {
                lineTagBottom.setVisibility(View.GONE);
                detailTagIv.setVisibility(View.GONE);
                tagLayout.setVisibility(View.GONE);
                tagDetailTv.setVisibility(View.GONE);
            }
            //                日期
            String dateText = taskModel.getBelong_date();
            if (!TextUtils.isEmpty(dateText)) {
                long time;
                // A stored date with a time part is parsed with hours and minutes; a date without
                // one is parsed as the start of that day.
                if (dateText.contains(":")) {
                    time = DateUtils.getInstance().parseMillis(dateText, "yyyy-MM-dd HH:mm");
                } else
                {time = DateUtils.getInstance().parseMillis(dateText, "yyyy-MM-dd");}
                dateText = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 HH:mm");
                detailDateTv.setText(dateText);
                detailDateTv.setTextColor(ContextCompat.getColor(this, R.color.clock_check_pressed));
                detailDateIv.setSelected(true);
            } else {
                detailDateIv.setSelected(false);
            }
            //                提醒
            String noticeTime = taskModel.getNotice_time();
            if (!TextUtils.isEmpty(noticeTime)) {
                long time = DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm");
                String noticeText = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 HH:mm");
                detailAlarmTv.setText(getString(R.string.task_detail_alarm1, noticeText));
                detailAlarmTv.setTextColor(ContextCompat.getColor(this, R.color.clock_check_pressed));
                detailAlarmIv.setSelected(true);

                alarmDate = new Date(DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm"));
            } else {
                detailAlarmIv.setSelected(false);
                alarmDate = null;
            }
            //                重复
            String rule = taskModel.getRecurrence_rule();
            // A present rule is copied into the working fields with its flags, and its text is
            // built from the date just shown above.
            if (!TextUtils.isEmpty(rule)) {
                recurrenceRule = rule;
                skipHoliday = taskModel.getIs_skip_holiday();
                skipWeekend = taskModel.getIs_skip_weekend();
                nextRepeatType = taskModel.getRecurrence_next_type();

                String trim = detailDateTv.getText().toString();
                long dateMillis = DateUtils.getInstance().parseMillis(trim, "yyyy年MM月dd日 HH:mm");
                String ruleText = CommonUtils.describeRecurrence(rule, dateMillis);
                tvRepeat.setText(ruleText);
                tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.clock_check_pressed));
                setRepeatEndVisible(View.VISIBLE);
                ivRepeat.setSelected(true);
            } else {
                tvRepeat.setText(this.getResources().getString(R.string.Home_fragment_no_repeat));
                tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.textBody));
                setRepeatEndVisible(View.GONE);
                ivRepeat.setSelected(false);
            }
            //                生效日期（失效日期）
            String tvRepeatTime = taskModel.getRecurrence_end_date();
            // An end date equal to the no-end text is treated as missing, so the row shows the
            // gray placeholder.
            if (!TextUtils.isEmpty(tvRepeatTime) && !TextUtils.equals(tvRepeatTime, getString(R.string.home_fragment_no_over_repeat))) {
                long time = DateUtils.getInstance().parseMillis(tvRepeatTime, "yyyy-MM-dd HH:mm");
                tvRepeatTime = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 HH:mm");
                tvOverRepeat.setText(tvRepeatTime);
                tvOverRepeat.setTextColor(activeColor);
                ivOverRepeat.setSelected(true);
            } else {
                tvOverRepeat.setText(getString(R.string.home_fragment_no_over_repeat));
                tvOverRepeat.setTextColor(grayColor);
                ivOverRepeat.setSelected(false);
            }
            //                地址
            String location = taskModel.getLocation();
            String structuredLocation = taskModel.getStructured_location();
            // A location is shown only when both the text and the structured JSON exist. The
            // coordinates become strings, the start point is cleared, and the static map URL gets
            // the center as "lng,lat" twice.
            if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(structuredLocation)) {
                ivLocation.setSelected(true);
                mapIv.setVisibility(View.VISIBLE);
                detailLocationTv.setText(location);
                detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.clock_check_pressed));
                LocationModel locationModel = gson.fromJson(structuredLocation, LocationModel.class);
                locationText = location;
                startLat = "";
                startLng = "";
                centerLat = String.valueOf(locationModel.getLatitude());
                centerLng = String.valueOf(locationModel.getLongitude());
                String center = locationModel.getLongitude() + "," + locationModel.getLatitude();
                locationModel.getLatitude();
                locationModel.getLongitude();
                //获取地址的静态图片并显示
                String locationUrl = getString(R.string.static_map_api_url, center, center);
                RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(this).load(locationUrl).apply(roundedOptions).into(mapIv);
            }
            //                附件
            int dividerHeight = getResources().getDimensionPixelSize(R.dimen.space1);
            detailUploadRecycler.addItemDecoration(new SpacingItemDecoration(this, dividerHeight));
            detailUploadRecycler.setLayoutManager(new NonScrollLinearLayoutManager(this, this, RecyclerView.VERTICAL, false));
            String files = taskModel.getFiles();
            ArrayList<UploadFileModel> list = gson.fromJson(files, new WithPermissionUploadFileTypeToken(this).getType());
            if (uploadAdapter == null) {
                uploadAdapter = new UploadFileAdapter(this, list);
                detailUploadRecycler.setAdapter(uploadAdapter);
            } else {
                uploadAdapter.notifyDataSetChanged();
            }

            // Attachment delete buttons are shown only with edit permission.
            uploadAdapter.setDeleteVisible(taskPermission == 2);

            uploadAdapter.setOnItemClickListener(new WithPermissionUploadFileClickListener(this));

            applyPermissionVisibility();
        }
    }

    /**
     * Reads the views into a new entity and copies most fields back into taskModel as it goes, so
     * taskModel reflects the screen even when null is returned. An empty title shows a toast and
     * returns null, and an entity equal to taskModel by toString also returns null.
     */
    public final ShareTaskModel buildTaskModel() {
        ShareTaskModel taskEntity = new ShareTaskModel();
        String title = newTaskEt.getText().toString();
        String remarks = taskRemarkEt.getText().toString();

        if (TextUtils.isEmpty(title)) {
            CommonUtils.showCenteredToast(getString(R.string.task_title_tip));
            return null;
        } else {// 0：未完成 1：完成
            // The checkbox state becomes is_finish, with 1 for done and 0 for open.
            int finishState = newTaskCheck.isSelected() ? 1 : 0;

            if (deletedChildUuids.size() > 0) {
                taskEntity.setDel_childs(gson.toJson(deletedChildUuids));
            }

            taskEntity.setUuid(taskModel.getUuid());
            taskEntity.setP_uuid(taskModel.getP_uuid());
            taskEntity.setProject_uuid(taskModel.getProject_uuid());

            taskEntity.setIs_mark(taskModel.getIs_mark());
            taskEntity.setIs_finish(finishState);
            taskEntity.setTitle(title);
            taskEntity.setRemark(remarks);

            taskModel.setIs_finish(taskEntity.getIs_finish());
            taskModel.setTitle(taskEntity.getTitle());
            taskModel.setRemark(taskEntity.getRemark());

            //                子任务
            ArrayList<PullTaskModel> items = new ArrayList<>();
            if (childAdapter != null) {
                List<TodoEntity> childItems = childAdapter.getValidTodos();
                if (childItems != null) {
                    // Starting at -1 makes the first child's order 0, then 1, 2 and so on in
                    // adapter order.
                    int order = -1;
                    for (TodoEntity childEntity : childItems) {
                        order += 1;
                        PullTaskModel model = new PullTaskModel();
                        model.setUuid(childEntity.getTodoId());
                        model.setP_uuid(childEntity.getParentId());
                        model.setTitle(childEntity.getTodoTitle());
                        model.setIs_finish(childEntity.getIsFinish());
                        model.setCreate_time(childEntity.getCreateTime());
                        model.setUpdate_time(childEntity.getUpdateTime());
                        model.setChild_order(order);
                        items.add(model);
                    }
                }
            }

            taskModel.setChild(items);
            taskEntity.setChild(gson.toJson(items));
            //                标签先不变动
            taskEntity.setLabels(taskModel.getLabels());

            //                开始日期
            String dateText = detailDateTv.getText().toString();
            // The display date is turned back into the stored form without seconds; an empty row
            // stores an empty string.
            if (!TextUtils.isEmpty(dateText)) {
                long time = DateUtils.getInstance().parseMillis(dateText, "yyyy年MM月dd日 HH:mm");
                taskEntity.setBelong_date(DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm"));
            } else
            {taskEntity.setBelong_date("");}

            taskModel.setBelong_date(taskEntity.getBelong_date());
            //                提醒
            if (alarmDate != null) {
                taskEntity.setNotice_time(DateUtils.getInstance().formatDateTime(alarmDate.getTime()));
            } else
            {taskEntity.setNotice_time("");}

            taskModel.setNotice_time(taskEntity.getNotice_time());
            //                重复和重复失效时间
            if (tvRepeat.getVisibility() == View.VISIBLE) {
                taskEntity.setRecurrence_rule(recurrenceRule);
                taskEntity.setIs_skip_holiday(skipHoliday);
                taskEntity.setIs_skip_weekend(skipWeekend);
                taskEntity.setRecurrence_next_type(nextRepeatType);

                taskModel.setRecurrence_rule(taskEntity.getRecurrence_rule());
                taskModel.setIs_skip_weekend(taskEntity.getIs_skip_weekend());
                taskModel.setIs_skip_holiday(taskEntity.getIs_skip_holiday());
                taskModel.setRecurrence_next_type(taskEntity.getRecurrence_next_type());
            } else {
                taskEntity.setRecurrence_rule("");
                taskEntity.setIs_skip_holiday(0);
                taskEntity.setIs_skip_weekend(0);
            }

            // While the end row is visible, the no-end text becomes an empty end date and a real
            // date is stored in its saved form; when the row is hidden, the entity's end date
            // stays unset.
            if (tvOverRepeat.getVisibility() == View.VISIBLE) {
                String trim = tvOverRepeat.getText().toString();
                if (!TextUtils.isEmpty(trim)) {
                    //未设置结束时间时，这个赋值即可
                    if (TextUtils.equals(trim, getString(R.string.home_fragment_no_over_repeat))) {
                        taskEntity.setRecurrence_end_date("");
                    } else {//设置了结束时间，就再将它的时间解析成字符串，存入重复实体end中
                        long parseMillis = DateUtils.getInstance().parseMillis(trim, "yyyy年MM月dd日 HH:mm");
                        trim = DateUtils.getInstance().formatMillis(parseMillis, "yyyy-MM-dd HH:mm");
                        taskEntity.setRecurrence_end_date(trim);
                    }
                }
                taskModel.setRecurrence_end_date(taskEntity.getRecurrence_end_date());
            }
            //                地址
            String address = detailLocationTv.getText().toString();
            // A location is sent only when the row shows a picked address and the coordinates and
            // text all exist. LocationModel takes longitude first, then latitude.
            if (!TextUtils.equals(address, getString(R.string.add_location)) && !TextUtils.isEmpty(centerLat) && !TextUtils.isEmpty(centerLng) && !TextUtils.isEmpty(locationText)) {
                LocationModel location = new LocationModel(centerLng, centerLat);
                String structured_location = gson.toJson(location);

                taskEntity.setLocation(locationText);
                taskEntity.setStructured_location(structured_location);
            } else {
                taskEntity.setLocation("");
                taskEntity.setStructured_location("");
            }

            taskModel.setLocation(taskEntity.getLocation());
            taskModel.setStructured_location(taskEntity.getStructured_location());
            //                文件
            if (uploadAdapter != null) {
                List<UploadFileModel> datas = uploadAdapter.items;
                if (datas != null) {
                    taskEntity.setFiles(gson.toJson(datas));
                }
            } else
            {taskEntity.setFiles("");}

            taskModel.setFiles(taskEntity.getFiles());

            StringBuilder builder = new StringBuilder();

            List<FormatRangeModel> ranges = collectFormatRanges();
            String companyUids;
            if (ranges.size() <= 0) {
                companyUids = "";
            } else {
                gson.toJson(ranges);

                // Builds a comma list of unique ids in first-seen order. Wrapping both sides in
                // commas stops partial matches: ids a1, b2, a1 give "a1,b2", and an id "1" is not
                // found inside "12".
                for (int i = 0; i < ranges.size(); i++) {
                    String id = ranges.get(i).getId();
                    if (!("," + builder + ",").contains("," + id + ",")) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(id);
                    }
                }
                companyUids = builder.toString();
            }
            taskEntity.setCompany_uids(companyUids);
            String atUidsText = "";
            List<FormatRangeModel> merged = new ArrayList<FormatRangeModel>();
            List<Integer> baseNums = new ArrayList<>();
            List<FormatRangeModel> formatRanges = collectFormatRanges();
            formatRanges.toString();
            if (formatRanges.size() > 0) {
                // 按id合并，重复出现时累加次数
                for (FormatRangeModel formatRange : formatRanges) {
                    int index = -1;
                    for (int j = 0; j < merged.size(); j++) {
                        FormatRangeModel formatRangeModel = merged.get(j);
                        if (TextUtils.equals(formatRangeModel.getId(), formatRange.getId())) {
                            index = j;
                            break;
                        }
                    }
                    if (index > -1) {
                        int num = merged.get(index).getNum();
                        merged.get(index).setNum(num + 1);
                    } else
                    {merged.add(formatRange);
                        baseNums.add(formatRange.getNum());}
                }
                merged.toString();
                atUidsText = merged.toString();
                for (int j = 0; j < merged.size(); j++) {
                    merged.get(j).setNum(baseNums.get(j));
                }
            }
            taskEntity.setAt_uids(atUidsText);
            String entityText = taskEntity.toString();
            // Compares the text forms after taskModel has been updated above; equal text means
            // nothing to save.
            if (entityText.compareTo(taskModel.toString()) == 0) {
                return null;
            } else {
                // taskChanged is worked out only at level 2, by comparing the updated taskModel
                // with the baseline from the first load.
                if (taskPermission == 2) {
                    String originalText = originalTask.toString();
                    taskChanged = taskModel.toString().compareTo(originalText) != 0;
                }
                return taskEntity;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact and shared-user results run before the result code is checked. Each one is
        // offered to whichever editor is focused, the title, the remark or a child row.
        if (requestCode == 291) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertContactInfo(data);
            }
            if (taskRemarkEt.isFocused()) {
                taskRemarkEt.insertContactInfo(data);
            }

            if (childAdapter != null) {
                childAdapter.insertIntoFocused(data);
            }
        } else if (requestCode == 801) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertSharedUser(data);
            }
            if (taskRemarkEt.isFocused()) {
                taskRemarkEt.insertSharedUser(data);
            }

            if (childAdapter != null) {
                childAdapter.pasteIntoFocused(data);
            }
        }

        // Only successful results continue: code 1 adds an attachment, 2 sets a location and 3
        // sets a repeat rule.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                int type;
                String filePath = app.presenter.AppUtils.getFilePathFromUri(this, uri);
                // A uri that cannot be resolved to a path is ignored without a message.
                if (filePath == null) return;

                String fileSuffix;
                String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);// 获取文件后缀名
                String fileName = new File(filePath).getName(); // 获取文件名
                // PDF, Word and Excel files are copied from the uri with saveUriToFile, while
                // images are copied from their resolved path with flattenImageToImageDir. For jpg and png the
                // extension or the path ending is enough. Word and Excel are matched only by the
                // path ending.
                if (filePath.endsWith(".pdf") || TextUtils.equals(extension, "pdf")) {
                    fileSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".pdf");
                    String save = FileManager.getInstance().saveUriToFile(this, uri, fileSuffix);
                    filePath = save;
                    // The type codes are 0 for images, 1 for PDF, 2 for Word and 3 for Excel.
                    type = 1;
                } else if (TextUtils.equals(extension, "jpg") || TextUtils.equals(extension, "png") || filePath.endsWith("jpg") || filePath.endsWith("png")) {
                    fileSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".jpg");
                    File file = new File(filePath);
                    File target = CommonUtils.flattenImageToImageDir(file, fileSuffix);
                    filePath = target.getAbsolutePath();
                    type = 0;
                } else if (filePath.endsWith(".docx") || filePath.endsWith(".doc")) {
                    String docSuffix;
                    if (filePath.endsWith(".docx")) {
                        docSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".docx");
                    } else {
                        docSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".doc");
                    }

                    String save = FileManager.getInstance().saveUriToFile(this, uri, docSuffix);
                    filePath = save;
                    type = 2;
                    fileSuffix = docSuffix;
                } else if (filePath.endsWith(".xlsx") || filePath.endsWith(".xls")) {
                    String sheetSuffix;

                    if (filePath.endsWith(".xlsx")) {
                        sheetSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".xlsx");
                    } else {
                        sheetSuffix = AppHelper.appendPrefixed(new StringBuilder(), ".xls");
                    }

                    String save = FileManager.getInstance().saveUriToFile(this, uri, sheetSuffix);
                    filePath = save;
                    type = 3;
                    fileSuffix = sheetSuffix;
                } else {
                    CommonUtils.showCenteredToast("请选择图片、pdf、Word或Excel格式的文件");
                    return;
                }

                // A file that could not be copied is not attached.
                if (filePath == null) return;
                ActivityStack.recordFile(fileSuffix, filePath);

                File saveFile = new File(filePath);
                long length = saveFile.length();
                // The entry uses the name of the chosen file but the size of the saved copy.
                UploadFileModel model = new UploadFileModel(type, fileName, fileSuffix, length);

                if (uploadAdapter != null) {
                    if (detailUploadRecycler.getVisibility() == View.GONE) {
                        detailUploadRecycler.setVisibility(View.VISIBLE);
                    }
                    // New files go to the top of the list and the list is shown if it was hidden;
                    // without an adapter the file is not added.
                    uploadAdapter.items.add(0, model);
                    uploadAdapter.notifyItemInserted(0);
                }
            } else {
                //位置选择
                if (requestCode == 2) {
                    if (data != null) {
                        String extra = data.getStringExtra("result_center_point");
                        String startPoint = data.getStringExtra("result_start_point");
                        // The center point arrives as "lng,lat" and must contain a comma; the
                        // start point is optional. The same center text is used twice in the
                        // static map URL.
                        if (!TextUtils.isEmpty(extra)) {
                            ivDelLocation.setVisibility(View.VISIBLE);
                            String[] split = extra.split(",");
                            centerLng = split[0];
                            centerLat = split[1];
                            if (!TextUtils.isEmpty(startPoint)) {
                                String[] startSplit = startPoint.split(",");
                                startLng = startSplit[0];
                                startLat = startSplit[1];
                            }

                            String pickedLocation = data.getStringExtra("result_location_text");
                            locationText = pickedLocation;
                            mapIv.setVisibility(View.VISIBLE);
                            //获取地址的静态图片并显示
                            String staticUrl = getString(R.string.static_map_api_url, extra, extra);
                            RequestOptions roundedOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                            Glide.with(this).load(staticUrl).apply(roundedOptions).into(mapIv);

                            ivLocation.setSelected(true);
                            detailLocationTv.setText(pickedLocation);
                            detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.clock_check_pressed));
                        }
                    }
                } else if (requestCode == 3) {
                    if (data == null)
                    {return;}
                    // When the current rule has an end, the picked rule keeps it. For a current
                    // "A;UNTIL=U" and a picked "B", the pieces "B", ";UNTIL=" and "U" are joined.
                    // An empty pick clears the whole rule, end included.
                    if (!TextUtils.isEmpty(recurrenceRule)) {
                        if (recurrenceRule.contains("UNTIL=")) {
                            String[] split = recurrenceRule.split("UNTIL=");
                            String preStr = split[1];
                            String extra = data.getStringExtra("recurrenceRule");
                            if (TextUtils.isEmpty(extra)) {
                                recurrenceRule = "";
                            } else {
                                String ruleWithUntil = AppHelper.concatThreeStrings(extra, ";UNTIL=", preStr);
                                recurrenceRule = ruleWithUntil;
                            }
                        } else {
                            String extra = data.getStringExtra("recurrenceRule");
                            recurrenceRule = extra;
                        }

                    } else {
                        String extra = data.getStringExtra("recurrenceRule");
                        recurrenceRule = extra;
                    }
                    // Missing flags default to 0, meaning no skipping and the default next type.
                    skipHoliday = data.getIntExtra("isSkipHoliday", 0);
                    skipWeekend = data.getIntExtra("isSkipWeekend", 0);
                    nextRepeatType = data.getIntExtra("nextRepeatType", 0);

                    if (TextUtils.isEmpty(recurrenceRule)) {
                        ivRepeat.setSelected(false);
                        tvRepeat.setText(getString(R.string.Home_fragment_no_repeat));
                        tvRepeat.setTextColor(grayColor);
                        delRepeatIv.setVisibility(View.GONE);
                        setRepeatEndVisible(View.GONE);
                    } else {
                        ivRepeat.setSelected(true);
                        tvRepeat.setTextColor(activeColor);
                        delRepeatIv.setVisibility(View.VISIBLE);
                        setRepeatEndVisible(View.VISIBLE);

                        String arg = detailDateTv.getText().toString();
                        // A rule needs a date to describe. With no date shown, the date is set to
                        // now rounded up to five minutes, so at 09:12 the task gets 09:15 and the
                        // rule text uses it.
                        if (!TextUtils.isEmpty(arg) && !TextUtils.equals(arg, getString(R.string.home_fragment_no_time))) {
                            long dateMillis = DateUtils.getInstance().parseMillis(arg, "yyyy年MM月dd日 HH:mm");
                            String ruleText = CommonUtils.describeRecurrence(recurrenceRule, dateMillis);
                            tvRepeat.setText(ruleText);
                        } else {

                            long millis = System.currentTimeMillis();
                            millis = roundToFiveMinutes(millis);
                            String nowText = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 HH:mm");
                            detailDateTv.setVisibility(View.VISIBLE);
                            delDateIv.setVisibility(View.VISIBLE);
                            detailDateTv.setText(nowText);
                            detailDateTv.setTextColor(activeColor);
                            detailDateIv.setSelected(true);

                            String today = CommonUtils.describeRecurrence(recurrenceRule, millis);
                            tvRepeat.setText(today);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only level 2 saves on back, and only when the task differs from the first load and the title
     * is not empty. The screen always closes through finishWithResult.
     */
    @Override
    public void onBackPressed() {
        if (taskPermission == 2) {
            ShareTaskModel model = buildTaskModel();
            shareModel = model;
            if (taskChanged && model != null) {
                presenter.syncShareTasks(model, null, isAtMine);
            }
        }
        finishWithResult();
    }

    /**
     * Always returns RESULT_OK. An edited-item extra is added only when shareModel exists. At
     * level 3 a flag says whether the final completion code differs from the one passed in: "1"
     * tapped once gives "2" and true, and tapped twice gives "1" again and false.
     */
    public final void finishWithResult() {
        Intent resultIntent = new Intent();

        if (shareModel != null) {
            InboxItemModel task = new InboxItemModel(shareModel.getUuid(), false, shareModel.getIs_finish(), shareModel.getTitle(), shareModel.getBelong_date(), "", null, 0);
            task.setIsMark(shareModel.getIs_mark());
            task.setListingId(shareModel.getProject_uuid());
            task.setIsSkipHoliday(shareModel.getIs_skip_holiday());
            task.setIsSkipWeekend(shareModel.getIs_skip_weekend());
            task.setRecurrenceRule(shareModel.getRecurrence_rule());
            task.setRecurrenceEndDate(shareModel.getRecurrence_end_date());

            resultIntent.putExtra("result_edit_task", task);
            resultIntent.putExtra("result_is_change_task", taskChanged);
        }

        if (taskPermission == 3) {
            resultIntent.putExtra("result_is_edit_task", finishState != null && !finishState.equals(isFinishedParam));
        }

        setResult(RESULT_OK, resultIntent);

        finish();
    }

    /**
     * VISIBLE shows the delete icon only when a real end date is displayed; GONE also clears the
     * end date back to the gray no-end text. Any other value changes only the row's visibility.
     */
    public final void setRepeatEndVisible(int visible) {
        ivOverRepeat.setVisibility(visible);
        tvOverRepeat.setVisibility(visible);

        if (visible == View.VISIBLE) {
            String trim = tvOverRepeat.getText().toString();
            if (!TextUtils.isEmpty(trim) && !TextUtils.equals(trim, getString(R.string.home_fragment_no_over_repeat))) {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            } else {
                delOverRepeatIv.setVisibility(View.GONE);
            }
        } else if (visible == View.GONE) {
            delOverRepeatIv.setVisibility(visible);
            ivOverRepeat.setSelected(false);
            tvOverRepeat.setText(getString(R.string.home_fragment_no_over_repeat));
            tvOverRepeat.setTextColor(grayColor);
        }
    }

    /**
     * Puts the child section back to the full list with the matching arrow, the same state as the
     * summary-row taps.
     */
    public final void collapseChildren() {
        allChildShown = true;
        mImgIsshowAllChild.setImageResource(R.drawable.step_childtask_show);
        childRecycler.setVisibility(View.VISIBLE);
        mLinearShowOneChild.setVisibility(View.GONE);
    }

    /**
     * Level 3 hides the mark star and keeps the checkbox usable even though the other views stay
     * locked. Level 2 shows the delete and calendar actions and unlocks editing. Level 1 shows
     * only the calendar layout. Other values change nothing.
     */
    public final void applyPermissionVisibility() {
        if (taskPermission == 3) {
            taskDetailTitle.setVisibleRightIv(View.GONE);
            newTaskCheck.setEnabled(true);
        } else if (taskPermission == 2) {// 有编辑权限

            tvAddCalendar.setVisibility(View.VISIBLE);
            verLine1.setVisibility(View.VISIBLE);
            verLine2.setVisibility(View.VISIBLE);

            layoutEdit.setVisibility(View.GONE);
            setEditable(true);
            layoutDel.setVisibility(View.VISIBLE);
            layoutAddCalendar.setVisibility(View.GONE);
            noPerLineVer.setVisibility(View.GONE);

        } else if (taskPermission == 1) {

            tvAddCalendar.setVisibility(View.GONE);
            verLine1.setVisibility(View.GONE);
            verLine2.setVisibility(View.GONE);

            layoutEdit.setVisibility(View.GONE);
            layoutDel.setVisibility(View.GONE);
            layoutAddCalendar.setVisibility(View.VISIBLE);
            noPerLineVer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Locks or unlocks every editable view and both adapters. Delete icons appear only for rows
     * that hold a real value rather than a placeholder, and locking hides them all.
     */
    public final void setEditable(boolean isEditable) {
        newTaskCheck.setEnabled(isEditable);
        newTaskEt.setEnabled(isEditable);
        taskRemarkEt.setEnabled(isEditable);
        detailListTv.setEnabled(isEditable);

        groupAddChild.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        groupAddFile.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        if (childAdapter != null) {
            childAdapter.editable = isEditable;
            if (childAdapter.items.size() > 0) {
                childAdapter.notifyDataSetChanged();
            }
            childAdapter.focusLock = true;
            childAdapter.dragEnabled = isEditable;
            if (childAdapter.items.size() > 0) {
                childAdapter.notifyDataSetChanged();
            }
        }
        addChildTv.setEnabled(isEditable);

        //          日期 + 附件
        detailDateTv.setEnabled(isEditable);
        detailAlarmTv.setEnabled(isEditable);
        tvRepeat.setEnabled(isEditable);
        tvOverRepeat.setEnabled(isEditable);
        detailLocationTv.setEnabled(isEditable);
        mapIv.setEnabled(isEditable);

        if (isEditable) {
            if (!TextUtils.isEmpty(detailDateTv.getText())) {
                delDateIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailAlarmTv.getText())) {
                delAlarmIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tvRepeat.getText()) && !TextUtils.equals(tvRepeat.getText(), getString(R.string.Home_fragment_no_repeat))) {
                delRepeatIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tvOverRepeat.getText()) && !TextUtils.equals(tvOverRepeat.getText(), getString(R.string.home_fragment_no_over_repeat))) {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailLocationTv.getText()) && !TextUtils.equals(detailLocationTv.getText(), getString(R.string.add_location))) {
                ivDelLocation.setVisibility(View.VISIBLE);
            }

        } else {
            delDateIv.setVisibility(View.GONE);
            delAlarmIv.setVisibility(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
            delOverRepeatIv.setVisibility(View.GONE);
            ivDelLocation.setVisibility(View.GONE);
        }

        if (uploadAdapter != null) {
            uploadAdapter.deleteVisible = isEditable;
            if (uploadAdapter.items.size() > 0) {
                uploadAdapter.notifyDataSetChanged();
            }
        }

        uploadFileTv.setEnabled(isEditable);
    }

    /**
     * The task is deleted and the screen closed only when the delete switch is shown and checked;
     * otherwise confirming does nothing. The result tells the caller that the task was removed.
     */
    public void onDeleteConfirmed() {
        if (deleteSwitch.getVisibility() == View.VISIBLE && deleteSwitch.isChecked()) {
            presenter.submitTaskOperation("del", taskModel);
            Intent result = new Intent();
            result.putExtra("result_del_task", true);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Narrows the open time picker to start at the first argument and moves its selection to the
     * second, keeping the same upper limit; showTimePicker must have built the picker first.
     */
    public void updatePickerRange(long mTimeMillis, long timeMillis) {
        Calendar minDate = Calendar.getInstance();
        minDate.setTimeInMillis(mTimeMillis);

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(timeMillis);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(2140, 11, 31);

        PickerConfig config = timePickerBuilder.config;
        config.startDate = minDate;
        config.endDate = maxDate;
        PickerController controller = timePicker;
        controller.config.selectedDate = selectedDate;
        controller.refreshSelectedDate();
        timePicker.setMinuteOptions(helper);
    }

    /**
     * A static class holding a WeakReference does not keep the activity from being collected. A
     * message with what 1 carries an UploadFileModel that is inserted into the attachment list.
     */
    public static class UploadHandler extends Handler {

        public WeakReference<WithPermissionTaskDetailActivity> activityRef;

        public UploadHandler(WithPermissionTaskDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                UploadFileModel item = (UploadFileModel) msg.obj;
                UploadFileAdapter ma = activityRef.get().uploadAdapter;
                if (ma != null) {
                    ma.insertItem(item);
                }
            }
        }
    }
}
