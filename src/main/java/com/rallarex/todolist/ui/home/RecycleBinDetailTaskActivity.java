/*
 * Shows one task from the recycle bin in read-only form and lets the user restore it or delete it
 * for good. initView2 disables every editing control and reads the task uuid, permission and
 * finish flag from the launching intent. When the network is up and permission is not 3, it asks
 * the presenter for the recycle-bin detail. The presenter hands the task to showCalendarTask,
 * which fills every row and keeps a clone as the baseline for change checks. onActivityResult
 * applies file, map and recurrence picker results, and uploaded files reach the adapter through
 * UploadHandler. Leaving goes through onBackPressed and finishWithResult, which for permission 2
 * builds a ShareTaskModel from the screen, syncs it when it changed, and returns its key fields to
 * the caller.
 */
package com.rallarex.todolist.ui.home;

import app.ui.dialog.UploadDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupNameDialog;
import app.ui.dialog.CalendarChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import ui.timepicker.PickerController;
import ui.timepicker.BasePickerView;
import app.common.EmptyHomeTitleListener;
import app.view.CalendarTaskView;
import app.presenter.TaskDetailPresenter;
import app.presenter.TaskDeleteCallback;
import app.presenter.AppUtils;
import app.presenter.TaskCompleteCallback;
import app.presenter.RecycleTodoDetailCallback;
import app.util.CommonUtils;
import app.util.OssUploader;
import app.util.DateUtils;
import android.webkit.MimeTypeMap;
import app.permission.PermissionCallback;
import app.ui.listener.RecycleBinSaveListener;
import app.ui.listener.DatePickedListener;
import app.ui.listener.RecycleBinChildTaskListener;
import app.ui.listener.TaskSheetViewInitializer;
import app.ui.listener.ItemSpacingDecoration;
import app.ui.listener.NonScrollableLinearLayoutManager;
import app.ui.listener.UploadFileListTypeToken;
import app.ui.listener.RecycleBinUploadFileClickListener;
import app.ui.home.listener.MinuteOptions;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.ui.widget.AppHelper;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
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
 * 事件详情
 */
public class RecycleBinDetailTaskActivity extends RxBaseActivity<TaskDetailPresenter> implements CalendarTaskView, PermissionCallback {

    /**
     * Title bar. Its left click goes back, and its second right icon's selected state mirrors the
     * task's is_mark flag, set in showCalendarTask and toggled in showMonth.
     */
    @BindView(R.id.taskDetailTitle)
    public HomeTitleLayout taskDetailTitle;

    /**
     * Its selected state is the finish flag: showCalendarTask sets it from is_finish, and
     * buildShareTaskModel reads it back as 1 or 0.
     */
    @BindView(R.id.newTaskCheck)
    public ImageView newTaskCheck;

    /**
     * Title editor. Its formatRanges are the first source collectFormatRanges reads, and its text
     * becomes the shared title.
     */
    @BindView(R.id.newTaskEt)
    public ToMailEditText newTaskEt;

    /**
     * Remark editor. Its formatRanges come second in collectFormatRanges, after the title's.
     */
    @BindView(R.id.taskRemarkEt)
    public ToMailEditText taskRemarkEt;


    /**
     * Child-task list, backed by childAdapter once showCalendarTask has run.
     */
    @BindView(R.id.childRecycler)
    public RecyclerView childRecycler;


    /**
     * Expand-all button, shown only while the child adapter holds at least one item.
     */
    @BindView(R.id.mImgIsshowAllChild)
    public ImageButton mImgIsshowAllChild;

    @BindView(R.id.detailListIv)
    public ImageView detailListIv;

    @BindView(R.id.detailListTv)
    public TextView detailListTv;


    @BindView(R.id.tagDetailTv)
    public TextView tagDetailTv;

    @BindView(R.id.detailTagIv)
    public ImageView detailTagIv;

    @BindView(R.id.lineTagBottom)
    public View lineTagBottom;
    /**
     * Holds one TextView per label. showCalendarTask clears it before re-adding, so repeated loads
     * do not stack tags.
     */
    @BindView(R.id.tagLayout)
    public MyFlowLayout tagLayout;


    /**
     * Holds the task date in the display pattern yyyy年MM月dd日 HH:mm. buildShareTaskModel and the
     * recurrence branch parse this text back, so it must keep that pattern or stay empty.
     */
    @BindView(R.id.detailDateTv)
    public TextView detailDateTv;

    @BindView(R.id.detailDateIv)
    public ImageView detailDateIv;

    @BindView(R.id.delDateIv)
    public ImageView delDateIv;

    /**
     * Recurrence description. Its visibility, not its text, decides whether buildShareTaskModel
     * sends recurrenceRule.
     */
    @BindView(R.id.tvRepeat)
    public TextView tvRepeat;


    /**
     * Recurrence end date in the display pattern, or the never-end string. buildShareTaskModel
     * reads it back only while it is visible.
     */
    @BindView(R.id.tvOverRepeat)
    public TextView tvOverRepeat;

    @BindView(R.id.detailAlarmTv)
    public TextView detailAlarmTv;

    @BindView(R.id.detailAlarmIv)
    public ImageView detailAlarmIv;

    /**
     * Location name, or the placeholder text that buildShareTaskModel treats as no location.
     */
    @BindView(R.id.detailLocationTv)
    public TextView detailLocationTv;

    @BindView(R.id.detailUploadRecycler)
    public RecyclerView detailUploadRecycler;

    @BindView(R.id.addChildTv)
    public TextView addChildTv;

    @BindView(R.id.groupAddChild)
    public Group groupAddChild;

    @BindView(R.id.uploadFileTv)
    public TextView uploadFileTv;

    @BindView(R.id.groupAddFile)
    public Group groupAddFile;


    @BindView(R.id.delAlarmIv)
    public ImageView delAlarmIv;

    @BindView(R.id.delRepeatIv)
    public ImageView delRepeatIv;


    @BindView(R.id.delOverRepeatIv)
    public ImageView delOverRepeatIv;

    @BindView(R.id.delTagIv)
    public ImageView delTagIv;

    @BindView(R.id.ivDelLocation)
    public ImageView ivDelLocation;

    @BindView(R.id.ivLocation)
    public ImageView ivLocation;

    @BindView(R.id.mapIv)
    public ImageView mapIv;

    @BindView(R.id.ivRepeat)
    public ImageView ivRepeat;

    @BindView(R.id.ivOverRepeat)
    public ImageView ivOverRepeat;

    /**
     * Shows the completion time only for finished tasks.
     */
    @BindView(R.id.finishTimeTv)
    public TextView finishTimeTv;


    public Switch modeSwitch;

    /**
     * Uuid of the shown task, taken from the intent and used for the detail fetch, restore, delete
     * and the result intent.
     */
    public String taskUuid;
    /**
     * Date picker view. It exists only after the calendar permission grant has run, and
     * setPickerRange relies on that.
     */
    public BasePickerView datePicker;
    /**
     * Controller built from datePicker. It is also null until the calendar permission grant has
     * run.
     */
    public PickerController timePicker;
    public GroupNameDialog sheetDialog;

    /**
     * Clone of the task as loaded. buildShareTaskModel compares its string form with taskModel to
     * set taskChanged.
     */
    public PullTaskModel originalTask;
    public MinuteOptions helper;
    /**
     * Null until showCalendarList delivers the calendars. While it is null, the calendar
     * permission grant triggers a load.
     */
    public List<CalendarProModel.CalsBean> calendars;

    public CalendarChooseDialog menuDialog;
    public StringBuilder idBuilder;
    /**
     * Read from the intent with default 1. showCalendarTask turns any value other than 3 into 2 or
     * 1. 2 enables syncing on back and the drag helper, and 3 skips the fetch and reports
     * finish-flag changes instead.
     */
    public int permission;
    /**
     * Copy of the intent's finish flag as received. finishWithResult compares it with
     * isFinishedParam.
     */
    public String originalIsFinished;

    /**
     * Created on first use and reused, so its labels are set only once.
     */
    public DeleteConfirmDialog deleteDialog;
    /**
     * Passed through to syncShareTasks unchanged.
     */
    public boolean isAtMine;
    /**
     * Set only in buildShareTaskModel for permission 2. It gates the sync in onBackPressed and is
     * returned to the caller.
     */
    public boolean taskChanged;

    public String isFinishedParam = "";

    /**
     * Continues an action after a runtime permission grant: the calendar permission opens the date
     * and time picker, and the storage permission opens the system file chooser.
     */
    @Override
    public void onPermissionGranted(String permissionType) {
        switch (permissionType) {
            case Manifest.permission.WRITE_CALENDAR:
                // Loads the calendar list once when it is still missing, or shows a network hint
                // when offline. The picker is shown either way.
                if (calendars == null) {
                    boolean networkAvailable = app.util.AppUtils.isNetworkAvailable(this);
                    if (networkAvailable) {
                        presenter.loadCalendars();
                    } else {
                        CommonUtils.showCenteredToast(getString(R.string.pro_network_tips));
                    }
                }
                // The initial selection is now rounded up to the next five-minute mark, for
                // example 10:02 becomes 10:05.
                Calendar selectedDate = Calendar.getInstance();
                long currentTime = System.currentTimeMillis();
                currentTime = roundToFiveMinutes(currentTime);
                selectedDate.setTimeInMillis(currentTime);
                Calendar startDate = Calendar.getInstance();
                // Lower bound is epoch millisecond 0, so any earlier date cannot be picked.
                startDate.setTimeInMillis(0);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2140, 11, 31);
                BasePickerView pickerView = new BasePickerView(this, new RecycleBinSaveListener(this));
                datePicker = pickerView;
                pickerView.config.selectedDate = selectedDate;
                pickerView.config.startDate = startDate;
                pickerView.config.endDate = endDate;
                pickerView.setLayoutRes(R.layout.pickerview_task_manage, new TaskSheetViewInitializer(this));
                pickerView.config.cyclic = true;
                // The first (year) column does not wrap around, while month, day, hour, minute and
                // second columns wrap.
                pickerView.config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
                pickerView.config.isCenterLabel = true;
                pickerView.config.isAlphaGradient = true;
                pickerView.config.textSizeContent = 20;
                pickerView.config.textSizeTitle = 20;
                pickerView.config.textSizeSubmitCancel = 20;
                pickerView.config.itemsVisibleCount = 7;
                pickerView.config.showLabels = true;
                int workspaceColor = ContextCompat.getColor(this, CommonUtils.getAltThemeResId());
                datePicker.config.textColorCenter = workspaceColor;
                int contentBackgroundColor = ContextCompat.getColor(this, R.color.color_99);
                datePicker.config.textColorOut = contentBackgroundColor;
                // Shows year, month, day, hour and minute columns and hides seconds. The day
                // column's label is left empty.
                datePicker.config.type = new boolean[]{true, true, true, true, true, false};
                datePicker.setLabels("年", "月", "", "时", "分", "秒");
                pickerView.config.lineSpacingMultiplier = 1.4f;
                // Not cancelable, so the picker can only be closed through its own buttons.
                datePicker.config.cancelable = false;
                int highlightTextColor = ContextCompat.getColor(this, R.color.color_highlight);
                datePicker.config.dividerColor = highlightTextColor;
                // DatePickedListener receives every change of the selection while the picker is
                // open.
                datePicker.config.timeSelectChangeListener = new DatePickedListener(this);
                // build returns the controller that is shown. It keeps helper for minute options,
                // and setPickerRange reuses it.
                timePicker = pickerView.build(helper);
                timePicker.show();
                break;

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                // Opens any openable file. The result returns to onActivityResult with request
                // code 1, which accepts only images and PDFs.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 1);
                break;

        }
    }

    /**
     * Denial and rationale requests are ignored, so nothing happens when the user refuses.
     */
    @Override
    public void onPermissionDenied(String permissionType) {

    }

    @Override
    public void onRationaleRequired(String permissionType) {

    }

    /**
     * Moves the picker's lower bound to startTimestamp and selects endTimestamp. The upper bound
     * stays at the same fixed far end date used when the picker is built. It must run after the
     * calendar grant path, because it dereferences datePicker and timePicker.
     */
    public void setPickerRange(long startTimestamp, long endTimestamp) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startTimestamp);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endTimestamp);
        Calendar fixedEndDate = Calendar.getInstance();
        fixedEndDate.set(2140, 11, 31);

        datePicker.config.startDate = startDate;
        datePicker.config.endDate = fixedEndDate;

        // The end timestamp becomes the selected date, not the upper bound. refreshSelectedDate
        // then redraws the wheels, and the minute options are applied again.
        timePicker.config.selectedDate = endDate;
        timePicker.refreshSelectedDate();
        timePicker.setMinuteOptions(helper);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recyclebin_detail;
    }

    /**
     * Builds the presenter from the app-wide component. requireNonNull throws if the holder has no
     * component, and initView2 uses presenter, so this must run first.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskDetailPresenter();
    }

    /**
     * Empty means the task does not repeat. Otherwise it holds a rule string that may end with a
     * ;UNTIL= part, which the recurrence picker branch keeps.
     */
    public String recurrenceRule = "";
    /**
     * Skip flags stored as 0 or 1, sent with the recurrence rule only while the repeat row is
     * visible.
     */
    public int skipHoliday = 0;
    public int skipWeekend = 0;
    /**
     * Created in the first showCalendarTask call, so it is still null when initView2 runs on a new
     * screen.
     */
    public ChildTaskAdapter childAdapter;
    /**
     * Longitude and latitude as strings, from the map result or the stored structured location.
     * Both must be non-empty for a location to be sent.
     */
    public String longitude;
    public String latitude;
    public String locationText;
    /**
     * Live task being shown. buildShareTaskModel writes the on-screen values back into it before
     * comparing.
     */
    public PullTaskModel taskModel;
    /**
     * Last model built on back. finishWithResult reports it to the caller only when it is
     * non-null.
     */
    public ShareTaskModel shareModel;
    /**
     * Uuids of removed child tasks. Sent as del_childs JSON only when the list is non-empty.
     */
    public List<String> deletedChildIds;
    public int accentColor;
    public int grayColor;
    public UploadFileAdapter uploadAdapter;
    public float textSizeValue;
    public Switch spareSwitch;
    public TextView spareTextOne;
    public TextView spareTextTwo;
    public TextView spareTextThree;
    public TextView spareTextFour;
    public EditText spareEditText;
    public String spareStringU;

    public int defaultMode = 1;
    public long spareTimeA = 0;
    public long spareTimeB = 0;
    public Gson gson;
    /**
     * Constant 0, read into a local in the delete confirmation.
     */
    public static final int selectedIndex = 0;
    /**
     * Alarm time. Null means no alarm, and hideCalendarLoading then cancels the local notification
     * instead of scheduling one.
     */
    public Date noticeDate;
    /**
     * Shown while an attachment uploads. The upload callbacks dismiss it and update its progress
     * bar.
     */
    public UploadDialog progressDialog;
    /**
     * Created in initView2 and used to move upload results back onto the thread that created it.
     */
    public UploadHandler uploadHandler;

    /**
     * Puts the screen into recycle-bin mode before any data arrives: it sets font size, disables
     * editing, hides add and delete controls, and creates the helpers that showCalendarTask needs.
     * It then reads the intent and starts the detail fetch.
     */
    @Override
    public void initView2() {

        // The user-chosen font size is applied to every text row, so all rows share one size.
        textSizeValue = app.util.AppUtils.getFontSize();

        newTaskEt.setTextSize(textSizeValue);
        addChildTv.setTextSize(textSizeValue);
        detailListTv.setTextSize(textSizeValue);
        tagDetailTv.setTextSize(textSizeValue);
        detailDateTv.setTextSize(textSizeValue);
        tvRepeat.setTextSize(textSizeValue);
        tvOverRepeat.setTextSize(textSizeValue);
        detailAlarmTv.setTextSize(textSizeValue);
        detailLocationTv.setTextSize(textSizeValue);
        uploadFileTv.setTextSize(textSizeValue);


        // Created here so that buildShareTaskModel can read its size even when nothing is removed.
        deletedChildIds = new ArrayList<>();

        //回收站 禁止点击
        newTaskCheck.setEnabled(false);
        newTaskEt.setEnabled(false);
        taskRemarkEt.setEnabled(false);

        detailListTv.setEnabled(false);
        groupAddChild.setVisibility(View.GONE);
        groupAddFile.setVisibility(View.GONE);
        // Only matters when an adapter already exists. Each flag change redraws the list when it
        // has items, and showCalendarTask applies the same locks again after creating the adapter.
        if (childAdapter != null) {
            childAdapter.editable = false;
            if (childAdapter.items.size() > 0) {
                childAdapter.notifyDataSetChanged();
            }

            childAdapter.focusLock = true;

            childAdapter.dragEnabled = false;
            if (childAdapter.items.size() > 0) {
                childAdapter.notifyDataSetChanged();
            }

        }
        addChildTv.setEnabled(false);

        detailDateTv.setEnabled(false);


        detailAlarmTv.setEnabled(false);


        tvRepeat.setEnabled(false);

        tvOverRepeat.setEnabled(false);

        detailLocationTv.setEnabled(false);

        mapIv.setEnabled(false);

        delDateIv.setVisibility(View.GONE);
        delAlarmIv.setVisibility(View.GONE);
        delRepeatIv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
        ivDelLocation.setVisibility(View.GONE);

        // As with the child list, attachment delete buttons are hidden, and a redraw is requested
        // only when items are present.
        if (uploadAdapter != null) {
            uploadAdapter.deleteVisible = false;
            if (uploadAdapter.items.size() > 0) {
                uploadAdapter.notifyDataSetChanged();
            }

        }


        uploadFileTv.setEnabled(false);


        // gson must exist before showCalendarTask runs, because it parses structured_location and
        // the files JSON there.
        gson = new Gson();
        progressDialog = new UploadDialog(this);
        // Built here so that its looper is the one for the thread running initView2.
        uploadHandler = new UploadHandler(this);


        helper = new MinuteOptions();
        accentColor = ContextCompat.getColor(this, R.color.colorAccent);
        grayColor = ContextCompat.getColor(this, R.color.color_gray);

        // Back arrow behaves like the system back key, so it also goes through the sync in
        // onBackPressed. The right button does nothing.
        taskDetailTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {

            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onRightClicked() {
            }
        });

        Intent intent = getIntent();

        // Permission defaults to 1 when absent. The finish flag may be null if the extra is
        // missing, and TextUtils.equals in finishWithResult handles that.
        permission = intent.getIntExtra("param_task_permission", 1);
        taskUuid = intent.getStringExtra("param_task_uuid");
        isAtMine = intent.getBooleanExtra("is_at_mine", false);
        isFinishedParam = intent.getStringExtra("param_task_isfinished");
        originalIsFinished = isFinishedParam;

        boolean networkAvailable = app.util.AppUtils.isNetworkAvailable(this);
        // Fetches only when online and permission is not 3. Otherwise showCalendarTask is not
        // triggered from here, and taskModel stays null.
        if (networkAvailable && permission != 3) {
            //网络可用时从服务器拉取任务详情
            TaskDetailPresenter taskPresenter = presenter;
            Objects.requireNonNull(taskPresenter);
            TaskParams params = new TaskParams();
            params.uuid = taskUuid;
            taskPresenter.subscribe(taskPresenter.api.getRecycleTodoDetail(params), new RecycleTodoDetailCallback(taskPresenter));
        }

    }

    /**
     * Rounds a time up to the next multiple of five minutes. For 10:03:20, the remainder is 200000
     * ms and 100000 ms is added, giving 10:05:00. An exact multiple is returned as is, and so is a
     * negative input, because Java's remainder is then not positive.
     */
    public final long roundToFiveMinutes(long timeInMillis) {
        long fiveMinutesInMillis = 5 * 60 * 1000;
        long remainder = timeInMillis % fiveMinutesInMillis;
        if (remainder > 0) {
            return timeInMillis + (fiveMinutesInMillis - remainder);
        }
        return timeInMillis;
    }

    /**
     * Gathers the rich-text ranges in a fixed order: title, then remark, then child tasks. Null or
     * empty sources are skipped, and every call returns a new list.
     */
    public final List<FormatRangeModel> collectFormatRanges() {
        List<FormatRangeModel> formatRangeList = new ArrayList<>();
        List<FormatRangeModel> titleRanges = newTaskEt.formatRanges;
        List<FormatRangeModel> remarkRanges = taskRemarkEt.formatRanges;

        if (titleRanges != null && titleRanges.size() > 0) {
            formatRangeList.addAll(titleRanges);
        }
        if (remarkRanges != null && remarkRanges.size() > 0) {
            formatRangeList.addAll(remarkRanges);
        }
        if ((childAdapter != null && childAdapter.items.size() > 0)) {
            List<FormatRangeModel> childRanges = childAdapter.getFormatRanges();
            if (childRanges.size() > 0) {
                formatRangeList.addAll(childRanges);
            }
        }
        return formatRangeList;
    }

    /**
     * Returns an empty string for zero or negative millis. Type 1 gives a date-only yyyy-MM-dd
     * string, and any other type gives DateUtils' ISO 8601 form.
     */
    public final String formatDateTime(long millis, int type) {
        if (millis <= 0) return "";

        return type == 1
                ? DateUtils.getInstance().formatMillis(millis, "yyyy-MM-dd")
                : DateUtils.getInstance().toIso8601(millis);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 291 and 801 insert the picked contact or shared user into whichever editor
        // has focus. These two branches run before and independently of the RESULT_OK check below.
        if (requestCode == 291) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertContactInfo(data);
            }
            if (taskRemarkEt.isFocused()) {
                taskRemarkEt.insertContactInfo(data);
            }
            // The adapter decides which child row, if any, receives the inserted data.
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


        // The file, map and recurrence results below are used only when the picker reported
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    Uri uri = data.getData();
                    // Resolves the content Uri to a file path. If no path can be found, the pick
                    // is dropped silently.
                    String realPath = AppUtils.getFilePathFromUri(this, uri);
                    if (realPath == null) return;
                    String fileSuffix = MimeTypeMap.getFileExtensionFromUrl(realPath);
                    int fileType = 0;
                    // Type 1 marks a PDF, by path ending or extension. Type 0 marks an image, by
                    // extension or path. Anything else is refused with a toast.
                    if (realPath.endsWith(".pdf") || TextUtils.equals(fileSuffix, "pdf")) {
                        //pdf
                        fileType = 1;
                    } else if (TextUtils.equals(fileSuffix, "jpg") || TextUtils.equals(fileSuffix, "png") || realPath.contains("image") || realPath.endsWith("jpg") || realPath.endsWith("png")) {
                        //image
                        fileType = 0;
                        // Below API level 29, the image path is resolved again through the media
                        // data column.
                        if (Build.VERSION.SDK_INT < 29) {
                            realPath = AppUtils.getDataColumnPath(this, uri);
                        }
                    } else {
                        CommonUtils.showCenteredToast("请选择图片或pdf格式的文件");
                        return;
                    }
                    final File file = new File(realPath);
                    //如果当前文件存在
                    if (file.exists()) {
                        progressDialog.show();
                        OssUploader.getInstance().uploadImage(AppHelper.concatTwoStrings("todo/upload", realPath), realPath, fileType, new OssUploader.UploadCallback() {
                            @Override
                            public void onSuccess(int fileType, String url, String filePath, final Long mId) {
                                progressDialog.dismiss();
                                Message message = Message.obtain();
                                message.what = 1;
                                UploadFileModel uploadFileModel = new UploadFileModel(fileType, url, filePath, file.length());
                                message.obj = uploadFileModel;
                                uploadHandler.sendMessage(message);
                            }

                            @Override
                            public void onFail() {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onProgress(int progress) {
                                progressDialog.progressBar.setProgress(progress);
                            }
                        });
                    }
                }
            } else if (requestCode == 2) {
                if (data != null) {
                    // Both points are expected as longitude,latitude strings. Part 0 becomes
                    // longitude and part 1 latitude, the same order showCalendarTask uses when it
                    // builds the map point.
                    String centerPoint = data.getStringExtra("result_center_point");
                    String startPoint = data.getStringExtra("result_start_point");
                    if (!TextUtils.isEmpty(centerPoint)) {
                        ivDelLocation.setVisibility(View.VISIBLE);
                        String[] centerParts = centerPoint.split(",");
                        longitude = centerParts[0];
                        latitude = centerParts[1];
                        if (!TextUtils.isEmpty(startPoint)) {
                            String[] startParts = startPoint.split(",");
                            String startLongitude = startParts[0];
                            String startLatitude = startParts[1];
                        }
                        locationText = data.getStringExtra("result_location_text");
                        mapIv.setVisibility(View.VISIBLE);
                        // The map preview URL comes from a string resource filled with the center
                        // point twice, and is shown with corners rounded by 20 pixels.
                        String mapUrl = getString(R.string.url_map, centerPoint, centerPoint);
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(this).load(mapUrl).apply(requestOptions).into(mapIv);

                        ivLocation.setSelected(true);
                        detailLocationTv.setText(locationText);
                        detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));

                    }

                }
            } else if (requestCode == 3) {
                // Request code 3 is the recurrence picker. When the current rule already has an
                // UNTIL= part, that end is kept: old rule X;UNTIL=E with new rule R gives
                // R;UNTIL=E. An empty new rule clears everything.
                if (data != null) {
                    if (!TextUtils.isEmpty(recurrenceRule)) {
                        if (recurrenceRule.contains("UNTIL=")) {
                            String[] split = recurrenceRule.split("UNTIL=");
                            // Takes all text after the first UNTIL=, including any parts that
                            // follow it.
                            String oldEndDate = split[1];

                            String recurrenceRuleStr = data.getStringExtra("recurrenceRule");
                            if (TextUtils.isEmpty(recurrenceRuleStr)) {
                                recurrenceRule = "";
                            } else {
                                recurrenceRule = AppHelper.concatThreeStrings(recurrenceRuleStr, ";UNTIL=", oldEndDate);
                            }

                        } else {
                            recurrenceRule = data.getStringExtra("recurrenceRule");
                        }
                    } else {
                        recurrenceRule = data.getStringExtra("recurrenceRule");
                    }
                    skipHoliday = data.getIntExtra("isSkipHoliday", 0);
                    skipWeekend = data.getIntExtra("isSkipWeekend", 0);
                    // An empty rule resets the repeat row to its none text in gray and hides the
                    // end-date row. setOverRepeatVisibility also resets that row to never end.
                    if (TextUtils.isEmpty(recurrenceRule)) {
                        ivRepeat.setSelected(false);
                        tvRepeat.setText(getString(R.string.mine_nn));
                        tvRepeat.setTextColor(grayColor);
                        delRepeatIv.setVisibility(View.GONE);
                        setOverRepeatVisibility(View.GONE);
                    } else {
                        ivRepeat.setSelected(true);
                        tvRepeat.setTextColor(accentColor);
                        delRepeatIv.setVisibility(View.VISIBLE);
                        setOverRepeatVisibility(View.VISIBLE);
                        // The date row text is parsed back with the display pattern to describe
                        // the rule from the task's start. The time_none placeholder counts as no
                        // date.
                        String dateText = detailDateTv.getText().toString();
                        if (!TextUtils.isEmpty(dateText) && !TextUtils.equals(dateText, getString(R.string.time_none))) {
                            long startUtcTimeMillis = DateUtils.getInstance().parseMillis(dateText, "yyyy年MM月dd日 HH:mm");
                            String text = CommonUtils.describeRecurrence(recurrenceRule, startUtcTimeMillis);
                            tvRepeat.setText(text);
                        } else {
                            // With no date set, the date row is filled with now rounded up to five
                            // minutes, so a repeating task always has a start. The rule is then
                            // described without a start time.
                            long millis = roundToFiveMinutes(System.currentTimeMillis());
                            String format = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 HH:mm");
                            detailDateTv.setVisibility(View.VISIBLE);
                            delDateIv.setVisibility(View.VISIBLE);
                            detailDateTv.setText(format);
                            detailDateTv.setTextColor(accentColor);
                            detailDateIv.setSelected(true);
                            String text = CommonUtils.describeRecurrenceRule(recurrenceRule);
                            tvRepeat.setText(text);
                        }
                    }
                }
            }
        }
    }

    /**
     * For permission 2, builds the share model. A null result means an empty title or no change.
     * The model is synced only when taskChanged is set, and the result is always returned through
     * finishWithResult.
     */
    @Override
    public void onBackPressed() {
        //如是共享任务 是否需要向服务器同步数据
        if (permission == 2) {
            //共享权限
            shareModel = buildShareTaskModel();
            //任务发生变化且返回的对象不为空时同步数据
            if (taskChanged && shareModel != null)
                presenter.syncShareTasks(shareModel, null, isAtMine);
        }
        finishWithResult();
    }

    /**
     * Handles the two recycle-bin actions. Restore calls resumeTodo right away, and permanent
     * delete asks for confirmation first.
     */
    @OnClick({R.id.tv_recover, R.id.tv_completely_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recover:
                TaskDetailPresenter taskPresenter = presenter;
                Objects.requireNonNull(taskPresenter);
                PhoneParams params = new PhoneParams();
                params.setUuid(taskUuid);
                taskPresenter.subscribe(taskPresenter.api.resumeTodo(params), new TaskDeleteCallback(taskPresenter));
                break;
            case R.id.tv_completely_delete:
                // The dialog and its labels are created once. swapLabels is set before the first
                // show.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                    deleteDialog.swapLabels = true;
                    deleteDialog.itemName = "彻底删除";
                    deleteDialog.title = "确定要彻底删除此事件吗？此操作无法撤销";
                }
                // The listener is replaced on every click, so only the latest one is active.
                // Confirm sends thoroughDeleteTodo but does not dismiss the dialog here, while
                // cancel does.
                deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        int index = selectedIndex;
                        TaskDetailPresenter taskPresenter = presenter;
                        Objects.requireNonNull(taskPresenter);
                        PhoneParams params = new PhoneParams();
                        params.setUuid(taskUuid);
                        taskPresenter.subscribe(taskPresenter.api.thoroughDeleteTodo(params), new TaskCompleteCallback(taskPresenter));
                    }

                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }
                });
                // 显示删除确认对话框
                deleteDialog.show();
                break;
        }
    }

    /**
     * Always returns RESULT_OK and finishes. The edited-task extras are added only when a share
     * model was built, and the finish-flag comparison is added only for permission 3.
     */
    public final void finishWithResult() {
        //关闭前返回事件关键属性给上一页
        Intent intent = new Intent();
        if (shareModel != null) {
            // Passes the key fields from the share model to the previous page: uuid, finish flag,
            // title, belong date, mark flag, list uuid, skip flags and recurrence.
            InboxItemModel editTask = new InboxItemModel(shareModel.getUuid(), false, shareModel.getIs_finish(), shareModel.getTitle(), shareModel.getBelong_date(), "", null, 0);
            editTask.setIsMark(shareModel.getIs_mark());
            editTask.setListingId(shareModel.getProject_uuid());
            editTask.setIsSkipHoliday(shareModel.getIs_skip_holiday());
            editTask.setIsSkipWeekend(shareModel.getIs_skip_weekend());
            editTask.setRecurrenceRule(shareModel.getRecurrence_rule());
            editTask.setRecurrenceEndDate(shareModel.getRecurrence_end_date());
            intent.putExtra("result_edit_task", editTask);
            intent.putExtra("result_is_change_task", taskChanged);
        }
        if (permission == 3) {
            String isFinishedNow = isFinishedParam;
            // Reports whether the finish flag differs from its value at launch. TextUtils.equals
            // treats two nulls as equal.
            boolean isChanged = !TextUtils.equals(isFinishedNow, originalIsFinished);
            intent.putExtra("result_is_edit_task", isChanged);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Fills the screen from a fetched task. A null task closes the screen at once. The clone taken
     * first is the baseline that buildShareTaskModel compares against.
     */
    @Override
    public void showCalendarTask(PullTaskModel task) {
        if (task == null) {
            finishWithResult();
            return;
        }
        originalTask = task.clone();
        taskModel = task;

        if (permission != 3) {
            boolean modifyAllowed = task.getModify_todo_per() == 1;
            // A task opened with permission 3 keeps it. Any other permission becomes 2 when
            // modify_todo_per is 1 and 1 otherwise. Later checks for the drag helper and syncing
            // read this value.
            permission = modifyAllowed ? (modifyAllowed ? 2 : 1) : 1;
        }
        // Only finished tasks show the completion time. The time text is set only when
        // complete_date is non-empty.
        if (taskModel.getIs_finish() == 1) {
            finishTimeTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(taskModel.getComplete_date())) {
                StringBuilder sbFinish = new StringBuilder();
                sbFinish.append("完成时间：");
                sbFinish.append(taskModel.getComplete_date());
                finishTimeTv.setText(sbFinish.toString());
            }
        } else {
            finishTimeTv.setVisibility(View.GONE);
            finishTimeTv.setText("");
        }
        taskDetailTitle.setR2SrcSelected(taskModel.getIs_mark() == 1);

        boolean task_finish = taskModel.getIs_finish() == 1;

        if (task_finish) {
            newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.color_99));
            // setFlags replaces the paint's flags with just strike-through and anti-aliasing, so
            // finished titles appear struck out.
            TextPaint paint = newTaskEt.getPaint();
            int flags = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
            paint.setFlags(flags);
        }
        newTaskCheck.setSelected(taskModel.getIs_finish() == 1);

        String atUids = taskModel.getAt_uids();
        newTaskEt.setText(taskModel.getTitle());
        // Title and remark both restore their mention ranges from the same at_uids string. The
        // cursor is then placed at the end of the title.
        newTaskEt.restoreRanges(atUids);
        newTaskEt.setSelection(taskModel.getTitle().length());

        taskRemarkEt.setText(taskModel.getRemark());
        taskRemarkEt.restoreRanges(atUids);

        childRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<PullTaskModel> pullChildTasks = taskModel.getChild();
        ArrayList<TodoEntity> childEntities = new ArrayList<>();
        if (pullChildTasks != null && pullChildTasks.size() > 0) {
            for (PullTaskModel pulledChild : pullChildTasks) {
                TodoEntity childTask = new TodoEntity();
                childTask.setTodoId(pulledChild.getUuid());
                childTask.setParentId(pulledChild.getP_uuid());
                childTask.setTodoTitle(pulledChild.getTitle());
                childTask.setIsFinish(pulledChild.getIs_finish());

                childTask.setCreateTime(pulledChild.getCreate_time());
                childTask.setUpdateTime(pulledChild.getUpdate_time());
                childEntities.add(childTask);
            }
        }
        // The adapter is created on the first call. Later calls only request a redraw of what it
        // already holds.
        if (childAdapter == null) {
            childAdapter = new ChildTaskAdapter(this, childEntities);
            childRecycler.setAdapter(childAdapter);
            String childTaskAtUids = taskModel.getAt_uids();
            childAdapter.keyword = childTaskAtUids;
            childAdapter.setOnDeleteItemListener(new RecycleBinChildTaskListener(this));
            // The drag helper is attached only for permission 2. The lines below then turn editing
            // and dragging off for the recycle bin.
            if (permission == 2) {
                childAdapter.attachDragHelper(childRecycler);
            }
        } else {
            childAdapter.notifyDataSetChanged();
        }

        if (childAdapter.items.size() > 0) {
            mImgIsshowAllChild.setVisibility(View.VISIBLE);
        } else {
            mImgIsshowAllChild.setVisibility(View.GONE);
        }
        //回收站 子任务不可编辑
        childAdapter.setEditable(false);
        childAdapter.focusLock = true;

        childAdapter.setDragEnabled(false);

        String listName = taskModel.getProject_name();
        String listEmoji = taskModel.getImage_url();
        // List name and emoji replace the layout defaults only when they are non-empty.
        if (!TextUtils.isEmpty(listName)) {
            detailListTv.setText(listName);
        }
        if (!TextUtils.isEmpty(listEmoji)) {
            AppUtils.loadEmojiImage(this, listEmoji, detailListIv);
        }


        delTagIv.setVisibility(View.GONE);
        List<PullTaskLabelModel> labels = taskModel.getLabels();
        // The whole tag section (divider, icon, title and flow layout) is shown only when there
        // are labels. Each tag shows label_name, or name when label_name is empty.
        if (labels != null && labels.size() > 0) {
            lineTagBottom.setVisibility(View.VISIBLE);
            detailTagIv.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            tagDetailTv.setVisibility(View.VISIBLE);
            tagLayout.clearViews();
            for (int i = 0; i < labels.size(); i++) {
                PullTaskLabelModel labelModel = labels.get(i);
                TextView tag = new TextView(this);
                if (!TextUtils.isEmpty(labelModel.getLabel_name())) {
                    tag.setText(labelModel.getLabel_name());
                } else {
                    tag.setText(labelModel.getName());
                }

                tag.setTextSize(12);
                tag.setTextColor(ContextCompat.getColor(this, R.color.color_ff));
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_tag);
                tag.setBackground(drawable);
                tagLayout.addView(tag);
            }
        } else {
            lineTagBottom.setVisibility(View.GONE);
            detailTagIv.setVisibility(View.GONE);
            tagLayout.setVisibility(View.GONE);
            tagDetailTv.setVisibility(View.GONE);
        }

        // belong_date may hold a time or only a date. A colon selects the pattern, and the result
        // is shown in the display pattern that later code parses back.
        String belongDate = taskModel.getBelong_date();
        if (!TextUtils.isEmpty(belongDate)) {
            long startUtcTimeMillis;
            if (belongDate.contains(":")) {
                startUtcTimeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            } else {
                startUtcTimeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
            }
            String belongDateStr = DateUtils.getInstance().formatMillis(startUtcTimeMillis, "yyyy年MM月dd日 HH:mm");
            detailDateTv.setText(belongDateStr);
            detailDateTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            detailDateIv.setSelected(true);
        } else {
            detailDateIv.setSelected(false);
        }
        // Server times use yyyy-MM-dd HH:mm. noticeDate is set from the same value so that
        // hideCalendarLoading can schedule the alarm.
        String notice_time = taskModel.getNotice_time();
        if (!TextUtils.isEmpty(notice_time)) {
            long startUtcTimeMillis = DateUtils.getInstance().parseMillis(notice_time, "yyyy-MM-dd HH:mm");
            String noticeStr = DateUtils.getInstance().formatMillis(startUtcTimeMillis, "yyyy年MM月dd日 HH:mm");
            detailAlarmTv.setText(getString(R.string.text_alarm_clock_date, noticeStr));
            detailAlarmTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            detailAlarmIv.setSelected(true);
            noticeDate = new Date(DateUtils.getInstance().parseMillis(notice_time, "yyyy-MM-dd HH:mm"));
        } else {
            detailAlarmIv.setSelected(false);
            noticeDate = null;
        }

        // Loads the rule and skip flags into the fields the share model sends. The description is
        // built from now rounded to five minutes, not from the task date.
        String taskRecurrenceRule = taskModel.getRecurrence_rule();
        if (!TextUtils.isEmpty(taskRecurrenceRule)) {
            recurrenceRule = taskRecurrenceRule;
            skipHoliday = taskModel.getIs_skip_holiday();
            skipWeekend = taskModel.getIs_skip_weekend();
            long startUtcTimeMillis = roundToFiveMinutes(System.currentTimeMillis());
            String repeatDesc = CommonUtils.describeRecurrence(taskRecurrenceRule, startUtcTimeMillis);
            tvRepeat.setText(repeatDesc);
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            setOverRepeatVisibility(View.VISIBLE);
            ivRepeat.setSelected(true);
        } else {
            tvRepeat.setText(getString(R.string.mine_nn));
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.color_gray));
            setOverRepeatVisibility(View.GONE);
            ivRepeat.setSelected(false);
        }

        // An empty end date, or one equal to the never-end text, shows never end in gray. Any
        // other value is reformatted into the display pattern.
        String recurrence_end_date = taskModel.getRecurrence_end_date();
        if (!TextUtils.isEmpty(recurrence_end_date) && !TextUtils.equals(recurrence_end_date, getString(R.string.text_never_end))) {
            long startUtcTimeMillis = DateUtils.getInstance().parseMillis(recurrence_end_date, "yyyy-MM-dd HH:mm");
            String format = DateUtils.getInstance().formatMillis(startUtcTimeMillis, "yyyy年MM月dd日 HH:mm");
            tvOverRepeat.setText(format);
            tvOverRepeat.setTextColor(accentColor);
            ivOverRepeat.setSelected(true);
        } else {

            tvOverRepeat.setText(getString(R.string.text_never_end));
            tvOverRepeat.setTextColor(grayColor);
            ivOverRepeat.setSelected(false);
        }

        // A location is shown only when both the name and the structured JSON are present.
        // Latitude and longitude from the JSON are kept as strings for buildShareTaskModel.
        String location = taskModel.getLocation();
        String structured_location = taskModel.getStructured_location();
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(structured_location)) {
            ivLocation.setSelected(true);
            mapIv.setVisibility(View.VISIBLE);
            detailLocationTv.setText(location);
            detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            LocationModel locationModel = gson.fromJson(structured_location, LocationModel.class);

            locationText = location;
            latitude = String.valueOf(locationModel.getLatitude());
            longitude = String.valueOf(locationModel.getLongitude());
            String point = locationModel.getLongitude() + "," + locationModel.getLatitude();
            locationModel.getLatitude();
            locationModel.getLongitude();
            String mapUrl = getString(R.string.url_map, point, point);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(this)
                    .load(mapUrl)
                    .apply(requestOptions)
                    .into(mapIv);

        }

        // Attachments are listed vertically with 5dp spacing in a layout manager named
        // non-scrollable.
        int dimension = getResources().getDimensionPixelSize(R.dimen._5dp);
        detailUploadRecycler.addItemDecoration(new ItemSpacingDecoration(this, dimension));
        detailUploadRecycler.setLayoutManager(new NonScrollableLinearLayoutManager(this, this, RecyclerView.VERTICAL, false));
        String uploadJson = taskModel.getFiles();

        // The files field is parsed as JSON into a list of UploadFileModel through the type token.
        ArrayList<UploadFileModel> uploadFiles = gson.fromJson(uploadJson, new UploadFileListTypeToken(this).getType());
        if (uploadAdapter == null) {
            uploadAdapter = new UploadFileAdapter(this, uploadFiles);
            detailUploadRecycler.setAdapter(uploadAdapter);
        } else {
            uploadAdapter.notifyDataSetChanged();
        }
        // File deletion stays hidden in the recycle bin, as initView2 set.
        uploadAdapter.setDeleteVisible(false);
        uploadAdapter.setOnItemClickListener(new RecycleBinUploadFileClickListener(this));

    }

    /**
     * Shows or hides the recurrence end row. When shown, its delete icon appears only for a
     * concrete end date. Hiding it also resets the row to never end, unselected and gray, so a
     * hidden row drops its end date.
     */
    public final void setOverRepeatVisibility(int visible) {
        ivOverRepeat.setVisibility(visible);
        tvOverRepeat.setVisibility(visible);
        if (visible == View.VISIBLE) {
            String text = tvOverRepeat.getText().toString();
            if (TextUtils.isEmpty(text) || TextUtils.equals(text, getString(R.string.text_never_end))) {
                delOverRepeatIv.setVisibility(View.GONE);
            } else {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            }
        } else if (visible == View.GONE) {
            delOverRepeatIv.setVisibility(visible);
            ivOverRepeat.setSelected(false);
            tvOverRepeat.setText(getString(R.string.text_never_end));
            tvOverRepeat.setTextColor(grayColor);
        }
    }

    /**
     * 构建共享事件对象
     */
    public final ShareTaskModel buildShareTaskModel() {
        // Builds the model sent on back and copies every on-screen value into taskModel along the
        // way. It returns null with a toast when the title is empty, or null when the built model
        // and taskModel have equal string forms.
        ShareTaskModel shareTaskModel = new ShareTaskModel();
        //标题
        String newTaskTitle = newTaskEt.getText().toString();
        String newTaskRemark = taskRemarkEt.getText().toString();
        if (TextUtils.isEmpty(newTaskTitle)) {
            CommonUtils.showCenteredToast(getString(R.string.pro_task_more_tips));
            return null;
        }
        // The finish flag comes from the check icon's selected state, not from the loaded task.
        int is_finish = newTaskCheck.isSelected() ? 1 : 0;
        if (deletedChildIds.size() > 0) {
            shareTaskModel.setDel_childs(gson.toJson(deletedChildIds));
        }
        shareTaskModel.setUuid(taskModel.getUuid());
        shareTaskModel.setP_uuid(taskModel.getP_uuid());
        shareTaskModel.setProject_uuid(taskModel.getProject_uuid());
        shareTaskModel.setIs_mark(taskModel.getIs_mark());
        shareTaskModel.setIs_finish(is_finish);
        shareTaskModel.setTitle(newTaskTitle);
        shareTaskModel.setRemark(newTaskRemark);

        //更新临时对象
        taskModel.setIs_finish(shareTaskModel.getIs_finish());
        taskModel.setTitle(shareTaskModel.getTitle());
        taskModel.setRemark(shareTaskModel.getRemark());

        ArrayList<PullTaskModel> childTaskList = new ArrayList<>();
        if (childAdapter != null) {
            ArrayList<TodoEntity> validTodos = childAdapter.getValidTodos();

            if (validTodos != null) {
                // child_order follows adapter order from 0. For three valid children the orders
                // are 0, 1 and 2.
                int index = -1;
                for (TodoEntity todoEntity : validTodos) {
                    index++;
                    PullTaskModel childTaskItem = new PullTaskModel();
                    childTaskItem.setUuid(todoEntity.getTodoId());
                    childTaskItem.setP_uuid(todoEntity.getParentId());
                    childTaskItem.setTitle(todoEntity.getTodoTitle());
                    childTaskItem.setIs_finish(todoEntity.getIsFinish());
                    childTaskItem.setCreate_time(todoEntity.getCreateTime());
                    childTaskItem.setUpdate_time(todoEntity.getUpdateTime());
                    childTaskItem.setChild_order(index);
                    childTaskList.add(childTaskItem);
                }
            }
        }
        taskModel.setChild(childTaskList);
        shareTaskModel.setChild(gson.toJson(childTaskList));


        shareTaskModel.setLabels(taskModel.getLabels());

        // The display text is reparsed and sent in the server pattern yyyy-MM-dd HH:mm. An empty
        // row sends an empty belong date.
        String dateText = detailDateTv.getText().toString();
        if (!TextUtils.isEmpty(dateText)) {
            long startUtcTimeMillis = DateUtils.getInstance().parseMillis(dateText, "yyyy年MM月dd日 HH:mm");
            shareTaskModel.setBelong_date(DateUtils.getInstance().formatMillis(startUtcTimeMillis, "yyyy-MM-dd HH:mm"));
        } else {
            shareTaskModel.setBelong_date("");
        }

        taskModel.setBelong_date(shareTaskModel.getBelong_date());

        if (noticeDate != null) {
            shareTaskModel.setNotice_time(DateUtils.getInstance().formatDateTime(noticeDate.getTime()));
        } else {
            shareTaskModel.setNotice_time("");
        }


        taskModel.setNotice_time(shareTaskModel.getNotice_time());

        // Recurrence and skip flags are sent only while the repeat row is visible, and taskModel
        // is updated only in that case. A hidden row sends an empty rule and zero flags.
        if (tvRepeat.getVisibility() == View.VISIBLE) {
            shareTaskModel.setRecurrence_rule(recurrenceRule);
            shareTaskModel.setIs_skip_holiday(skipHoliday);
            shareTaskModel.setIs_skip_weekend(skipWeekend);

            taskModel.setRecurrence_rule(shareTaskModel.getRecurrence_rule());
            taskModel.setIs_skip_weekend(shareTaskModel.getIs_skip_weekend());
            taskModel.setIs_skip_holiday(shareTaskModel.getIs_skip_holiday());
        } else {
            shareTaskModel.setRecurrence_rule("");
            shareTaskModel.setIs_skip_holiday(0);
            shareTaskModel.setIs_skip_weekend(0);
        }


        String endText;
        // The never-end text maps to an empty end date, and a concrete date is rewritten into the
        // server pattern. A hidden row leaves both the share model's and taskModel's end date
        // untouched.
        if (tvOverRepeat.getVisibility() == View.VISIBLE) {
            endText = tvOverRepeat.getText().toString();
            if (!TextUtils.isEmpty(endText)) {
                if (TextUtils.equals(endText, getString(R.string.text_never_end))) {
                    shareTaskModel.setRecurrence_end_date("");
                } else {
                    long startUtcTimeMillis = DateUtils.getInstance().parseMillis(endText, "yyyy年MM月dd日 HH:mm");
                    shareTaskModel.setRecurrence_end_date(DateUtils.getInstance().formatMillis(startUtcTimeMillis, "yyyy-MM-dd HH:mm"));
                }
            }

            taskModel.setRecurrence_end_date(shareTaskModel.getRecurrence_end_date());
        }

        // A location is sent only when the row shows no placeholder and longitude, latitude and
        // name are all non-empty. Otherwise both location fields are sent empty.
        if (!TextUtils.equals(detailLocationTv.getText().toString(), getString(R.string.text_location_find)) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(locationText)) {
            LocationModel locationModel = new LocationModel(longitude, latitude);
            String structuredStr = gson.toJson(locationModel);
            shareTaskModel.setLocation(locationText);
            shareTaskModel.setStructured_location(structuredStr);
        } else {
            shareTaskModel.setLocation("");
            shareTaskModel.setStructured_location("");
        }

        taskModel.setLocation(shareTaskModel.getLocation());
        taskModel.setStructured_location(shareTaskModel.getStructured_location());

        // Files are sent as JSON of the adapter items. With no adapter they are sent as an empty
        // string, and with an adapter but null items the field is left unset.
        if (uploadAdapter != null) {
            List<UploadFileModel> items = uploadAdapter.items;
            if (items != null) {
                String fileJsonStr = gson.toJson(items);
                shareTaskModel.setFiles(fileJsonStr);
            }
        } else {
            shareTaskModel.setFiles("");
        }

        taskModel.setFiles(shareTaskModel.getFiles());
        StringBuilder sb = new StringBuilder();

        String string = "";
        List<FormatRangeModel> formatRanges = collectFormatRanges();
        // With no ranges, company_uids is empty. For ranges with ids a, b, a, the loop below gives
        // a,b.
        if (formatRanges.size() <= 0) {
            shareTaskModel.setCompany_uids(string);
        } else {

            String json = gson.toJson(formatRanges);
            // Builds company_uids as a comma-joined list of range ids. An id is skipped if it
            // was already appended. Ids are separated by commas.
            List<String> addedIds = new ArrayList<>();
            for (int j = 0; j < formatRanges.size(); j++) {
                FormatRangeModel rangeModel = formatRanges.get(j);
                String company_uid = rangeModel.getId();
                if (!addedIds.contains(company_uid)) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(company_uid);
                    addedIds.add(company_uid);
                }
            }
            string = sb.toString();

            shareTaskModel.setCompany_uids(string);
        }
        // Merges ranges by id into uniqueRanges and counts repeats through setNum on the first
        // range kept for each id. For ids a, b, a, the list has two entries and a's num grows by
        // one.
        List<FormatRangeModel> uniqueRanges = new ArrayList<>();
        List<FormatRangeModel> aTrueFormatRanges = collectFormatRanges();
        aTrueFormatRanges.toString();
        if (aTrueFormatRanges.size() > 0) {

            for (FormatRangeModel comparedItem : aTrueFormatRanges) {

                int duplicateIndex = -1;
                for (int j = 0; j < uniqueRanges.size(); j++) {
                    FormatRangeModel existingItem = uniqueRanges.get(j);
                    if (TextUtils.equals(existingItem.getId(), comparedItem.getId())) {
                        duplicateIndex = j;
                        break;
                    }
                }

                if (duplicateIndex > -1) {

                    uniqueRanges.get(duplicateIndex).setNum(uniqueRanges.get(duplicateIndex).getNum() + 1);
                } else {

                    uniqueRanges.add(comparedItem);
                }
            }
            uniqueRanges.toString();
            // When ranges exist, at_uids is the list's string form. Otherwise it stays the empty
            // string from above.
            string = uniqueRanges.toString();
        }


        shareTaskModel.setAt_uids(string);

        // When the built model's string form equals taskModel's, null is returned. onBackPressed
        // then skips the sync, and finishWithResult adds no edit extras.
        boolean dataUnchanged = shareTaskModel.toString().compareTo(taskModel.toString()) == 0;
        if (dataUnchanged) {
            return null;
        }

        //判定任务是否发生变化
        if (permission == 2) {
            String sOriginal = originalTask.toString();
            String sNew = taskModel.toString();
            //字符串不相等时，任务发生变化
            taskChanged = !(sNew.compareTo(sOriginal) == 0);
        }
        return shareTaskModel;
    }


    /**
     * Stores the calendars so that the next calendar permission grant does not fetch them again.
     */
    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> calendars) {
        this.calendars = calendars;

    }

    /**
     * Reports a successful permanent delete. It returns result code 2 with the task uuid so the
     * caller can drop the item, then closes.
     */
    @Override
    public void showDay() {
        CommonUtils.showCenteredToast("删除成功");
        Intent intent = new Intent();
        intent.putExtra("uuid", taskUuid);
        setResult(2, intent);
        finish();
    }

    @Override
    public void showWeek() {

    }

    /**
     * Reports a successful restore, posts a refresh on the pull-data event key so that listeners
     * reload, and returns result code 2 with the uuid.
     */
    @Override
    public void showCalendarLoading() {

        CommonUtils.showCenteredToast("恢复成功");
        LiveEventBus.get("live_event_bus_refresh_key_pulldata").post("refresh");
        Intent intent = new Intent();
        intent.putExtra("uuid", taskUuid);
        setResult(2, intent);
        finish();
    }

    /**
     * Schedules a local notice with the current title, remark and alarm time when noticeDate is
     * set. Otherwise it cancels any notice for the task id.
     */
    @Override
    public void hideCalendarLoading() {

        if (noticeDate != null) {
            String noticeLocal = DateUtils.getInstance().formatDate(noticeDate, "yyyy-MM-dd HH:mm:ss");
            AppUtils.scheduleNetworkNotice(taskModel.getId(), taskModel.getUuid(), newTaskEt.getText().toString(), taskRemarkEt.getText().toString(), noticeLocal);
        } else {
            AppUtils.cancelNotification(taskModel.getId());
        }

        CommonUtils.showCenteredToast(getString(R.string.operation_success));
    }

    /**
     * Toggles is_mark between 0 and 1: 1 - 0 gives 1, and 1 - 1 gives 0. The title icon follows.
     */
    @Override
    public void showMonth() {
        taskModel.setIs_mark(1 - taskModel.getIs_mark());
        taskDetailTitle.setR2SrcSelected(taskModel.getIs_mark() == 1);
    }

    @Override
    public void showToday() {
    }


    /**
     * Receives upload results on the thread that created it. It holds the activity through a
     * WeakReference, so pending messages do not keep a closed screen in memory.
     */
    public static class UploadHandler extends Handler {
        public WeakReference<RecycleBinDetailTaskActivity> activityRef;

        public UploadHandler(RecycleBinDetailTaskActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only message 1 carries an uploaded file. It is dropped when the activity is gone or
            // has no attachment adapter yet.
            if (msg.what == 1) {
                UploadFileModel uploadFileModel = (UploadFileModel) msg.obj;
                RecycleBinDetailTaskActivity activity = activityRef.get();
                if (activity != null && activity.uploadAdapter != null) {
                    activity.uploadAdapter.insertItem(uploadFileModel);
                }

            }
        }
    }
}
