/*
 * Drives a form for creating one to-do task: title, remark, date, reminder, repeat rule and end,
 * location, tags, child tasks and attached files. initView2 copies the extras packed by launch
 * into fields and views. Click handlers open dialogs or other activities, whose answers come back
 * through onActivityResult and the listener classes. saveTask builds a PullTaskModel from the
 * fields and from view state, then commits it through the presenter or writes it locally with
 * DBAddTool. Much of the state lives in the views themselves: the date label's text is the task
 * date, and the visibility of the repeat rows decides whether recurrence fields are sent. A
 * purchase flow for phone reminders also runs here, through BuyVipDialog, the WXAPI and a
 * broadcast receiver.
 */
package com.rallarex.todolist.ui.home.create;

import app.common.DatePickerView;
import app.common.TimePickerDialog;
import app.ui.dialog.BuyVipDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.TagSelectDialog;
import app.ui.dialog.UploadDialog;
import ui.timepicker.ContactsHost;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.QrCodeShareCallback;
import app.presenter.BuyVipPricePresenter;
import app.presenter.BuyVipPriceTaskCallback;
import app.presenter.OrderPayCallback;
import app.presenter.VipPriceListCallback;
import app.time.slot.NaturalDateParser;
import app.time.slot.ParsedTimeUnit;
import app.ui.create.callbacks.AlarmTimeListener;
import app.ui.create.callbacks.ChildTaskListener;
import app.ui.create.callbacks.DateSelectListener;
import app.ui.create.callbacks.FocusInputRunnable;
import app.ui.create.callbacks.GroupSelectListener;
import app.ui.create.callbacks.PermissionCallback;
import app.ui.create.callbacks.PermissionNoScrollLayoutManager;
import app.ui.create.callbacks.PermissionTaskCallbacks;
import app.ui.create.callbacks.PermissionTaskDatePickerRefreshRunnable;
import app.ui.create.callbacks.PermissionTaskItemSpacing;
import app.ui.create.callbacks.PermissionTaskLayoutManager;
import app.ui.create.callbacks.PermissionTaskTagDialogRunnable;
import app.ui.create.callbacks.PermissionTaskShotAnimatorListener;
import app.ui.create.callbacks.PermissionTaskShowRunnable;
import app.ui.create.callbacks.PermissionTaskTextWatcher;
import app.ui.create.callbacks.RefreshTaskRunnable;
import app.ui.create.callbacks.RepeatDateListener;
import app.ui.create.callbacks.ResultListListener;
import app.ui.create.callbacks.PermissionTaskDateDialogRefreshRunnable;
import app.ui.create.callbacks.ShowPermissionDialogRunnable;
import app.util.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.OssUploader;
import app.media.recurrence.RecurrenceHelper;
import app.view.VipShareView;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 新建任务
 */
public class WithPermissionNewTaskActivity extends RxBaseActivity<BuyVipPricePresenter> implements VipShareView, NewTitleLayout.OnNewTitleClickListener {

    /**
     * Title editor. Its formatRanges feed collectFormatRanges. Each text change runs natural-date
     * parsing through the listener set at the end of initView2.
     */
    @BindView(R.id.el_new_task) public ToMailEditText newTaskEt;
    @BindView(R.id.et_task_remark) public ToMailEditText taskRemarkEt;
    @BindView(R.id.tv_select_location) public TextView tvSelectLocation;
    @BindView(R.id.iv_del_location) public ImageView ivDelLocation;
    @BindView(R.id.iv_location) public ImageView ivLocation;
    @BindView(R.id.iv_date) public ImageView ivDate;
    /**
     * Its text, in the pattern "yyyy年MM月dd日 HH:mm", is the only store of the task date. saveTask,
     * the alarm default, the repeat-end minimum and updateOverRepeat all parse it back with that
     * pattern. Any change to the display format must keep it parseable, or those paths break.
     */
    @BindView(R.id.tv_select_date) public TextView selectDateTv;
    @BindView(R.id.iv_del_date) public ImageView delDateIv;
    @BindView(R.id.tv_select_alarm) public TextView selectAlarmTv;
    @BindView(R.id.iv_del_alarm) public ImageView delAlarmIv;
    @BindView(R.id.iv_notice_time) public ImageView ivNoticeTime;
    @BindView(R.id.iv_repeat) public ImageView ivRepeat;
    /**
     * Its visibility, not just recurrenceRule, decides whether saveTask sends the recurrence
     * fields.
     */
    @BindView(R.id.tv_select_repeat) public TextView selectRepeatTv;
    @BindView(R.id.iv_del_repeat) public ImageView delRepeatIv;
    @BindView(R.id.iv_over_repeat) public ImageView ivOverRepeat;
    /**
     * When this row is visible, saveTask sends recurrence_end_date: the stored value, or "" when
     * none is stored. When it is hidden, nothing is sent.
     */
    @BindView(R.id.tv_select_over_repeat) public TextView selectOverRepeatTv;
    @BindView(R.id.iv_del_over_repeat) public ImageView delOverRepeatIv;
    /**
     * Holds one TextView per entry of tags. showTags and clearTags keep the two in step.
     */
    @BindView(R.id.task_tag_layout) public MyFlowLayout taskTagLayout;
    @BindView(R.id.iv_del_tag) public ImageView delTagIv;
    @BindView(R.id.view_mask) public View maskView;
    /**
     * Clicks flip its selected state, which drives the grey strike-through title. saveTask reads
     * isChecked for is_finish.
     */
    @BindView(R.id.task_check_box) public CheckBox newTaskCheck;
    @BindView(R.id.selected_icon_iv) public ImageView selectedGroupIv;
    @BindView(R.id.selected_name_tv) public TextView selectedGroupTv;
    @BindView(R.id.title_layout) public NewTitleLayout titleLayout;
    @BindView(R.id.iv_add_overrepeat) public ImageView ivAddOverRepeat;
    @BindView(R.id.iv_add_tag) public ImageView ivAddTag;
    @BindView(R.id.child_task_recycler) public RecyclerView childTaskRecycler;
    @BindView(R.id.task_upload_file_recycler) public RecyclerView taskUploadFileRecycler;
    @BindView(R.id.editor_area) public LinearLayout editorArea;
    /**
     * Used only for getWindowVisibleDisplayFrame when the screenshot height is measured.
     */
    @BindView(R.id.cl_new_task) public ConstraintLayout shotView;
    /**
     * The scroll content drawn into the screenshot bitmap in onTitleClick.
     */
    @BindView(R.id.createnew_scroll) public NestedScrollView createNewScroll;
    @BindView(R.id.iv_shot_bg) public ConstraintLayout shotVisibleBg;
    @BindView(R.id.img_shot) public ImageView showShotIv;

    /**
     * The dialogs below are created lazily on the first matching click and then reused. Their
     * hint, callback or listener is reassigned on each open.
     */
    public DatePickerView datePickerDialog;
    public ContactsHost alarmDialog;
    public GroupListPresenter groupDialog;
    public TagSelectDialog tagDialog;
    public ChildTaskAdapter childTaskAdapter;
    public UploadFileAdapter uploadFileAdapter;
    public TimePickerDialog overRepeatDialog;

    public static final int DEFAULT_ID = 0;


    /**
     * Used only on the local save path (isRemote false). It is created in initView2.
     */
    public DBAddTool dbAddTool;
    /**
     * Child and label rows for the local save. Both lists are reused and cleared at the start of
     * each local save.
     */
    public ArrayList<TodoEntity> todoEntities;
    public ArrayList<TodoLabelEntity> labelEntities;
    /**
     * Created lazily, by a location result or by saveTask before it serializes the file list.
     */
    public Gson gson;
    public ArrayList<TagModel> tags;
    /**
     * Rebuilt from tags on every saveTask and attached to the task as its labels.
     */
    public ArrayList<PullTaskLabelModel> labelModels;

    /**
     * Created in initView2 and set to null in onDestroy. Upload callbacks read it into a local and
     * skip posting when it is null.
     */
    public UploadHandler uploadHandler;
    public UploadDialog progressDialog;

    /**
     * From the launch extra. It selects commitCompanyTodo over commitTodo, allows the group
     * picker, turns on remote labels in the tag dialog and sets companyMode on the alarm dialog.
     */
    public boolean isCompany;
    /**
     * When true, saveTask sets is_phone to 1. clearAlarm and onTitleClick reset it.
     */
    public boolean isPhoneNotice = false;
    /**
     * Always true unless changed from outside this class. It sends the task to the server; false
     * takes the DBAddTool path.
     */
    public boolean isRemote = true;
    /**
     * From the launch label. A non-empty labelId pre-selects that tag when the tag dialog is first
     * created. clearTags empties it.
     */
    public String   labelId;
    public String labelName;


    /**
     * onRightClick sets it to false and onTitleClick sets it to true, each before saveTask. When
     * true, a save keeps the activity open and saveTask issues a new uuid.
     */
    public boolean isScreenshotShowing;

    public IWXAPI wxApi;
    public String initialTitle;
    public String initialRemark;
    public String location;
    /**
     * In company mode, a non-empty value replaces projectUuid at save time. The local path copies
     * it onto the saved entity.
     */
    public String listingId;
    /**
     * JSON of a LocationModel from the location picker, or the launch label's value. It is sent
     * only while the location label has text.
     */
    public String structuredLocation;
    public String uuid;
    /**
     * Reminder time; null means no reminder. It is set from param_remind_time only when that extra
     * is above 0, and cleared by clearAlarm.
     */
    public Date alarmDate;
    public BuyVipDialog shareDialog;
    // Reminder, title and remark of the task sent last, kept for showVipShareQr: in screenshot
    // mode the form is reset before the server answers.
    private Date pendingAlarmDate;
    private String pendingTitle;
    private String pendingRemark;



    /**
     * From param_listing_data. initView2 dereferences it without a null check, so launch must be
     * given a non-null group.
     */
    public GroupItem group;
    //重复任务规则
    public String recurrenceRule;
    //截止日期
    public  String recurrenceEndDate;
    /**
     * Starts as the group's id. saveTask may replace it with listingId in company mode.
     */
    public String projectUuid;
    //跳过法定节假日
    public int isSkipHoliday;
    //跳过周末
    public int isSkipWeekend;
    //截止重复时间
    public long finishRepeatTime;
    /**
     * Millis of the preset task date; 0 means no date is shown at start.
     */
    public long defaultTime;
    //下一次重复类型
    public int nextRepeatType;

    /**
     * Resolved from color resources in initView2 and used to mark set or empty rows.
     */
    public int colorSelected;
    public int colorDefault;

    /**
     * Registered in initView2 for the "phonenoticebuysuccess" action as not exported, and
     * unregistered in onDestroy. On receipt it fetches the dial count again with getDialNum and
     * resets the pay type that getPayOrderDatasSuccess set to 101 back to 0.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            presenter.subscribe(presenter.api.getDialNum(), new BuyVipPriceTaskCallback(presenter));
            AppPrefs.setPayType(0);
        }
    };

    /**
     * Packs every argument into extras whose keys initView2 reads back, so a key changed here must
     * change there too. The caller gets RESULT_OK through requestCode on each of this screen's own
     * exits.
     */
    public static void launch(Activity context, boolean isCompany, View sharedView,
                              GroupItem group, LabelListModel label,
                              long defaultTime, long noticeTime,
                              String title, int requestCode,
                              String remark, @Nullable String rrule,
                              int isSkipHoliday, int isSkipWeekend, long finishRepeatTime, int nextRepeatType, String titleAtUids) {
        ActivityOptionsCompat sceneTransitionAnimation = null;
        Pair<View, String> pair = null;
        // A scene transition is built only when a shared view is given. Otherwise the activity
        // starts with no options bundle.
        if (sharedView != null){
            pair = new Pair<>(sharedView, context.getString(R.string.share_button_anim));
            sceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pair);
        }
        Intent intent = new Intent(context, WithPermissionNewTaskActivity.class);
        intent.putExtra("param_iscompany", isCompany);
        intent.putExtra("param_task_title", title);
        intent.putExtra("param_task_remark", remark);
        intent.putExtra("param_listing_data", group);
        intent.putExtra("param_default_time", defaultTime);
        intent.putExtra("param_remind_time", noticeTime);
        intent.putExtra("param_default_rule",rrule);
        intent.putExtra("param_label_info", label);
        intent.putExtra("param_is_skip_holiday", isSkipHoliday);
        intent.putExtra("param_is_skip_weekend", isSkipWeekend);
        intent.putExtra("param_finish_repeat_time", finishRepeatTime);
        intent.putExtra("param_default_next_repeat_type", nextRepeatType);
        intent.putExtra("param_task_title_atuids", titleAtUids);
        ActivityCompat.startActivityForResult(context, intent, requestCode, sceneTransitionAnimation != null ? sceneTransitionAnimation.toBundle() : null);
    }




    @Override
    public void showVipPrices(List<BuyVipPriceModel> vipModels) {
        if (vipModels.size() > 0) {
            shareDialog.setPlans(vipModels);
        }
    }

    @Override
    public void onRightClick() {
        isScreenshotShowing = false;
        saveTask();
    }

    @Override
    public void onTitleClick() {
        isScreenshotShowing = true;
        saveTask();

        //点击截屏
        Rect rect = new Rect();
//将当前window内容部分的frame赋值给rect，并排除状态栏
        shotView.getWindowVisibleDisplayFrame(rect);
        // Visible frame height minus the title bar and editor area, handed with the width to the
        // animator listener. Example: a frame from 80 to 2280 px, a 150 px title and a 200 px
        // editor give 2200 − 150 − 200 = 1850.
        int height = rect.bottom - rect.top - titleLayout.getHeight() - editorArea.getHeight();
        int width = createNewScroll.getWidth();
        titleLayout.getHeight();
        getStatusBarHeight();
        Bitmap bitmap = AppHelper.drawViewToBitmap(createNewScroll);
        showShotIv.setImageBitmap(bitmap);
        // Tilts the snapshot by 7 degrees over 200 ms. The listener receives the measured width
        // and height.
        showShotIv.animate().rotation(-7f)
                .setListener(new PermissionTaskShotAnimatorListener(WithPermissionNewTaskActivity.this, width, height))
                .setDuration(200)
                .start();
        shotVisibleBg.setBackgroundColor(Color.parseColor("#4D000000"));

        // Resets the form for the next task. The fields the remote response still needs were
        // already copied into the pending fields by saveTask.
        isPhoneNotice = false;
        newTaskEt.setText("");
        taskRemarkEt.setText("");
        // newTaskCheck is not reset here, so a selected check keeps the grey strike-through
        // styling on the emptied title.
        if (newTaskCheck.isSelected()) {
            newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.gray_TextColor));
            newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        tvSelectLocation.setText("");
        structuredLocation = "";
        clearDate();
        clearAlarm();
        clearRepeat();
        clearOverRepeat();
        clearTags();
        // Child rows and attached files are emptied too, so the next task starts without them.
        if (childTaskAdapter != null) {
            childTaskAdapter.items.clear();
            childTaskAdapter.notifyDataSetChanged();
        }
        if (uploadFileAdapter != null) {
            uploadFileAdapter.items.clear();
            uploadFileAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showVipShareQr(SharedQrCodeModel qrCodeModel) {
        if (pendingAlarmDate != null) {
            String time = DateUtils.getInstance().formatDate(pendingAlarmDate, "yyyy-MM-dd HH:mm:ss");
            app.presenter.AppUtils.showNotification(qrCodeModel.getId(), pendingTitle, pendingRemark, time);
        }
        //截屏
        if (!isScreenshotShowing){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel orderModel) {
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.appId = orderModel.getAppid();
        payReq.partnerId = orderModel.getMch_id();
        payReq.prepayId = orderModel.getPrepay_id();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = orderModel.getNonce_str();
        payReq.timeStamp = orderModel.getTimestamp();
        payReq.sign = orderModel.getSign();
        wxApi.sendReq(payReq);
        AppPrefs.setPayType(101);
    }

    @Override
    public void showVipPrice(BuyVipPriceModel vipModel) {
        if (vipModel != null) {
            onSaveFinished = vipModel.getNum();
            if (alarmDialog != null) {
                alarmDialog.setCount(vipModel.getNum());
            }
        }
    }

    @Override
    public void onLeftClick() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task;
    }

    @Override
    public void initView2() {
        newTaskEt.setTextSize(AppUtils.getFontSize());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // A launch label supplies the tag id and name and a preset location with its structured
        // form.
        LabelListModel labelInfo = (LabelListModel) getIntent().getSerializableExtra("param_label_info");
        if (labelInfo != null){
            labelId = labelInfo.getLabelId();
            labelName = labelInfo.getLabelName();
            location = labelInfo.getLocation();
            structuredLocation = labelInfo.getStructuredLocation();
            tvSelectLocation.setText(location);
            tvSelectLocation.setTextColor(colorSelected);
        }
        Intent intent = getIntent();
        isCompany = intent.getBooleanExtra("param_iscompany", false);
        group = (GroupItem) intent.getSerializableExtra("param_listing_data");
        initialRemark = getIntent().getStringExtra("param_task_remark");
        // A reminder extra of 0 or less leaves alarmDate null, so no reminder row is shown.
        long noticeTime = getIntent().getLongExtra("param_remind_time", 0);
        defaultTime = intent.getLongExtra("param_default_time", 0);
        initialTitle = intent.getStringExtra("param_task_title");
        finishRepeatTime = getIntent().getLongExtra("param_finish_repeat_time", -1);
        if (noticeTime > 0) {
            alarmDate = new Date(noticeTime);
        }
        if (group != null) {
            projectUuid = group.getId();
        }
        dbAddTool = new DBAddTool(this);
        // The task id is fixed here, before any child row can be added with it as parent.
        uuid = CommonUtils.generateUuid();
        uploadHandler = new UploadHandler(this);
        progressDialog = new UploadDialog(this);
        recurrenceRule = intent.getStringExtra("param_default_rule");
        isSkipHoliday = getIntent().getIntExtra("param_is_skip_holiday", 0);
        isSkipWeekend = getIntent().getIntExtra("param_is_skip_weekend", 0);
        nextRepeatType = getIntent().getIntExtra("param_default_next_repeat_type", 0);
        tags = new ArrayList<>();
        titleLayout.setOnNewTitleClickListener(this);
        newTaskEt.addTextChangedListener(new PermissionTaskTextWatcher(this));
        colorSelected = ContextCompat.getColor(this, R.color.color_blue);
        colorDefault = ContextCompat.getColor(this, R.color.gray_left_navi_text_color);
        String atUids = getIntent().getStringExtra("param_task_title_atuids");
        // Mention ranges from param_task_title_atuids are restored only when a title is present.
        // The cursor then moves to the end of the title.
        if (!TextUtils.isEmpty(initialTitle)) {
            newTaskEt.setText(initialTitle);
            if (!TextUtils.isEmpty(atUids)) {
                newTaskEt.restoreRanges(atUids);
            }
            newTaskEt.setSelection(initialTitle.length());
        }
        // Focus is requested 200 ms later through FocusInputRunnable.
        newTaskEt.postDelayed(new FocusInputRunnable(this), 200);
        taskRemarkEt.setText(initialRemark);
        // A non-zero default time is shown as the task date with the date icon selected.
        if (defaultTime != 0) {
            String dateText = DateUtils.getInstance().formatMillis(defaultTime, "yyyy年MM月dd日 HH:mm");
            selectDateTv.setVisibility(View.VISIBLE);
            delDateIv.setVisibility(View.VISIBLE);
            selectDateTv.setText(dateText);
            selectDateTv.setTextColor(colorSelected);
            ivDate.setVisibility(View.VISIBLE);
            ivDate.setSelected(true);
        }
        // A zero-time Date is treated like no reminder.
        if (alarmDate != null && alarmDate.getTime() != 0) {
            String alarmText = DateUtils.getInstance().formatDate(alarmDate, "yyyy年MM月dd日 HH:mm");
            selectAlarmTv.setVisibility(View.VISIBLE);
            delAlarmIv.setVisibility(View.VISIBLE);
            selectAlarmTv.setText(getString(R.string.task_alarm_dateformt, alarmText));
            selectAlarmTv.setTextColor(colorSelected);
            selectAlarmTv.setSelected(true);
        }
        // A preset repeat rule shows the repeat row and a never-end row, just as a result from the
        // repeat screen does. The rule is described without a start when no date is shown yet;
        // otherwise it is described from the parsed task date.
        if (!TextUtils.isEmpty(recurrenceRule)) {
            ivAddOverRepeat.setVisibility(View.VISIBLE);
            selectRepeatTv.setVisibility(View.VISIBLE);
            selectRepeatTv.setTextColor(colorSelected);
            ivRepeat.setVisibility(View.VISIBLE);
            ivRepeat.setSelected(true);
            delRepeatIv.setVisibility(View.VISIBLE);
            ivOverRepeat.setSelected(false);
            ivOverRepeat.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setTextColor(colorDefault);
            selectOverRepeatTv.setText(getString(R.string.never_end));
            delOverRepeatIv.setVisibility(View.INVISIBLE);
            String taskDate = selectDateTv.getText().toString();
            if (selectDateTv.getVisibility() == View.GONE || TextUtils.isEmpty(taskDate)) {
                //当前时间向上取整到5分钟
                long now = System.currentTimeMillis();
                // Rounds up to the next 5-minute mark (300,000 ms). Example: 1,000,123,456 /
                // 300,000 gives 3333, and 3333 × 300,000 = 999,900,000. The remainder 223,456 is
                // above 0, so 300,000 is added to give 1,000,200,000. An exact multiple is left
                // unchanged.
                long roundedNow = now / (5 * 60 * 1000) * (5 * 60 * 1000);
                if (now % (5 * 60 * 1000) > 0) {
                    roundedNow += 5 * 60 * 1000;
                }
                String nowDate = DateUtils.getInstance().formatMillis(roundedNow, "yyyy年MM月dd日 HH:mm");
                selectDateTv.setVisibility(View.VISIBLE);
                delDateIv.setVisibility(View.VISIBLE);
                selectDateTv.setText(nowDate);
                selectDateTv.setTextColor(colorSelected);
                ivDate.setVisibility(View.VISIBLE);
                ivDate.setSelected(true);
                String compute = CommonUtils.describeRecurrenceRule(recurrenceRule);
                selectRepeatTv.setText(compute);
            } else {
                long taskmills = DateUtils.getInstance().parseMillis(taskDate, "yyyy年MM月dd日 HH:mm");
                String compute = CommonUtils.describeRecurrence(recurrenceRule, taskmills);
                selectRepeatTv.setText(compute);
            }
        }
        // -1 shows never end, any other non-zero value is an end date. updateOverRepeat with a
        // date needs the date label to already hold "date time" text, which it splits.
        if (finishRepeatTime != 0) {
            Date finishDate = new Date(finishRepeatTime);
            updateOverRepeat(finishRepeatTime == -1, finishDate);
        }
        // A launch label with both an id and a name becomes the only shown tag.
        ArrayList<TagModel> listTags = new ArrayList<>();
        if (!TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(labelName)) {
            TagModel model = new TagModel(labelId, "", labelName, "", "", true);
            listTags.add(model);
            showTags(listTags);
        }
        //适配器
        childTaskRecycler.setLayoutManager(new PermissionTaskLayoutManager(this, this, RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = childTaskRecycler.getItemAnimator();
        // A change duration of 0 makes in-place row updates redraw without the change animation.
        // requireNonNull fails fast if the recycler has no item animator.
        Objects.requireNonNull(itemAnimator).setChangeDuration(0);
        ArrayList<TodoEntity> data = new ArrayList<>();
        // A new adapter is created only when none exists; otherwise the existing one is refreshed.
        if (childTaskAdapter == null) {
            childTaskAdapter = new ChildTaskAdapter(this, data);
            childTaskRecycler.setAdapter(childTaskAdapter);
        }else {
            childTaskAdapter.notifyDataSetChanged();
        }
        childTaskAdapter.setOnDeleteItemListener(new ChildTaskListener(this));

        // Gaps of 2 dp between attached file rows.
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.dimens_2dp);
        taskUploadFileRecycler.addItemDecoration(new PermissionTaskItemSpacing(this, dividerHeight));
        taskUploadFileRecycler.setLayoutManager(new PermissionNoScrollLayoutManager(this, this, RecyclerView.VERTICAL, false));
        ArrayList<UploadFileModel> uploadFileModels = new ArrayList<>();
        if (uploadFileAdapter == null) {
            uploadFileAdapter = new UploadFileAdapter(this, uploadFileModels);
            taskUploadFileRecycler.setAdapter(uploadFileAdapter);
        } else {
            uploadFileAdapter.notifyDataSetChanged();
        }
        // The group icon is loaded only when the group is not the inbox listing.
        selectedGroupTv.setText(group.getContent());
        if (!group.getId().equals(AppPrefs.getInboxListingId())) {
            app.presenter.AppUtils.loadEmojiImage(this, group.getIcon(), selectedGroupIv);
        }
        if (isCompany) {
            if (group.isCompany()) {
                ivAddTag.setVisibility(View.VISIBLE);
            } else {
                ivAddTag.setVisibility(View.VISIBLE);
            }
        }
        // Paired with unregisterReceiver in onDestroy. It must be registered only once per
        // instance.
        IntentFilter filter = new IntentFilter("phonenoticebuysuccess");
        ContextCompat.registerReceiver(this, purchaseReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Requests the dial order settings, handled by VipPriceListCallback.
        presenter.subscribe(presenter.api.getDialOrderSetting(), new VipPriceListCallback(presenter));
        // The dialog's confirm shows loading and creates a dial order for the chosen type and
        // count, handled by OrderPayCallback. Close does nothing.
        shareDialog = new BuyVipDialog(this);
        shareDialog.setOnItemClickListener(new BuyVipDialog.BuyVipListener() {
            @Override
            public void onConfirm(String type, String dialNum) {
                ((VipShareView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.type = type;
                params.num = dialNum + "";
                presenter.subscribe(presenter.api.createDialTodoOrder(params), new OrderPayCallback(presenter));
            }

            @Override
            public void onClose() {

            }
        });
        // On each edit, a fresh NaturalDateParser built with the asset model path parses the whole
        // title, preferring future times. The first time found becomes the task date label. No
        // match leaves the current date as it is, and the repeat description is not recomputed.
        newTaskEt.setOnMyTextChanged(new ToMailEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                NaturalDateParser dateParser=new NaturalDateParser("file:///android_asset/TimeExp.m");
                dateParser.setPreferFuture(true);
                dateParser.parse(text);
                ParsedTimeUnit[] timeUnits = dateParser.getTimeUnit();
                if (timeUnits.length>0){
                    Date date = timeUnits[0].date;
                    String dateText = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
                    selectDateTv.setVisibility(View.VISIBLE);
                    delDateIv.setVisibility(View.VISIBLE);
                    selectDateTv.setText(dateText);
                    selectDateTv.setTextColor(colorSelected);
                    ivDate.setVisibility(View.VISIBLE);
                    ivDate.setSelected(true);
                }
            }
        });
    }

    /**
     * Static, holding the activity only through a WeakReference, so queued messages do not keep a
     * destroyed activity alive.
     */
    public static class UploadHandler extends Handler {
        public WeakReference<WithPermissionNewTaskActivity> activityRef;

        public UploadHandler(WithPermissionNewTaskActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message code 2 carries an UploadFileModel, which is appended to the file list on
            // this handler's thread.
            if (msg.what == 2) {
                UploadFileModel model = (UploadFileModel) msg.obj;
                UploadFileAdapter adapter = activityRef.get().uploadFileAdapter;
                if (adapter != null) {
                    adapter.insertItem(model);
                }
            }
        }
    }


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        Objects.requireNonNull(component);
        builder.appModule = component;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new BuyVipPricePresenter(todoApi);
    }

    /**
     * A non-empty list replaces tags and rebuilds one 12sp TextView per tag. An empty list hides
     * and empties the layout but leaves tags as it was.
     */
    public final void showTags(ArrayList<TagModel> tagModels) {
        if (tagModels.size() > 0) {
            taskTagLayout.setVisibility(View.VISIBLE);
            delTagIv.setVisibility(View.VISIBLE);
            if (tags.size() > 0) {
                tags.clear();
                taskTagLayout.clearViews();
            }
            tags.addAll(tagModels);
            for (int i = 0; i < tags.size(); i++) {
                TextView tv = new TextView(this);
                tv.setText(tags.get(i).getContent());
                tv.setTextSize(12);
                tv.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
                tv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tag));
                taskTagLayout.addView(tv);
            }
        } else {
            taskTagLayout.clearViews();
            taskTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no date is shown. Because repeat depends on the date, it also clears
     * recurrenceRule and hides the repeat and end rows. recurrenceEndDate stays, but saveTask
     * skips it while the end row is hidden.
     */
    public final void clearDate() {
        if (!TextUtils.isEmpty(selectDateTv.getText())) {
            selectDateTv.setText("");
            selectDateTv.setTextColor(colorDefault);
            selectDateTv.setVisibility(View.GONE);
            delDateIv.setVisibility(View.GONE);
            ivDate.setSelected(false);
            ivDate.setVisibility(View.GONE);
            //日期删除后，隐藏重复时间和截止日期
            selectRepeatTv.setVisibility(View.GONE);
            recurrenceRule = "";
            selectRepeatTv.setText(this.getString(R.string.task_normal));
            selectRepeatTv.setTextColor(colorDefault);
            ivRepeat.setSelected(false);
            ivRepeat.setVisibility(View.GONE);
            selectRepeatTv.setVisibility(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
            selectOverRepeatTv.setVisibility(View.GONE);
            ivOverRepeat.setSelected(false);
            ivOverRepeat.setVisibility(View.GONE);
            selectOverRepeatTv.setText(getString(R.string.never_end));
            selectOverRepeatTv.setTextColor(colorDefault);
            selectOverRepeatTv.setVisibility(View.GONE);
            delOverRepeatIv.setVisibility(View.GONE);
        }
    }

    /**
     * Also turns off the phone reminder flag, so is_phone is not sent without a reminder.
     */
    public final void clearAlarm() {
        isPhoneNotice = false;
        selectAlarmTv.setText("");
        selectAlarmTv.setTextColor(colorDefault);
        ivNoticeTime.setSelected(false);
        ivNoticeTime.setVisibility(View.GONE);
        alarmDate = null;
        selectAlarmTv.setVisibility(View.GONE);
        delAlarmIv.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 291) {
            if (newTaskEt.isFocused()) newTaskEt.insertContactInfo(data);
            if (taskRemarkEt.isFocused()) taskRemarkEt.insertContactInfo(data);
            if (childTaskAdapter != null) childTaskAdapter.insertIntoFocused(data);
        } else if (requestCode == 801) {
            if (newTaskEt.isFocused()) newTaskEt.insertSharedUser(data);
            if (taskRemarkEt.isFocused()) taskRemarkEt.insertSharedUser(data);
            if (childTaskAdapter != null) childTaskAdapter.pasteIntoFocused(data);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Both a null result intent and a path that cannot be resolved end the handling
                // silently.
                if (data == null) return;
                Uri uri = data.getData();
                String path = app.presenter.AppUtils.getFilePathFromUri(this, uri);
                if (path == null) return;
                int uploadType;
                // Only the path string decides the type. ".pdf" gives 1; a path containing "image"
                // or ending in jpg or png gives 0. Example: "/sdcard/a.png" gives 0.
                // "/sdcard/b.PDF" does not match, because the check is case-sensitive, so it gets
                // the toast.
                if (path.endsWith(".pdf")) {
                    uploadType = 1;
                } else if (path.contains("image") || path.endsWith("jpg") || path.endsWith("png")) {
                    //获取上传类型
                    uploadType = 0;
                } else {
                    CommonUtils.showCenteredToast("请选择图片或pdf格式的文件");
                    return;
                }
                //上传文件
                File file = new File(path);
                // A missing file is skipped without a message. Otherwise the keyboard is hidden,
                // the dialog runnable is posted 50 ms later and the file list is shown before the
                // upload starts.
                if (file.exists()) {
                    AppUtils.hideKeyboard(this);
                    titleLayout.postDelayed(new ShowPermissionDialogRunnable(this), 50);
                    taskUploadFileRecycler.setVisibility(View.VISIBLE);
                    OssUploader.getInstance().uploadImage("todo/upload" + path, path, uploadType, new OssUploader.UploadCallback() {
                        @Override
                        public void onSuccess(int status, String fileName, String url, Long fileSize) {
                            progressDialog.dismiss();
                            Message message = Message.obtain();
                            message.what = 2;
                            // The size stored is the local file's length, not the size passed to
                            // the callback.
                            UploadFileModel model = new UploadFileModel(status, fileName, url, file.length());
                            message.obj = model;
                            // The adapter is updated through uploadHandler, which runs on the
                            // looper of the thread that created it in initData.
                            // onDestroy clears uploadHandler, and this runs on a worker thread.
                            UploadHandler handler = uploadHandler;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onProgress(int process) {
                            // Progress goes straight to the dialog's bar.
                            progressDialog.progressBar.setProgress(process);
                        }

                        @Override
                        public void onFail() {
                            // On failure only the dialog closes; no row is added.
                            progressDialog.dismiss();
                        }
                    });
                }
            }
            // The location is applied only when its text is non-empty. centerPoint is expected as
            // "latitude,longitude". Example: "31.2,121.5" becomes LocationModel("31.2", "121.5"),
            // stored as JSON.
            if (requestCode == 3) {
                if (data != null) {
                    String location = data.getStringExtra("result_location_text");
                    String centerPoint = data.getStringExtra("result_center_point");
                    if (!TextUtils.isEmpty(location)) {
                        ivDelLocation.setVisibility(View.VISIBLE);
                        tvSelectLocation.setVisibility(View.VISIBLE);
                        tvSelectLocation.setText(location);
                        tvSelectLocation.setTextColor(colorSelected);
                        ivLocation.setVisibility(View.VISIBLE);
                        ivLocation.setSelected(true);
                        if (centerPoint != null) {
                            String[] split = centerPoint.split(",");
                            String latitude = split[0];
                            String longitude = split[1];
                            LocationModel model = new LocationModel(latitude, longitude);
                            if (gson == null) {
                                gson = new Gson();
                            }
                            structuredLocation = gson.toJson(model);
                        }
                    }
                }
            } else if (requestCode == 4) {
                if (data != null) {
                    // The repeat screen's values replace all four repeat fields. An empty rule
                    // hides the repeat and end rows. A rule shows them with never end, and its
                    // description is computed as in initView2.
                    recurrenceRule = data.getStringExtra("recurrenceRule");
                    isSkipHoliday = data.getIntExtra("isSkipHoliday", 0);
                    isSkipWeekend = data.getIntExtra("isSkipWeekend", 0);
                    nextRepeatType = data.getIntExtra("nextRepeatType", 0);
                    if (TextUtils.isEmpty(recurrenceRule)) {
                        ivAddOverRepeat.setVisibility(View.GONE);
                        selectRepeatTv.setVisibility(View.GONE);
                        delRepeatIv.setVisibility(View.GONE);
                        selectRepeatTv.setTextColor(colorDefault);
                        ivRepeat.setVisibility(View.GONE);
                        ivRepeat.setSelected(false);
                        selectOverRepeatTv.setVisibility(View.GONE);
                        delOverRepeatIv.setVisibility(View.GONE);
                    } else {
                        ivAddOverRepeat.setVisibility(View.VISIBLE);
                        selectRepeatTv.setVisibility(View.VISIBLE);
                        selectRepeatTv.setTextColor(colorSelected);
                        ivRepeat.setVisibility(View.VISIBLE);
                        ivRepeat.setSelected(true);
                        delRepeatIv.setVisibility(View.VISIBLE);
                        ivOverRepeat.setSelected(false);
                        ivOverRepeat.setVisibility(View.VISIBLE);
                        selectOverRepeatTv.setVisibility(View.VISIBLE);
                        selectOverRepeatTv.setTextColor(colorDefault);
                        selectOverRepeatTv.setText(getString(R.string.never_end));
                        delOverRepeatIv.setVisibility(View.INVISIBLE);
                        String taskDate = selectDateTv.getText().toString();
                        if (selectDateTv.getVisibility() == View.GONE || TextUtils.isEmpty(taskDate)) {
                            //当前时间向上取整到5分钟
                            long now = System.currentTimeMillis();
                            long roundedNow = now / (5 * 60 * 1000) * (5 * 60 * 1000);
                            if (now % (5 * 60 * 1000) > 0) {
                                roundedNow += 5 * 60 * 1000;
                            }
                            String nowDate = DateUtils.getInstance().formatMillis(roundedNow, "yyyy年MM月dd日 HH:mm");
                            selectDateTv.setVisibility(View.VISIBLE);
                            delDateIv.setVisibility(View.VISIBLE);
                            selectDateTv.setText(nowDate);
                            selectDateTv.setTextColor(colorSelected);
                            ivDate.setVisibility(View.VISIBLE);
                            ivDate.setSelected(true);
                            String compute = CommonUtils.describeRecurrenceRule(recurrenceRule);
                            selectRepeatTv.setText(compute);
                        } else {
                            long taskmills = DateUtils.getInstance().parseMillis(taskDate, "yyyy年MM月dd日 HH:mm");
                            String compute = CommonUtils.describeRecurrence(recurrenceRule, taskmills);
                            selectRepeatTv.setText(compute);
                        }
                    }
                }
            }
        }
    }

    /**
     * With always true, the row shows never end and recurrenceEndDate is "". Otherwise the end is
     * the picked day at the task's time of day. It is converted to UTC and written into
     * recurrenceRule as UNTIL, replacing an existing one or appending it.
     */
    public final void updateOverRepeat(boolean always, Date date){
        if (always){
            delOverRepeatIv.setVisibility(View.INVISIBLE);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setText(getString(R.string.never_end));
            selectOverRepeatTv.setTextColor(colorDefault);
            ivOverRepeat.setSelected(false);
            ivOverRepeat.setVisibility(View.VISIBLE);
            recurrenceEndDate = "";
        }else {
            String text = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日");
            delOverRepeatIv.setVisibility(View.VISIBLE);
            selectOverRepeatTv.setVisibility(View.VISIBLE);
            String taskEndTime = selectDateTv.getText().toString();
            // The date label text "yyyy年MM月dd日 HH:mm" splits on the space; element 1 is the
            // "HH:mm" time, so a date must be shown.
            String[] splitTime = taskEndTime.split(" ");
            String timeText = "在"+ text + "结束重复";
            selectOverRepeatTv.setText(timeText);
            selectOverRepeatTv.setTextColor(colorSelected);
            ivOverRepeat.setVisibility(View.VISIBLE);
            ivOverRepeat.setSelected(true);
            recurrenceEndDate = new StringBuilder().append(DateUtils.getInstance().formatDate(date, "yyyy-MM-dd")).append(" ").append(splitTime[1]).toString();
            long endTimeMillis = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            String time = RecurrenceHelper.getInstance().formatUtcTime(endTimeMillis);
            //更新recurrenceRule
            if (!TextUtils.isEmpty(recurrenceRule)){
                // Splitting on "UNTIL=" keeps only the text before it, so everything after the old
                // UNTIL is dropped. Example: "FREQ=DAILY;UNTIL=X;COUNT=3" becomes
                // "FREQ=DAILY;UNTIL=<time>". A rule with no UNTIL gets ";UNTIL=<time>" appended.
                if (recurrenceRule.contains("UNTIL")){
                    String[] split = recurrenceRule.split("UNTIL=");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(split[0]).append("UNTIL=").append(time);
                    recurrenceRule = stringBuilder.toString();
                }else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(recurrenceRule).append(";UNTIL=").append(time);
                    recurrenceRule = stringBuilder.toString();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadHandler != null) {
            uploadHandler.removeMessages(2);
            uploadHandler = null;
        }
        unregisterReceiver(purchaseReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tagDialog != null && tagDialog.isShowing()) {
            tagDialog.loadRemoteLabels();
        }
    }


    /**
     * Count set by showVipPrice and given to the alarm dialog through setCount on each open. It is
     * 0 until the server answers.
     */
    public int onSaveFinished = 0;


    /**
     * Returns early whenever AppUtils.isClickAllowed is false, before any view is handled.
     */
    @OnClick({
            R.id.task_check_box, R.id.iv_del_tag, R.id.iv_del_alarm, R.id.iv_del_date,
            R.id.iv_del_repeat, R.id.iv_del_over_repeat, R.id.iv_del_location, R.id.ll_date,
            R.id.tv_select_date, R.id.ll_alarm, R.id.tv_select_alarm, R.id.ll_repeat,
            R.id.tv_select_repeat, R.id.iv_add_overrepeat, R.id.tv_select_over_repeat, R.id.ll_location,
            R.id.tv_select_location, R.id.iv_add_tag, R.id.task_tag_layout, R.id.add_child_task,
            R.id.select_upload_file, R.id.selected_group_layout
    })
    public void onViewClicked(View view) {
        if (!AppUtils.isClickAllowed())  return;
        switch (view.getId()) {
            case R.id.task_check_box:
                // Selection toggles the title between grey strike-through and the normal color;
                // the flag is added or masked off.
                newTaskCheck.setSelected(!newTaskCheck.isSelected());
                if (newTaskCheck.isSelected()) {
                    newTaskEt.setTextColor(ContextCompat.getColor(WithPermissionNewTaskActivity.this, R.color.gray_TextColor));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    newTaskEt.setTextColor(ContextCompat.getColor(WithPermissionNewTaskActivity.this, R.color.gray_text_color));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                break;
            case R.id.tv_select_location:
            case R.id.ll_location:
                // The location picker answers with request code 3.
                Intent intent = new Intent(this, SelectLocationActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_select_date :
            case R.id.ll_date:
                //显示日期弹窗选择时间
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerView(this, new DateSelectListener(this));
                }
                if (!TextUtils.isEmpty(selectDateTv.getText())) {
                    datePickerDialog.setHint(getString(R.string.date_hint_delete));

                } else {
                    datePickerDialog.setHint("");
                }
                datePickerDialog.resetView.setText(getString(R.string.date_btn_choose_afternoon));
                datePickerDialog.callback = new PermissionCallback(this);

                AppUtils.hideKeyboard(this);
                titleLayout.postDelayed(new PermissionTaskDatePickerRefreshRunnable(this), 50);
                break;
            case R.id.iv_add_overrepeat:
            case R.id.tv_select_over_repeat:
                //显示截止重复日期弹窗
                if (overRepeatDialog == null) {
                    overRepeatDialog = new TimePickerDialog(this, new RepeatDateListener(this));
                }
                String startDate = selectDateTv.getText().toString();
                if (!TextUtils.isEmpty(startDate)) {
                    long startMillis = DateUtils.getInstance().parseMillis(startDate, "yyyy年MM月dd日 HH:mm");
                    overRepeatDialog.setMinTime(startMillis);
                }
                AppUtils.hideKeyboard(this);
                titleLayout.postDelayed(new PermissionTaskDateDialogRefreshRunnable(this), 50);
                break;
            case R.id.ll_alarm:
            case R.id.tv_select_alarm:
                //显示通知弹窗
                if (alarmDialog == null) {
                    alarmDialog = new ContactsHost(this, new AlarmTimeListener(this));
                    if (isCompany) {
                        alarmDialog.companyMode = true;
                    } else {
                        alarmDialog.companyMode = false;
                    }
                }
                if (!TextUtils.isEmpty(selectAlarmTv.getText())) {
                    alarmDialog.setHint(getString(R.string.alarm_hint_delete));
                } else {
                    alarmDialog.setHint("");
                }
                // With no reminder yet, the picker starts 10 minutes (600,000 ms) before the task
                // date, or at the current time when no date is set. Example: a 09:00 task date
                // opens the picker at 08:50.
                if (TextUtils.isEmpty(selectAlarmTv.getText().toString())) {
                    CharSequence alarmDate = selectDateTv.getText();
                    long alarmTime;
                    if (!TextUtils.isEmpty(alarmDate)) {
                        long time = DateUtils.getInstance().parseMillis(alarmDate.toString(), "yyyy年MM月dd日 HH:mm");
                        alarmTime = time - 10 * 60 * 1000;
                    } else {
                        alarmTime = System.currentTimeMillis();
                    }
                    alarmDialog.setTimeMillis(alarmTime);
                }
                alarmDialog.setCount(this.onSaveFinished);
                Switch phoneSwitch = alarmDialog.phoneSwitch;
                if (phoneSwitch != null) {
                    phoneSwitch.setChecked(isPhoneNotice);
                }
                alarmDialog.callback = new PermissionTaskCallbacks(this);
                AppUtils.hideKeyboard(this);
                titleLayout.postDelayed(new RefreshTaskRunnable(this), 50);
                break;
            case R.id.tv_select_repeat:
            case R.id.ll_repeat:
                // The repeat screen gets the current values and answers with request code 4.
                SelectRepeatActivity.launch(this, 4, recurrenceRule, isSkipHoliday, isSkipWeekend, nextRepeatType);
                break;
            case R.id.iv_del_alarm:
                clearAlarm();
                break;
            case R.id.iv_del_repeat:
                clearRepeat();
                break;
            case R.id.iv_del_over_repeat:
                clearOverRepeat();
                break;
            case R.id.iv_del_date:
                clearDate();
                break;
            // Clears the location text and its structured form together, so saveTask sends
            // neither.
            case R.id.iv_del_location:
                tvSelectLocation.setText("");
                tvSelectLocation.setTextColor(colorDefault);
                structuredLocation = "";
                tvSelectLocation.setVisibility(View.GONE);
                ivDelLocation.setVisibility(View.GONE);
                ivLocation.setSelected(false);
                ivLocation.setVisibility(View.GONE);
                break;
            case R.id.iv_del_tag:
                clearTags();
                break;
            // New child rows are given the current uuid, which is the parent id they are saved
            // with.
            case R.id.add_child_task:
                childTaskRecycler.setVisibility(View.VISIBLE);
                if (childTaskAdapter != null){
                    childTaskAdapter.addItem(uuid);
                }
                break;
            case R.id.iv_add_tag:
            case R.id.task_tag_layout:
                // Remote labels and the launch label pre-selection apply only when the dialog is
                // created. The confirm listener is reassigned on every open.
                if (tagDialog == null) {
                    tagDialog = new TagSelectDialog(this, null);
                    tagDialog.useRemoteLabels = isCompany;
                    if (!TextUtils.isEmpty(labelId)) {
                        tagDialog.selectTag(labelId);
                    }
                }
                AppUtils.hideKeyboard(this);
                view.postDelayed(new PermissionTaskTagDialogRunnable(this), 50);
                tagDialog.confirmListener = new ResultListListener(this);
                break;
            case R.id.selected_group_layout:
                // The group picker works only in company mode; other taps do nothing.
                if (isCompany) {
                    if (groupDialog == null) {
                        groupDialog = new GroupListPresenter(this);
                        groupDialog.setSelectedItem(group);
                    }
                    AppUtils.hideKeyboard(this);
                    titleLayout.postDelayed(new PermissionTaskShowRunnable(this), 50);
                    groupDialog.selectionListener = new GroupSelectListener(this);
                }
                break;
            case R.id.select_upload_file:
                //选择要上传的文件
                if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    break;
                }
                // Lets the user pick any openable file. The type filter is applied later, in
                // onActivityResult for request 1.
                Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
                pickIntent.addCategory("android.intent.category.OPENABLE");
                pickIntent.setType("*/*");
                startActivityForResult(pickIntent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the end row and clears recurrenceEndDate. An UNTIL already appended to recurrenceRule
     * stays in place.
     */
    public final void clearOverRepeat() {
        recurrenceEndDate = "";
        selectOverRepeatTv.setText(getString(R.string.never_end));
        selectOverRepeatTv.setTextColor(colorDefault);
        ivOverRepeat.setSelected(false);
        ivOverRepeat.setVisibility(View.GONE);
        selectOverRepeatTv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
    }

    /**
     * Also hides the end rows and the add-end button. recurrenceEndDate is not cleared, but
     * saveTask skips it while the end row is hidden.
     */
    public final void clearRepeat() {
        recurrenceRule = "";
        selectRepeatTv.setText("");
        selectRepeatTv.setTextColor(colorDefault);
        ivRepeat.setVisibility(View.GONE);
        ivRepeat.setSelected(false);
        selectRepeatTv.setVisibility(View.GONE);
        delRepeatIv.setVisibility(View.GONE);
        ivAddOverRepeat.setVisibility(View.GONE);
        ivOverRepeat.setVisibility(View.GONE);
        selectOverRepeatTv.setVisibility(View.GONE);
        delOverRepeatIv.setVisibility(View.GONE);
    }

    /**
     * Clearing labelId and the dialog's selection keeps a later reopen from showing the old tag.
     */
    public final void clearTags() {
        taskTagLayout.clearViews();
        taskTagLayout.setVisibility(View.GONE);
        if (tags.size() > 0) {
            tags.clear();
        }
        labelId="";
        delTagIv.setVisibility(View.GONE);
        if (tagDialog != null) {
            tagDialog.clearSelection();
        }
    }
    /**
     * Concatenates mention ranges in order: title, then remark, then child rows (only when the
     * adapter has items). The list holds the editors' own range objects, not copies.
     */
    public final List<FormatRangeModel> collectFormatRanges() {
        List<FormatRangeModel> ranges = new ArrayList<>();
        List<FormatRangeModel> newTask = newTaskEt.formatRanges;
        List<FormatRangeModel> remark = taskRemarkEt.formatRanges;
        if (newTask != null && newTask.size() > 0) {
            ranges.addAll(newTask);
        }
        if (remark != null && remark.size() > 0) {
            ranges.addAll(remark);
        }
        if (childTaskAdapter != null) {
            if (childTaskAdapter.items.size() > 0) {
                List<FormatRangeModel> formatRanges = childTaskAdapter.getFormatRanges();
                if (formatRanges.size() > 0) {
                    ranges.addAll(formatRanges);
                }
            }
        }
        return ranges;
    }

    /**
     * An empty title only shows a toast. Otherwise the task is built from fields and view state
     * and then committed remotely or written locally. Only the remote path records the pending
     * reminder data, and only it calls the presenter.
     */
    public final void saveTask() {
        PullTaskModel task = new PullTaskModel();
        task.setUuid(uuid);
        // is_phone is set only when the phone reminder is on, so otherwise the model keeps its
        // default.
        task.setIs_mark(0);
        if (isPhoneNotice) {
            task.setIs_phone(1);
        }
        String content = newTaskEt.getText().toString();
        String remark = taskRemarkEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            int isFinished = newTaskCheck.isChecked() ? 1 : 0;
            task.setTitle(content);
            task.setRemark(remark);
            task.setIs_finish(isFinished);
            task.setP_uuid("");
            String date = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            task.setCreate_time(date);
            // In company mode a non-empty listingId becomes the project, and the field itself is
            // updated for later saves.
            if (isCompany) {
                if (!TextUtils.isEmpty(listingId)) {
                    if (!TextUtils.equals(projectUuid, listingId)) {
                        projectUuid = listingId;
                    }
                }
            }
            task.setProject_uuid(projectUuid);
            // Only the adapter's valid rows become children. child_order is their position in that
            // list, from 0.
            ArrayList<PullTaskModel> childs = new ArrayList<>();
            if (childTaskAdapter != null) {
                ArrayList<TodoEntity> items = childTaskAdapter.getValidTodos();
                if (items != null && items.size() > 0) {
                    int index = -1;
                    for (TodoEntity item : items) {
                        index++;
                        PullTaskModel child = new PullTaskModel();
                        child.setUuid(item.getTodoId());
                        child.setP_uuid(item.getParentId());
                        child.setTitle(item.getTodoTitle());
                        child.setIs_finish(item.getIsFinish());
                        child.setCreate_time(item.getCreateTime());
                        child.setUpdate_time(item.getUpdateTime());
                        child.setChild_order(index);
                        childs.add(child);
                    }
                }
            }
            // The reused list is rebuilt from the current tags, so removed tags are not sent
            // again.
            if (labelModels == null) {
                labelModels = new ArrayList<>();
            }
            if (labelModels.size() > 0) {
                labelModels.clear();
            }
            if (tags.size() > 0) {
                for (TagModel model : tags) {
                    PullTaskLabelModel labelModel = new PullTaskLabelModel();
                    labelModel.setLabel_uuid(model.gettId());
                    labelModel.setTodo_uuid(task.getUuid());
                    labelModels.add(labelModel);
                }
            }
            task.setLabels(labelModels);
            task.setChild(childs);
            // An empty location label sends "" for both location fields, even if
            // structuredLocation still has a value.
            String taskLocation = tvSelectLocation.getText().toString();
            if (!TextUtils.isEmpty(taskLocation)) {
                task.setLocation(taskLocation);
                task.setStructured_location(structuredLocation);
            } else {
                task.setLocation("");
                task.setStructured_location("");
            }
            // The displayed "yyyy年MM月dd日 HH:mm" is parsed and reformatted to "yyyy-MM-dd HH:mm".
            // No date label means no belong_date.
            String taskDate = selectDateTv.getText().toString();
            if (!TextUtils.isEmpty(taskDate)) {
                long taskmills = DateUtils.getInstance().parseMillis(taskDate, "yyyy年MM月dd日 HH:mm");
                String taskTime = DateUtils.getInstance().formatMillis(taskmills, "yyyy-MM-dd HH:mm");
                task.setBelong_date(taskTime);
            }
            // The reminder is sent with seconds, as "yyyy-MM-dd HH:mm:ss".
            if (alarmDate != null) {
                String formatDate = DateUtils.getInstance().formatDate(alarmDate, "yyyy-MM-dd HH:mm:ss");
                task.setNotice_time(formatDate);
            }
            // The rule and its skip and next-type flags are sent together, and only while the
            // repeat row is visible and the rule is non-empty.
            if (selectRepeatTv.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(recurrenceRule)) {
                    task.setRecurrence_rule(recurrenceRule);
                    task.setIs_skip_holiday(isSkipHoliday);
                    task.setIs_skip_weekend(isSkipWeekend);
                    task.setRecurrence_next_type(nextRepeatType);
                }
            }
            if (selectOverRepeatTv.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    task.setRecurrence_end_date(recurrenceEndDate);
                } else {
                    task.setRecurrence_end_date("");
                }
            }
            // The attached files go as a JSON array of the adapter's models; an empty list gives
            // "[]".
            if (uploadFileAdapter != null) {
                List<UploadFileModel> files = uploadFileAdapter.items;
                if (gson == null) {
                    gson = new Gson();
                }
                task.setFiles(gson.toJson(files));
            }
            StringBuilder stringBuilder = new StringBuilder();
            List<FormatRangeModel> formatRanges = collectFormatRanges();
            ArrayList<FormatRangeModel> list = (ArrayList<FormatRangeModel>) formatRanges;
            String companyUids = "";
            // Joins the ids of all mention ranges, comma-separated, skipping ids already in the
            // list. The result is sent as company_uids.
            if (list.size() > 0) {
                //支持成员数去重
                String s = gson.toJson(formatRanges);
                // Ids are checked with commas wrapped around both sides, so "1" is not found
                // inside "12". Example: ids "12", "1", "12" in order give "12,1". Ranges whose id
                // is null are skipped.
                for (int i = 0; i < list.size(); i++) {
                    FormatRangeModel formatRangeModel = list.get(i);
                    String id = formatRangeModel.getId();
                    if (id != null) {
                        if (!("," + stringBuilder + ",").contains("," + id + ",")) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(id);
                        }
                    }
                }
                companyUids = stringBuilder.toString();
            }
            // Counts mentions per id. Each first occurrence is copied into ranges, and each repeat
            // adds 1 to that copy's num. Example: ids a, b, a give two entries, with a's num
            // raised by one. The list's toString is sent as at_uids.
            String atUids = "";
            List<FormatRangeModel> ranges = new ArrayList<>();
            List<FormatRangeModel> allRanges = collectFormatRanges();
            String joson = allRanges.toString();
            ArrayList<FormatRangeModel> rangeList = (ArrayList<FormatRangeModel>) allRanges;
            if (rangeList.size() > 0) {
                for (FormatRangeModel newRange : rangeList) {
                    int checkIndex = -1;
                    for (int i = 0; i < ranges.size(); i++) {
                        String newId = newRange.getId();
                        String existingId = ranges.get(i).getId();
                        if (TextUtils.equals(existingId, newId)) {
                            checkIndex = i;
                            break;
                        }
                    }
                    if (checkIndex > -1) {
                        ranges.get(checkIndex).setNum(ranges.get(checkIndex).getNum() + 1);
                    } else {
                        // A copy, so counting does not change the editor's own range.
                        ranges.add(newRange.clone());
                    }
                }
                String text = ranges.toString();
                atUids = ranges.toString();
            }
            task.setAt_uids(atUids);
            // Remote path: each task field is copied into TaskParams, with ints turned into
            // strings. Labels are reduced to uuid-only entries in JSON. The pending fields are set
            // just before the commit, whose response arrives through QrCodeShareCallback.
            if (isRemote) {
                TaskParams params = new TaskParams();
                params.uuid = task.getUuid();
                params.title = task.getTitle();
                params.project_uuid = task.getProject_uuid();
                params.op_type = "add";
                params.remark = task.getRemark();
                params.belong_date = task.getBelong_date();
                params.notice_time = task.getNotice_time();
                params.is_finish = "" + task.getIs_finish();
                params.is_mark = "" + task.getIs_mark();
                params.files = task.getFiles();
                params.child = presenter.gson.toJson(task.getChild());
                params.location = task.getLocation();
                if (task.getLabels() != null && task.getLabels().size() > 0) {
                    ArrayList<TaskParams> labelParams = new ArrayList<>();
                    for (int i = 0; i < task.getLabels().size(); i++) {
                        TaskParams labelParam = new TaskParams();
                        labelParam.uuid = ((PullTaskLabelModel) task.getLabels().get(i)).getLabel_uuid();
                        labelParams.add(labelParam);
                    }
                    params.labels = new Gson().toJson(labelParams);
                }
                params.structured_location = task.getStructured_location();
                params.is_skip_holiday = "" + task.getIs_skip_holiday();
                params.is_skip_weekend = "" + task.getIs_skip_weekend();
                params.recurrence_rule = task.getRecurrence_rule();
                params.recurrence_end_date = task.getRecurrence_end_date();
                params.recurrence_next_type = "" + task.getRecurrence_next_type();
                params.is_phone = "" + task.getIs_phone();
                params.at_uids = task.getAt_uids();
                params.company_uids = companyUids;
                pendingAlarmDate = alarmDate;
                pendingTitle = content;
                pendingRemark = remark;
                presenter.subscribe(isCompany ? presenter.api.commitCompanyTodo(params) : presenter.api.commitTodo(params), new QrCodeShareCallback(presenter));
            } else {
                // Local path: label and child rows are rebuilt. Each child's parent is set to this
                // task's uuid, whatever the row held. The whole set is handed to addTaskOnThread,
                // and the screen closes at once unless in screenshot mode.
                if (labelEntities == null) {
                    labelEntities = new ArrayList<>();
                }
                if (labelEntities.size() > 0) {
                    labelEntities.clear();
                }
                if (tags.size() > 0) {
                    for (TagModel model : tags) {
                        TodoLabelEntity labelEntity = new TodoLabelEntity();
                        labelEntity.setLabelId(model.gettId());
                        labelEntity.setTodoId(task.getUuid());
                        labelEntities.add(labelEntity);
                    }
                }
                List<PullTaskModel> childList = task.getChild();
                if (todoEntities == null) {
                    todoEntities = new ArrayList<>();
                }
                if (todoEntities.size() > 0) {
                    todoEntities.clear();
                }
                for (PullTaskModel taskModel : childList) {
                    TodoEntity entity = new TodoEntity();
                    entity.setTodoId(taskModel.getUuid());
                    entity.setTodoTitle(taskModel.getTitle());
                    entity.setParentId(task.getUuid());
                    entity.setIsFinish(taskModel.getIs_finish());
                    entity.setCreateTime(taskModel.getCreate_time());
                    entity.setUpdateTime(taskModel.getUpdate_time());
                    todoEntities.add(entity);
                }
                TodoEntity entity = CommonUtils.toTodoEntity(task);
                entity.setListingId(listingId);
                dbAddTool.addTaskOnThread(entity, todoEntities, labelEntities, companyUids);
                if (!isScreenshotShowing) {
                    setResult(RESULT_OK);
                    finish();

                }
            }
            // A fresh uuid after a save in screenshot mode, so a following task never reuses the
            // id; a retry after a failed save keeps it, as its child rows do. It must come after
            // the labels and children above have copied the old one.
            if (isScreenshotShowing) {
                uuid = CommonUtils.generateUuid();
            }
        } else {
            // Nothing is saved and the uuid is kept when the title is empty.
            CommonUtils.showCenteredToast(getString(R.string.fail_init_2));
        }
    }
}
