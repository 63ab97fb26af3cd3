package com.rallarex.todolist.ui.home.create;

import app.ui.widget.AppHelper;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.AppUtils;
import app.presenter.TaskEditPresenter;
import app.ui.create.callbacks.FocusKeyboardRunnable;
import app.ui.create.callbacks.ListResultCallback;
import app.ui.create.callbacks.NewTaskChildTaskListener;
import app.ui.create.callbacks.NewTaskInitRunnable;
import app.ui.create.callbacks.NewTaskItemSpacing;
import app.ui.create.callbacks.NewTaskNoScrollLayoutManager;
import app.ui.create.callbacks.NewTaskNoScrollLayoutManagerB;
import app.ui.create.callbacks.NewTaskRefreshRunnable;
import app.ui.create.callbacks.NewTaskSaveRunnable;
import app.ui.create.callbacks.NewTaskShotAnimatorListener;
import app.ui.create.callbacks.NewTaskShowDialogRunnable;
import app.ui.create.callbacks.NewTaskSyncRunnable;
import app.ui.create.callbacks.NewTaskTextWatcher;
import app.ui.create.callbacks.NewTaskUpdateRunnable;
import app.ui.create.callbacks.NewTaskResetRunnable;
import app.ui.create.callbacks.ShowTaskDialogRunnable;
import app.time.slot.NaturalDateParser;
import app.time.slot.ParsedTimeUnit;
import app.ui.dialog.BuyVipDialog;
import app.ui.dialog.TagSelectDialog;
import app.ui.dialog.UploadDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import android.webkit.MimeTypeMap;
import app.util.OssUploader;
import app.media.recurrence.RecurrenceHelper;
import app.view.TaskGroupView;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.ui.home.SelectLocationActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.NewTitleLayout;
import com.rallarex.todolist.widget.ToMailEditText;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NewTaskActivity extends RxBaseActivity<TaskEditPresenter> implements
        TaskGroupView, NewTitleLayout.OnNewTitleClickListener {

    /**
     * Shared by every instance and created lazily on first use, either when a location is picked
     * or when a task's file list is serialized, then reused.
     */
    public static Gson gson;
    @BindView(R.id.check)
    public CheckBox newTaskCheck;
    @BindView(R.id.et)
    public ToMailEditText newTaskEt;
    @BindView(R.id.task_remark_et)
    public ToMailEditText taskRemarkEt;
    @BindView(R.id.task_tag_layout)
    public MyFlowLayout taskTagLayout;
    @BindView(R.id.task_upload_file_recycler)
    public RecyclerView taskUploadFileRecycler;
    @BindView(R.id.task_select_alarm_tv)
    public TextView selectAlarmTv;
    @BindView(R.id.task_select_repeat_tv)
    public TextView selectRepeatTv;
    @BindView(R.id.task_select_overRepeat_tv)
    public TextView selectOverRepeatTv;
    @BindView(R.id.task_select_date_tv)
    public TextView selectDateTv;
    @BindView(R.id.child_task_recycler)
    public RecyclerView childTaskRecycler;
    @BindView(R.id.iv_location)
    public ImageView ivLocation;
    @BindView(R.id.iv_add_repeat)
    public ImageView ivAddRepeat;
    @BindView(R.id.iv_add_date)
    public ImageView ivAddDate;
    @BindView(R.id.iv_add_alarm)
    public ImageView ivAddAlarm;
    @BindView(R.id.iv_add_overRepeat)
    public ImageView ivAddOverRepeat;
    @BindView(R.id.createScrollNew)
    public NestedScrollView createNewScroll;
    @BindView(R.id.editor_area)
    public LinearLayout editorArea;
    @BindView(R.id.ll_select_location)
    public TextView tvSelectLocation;
    @BindView(R.id.iv_del_location)
    public ImageView ivDelLocation;
    @BindView(R.id.del_tag_iv)
    public ImageView delTagIv;
    @BindView(R.id.del_alarm_iv)
    public ImageView delAlarmIv;
    @BindView(R.id.del_repeat_iv)
    public ImageView delRepeatIv;
    @BindView(R.id.del_overRepeat_iv)
    public ImageView delOverRepeatIv;
    @BindView(R.id.del_date_iv)
    public ImageView delDateIv;
    @BindView(R.id.selected_group_iv)
    public ImageView selectedGroupIv;
    @BindView(R.id.selected_group_tv)
    public TextView selectedGroupTv;
    @BindView(R.id.shotView)
    public ConstraintLayout shotView;
    @BindView(R.id.shotShowView)
    public ImageView showShotIv;
    @BindView(R.id.shotVisibleBg)
    public ConstraintLayout shotVisibleBg;
    @BindView(R.id.maskView)
    public View maskView;
    @BindView(R.id.task_title_layout)
    public NewTitleLayout titleLayout;
    /**
     * Repeat rule text from the launch intent or the repeat picker; empty means no repeat.
     * setGroupDate rewrites its UNTIL part when an end day is chosen, and clearRepeat or
     * showGroupDialog empty it.
     */
    public String recurrenceRule;
    /**
     * End of repetition as "yyyy-MM-dd HH:mm": the chosen end day plus the time part of the date
     * row. Empty means the repeat never ends, and it is copied to the task only while the end row
     * is visible.
     */
    public String recurrenceEndDate;
    /**
     * From the intent, -1 when the extra is missing. In initView2, -1 means "never ends", 0 leaves
     * the end row alone, and any other value is treated as the millis of the end day.
     */
    public long finishRepeatTime;
    /**
     * Skip flags default to 0 and are replaced by the repeat picker's result. They are passed
     * unchanged to the presenter for every task built.
     */
    public int skipHoliday, skipWeekend;
    /**
     * Read from prefs early in initView2, then replaced by the intent extra (0 when missing) and
     * later by the repeat picker. buildTodoEntity copies it onto the task.
     */
    public int nextRepeatType;
    public ArrayList<TagModel> tagList;
    /**
     * Resolved in initView2 before any row is styled. Rows that hold a value use selectedColor,
     * empty rows use unselectedColor.
     */
    public int selectedColor, unselectedColor;
    /**
     * Prefilled from the launch label info. labelId is preselected when the tag dialog is first
     * built, and clearTags empties it.
     */
    public String labelId, labelName;
    /**
     * locationText is the label shown in the location row. structuredLocation is the JSON of a
     * LocationModel from the location picker, or a tag's structured location, and is emptied
     * whenever the location is cleared.
     */
    public String locationText, structuredLocation;
    public TagSelectDialog tagSelector; //标签选择Dialog
    /**
     * Tasks saved with save-and-new. When it is non-empty, closeAndReturn flags the result and
     * asks the task list to refresh.
     */
    public ArrayList<TodoEntity> multiTasks;
    /**
     * Id of the task being composed. Sub-task rows are added under it, and save-and-new replaces
     * it with a new UUID so the next task never reuses the saved one's id.
     */
    public String todoId;
    /**
     * Reused between builds: buildTodoEntity empties and refills it, and labels, for each task.
     */
    public ArrayList<TodoEntity> childTasks;
    public ArrayList<TodoLabelEntity> labels;
    /**
     * True only during save-and-new, so showShareQrCode keeps the screen open for the next task.
     * Save-and-close and the bulk path set it to false.
     */
    public boolean finishOnSave;
    /**
     * Purchase dialog. It is created before the price request in initView2, so showVipPrices
     * always has a dialog to fill.
     */
    public BuyVipDialog itemPicker;
    public ChildTaskAdapter childTaskAdapter;
    /**
     * Listing id of the last built task. onRightClick returns the task only when this matches the
     * currently chosen group.
     */
    public String listingId = "";
    /**
     * Registered in initView2 and unregistered in onDestroy. On the purchase broadcast it shows a
     * toast, reloads prices and resets the stored pay type to 0.
     */
    public BroadcastReceiver buyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            presenter.loadVipPrice();
            AppPrefs.setPayType(0);
        }
    };
    /**
     * Created in initView2 and set to null in onDestroy. Upload callbacks read it into a local
     * first, because they run off the main thread.
     */
    public UploadHandler uploadHandler;
    // The task sent last, kept for showShareQrCode: save-and-new resets the form before the
    // server answers.
    public TodoEntity pendingTask;
    /**
     * Its items are serialized to JSON into the task's files field, and UploadHandler inserts
     * finished uploads into it.
     */
    public UploadFileAdapter uploadFileAdapter;
    /**
     * Progress dialog for file uploads. The upload callback dismisses it on both success and
     * failure and moves its progress bar in between.
     */
    public UploadDialog uploadDialog;
    /**
     * Packs every argument into extras that initView2 reads back. A non-null sharedElement adds a
     * scene transition under the shared transition name, and a null listing becomes the inbox
     * group. Zero millis and empty strings mean "not preset".
     */
    public static void launchWithExtras(Activity activity, View sharedElement, GroupItem listingData,
                                        LabelListModel labelInfo, long defaultDate,
                                        long noticeTime, String taskTitle, int requestCode, String taskRemark, String defaultRule,
                                        int isSkipHoliday, int isSkipWeekend, long finishRepeatTime, int nextRepeatType, String atUids) {
        ActivityOptionsCompat options = null;
        if (sharedElement != null) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, new Pair<View, String>(sharedElement, activity.getString(R.string.transition_create_divide_task)));
        }

        Intent starter = new Intent(activity, NewTaskActivity.class);
        // Defaulting here means the extra is normally present. initView2 still falls back to the
        // inbox in case it is missing.
        if (listingData == null) {
            listingData = new GroupItem(AppPrefs.getInboxListingId(), activity.getString(R.string.inbox), "", 0, null, false);
        }
        starter.putExtra("param_task_title", taskTitle);
        starter.putExtra("param_task_remark", taskRemark);
        starter.putExtra("param_listing_data", listingData);
        starter.putExtra("param_default_time", defaultDate);
        starter.putExtra("param_remind_time", noticeTime);
        starter.putExtra("param_default_rule", defaultRule);
        starter.putExtra("param_label_info", labelInfo);
        starter.putExtra("param_is_skip_holiday", isSkipHoliday);
        starter.putExtra("param_is_skip_weekend", isSkipWeekend);
        starter.putExtra("param_finish_repeat_time", finishRepeatTime);
        starter.putExtra("param_default_next_repeat_type", nextRepeatType);
        starter.putExtra("param_task_title_atuids", atUids);
        // Without a shared element no options bundle is passed. The caller receives the result
        // under requestCode.
        ActivityCompat.startActivityForResult(activity, starter, requestCode, options != null ? options.toBundle() : null);
    }

    /**
     * Plain entry with nothing preset: zero times and empty strings. finishRepeatTime 0 makes
     * initView2 skip the end-of-repeat row.
     */
    public static void launch(Activity activity, GroupItem listingData, LabelListModel labelInfo, int requestCode) {
        launchWithExtras(activity, null, listingData, labelInfo, 0, 0, "", requestCode, "", "", 0, 0, 0, 0, "");
    }

    /**
     * isOtherGroup true loads the group's emoji icon. Otherwise the inbox icon for the current theme is
     * shown.
     */
    @Override
    public void updateGroupItem(GroupItem item, boolean isOtherGroup) {
        if (isOtherGroup) {
            AppUtils.loadEmojiImage(this, item.getIcon(), selectedGroupIv);
        } else if (AppPrefs.isTheme12()) {
            selectedGroupIv.setImageResource(R.drawable.ic_inbox_icon);
        } else {
            selectedGroupIv.setImageResource(R.drawable.ic_inbox_icon_white);
        }
        // The group name is shown whichever icon branch was taken.
        selectedGroupTv.setText(item.getContent());
    }

    /**
     * 显示所选日期，并按日期刷新重复描述
     */
    @Override
    public void showGroupError(String dateStr) {
        selectDateTv.setVisibility(View.VISIBLE);
        delDateIv.setVisibility(View.VISIBLE);
        selectDateTv.setTextColor(selectedColor);
        selectDateTv.setText(dateStr);
        selectDateTv.setSelected(true);
        ivAddDate.setSelected(true);
        // Without a repeat rule only the date row changes.
        if (TextUtils.isEmpty(recurrenceRule)) {
            return;
        }
        // The repeat description depends on the start date, so it is rebuilt from the date parsed
        // back out of the display text. A null date string falls back to the rule-only
        // description.
        if (dateStr != null) {
            long dd = DateUtils.getInstance().parseMillis(dateStr, "yyyy年MM月dd日 HH:mm");
            String nTrule = CommonUtils.describeRecurrence(recurrenceRule, dd);
            selectRepeatTv.setText(nTrule);
        } else {
            String nTrule = CommonUtils.describeRecurrenceRule(recurrenceRule);
            selectRepeatTv.setText(nTrule);
        }
    }

    /**
     * 显示提醒时间
     */
    @Override
    public void showGroupDate(Date date) {
        // Uses the same display pattern as the date row, and the reminder row is marked selected
        // along with its add icon.
        String dateStr = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        selectAlarmTv.setVisibility(View.VISIBLE);
        delAlarmIv.setVisibility(View.VISIBLE);
        selectAlarmTv.setText(getString(R.string.task_notice_at, dateStr));
        selectAlarmTv.setTextColor(selectedColor);
        selectAlarmTv.setSelected(true);
        ivAddAlarm.setSelected(true);
    }

    /**
     * noTimeLimit shows the "never" text and empties recurrenceEndDate. The delete icon is
     * INVISIBLE rather than GONE, so the row keeps its layout. Otherwise the end row shows the
     * chosen day and the rule gains an UNTIL part.
     */
    @Override
    public void setGroupDate(boolean noTimeLimit, Date date) {
        if (noTimeLimit) {
            delOverRepeatIv.setVisibility(View.INVISIBLE);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setText(getString(R.string.finish_repeat_never));
            selectOverRepeatTv.setTextColor(unselectedColor);
            selectOverRepeatTv.setSelected(false);
            recurrenceEndDate = "";
        } else {
            String dateStr = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日");
            delOverRepeatIv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            // The date row reads as "<day> HH:mm", so element 1 after the space split is the start
            // time. That time is appended to the end day, for example end day plus "09:30".
            String[] wids = selectDateTv.getText().toString().split(" ");
            selectOverRepeatTv.setText("在" + dateStr + "结束重复");
            selectOverRepeatTv.setTextColor(selectedColor);
            selectOverRepeatTv.setSelected(true);
            recurrenceEndDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd") + " " + wids[1];
            long dd = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            // The end moment is converted to millis and formatted by RecurrenceHelper into the
            // UNTIL value.
            String timeUntil = RecurrenceHelper.getInstance().formatUtcTime(dd);
            // With no repeat rule only recurrenceEndDate is stored, and the rule stays empty.
            if (!TextUtils.isEmpty(recurrenceRule)) {
                if (recurrenceRule.contains("UNTIL")) {
                    // Everything after the first "UNTIL=" is replaced by the new value. For
                    // example, "FREQ=DAILY;UNTIL=old" becomes "FREQ=DAILY;UNTIL=new".
                    String[] rrs = recurrenceRule.split("UNTIL=");
                    recurrenceRule = new StringBuilder().append(rrs[0]).append("UNTIL=").append(timeUntil).toString();
                } else {
                    // A rule without UNTIL gains ";UNTIL=" plus the value. For example,
                    // "FREQ=DAILY" becomes "FREQ=DAILY;UNTIL=new".
                    recurrenceRule = new StringBuilder().append(recurrenceRule).append(";UNTIL=").append(timeUntil).toString();
                }
            }
        }
    }

    @Override
    public void showVipPrices(List<BuyVipPriceModel> datas) {
        // An empty price list leaves the dialog's plans as they were.
        if (datas.size() > 0) {
            itemPicker.setPlans(datas);
        }

    }

    /**
     * Builds a component on top of the app-wide component held by AppComponentHolder and takes the
     * API service from it. Both requireNonNull checks throw rather than create a presenter without
     * an API.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi repository = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskEditPresenter(repository);
    }

    /**
     * This screen has no calendar list, so the callback does nothing here.
     */
    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> cals) {

    }

    /**
     * Share details are not shown on this screen.
     */
    @Override
    public void showShareDetail(ShareDetailModel shareDetailModel) {

    }

    @Override
    public void showShareQrCode(SharedQrCodeModel model, boolean is) {
        // Reads pendingTask, not the form, and schedules a notification under the id in the
        // returned model, but only when the sent task had a notice time.
        TodoEntity sent = pendingTask;
        if (sent != null && !TextUtils.isEmpty(sent.getNoticeTime())) {
            AppUtils.showNotification(model.getId(), sent.getTodoTitle(), sent.getRemark(), sent.getNoticeTime());
        }
        // Save-and-new keeps the screen open for the next task. Otherwise the screen closes with
        // RESULT_OK.
        if (!finishOnSave) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose views the @BindView fields above are bound to.
        return R.layout.activity_new_task2;
    }

    @Override
    public void initView2() {
        // The title's text size comes from the user's font-size setting.
        newTaskEt.setTextSize(app.util.AppUtils.getFontSize());
        nextRepeatType = AppPrefs.getNextRepeatRule();
        // Listens for the purchase-success action. onDestroy unregisters the receiver.
        IntentFilter filter = AppHelper.createActionFilter("phonenoticebuysuccess");
        registerReceiver(buyReceiver, filter);
        itemPicker = new BuyVipDialog(this);
        itemPicker.setOnItemClickListener(new BuyVipDialog.BuyVipListener() {
            @Override
            public void onConfirm(String vipId, String originPrice) {
                // Confirm passes the chosen plan id and its price to the presenter's payment call.
                // Close does nothing.
                presenter.payWithWechat(vipId, originPrice);
            }

            @Override
            public void onClose() {

            }
        });
        // The price answer arrives in showVipPrices, which needs itemPicker, so the dialog is
        // built first.
        presenter.loadVipPrice();
        if (AppPrefs.isCanCopy()) {
            // Posted to the decor view so NewTaskSaveRunnable runs after the current setup has
            // finished, and only when the copy preference is on.
            getWindow().getDecorView().post(new NewTaskSaveRunnable(this));
        }

        // Colors must exist before the prefill below styles any row.
        selectedColor = ContextCompat.getColor(this, R.color.icon_blue_color);
        unselectedColor = ContextCompat.getColor(this, R.color.icon_normal_color);
        uploadHandler = new UploadHandler(this);
        uploadDialog = new UploadDialog(this);
        // Optional label info presets the tag, the location text and the structured location.
        LabelListModel labelListModel = (LabelListModel) getIntent().getSerializableExtra("param_label_info");
        if (labelListModel != null) {
            labelId = labelListModel.getLabelId();
            labelName = labelListModel.getLabelName();
            locationText = labelListModel.getLocation();
            structuredLocation = labelListModel.getStructuredLocation();
            tvSelectLocation.setText(locationText);
            tvSelectLocation.setTextColor(selectedColor);
        }
        // The presenter holds the chosen group; a missing extra falls back to the inbox.
        presenter.defaultGroup = (GroupItem) getIntent().getSerializableExtra("param_listing_data");
        if (presenter.defaultGroup == null) {
            presenter.defaultGroup = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox), "", 0, null, false);
        }
        tagList = new ArrayList<>();
        // The composed task starts with a fresh UUID.
        todoId = CommonUtils.generateUuid();
        newTaskEt.addTextChangedListener(new NewTaskTextWatcher(this));
        titleLayout.setOnNewTitleClickListener(this);
        long defaultDate = getIntent().getLongExtra("param_default_time", 0);
        // 0 means no preset date. The presenter keeps the date as display text in the same pattern
        // the date row uses.
        if (defaultDate != 0) {
            Date date = new Date();
            date.setTime(defaultDate);
            presenter.belongDate = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        }
        long defaultNotice = getIntent().getLongExtra("param_remind_time", 0);
        // 0 means no preset reminder; any other value becomes the presenter's notice Date.
        if (defaultNotice != 0) {
            presenter.noticeTime = new Date();
            presenter.noticeTime.setTime(defaultNotice);
        }
        if (defaultDate != 0) {
            String dateStr = DateUtils.getInstance().formatMillis(defaultDate, "yyyy年MM月dd日 HH:mm");
            selectDateTv.setVisibility(View.VISIBLE);
            delDateIv.setVisibility(View.VISIBLE);
            selectDateTv.setText(dateStr);
            selectDateTv.setTextColor(selectedColor);
            selectDateTv.setSelected(true);
            ivAddDate.setSelected(true);
        }
        // The reminder row is shown only when a non-zero notice time exists.
        if (presenter.noticeTime != null && presenter.noticeTime.getTime() != 0) {
            String noticeDate = DateUtils.getInstance().formatDate(presenter.noticeTime, "yyyy年MM月dd日 HH:mm");
            selectAlarmTv.setVisibility(View.VISIBLE);
            delAlarmIv.setVisibility(View.VISIBLE);
            selectAlarmTv.setText(getString(R.string.task_notice_at, noticeDate));
            selectAlarmTv.setTextColor(selectedColor);
            selectAlarmTv.setSelected(true);
            ivAddAlarm.setSelected(true);
        }
        ArrayList<TagModel> tags = new ArrayList<>();
        // A preset tag needs both an id and a name; it is shown as the only tag.
        if (!TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(labelName)) {
            tags.add(new TagModel(labelId, "", labelName, "", "", true));
            showTags(tags);
        }
        // Repeat settings from the intent. The nextRepeatType read here replaces the prefs value
        // loaded at the top of this method.
        recurrenceRule = getIntent().getStringExtra("param_default_rule");
        finishRepeatTime = getIntent().getLongExtra("param_finish_repeat_time", -1L);
        skipHoliday = getIntent().getIntExtra("param_is_skip_holiday", 0);
        skipWeekend = getIntent().getIntExtra("param_is_skip_weekend", 0);
        nextRepeatType = getIntent().getIntExtra("param_default_next_repeat_type", 0);
        // A preset rule shows the repeat rows with the end row set to "never" in the unselected
        // color.
        if (!TextUtils.isEmpty(recurrenceRule)) {
            ivAddOverRepeat.setVisibility(View.VISIBLE);
            selectRepeatTv.setVisibility(View.VISIBLE);
            selectRepeatTv.setTextColor(selectedColor);
            selectRepeatTv.setSelected(true);
            ivAddRepeat.setSelected(true);
            ivAddOverRepeat.setSelected(true);
            delRepeatIv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setSelected(false);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setTextColor(unselectedColor);
            selectOverRepeatTv.setText(getString(R.string.finish_repeat_never));
            delOverRepeatIv.setVisibility(View.INVISIBLE);
            String selectD = selectDateTv.getText().toString();
            // A repeat needs a start, so without a date the next 5-minute mark is used. Example:
            // 10:07:30 rounds down to 10:05 and, having a remainder, moves up to 10:10, while
            // exactly 10:05:00.000 stays at 10:05.
            if (selectDateTv.getVisibility() == View.GONE || TextUtils.isEmpty(selectD)) {
                //没有设置时间
                long currentTime = System.currentTimeMillis();
                long interval = 5 * 60 * 1000; // 5分钟的毫秒数
                long roundedTime = (currentTime / interval) * interval;
                if (currentTime % interval > 0) {
                    roundedTime += interval;
                }
                String dateStr = DateUtils.getInstance().formatMillis(roundedTime, "yyyy年MM月dd日 HH:mm");
                selectDateTv.setVisibility(View.VISIBLE);
                delDateIv.setVisibility(View.VISIBLE);
                selectDateTv.setText(dateStr);
                selectDateTv.setTextColor(selectedColor);
                selectDateTv.setSelected(true);
                ivAddDate.setSelected(true);
                String nTrule = CommonUtils.describeRecurrenceRule(recurrenceRule);
                selectRepeatTv.setText(nTrule);
            } else {
                String dateSelect = selectDateTv.getText().toString();
                long dd = DateUtils.getInstance().parseMillis(dateSelect, "yyyy年MM月dd日 HH:mm");
                String nTrule = CommonUtils.describeRecurrence(recurrenceRule, dd);
                selectRepeatTv.setText(nTrule);
            }
        }
        // -1 shows "never", 0 skips the end row, and any other value sets that end day (and the
        // UNTIL part).
        if (finishRepeatTime != 0) {
            setGroupDate(finishRepeatTime == -1, new Date(finishRepeatTime));
        }
        childTaskRecycler.setLayoutManager(new NewTaskNoScrollLayoutManager(this, this, RecyclerView.VERTICAL, false));
        // A change duration of 0 makes rebinding a sub-task row happen without the change
        // crossfade.
        Objects.requireNonNull(childTaskRecycler.getItemAnimator()).setChangeDuration(0);
        ArrayList<TodoEntity> todoEntities = new ArrayList<>();
        // On the first run the adapter is created with an empty list. A later run only refreshes
        // the existing one.
        if (childTaskAdapter == null) {
            childTaskAdapter = new ChildTaskAdapter(this, todoEntities);
            childTaskRecycler.setAdapter(childTaskAdapter);
        } else {
            childTaskAdapter.notifyDataSetChanged();
        }
        // The listener gets this activity so row deletions can reach the form.
        childTaskAdapter.setOnDeleteItemListener(new NewTaskChildTaskListener(this));
        // The upload list's spacing uses the same dimension as the left icons.
        int topSpacing = getResources().getDimensionPixelSize(R.dimen.task_content_leftIcon_size);
        taskUploadFileRecycler.addItemDecoration(new NewTaskItemSpacing(this, topSpacing));
        taskUploadFileRecycler.setLayoutManager(new NewTaskNoScrollLayoutManagerB(this, this,RecyclerView.VERTICAL, false));
        ArrayList<UploadFileModel> uploadFiles = new ArrayList<>();
        if (uploadFileAdapter == null) {
            uploadFileAdapter = new UploadFileAdapter(this, uploadFiles);
            taskUploadFileRecycler.setAdapter(uploadFileAdapter);
        } else {
            uploadFileAdapter.notifyDataSetChanged();
        }
        // Inbox icon for the current theme: theme 12 clears the tint, the other themes tint the
        // white icon with the alternative theme color.
        selectedGroupTv.setText(presenter.defaultGroup.getContent());
        if (AppPrefs.isTheme12()) {
            selectedGroupIv.setImageResource(R.drawable.ic_inbox_icon);
            selectedGroupIv.setImageTintList(null);
        } else {
            selectedGroupIv.setImageResource(R.drawable.ic_inbox_icon_white);
            selectedGroupIv.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }
        // A group other than the inbox replaces that icon with its emoji.
        if (!presenter.defaultGroup.getId().equals(AppPrefs.getInboxListingId())) {
            AppUtils.loadEmojiImage(this, presenter.defaultGroup.getIcon(), selectedGroupIv);
        }
        // A preset title is filled in, its mention ranges are restored from the atUids string, and
        // the cursor goes to the end. The remark is set even when it is empty or null.
        String tt = getIntent().getStringExtra("param_task_title");
        String attUis = getIntent().getStringExtra("param_task_title_atuids");
        String rr = getIntent().getStringExtra("param_task_remark");
        if (!TextUtils.isEmpty(tt)) {
            newTaskEt.setText(tt);
            if (!TextUtils.isEmpty(attUis)) {
                newTaskEt.restoreRanges(attUis);
            }
            newTaskEt.setSelection(tt.length());
        }
        taskRemarkEt.setText(rr);
        // Title focus and keyboard are requested 200 ms later through FocusKeyboardRunnable.
        newTaskEt.postDelayed(new FocusKeyboardRunnable(this), 200);
        // On every title change the text is run through a natural-language date parser that
        // prefers future times, using the TimeExp.m asset. The first time found becomes the task
        // date. With no match the date stays as it was.
        newTaskEt.setOnMyTextChanged(new ToMailEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String orgContent = text.toString();
                NaturalDateParser parser = new NaturalDateParser("file:///android_asset/TimeExp.m");
                parser.setPreferFuture(true);
                parser.parse(orgContent);
                ParsedTimeUnit[] timeUnits = parser.getTimeUnit();
                if (timeUnits.length > 0) {
                    Date date = timeUnits[0].date;
                    String dateStr = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
                    presenter.belongDate = dateStr;
                    selectDateTv.setVisibility(View.VISIBLE);
                    delDateIv.setVisibility(View.VISIBLE);
                    selectDateTv.setText(dateStr);
                    selectDateTv.setTextColor(selectedColor);
                    selectDateTv.setSelected(true);
                    ivAddDate.setSelected(true);
                }
            }
        });
    }

    @Override
    public void onRightClick() {
        // Save-and-close. A null task from buildTodoEntity skips the result but still finishes the
        // screen.
        finishOnSave = false;
        TodoEntity task = buildTodoEntity();
        if (task != null) {
            Intent data = new Intent();

            // The chosen group's id, or empty when there is no group.
            String listID = "";
            if (presenter.defaultGroup == null) {
                listID = "";
            } else {
                listID = presenter.defaultGroup.getId();
            }
            // buildTodoEntity has just set listingId from the task, so a match means the task
            // belongs to the list the caller shows.
            if (listingId.equals(listID)) {
                data.putExtra("result_new_task", task);
            }

            if (!TextUtils.isEmpty(task.getBelongDate())) {
                // A belong date inside [midnight today, midnight + 86400000 ms) counts as today.
                // The task is then returned with its list name and the today flag, and an inbox
                // group with no parent name gets the inbox label.
                long millis = DateUtils.getInstance().parseMillis(task.getBelongDate(), "yyyy-MM-dd");
                if (millis >= todayStartMillis() && millis < todayStartMillis() + 86400000L) {
                    data.putExtra("result_new_task", task);
                    if (listID.equals(AppPrefs.getInboxListingId())) {
                        if (TextUtils.isEmpty(presenter.defaultGroup.getParentItemName())) {
                            presenter.defaultGroup.setParentItemName(getString(R.string.inbox));
                        }
                    }
                    data.putExtra("result_listing_name", presenter.defaultGroup.getParentItemName());
                    data.putExtra("tag_today", true);
                }
            }
            // Any belong date marks the task as planned, and a finished task gets its own flag.
            if (!TextUtils.isEmpty(task.getBelongDate())) {
                data.putExtra("result_isplanned_task", true);
            }
            if (task.getIsFinish() == 1) {
                data.putExtra("result_isfinish_task", true);
            }
            setResult(RESULT_OK, data);
        }
        // finish runs whether or not a result was set.
        finish();
    }

    @Override
    public void onTitleClick() {
        //保存并新建任务
        finishOnSave = true;
        TodoEntity task = buildTodoEntity();
        if (task != null) {
            if (multiTasks == null) {
                multiTasks = new ArrayList<>();
            }
            multiTasks.add(task);
            todoId = CommonUtils.generateUuid();
            Rect rest = new Rect();
            shotView.getWindowVisibleDisplayFrame(rest);
            // Snapshot height is the visible frame minus the title bar and editor area. Example: a
            // frame of 2000 px, a title of 150 px and an editor of 400 px gives 1450 px.
            int fullHeight = rest.bottom - rest.top - titleLayout.getHeight();
            int edHeight = editorArea.getHeight();
            int height = fullHeight - edHeight;
            int width = createNewScroll.getWidth();
            // The snapshot and the reset of the form below happen only when both sizes are
            // positive.
            if (width > 0 && height > 0) {
                NestedScrollView scrollView = createNewScroll;
                // The keyboard is hidden before the scroll view is drawn to a bitmap.
                app.util.AppUtils.hideKeyboard(NewTaskActivity.this);
                Bitmap bitmap = app.util.AppHelper.drawViewToBitmap(scrollView);
                showShotIv.setImageBitmap(bitmap);
                // The snapshot tilts to -7 degrees over 200 ms. The listener receives the measured
                // width and height.
                showShotIv.animate().rotation(-7f)
                        .setListener(new NewTaskShotAnimatorListener(NewTaskActivity.this, width, height))
                        .setDuration(200).start();
                // Dims the area behind the snapshot with semi-transparent black.
                shotVisibleBg.setBackgroundColor(Color.parseColor("#4D000000"));
                presenter.isPhoneTask = false;

                newTaskEt.setText("");
                taskRemarkEt.setText("");
                // The check state carries over to the next task, so its strike-through style is
                // reapplied after the title is cleared.
                if (newTaskCheck.isSelected()) {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.task_finish_color));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Location, date, reminder, repeat, end, tags, sub-tasks and files are all emptied
                // for the next task.
                ivDelLocation.setVisibility(View.GONE);
                tvSelectLocation.setVisibility(View.GONE);
                tvSelectLocation.setText("");
                structuredLocation = "";
                presenter.clearBelongDate();
                presenter.clearNotice();
                clearRepeat();
                clearOverRepeat();
                clearTags();
                if (childTaskAdapter != null) {
                    childTaskAdapter.items.clear();
                    childTaskAdapter.notifyDataSetChanged();
                }
                if (uploadFileAdapter != null) {
                    uploadFileAdapter.items.clear();
                    uploadFileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showGroupName(String name) {
        // Fills the title with the given text, focuses it with the cursor at the end, then clears
        // the clipboard.
        newTaskEt.setText(name);
        newTaskEt.requestFocus();
        newTaskEt.setSelection(name.length());
        AppUtils.clearClipboard();
    }

    @Override
    public void showGroupTip(String message) {
        // Same as showGroupName, but for the remark field.
        taskRemarkEt.setText(message);
        taskRemarkEt.requestFocus();
        taskRemarkEt.setSelection(message.length());
        AppUtils.clearClipboard();
    }

    @Override
    public void showGroupDialog() {
        // Clearing the date also clears the repeat and its end, since both depend on a start date.
        // recurrenceRule is emptied here as well.
        selectDateTv.setText("");
        selectDateTv.setTextColor(unselectedColor);
        selectDateTv.setVisibility(View.GONE);
        delDateIv.setVisibility(View.GONE);
        selectRepeatTv.setVisibility(View.GONE);
        recurrenceRule = "";
        selectRepeatTv.setText(getString(R.string.task_property_never));
        selectRepeatTv.setTextColor(unselectedColor);
        selectRepeatTv.setSelected(false);
        ivAddRepeat.setSelected(false);
        selectRepeatTv.setVisibility(View.GONE);
        delRepeatIv.setVisibility(View.GONE);
        selectOverRepeatTv.setVisibility(View.GONE);
        selectOverRepeatTv.setSelected(false);
        selectOverRepeatTv.setText(getString(R.string.finish_repeat_never));
        selectOverRepeatTv.setTextColor(unselectedColor);
        selectOverRepeatTv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
        selectDateTv.setSelected(false);
        ivAddDate.setSelected(false);
    }

    @Override
    public void hideGroupLoading() {
        // Empties and hides the reminder row and unmarks its add icon.
        selectAlarmTv.setText("");
        selectAlarmTv.setTextColor(unselectedColor);
        selectAlarmTv.setSelected(false);
        ivAddAlarm.setSelected(false);
        selectAlarmTv.setVisibility(View.GONE);
        delAlarmIv.setVisibility(View.GONE);
    }

    /**
     * 每个标题各建一个任务，保存后关闭页面
     */
    @Override
    public void showGroupMembers(List<String> titles) {
        AppUtils.clearClipboard();
        // One task per title, each with its own UUID, sharing the remark, repeat settings and skip
        // flags. They are sent in one uploadTodos call without child tasks or labels, and the
        // screen finishes without setting a result.
        finishOnSave = false;
        ArrayList<TodoEntity> tasks = new ArrayList<>();
        String taskRemark = taskRemarkEt.getText().toString();
        for (int i = 0; i < titles.size(); i++) {
            tasks.add(presenter.buildTodoEntity(CommonUtils.generateUuid(), titles.get(i), taskRemark, false,
                    recurrenceRule, skipHoliday, skipWeekend, finishRepeatTime));
        }
        presenter.uploadTodos(tasks);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 291 and 801 are handled before the result check, so they run on any resultCode and
        // data may be null. Text goes to whichever editor is focused, and the sub-task adapter
        // gets the same data.
        if (requestCode == 291) {
            //选取邮箱返回
            if (newTaskEt.isFocused()) {
                newTaskEt.insertContactInfo(data);
            }
            if (taskRemarkEt.isFocused()) {
                taskRemarkEt.insertContactInfo(data);
            }
            if (childTaskAdapter != null) {
                childTaskAdapter.insertIntoFocused(data);
            }
        } else if (requestCode == 801) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertSharedUser(data);
            }
            if (taskRemarkEt.isFocused()) {
                taskRemarkEt.insertSharedUser(data);
            }
            if (childTaskAdapter != null) {
                childTaskAdapter.pasteIntoFocused(data);
            }
        }

        // The remaining codes need RESULT_OK and data.
        if (resultCode == RESULT_OK && data != null) {
            // File picker result. The path decides the type: 1 for pdf (for example "doc.pdf"), 0
            // for images ("a.png", "b.jpg" or a path containing "image"). Anything else, such as
            // "notes.txt", shows a toast and stops.
            if (requestCode == 1) {
                Uri uri = data.getData();
                String path = AppUtils.getFilePathFromUri(this, uri);
                if (path == null) {
                    return;
                }
                String ext = MimeTypeMap.getFileExtensionFromUrl(path);
                int fileTag = 1; //1：pdf 0：图片
                if (path.endsWith(".pdf") ||
                        TextUtils.equals(ext, "pdf")) {
                    fileTag = 1;
                } else if (TextUtils.equals(ext, "jpg") ||
                        TextUtils.equals(ext, "png") ||
                        path.contains("image") ||
                        path.endsWith("jpg") ||
                        path.endsWith("png")) {
                    fileTag = 0; //图片
                } else {
                    CommonUtils.showCenteredToast("请选择图片或pdf格式的文件");
                    return;
                }
                File file = new File(path);
                // A missing file is ignored without any message.
                if (file.exists()) {
                    app.util.AppUtils.hideKeyboard(this);
                    // The upload dialog appears 50 ms after the keyboard is hidden, and the file
                    // list is made visible before the upload starts.
                    titleLayout.postDelayed(new ShowTaskDialogRunnable(this), 50);
                    taskUploadFileRecycler.setVisibility(View.VISIBLE);
                    OssUploader.getInstance().uploadImage(AppHelper.concatTwoStrings("todo/upload", path), path, fileTag, new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess(int type, String fileName, String filePath, Long fileSize) {
                            uploadDialog.dismiss();
                            // what 2 is the only message UploadHandler handles. The size stored is
                            // the local file's length.
                            Message msg = Message.obtain();
                            msg.what = 2;
                            UploadFileModel uploadFile = new UploadFileModel(type, fileName, filePath, file.length());
                            msg.obj = uploadFile;
                            // onDestroy clears uploadHandler, and this runs on a worker thread.
                            UploadHandler handler = uploadHandler;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onFail() {
                            uploadDialog.dismiss();
                        }

                        @Override
                        public void onProgress(int progress) {
                            uploadDialog.progressBar.setProgress(progress);
                        }
                    });
                }
            } else if (requestCode == 3) {
                // Location result. The center point is "lat,lon", for example "30.1,120.2" gives
                // lat "30.1" and lon "120.2", and is stored as LocationModel JSON. An empty
                // location text leaves the previous location untouched.
                locationText = data.getStringExtra("result_location_text");
                String centerPoint = data.getStringExtra("result_center_point");
                if (!TextUtils.isEmpty(locationText)) {
                    ivDelLocation.setVisibility(View.VISIBLE);
                    tvSelectLocation.setVisibility(View.VISIBLE);
                    tvSelectLocation.setText(locationText);
                    tvSelectLocation.setTextColor(selectedColor);

                    ivLocation.setVisibility(View.VISIBLE);
                    ivLocation.setSelected(true);
                    if (centerPoint != null) {
                        String[] cc = centerPoint.split(",");
                        String lat = cc[0];
                        String lon = cc[1];
                        LocationModel locationModel = new LocationModel(lat, lon);
                        if (gson == null) {
                            gson = new Gson();
                        }
                        structuredLocation = gson.toJson(locationModel);
                    }
                }
            } else if (requestCode == 4) {
                // Repeat picker result replaces the rule, the skip flags and nextRepeatType. An
                // empty rule hides every repeat and end view.
                recurrenceRule = data.getStringExtra("recurrenceRule");
                skipHoliday = data.getIntExtra("isSkipHoliday", 0);
                skipWeekend = data.getIntExtra("isSkipWeekend", 0);
                nextRepeatType = data.getIntExtra("nextRepeatType", 0);
                if (TextUtils.isEmpty(recurrenceRule)) {
                    ivAddOverRepeat.setVisibility(View.GONE);
                    selectRepeatTv.setVisibility(View.GONE);
                    delRepeatIv.setVisibility(View.GONE);
                    selectRepeatTv.setTextColor(unselectedColor);
                    selectRepeatTv.setSelected(false);
                    ivAddRepeat.setSelected(false);
                    ivAddOverRepeat.setSelected(false);
                    selectOverRepeatTv.setVisibility(View.GONE);
                    delOverRepeatIv.setVisibility(View.GONE);
                } else {
                    // Same start-date handling as in initView2: with no date, round up to the next
                    // 5-minute mark. Otherwise describe the rule relative to the shown date.
                    String selectD = selectDateTv.getText().toString();
                    if (selectDateTv.getVisibility() == View.GONE || TextUtils.isEmpty(selectD)) {
                        //没有设置时间
                        long currentTime = System.currentTimeMillis();
                        long interval = 5 * 60 * 1000; // 5分钟的毫秒数
                        long roundedTime = (currentTime / interval) * interval;
                        if (currentTime % interval > 0) {
                            roundedTime += interval;
                        }
                        String dateStr = DateUtils.getInstance().formatMillis(roundedTime, "yyyy年MM月dd日 HH:mm");
                        selectDateTv.setVisibility(View.VISIBLE);
                        delDateIv.setVisibility(View.VISIBLE);
                        selectDateTv.setText(dateStr);
                        selectDateTv.setTextColor(selectedColor);
                        selectDateTv.setSelected(true);
                        ivAddDate.setSelected(true);
                        String nTrule = CommonUtils.describeRecurrenceRule(recurrenceRule);
                        selectRepeatTv.setText(nTrule);
                    } else {
                        String dateSelect = selectDateTv.getText().toString();
                        long dd = DateUtils.getInstance().parseMillis(dateSelect, "yyyy年MM月dd日 HH:mm");
                        String nTrule = CommonUtils.describeRecurrence(recurrenceRule, dd);
                        selectRepeatTv.setText(nTrule);
                    }

                    // A new rule always resets the end row to "never", with an invisible delete
                    // icon.
                    ivAddOverRepeat.setVisibility(View.VISIBLE);
                    selectRepeatTv.setVisibility(View.VISIBLE);
                    selectRepeatTv.setTextColor(selectedColor);
                    selectRepeatTv.setSelected(true);
                    ivAddRepeat.setSelected(true);
                    ivAddOverRepeat.setSelected(true);
                    delRepeatIv.setVisibility(View.VISIBLE);
                    selectOverRepeatTv.setSelected(false);
                    selectOverRepeatTv.setVisibility(View.VISIBLE);
                    selectOverRepeatTv.setTextColor(unselectedColor);
                    selectOverRepeatTv.setText(getString(R.string.finish_repeat_never));
                    delOverRepeatIv.setVisibility(View.INVISIBLE);
                }
            } else if (requestCode == 17) {
                //获取地点
                data.getStringExtra("result_center_point");
                data.getStringExtra("result_location_text");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // closeAndReturn sets the result and finishes before the default back handling runs.
        closeAndReturn();
        super.onBackPressed();
    }

    @Override
    public void onCancel() {
        // Returns focus to the title and clears the clipboard.
        newTaskEt.requestFocus();
        AppUtils.clearClipboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued upload messages and nulls the handler, so later upload callbacks find no
        // handler and post nothing.
        if (uploadHandler != null) {
            uploadHandler.removeMessages(2);
            uploadHandler = null;
        }
        unregisterReceiver(buyReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code with a first granted permission opens the file picker under code 1. A
        // denial does nothing.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 1);
            }
        }
    }

    @OnClick({R.id.check, R.id.del_tag_iv, R.id.del_alarm_iv, R.id.del_repeat_iv, R.id.del_overRepeat_iv, R.id.del_date_iv, R.id.iv_del_location, R.id.iv_add_date, R.id.task_select_date_tv, R.id.iv_add_alarm, R.id.task_select_alarm_tv, R.id.iv_add_location, R.id.ll_select_location, R.id.iv_add_tag, R.id.task_tag_layout, R.id.iv_add_repeat, R.id.task_select_repeat_tv, R.id.iv_add_overRepeat, R.id.task_select_overRepeat_tv, R.id.add_task_iv, R.id.addFile, R.id.selected_group_layout})
    public void onViewClicked(View view) {
        // Dispatch by view id. Picker-style actions hide the keyboard, then post a runnable 50 ms
        // later.
        int i = view.getId();
        if (i == R.id.add_task_iv) {
            childTaskRecycler.setVisibility(View.VISIBLE);
            if (childTaskAdapter != null) {
                childTaskAdapter.addItem(todoId);
            }
        } else if (i == R.id.check) {
            // Toggles the selected state and switches the strike-through bit: OR sets it, AND with
            // its complement removes it.
            newTaskCheck.setSelected(!newTaskCheck.isSelected());
            if (newTaskCheck.isSelected()) {
                newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.task_finish_color));
                newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.normal_text_color));
                newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        } else if (i == R.id.del_date_iv) {
            app.util.AppUtils.hideKeyboard(this);
            // Runs NewTaskInitRunnable 50 ms after the keyboard is hidden.
            view.postDelayed(new NewTaskInitRunnable(this), 50);
        } else if (i == R.id.iv_add_date || i == R.id.task_select_date_tv) {
            app.util.AppUtils.hideKeyboard(this);
            // The date row and its add icon both run NewTaskUpdateRunnable.
            view.postDelayed(new NewTaskUpdateRunnable(this), 50);
        } else if (i == R.id.iv_add_alarm || i == R.id.task_select_alarm_tv) {
            app.util.AppUtils.hideKeyboard(this);
            // The reminder row and its add icon both run NewTaskSyncRunnable.
            view.postDelayed(new NewTaskSyncRunnable(this), 50);
        } else if (i == R.id.ll_select_location || i == R.id.iv_add_location) {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            // Location picker; its result comes back under request code 3.
            startActivityForResult(intent, 3);
        } else if (i == R.id.task_tag_layout || i == R.id.iv_add_tag) {
            // The tag dialog is built once, preselecting labelId if one exists. The result
            // listener is set again on every open.
            if (tagSelector == null) {
                tagSelector = new TagSelectDialog(this, null);
                if (!TextUtils.isEmpty(labelId)) {
                    tagSelector.selectTag(labelId);
                }
            }
            app.util.AppUtils.hideKeyboard(this);
            view.postDelayed(new NewTaskShowDialogRunnable(this), 50);
            tagSelector.confirmListener = new ListResultCallback(this);
        } else if (i == R.id.task_select_repeat_tv || i == R.id.iv_add_repeat) {
            // The picker's result is handled by the request code 4 branch of onActivityResult.
            SelectRepeatActivity.launch(this, 4, recurrenceRule, skipHoliday, skipWeekend, nextRepeatType); // 启动Activity，并设置请求码为4
        } else if (i == R.id.task_select_overRepeat_tv || i == R.id.iv_add_overRepeat) {
            app.util.AppUtils.hideKeyboard(this);
            // The end-of-repeat row and its add icon both run NewTaskResetRunnable.
            view.postDelayed(new NewTaskResetRunnable(this), 50);
        } else if (i == R.id.selected_group_layout) {
            app.util.AppUtils.hideKeyboard(this);
            // The group row runs NewTaskRefreshRunnable.
            view.postDelayed(new NewTaskRefreshRunnable(this), 50);
        } else if (i == R.id.addFile) {
            //获取文件Uri
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 1);
            }
        } else if (i == R.id.del_repeat_iv) {
            clearRepeat();
        } else if (i == R.id.del_overRepeat_iv) {
            clearOverRepeat();
        } else if (i == R.id.del_tag_iv) {
            clearTags();
        } else if (i == R.id.iv_del_location) {
            // Clears and hides the location row. Without text, buildTodoEntity stores an empty
            // location.
            tvSelectLocation.setText("");
            tvSelectLocation.setTextColor(unselectedColor);
            structuredLocation = "";
            tvSelectLocation.setVisibility(View.GONE);
            ivDelLocation.setVisibility(View.GONE);
            ivLocation.setSelected(false);
            ivLocation.setVisibility(View.GONE);
        } else if (i == R.id.del_alarm_iv) {
            // The presenter clears the notice time.
            presenter.clearNotice();
        }
    }

    public final void clearTags() {
        // Empties the tag views, the tag list and labelId, and clears the dialog's selection if
        // the dialog exists.
        taskTagLayout.clearViews();
        taskTagLayout.setVisibility(View.GONE);
        if (tagList.size() > 0) {
            tagList.clear();
        }
        labelId = "";
        delTagIv.setVisibility(View.GONE);
        if (tagSelector != null) {
            tagSelector.clearSelection();
        }
    }

    public final void closeAndReturn() {
        // Always finishes with RESULT_OK. When save-and-new stored tasks, the result is flagged
        // and a "refresh" event is posted on the task-list bus key.
        Intent data = new Intent();
        if (multiTasks != null && multiTasks.size() > 0) {
            data.putExtra("result_add_multi_task", true);
            LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 清除结束日期
     */
    public final void clearOverRepeat() {
        // Hiding the end row also means buildTodoEntity will not copy an end date onto the task.
        recurrenceEndDate = "";
        selectOverRepeatTv.setText(getString(R.string.finish_repeat_never));
        selectOverRepeatTv.setTextColor(unselectedColor);
        selectOverRepeatTv.setSelected(false);
        selectOverRepeatTv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
    }

    /**
     * 清除重复
     */
    public final void clearRepeat() {
        // Also hides the end-of-repeat row and its add icon, since an end only applies to a
        // repeat.
        recurrenceRule = "";
        selectRepeatTv.setText("");
        selectRepeatTv.setTextColor(unselectedColor);
        selectRepeatTv.setSelected(false);
        ivAddRepeat.setSelected(false);
        ivAddOverRepeat.setSelected(false);
        selectRepeatTv.setVisibility(View.GONE);
        delRepeatIv.setVisibility(View.GONE);
        ivAddOverRepeat.setVisibility(View.GONE);
        selectOverRepeatTv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
    }

    public final Long todayStartMillis() {
        // Midnight of the current day in the device's default time zone, returned boxed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 构建任务对象
     */
    @Nullable
    public final TodoEntity buildTodoEntity() {
        String taskTitle = newTaskEt.getText().toString();
        String taskRemark = taskRemarkEt.getText().toString();
        // The presenter builds the base task from its own date, notice and group state plus these
        // form values. A null result skips every step below and returns null.
        TodoEntity task = presenter.buildTodoEntity(todoId, taskTitle, taskRemark, newTaskCheck.isChecked(),
                recurrenceRule, skipHoliday, skipWeekend, finishRepeatTime);
        if (task != null) {
            // Recorded so onRightClick can compare the task's listing with the chosen group.
            listingId = task.getListingId();
            task.setRecurrence_next_type(nextRepeatType);
            //子任务集合
            if (childTasks == null) {
                childTasks = new ArrayList<>();
            }
            // Each valid sub-task row becomes a new entity with a fresh UUID under this task's id.
            // Its finish state is copied and its creation and update times are set to now.
            if (childTasks.size() > 0) {
                childTasks.clear();
            }
            if (childTaskAdapter != null) {
                ArrayList<TodoEntity> items = childTaskAdapter.getValidTodos();
                if (items != null && items.size() > 0) {
                    for (TodoEntity item : items) {
                        TodoEntity childTask = new TodoEntity();
                        childTask.setTodoId(CommonUtils.generateUuid());//创建新的id
                        childTask.setTodoTitle(item.getTodoTitle());
                        childTask.setParentId(task.getTodoId());
                        childTask.setIsFinish(item.getIsFinish());
                        childTask.setCreateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", childTask);
                        childTasks.add(childTask);
                    }
                }
            }
            //标签集合
            if (labels == null) {
                labels = new ArrayList<>();
            }
            if (labels.size() > 0) {
                labels.clear();
            }
            // One label link per shown tag, keyed by this task's id.
            if (tagList.size() > 0) {
                for (TagModel tagItem : tagList) {
                    TodoLabelEntity label = new TodoLabelEntity();
                    label.setLabelId(tagItem.gettId());
                    label.setTodoId(task.getTodoId());
                    labels.add(label);
                }
            }

            // The location comes from the row's text. An empty row clears both location fields.
            String location = tvSelectLocation.getText().toString();
            if (!TextUtils.isEmpty(location)) {
                task.setLocation(location);
                task.setStructuredLocation(structuredLocation);
            } else {
                task.setLocation("");
                task.setStructuredLocation("");
            }
            // The end date is applied only while the end row is visible; otherwise the presenter's
            // value stays.
            if (selectOverRepeatTv.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    task.setRecurrenceEndDate(recurrenceEndDate);
                } else {
                    task.setRecurrenceEndDate("");
                }
            }
            // The file list is stored as JSON, an empty list when nothing was uploaded.
            if (uploadFileAdapter != null) {
                List<UploadFileModel> files = uploadFileAdapter.items;
                if (gson == null) {
                    gson = new Gson();
                }
                task.setFiles(gson.toJson(files));
            }
            StringBuilder sb = new StringBuilder();
            String result = "";
            List<FormatRangeModel> rangeList = collectFormatRanges();
            // Collects distinct non-null mention ids in first-seen order, joined by commas.
            // Wrapping both sides in commas prevents partial matches: ids "12", "3", "12" give
            // "12,3", and ",12," does not count as containing ",1,".
            if (rangeList.size() > 0) {
                gson.toJson(rangeList);
                for (int i = 0; i < rangeList.size(); i++) {
                    String uId = rangeList.get(i).getId();
                    if (uId == null) {
                        continue;
                    }
                    if (!("," + sb + ",").contains("," + uId + ",")) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(uId);
                    }
                }
                result = sb.toString();
            }

            String atUids = "";
            // Ranges are grouped by id. The first occurrence of an id is copied as is, and each
            // later one adds 1 to that copy's num. The list's string form is stored as atUids,
            // empty when there are no ranges.
            ArrayList<FormatRangeModel> uidAndNumbers = new ArrayList<>();
            List<FormatRangeModel> ranges = collectFormatRanges();
            if (ranges.size() > 0) {
                for (FormatRangeModel attRangeItem : ranges) {
                    boolean isExist = false;
                    int existIndex = -1;
                    for (int r = 0; r < uidAndNumbers.size(); r++) {
                        FormatRangeModel existItem = uidAndNumbers.get(r);
                        if (TextUtils.equals(existItem.getId(), attRangeItem.getId())) {
                            isExist = true;
                            existIndex = r;
                            break;
                        }
                    }
                    if (isExist) {
                        uidAndNumbers.get(existIndex).setNum(uidAndNumbers.get(existIndex).getNum() + 1);
                    } else {
                        // A copy, so counting does not change the editor's own range.
                        uidAndNumbers.add(attRangeItem.clone());
                    }
                }
                atUids = uidAndNumbers.toString();
            }
            task.setAtUids(atUids);

            // Stored before uploading, so showShareQrCode still sees the sent task after
            // save-and-new has reset the form.
            pendingTask = task;
            presenter.uploadTodo(task, result, childTasks, labels, false);
        }
        return task;
    }

    public final List<FormatRangeModel> collectFormatRanges() {
        // Ranges in the order title, remark, then sub-task rows. Null or empty sources are
        // skipped.
        List<FormatRangeModel> rangeList = new ArrayList<>();
        List<FormatRangeModel> editRanges = newTaskEt.formatRanges;
        List<FormatRangeModel> remarkRanges = taskRemarkEt.formatRanges;
        if (editRanges != null && editRanges.size() > 0) {
            rangeList.addAll(editRanges);
        }
        if (remarkRanges != null && remarkRanges.size() > 0) {
            rangeList.addAll(remarkRanges);
        }
        if (childTaskAdapter != null && childTaskAdapter.items.size() > 0) {
            List<FormatRangeModel> childRanges = childTaskAdapter.getFormatRanges();
            if (childRanges.size() > 0) {
                rangeList.addAll(childRanges);
            }
        }
        return rangeList;
    }

    /**
     * 显示标签
     *
     * @param tagList
     */
    public final void showTags(ArrayList<TagModel> tagList) {
        // A non-empty list replaces the current tags and views. An empty list clears the views and
        // the structured location.
        if (tagList.size() > 0) {
            taskTagLayout.setVisibility(View.VISIBLE);
            delTagIv.setVisibility(View.VISIBLE);
            if (this.tagList.size() > 0) {
                this.tagList.clear();
                taskTagLayout.clearViews();
            }
            this.tagList.addAll(tagList);
            TagModel tmpTag = null;
            // One 12sp TextView per tag. The last tag with a non-empty location sets the location
            // text and the structured location.
            for (int i = 0; i < this.tagList.size(); i++) {
                TagModel item = this.tagList.get(i);
                TextView linkIv = new TextView(this);
                linkIv.setText(item.getContent());
                linkIv.setTextSize(12);
                linkIv.setTextColor(ContextCompat.getColor(this, R.color.normal_text_color));
                linkIv.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_label_bk));
                taskTagLayout.addView(linkIv);
                if (!TextUtils.isEmpty(item.getLocation())) {
                    tmpTag = item;
                }
            }
            if (tmpTag != null) {
                String locationName = tmpTag.getLocation();
                structuredLocation = tmpTag.getStructuredLocation();
                tvSelectLocation.setText(locationName);
            }
        } else {
            structuredLocation = "";
            taskTagLayout.clearViews();
            taskTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        // The toolbar's left button behaves like back.
        closeAndReturn();
    }

    /**
     * These presenter callbacks have no effect on this screen.
     */
    @Override
    public void setGroupSelected(Boolean success) {}

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel model) {}

    @Override
    public void showVipPrice(BuyVipPriceModel model) {}

    @Override
    public void hideShareLoading() {}

    /**
     * 处理上传成功后的文件
     */
    public static class UploadHandler extends Handler {
        /**
         * Weak, so a queued message does not keep a finished screen in memory.
         */
        public final WeakReference<NewTaskActivity> activityRef;

        public UploadHandler(NewTaskActivity activity) {
            // The no-argument constructor binds the handler to the creating thread's looper, which
            // is the main thread because initView2 creates it.
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 2 is handled: the uploaded file is added to the screen's file list.
            if (msg.what == 2) {
                UploadFileModel file = (UploadFileModel) msg.obj;
                UploadFileAdapter adapter = activityRef.get().uploadFileAdapter;
                if (adapter != null) {
                    adapter.insertItem(file);
                }
            }
        }
    }
}
