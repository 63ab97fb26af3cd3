/*
 * Loads one task from the server by the uuid in the launching intent, fills every view from it,
 * and turns edits back into a ShareTaskModel that TaskPresenter saves. The integer permission from
 * the intent sets the mode. Mode 3 loads through getDetailShare and mostly limits editing to the
 * finish checkbox. Mode 2 enables every field, and other values stay read-only until a loaded
 * task's modify flag raises them to 2. The presenter answers through the PullTaskListView
 * callbacks, chiefly showPullTasks, which keeps a clone of the loaded task as the baseline for
 * change detection. Completing a recurring task computes its next occurrence and saves the moved
 * task together with a finished copy.
 */
package com.rallarex.todolist.ui.company;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.ui.dialog.BuyVipDialog;
import app.common.DatePickerView;
import app.ui.dialog.GroupListPresenter;
import app.ui.popup.TaskActionPopup;
import app.ui.dialog.OptionPickerDialog;
import app.ui.dialog.TagSelectDialog;
import app.ui.dialog.TaskNewsDialog;
import app.ui.dialog.GroupNameDialog;
import app.common.TimePickerDialog;
import app.ui.dialog.UploadDialog;
import app.ui.dialog.CalendarChooseDialog;
import ui.timepicker.BasePickerView;
import ui.timepicker.ContactsHost;
import ui.timepicker.PickerConfig;
import ui.timepicker.PickerController;
import app.presenter.PullTaskRefreshCallback;
import app.presenter.PullCalendarCallback;
import app.presenter.PayOrderDetailCallback;
import app.presenter.TodoDetailCallback;
import app.presenter.CompanyFinishCallback;
import app.presenter.TaskPresenter;
import app.presenter.PullListCallback;
import app.presenter.BuyVipPriceCallback;
import app.company.detail.AlarmPickListener;
import app.company.detail.BottomSpacingDecoration;
import app.company.detail.ChildTaskCallback;
import app.company.detail.CommentActionListener;
import app.company.detail.CommentInputWatcher;
import app.company.detail.CompanyTaskCloseCallback;
import app.company.detail.CompanyTaskDetailCallback;
import app.company.detail.DueDatePickListener;
import app.company.detail.FocusOnTouchListener;
import app.company.detail.GroupSelectCallback;
import app.company.detail.LocationPickListener;
import app.company.detail.NewTaskResetRunnable;
import app.company.detail.NonScrollingLayoutManager;
import app.company.detail.PullTaskListType;
import app.company.detail.RepeatEndDatePickListener;
import app.company.detail.TagSelectListener;
import app.company.detail.TaskDetailPickerInitializer;
import app.company.detail.TaskDetailMenuHandler;
import app.company.detail.TaskSaveOnDateListener;
import app.company.detail.TimeRangePickListener;
import app.company.detail.UploadFileActionListener;
import app.company.detail.UploadFileListType;
import app.ui.home.listener.MinuteOptions;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.FileManager;
import app.util.AppHelper;
import android.webkit.MimeTypeMap;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.media.recurrence.RecurrenceHelper;
import app.view.PullTaskListView;
import app.helper.ActivityStack;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.R2;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.CommentModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.LogModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.company.adapter.CommentAdapter;
import com.rallarex.todolist.ui.home.SelectLocationActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 任务详情
 */

public class CompanyTaskDetailActivity extends SharedRxBaseActivity<TaskPresenter> implements PullTaskListView, PermissionCallback{

    /**
     * Views bound by ButterKnife; they exist only after the base activity binds the layout, so
     * every method here that touches them assumes initView2 has already run.
     */
    @BindView(R2.id.new_task_check)
    public ImageView newTaskCheck;
    @BindView(R2.id.new_task_et)
    public ToMailEditText newTaskEt;
    @BindView(R2.id.detail_list_tv)
    public TextView detailListTv;
    @BindView(R2.id.img_isshow_all_child)
    public ImageButton mImgIsshowAllChild;
    @BindView(R2.id.group_add_child)
    public Group groupAddChild;
    @BindView(R2.id.add_child_tv)
    public TextView addChildTv;
    @BindView(R2.id.child_recycler)
    public RecyclerView childRecycler;
    @BindView(R2.id.del_tag_iv)
    public ImageView delTagIv;
    @BindView(R2.id.detail_tag_iv)
    public ImageView detailTagIv;
    @BindView(R2.id.detail_date_tv)
    public TextView detailDateTv;
    @BindView(R2.id.del_date_iv)
    public ImageView delDateIv;
    @BindView(R2.id.del_alarm_iv)
    public ImageView delAlarmIv;
    @BindView(R2.id.detail_date_iv)
    public ImageView detailDateIv;
    @BindView(R2.id.detail_alarm_tv)
    public TextView detailAlarmTv;
    @BindView(R2.id.detail_alarm_iv)
    public ImageView detailAlarmIv;
    @BindView(R2.id.iv_repeat)
    public ImageView ivRepeat;
    @BindView(R2.id.tv_repeat)
    public TextView tvRepeat;
    @BindView(R2.id.del_repeat_iv)
    public ImageView delRepeatIv;
    @BindView(R2.id.iv_over_repeat)
    public ImageView ivOverRepeat;
    @BindView(R2.id.tv_over_repeat)
    public TextView tvOverRepeat;
    @BindView(R2.id.del_over_repeat_iv)
    public ImageView delOverRepeatIv;
    @BindView(R2.id.iv_location)
    public ImageView ivLocation;
    @BindView(R2.id.detail_location_tv)
    public TextView detailLocationTv;
    @BindView(R2.id.map_iv)
    public ImageView mapIv;
    @BindView(R2.id.iv_del_location)
    public ImageView ivDelLocation;
    @BindView(R2.id.finish_time_tv)
    public TextView finishTimeTv;
    @BindView(R2.id.detail_upload_recycler)
    public RecyclerView detailUploadRecycler;
    @BindView(R2.id.group_add_file)
    public Group groupAddFile;
    @BindView(R2.id.ll_show_one_child)
    public LinearLayout mLinearShowOneChild;
    @BindView(R2.id.nested_scroll_view)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.detail_list_icon_iv)
    public ImageView detailListIv;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.group_noComment)
    public Group groupNoComment;
    @BindView(R.id.layout_add_comment)
    public ConstraintLayout layoutAddComment;
    @BindView(R.id.mImgonechiledcheck)
    public ImageView mImgonechiledcheck;
    @BindView(R.id.mTxtonechiletitle)
    public TextView mTxtonechiletitle;
    @BindView(R.id.rv_comment)
    public RecyclerView rvComment;
    @BindView(R.id.detail_tag_default_tv)
    public TextView tagDetailTv;
    @BindView(R.id.detail_tag_layout)
    public MyFlowLayout tagLayout;
    @BindView(R.id.task_detail_title)
    public HomeTitleLayout taskDetailTitle;
    @BindView(R.id.task_remark_et)
    public ToMailEditText taskRemarkEt;
    @BindView(R.id.tv_comment_)
    public TextView tvComment;
    @BindView(R.id.tv_send_comment)
    public TextView tvSendComment;
    @BindView(R.id.upload_file_tv)
    public TextView uploadFileTv;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult: file
     * chooser, location picker and repeat selection.
     */
    public static final int REQUEST_CODE_CHOOSE_FILE = 1;
    public static final int REQUEST_CODE_LOCATION = 2;
    public static final int REQUEST_CODE_REPEAT = 3;

    /**
     * Last finish value sent in mode 3, "1" or "2"; null until the checkbox is first toggled,
     * after which it replaces isFinishedParam as the value to flip, and finishWithResult compares
     * it with isFinishedParam.
     */
    public String finishState;
    public String startLng;
    /**
     * Set by buildTaskModel in mode 2 by comparing the text form of task with that of
     * originalTask; onBackPressed reads it to decide whether to save.
     */
    public boolean isChanged;
    public StringBuilder textBuilder;
    /**
     * Model currently shown; buildTaskModel writes the values read from the views back into it, so
     * after a build it mirrors the screen rather than the server copy.
     */
    public PullTaskModel task;
    /**
     * Result of the last buildTaskModel call made by onBackPressed; null when the title was empty
     * or nothing differed, in which case finishWithResult sends no edited task.
     */
    public ShareTaskModel shareTask;
    /**
     * Clone taken at every load before any view is filled; it is the baseline for isChanged and
     * supplies the u_id given to the finished copy of a recurring task.
     */
    public PullTaskModel originalTask;
    public DatePickerView datePicker;
    public TimePickerDialog repeatEndPicker;
    public ContactsHost alarmPicker;
    public TaskNewsDialog logDialog;
    public ChildTaskAdapter childAdapter;
    /**
     * Handler that adds uploaded files to the attachment list; it holds the activity weakly and is
     * cleared in onDestroy.
     */
    public UploadFileHandler uploadHandler;
    public UploadFileAdapter uploadAdapter;
    public GroupNameDialog taskTipDialog;
    public PermissionHelper permissionHelper;
    public CalendarChooseDialog calendarDialog;
    public MinuteOptions timePickerStyle;
    public BasePickerView timePickerBuilder;
    /**
     * Calendar list from the server, null until showPullCalendars stores it; showDueTimePicker
     * requests it again whenever it is still null.
     */
    public List<CalendarProModel.CalsBean> calendars;
    public CommentAdapter commentAdapter;
    /**
     * When replyMode is true the send button posts the comment with replyTarget as the id it
     * answers; the comment icon resets it to false for a new top-level comment.
     */
    public boolean replyMode;
    public String replyTarget;
    public GroupListPresenter projectPicker;
    public BuyVipDialog sharePicker;
    public TagSelectDialog tagPicker;
    /**
     * Tags shown in the tag area, rebuilt from the task's labels on every load and turned into
     * label models by buildTaskModel; clearing tags empties this list.
     */
    public ArrayList<TagModel> selectedTags;
    public ArrayList<PullTaskLabelModel> labelModels;
    public float textSize;
    /**
     * Ids of removed child tasks; buildTaskModel sends them as JSON in del_childs only when the
     * list is not empty.
     */
    public List<String> deletedChildIds;
    public TaskActionPopup noticeTipDialog;
    public IWXAPI wxApi;
    public PickerController timePicker;
    public Gson gson;
    public EditText commentInput;
    public String taskUuid;
    public TextView titleTv;
    public int primaryColor;
    public TextView contentTv;
    public int permission;
    public TextView confirmTv;
    /**
     * Reminder time chosen or loaded; null means no reminder, which buildTaskModel sends as an
     * empty notice_time. The alarm picker opens at this time when it is set.
     */
    public Date alarmDate;
    public TextView cancelTv;
    public int defaultColor;
    public Switch deleteSwitch;
    public String shareText;
    public Switch phoneSwitch;
    /**
     * Coordinates kept as strings, filled from the structured location on load or from the
     * location picker result; the map button parses them as doubles and buildTaskModel needs both
     * to send a location.
     */
    public String centerLat;
    public String startLat;
    public String locationText;
    public String centerLng;
    /**
     * Finish state passed by the caller; in mode 3 the checkbox only sends a new state when this
     * is not empty.
     */
    public String isFinishedParam = "";
    public int skipHoliday = 0; //是否顺延节假日
    /**
     * True while the full child list is shown (showChildList sets it) and false while only the
     * first child row is visible.
     */
    public boolean childCollapsed = true;
    public int skipWeekend = 0; //是否顺延周末
    public int nextRepeatType = 0;
    /**
     * Working copy of the recurrence rule, which can move ahead of task: the repeat screen, the
     * end-date delete and a recurring completion all change it, and buildTaskModel copies it into
     * the task only while the repeat row is visible.
     */
    public String recurrenceRule = "";
    /**
     * Count from showVipPrice, passed to the alarm picker through setCount each time it opens.
     */
    public int vipNum = 0;
    /**
     * When true, the next showPullTasks only refreshes the comment list and returns, leaving every
     * other view as it is.
     */
    public boolean commentsReload = false;
    /**
     * When true, onBackPressed saves even if buildTaskModel found no change against originalTask.
     */
    public boolean hasPendingSave = false;
    public int selectCount = 1;
    public long startTime = 0L;
    public long endTime = 0L;

    // 购买成功广播
    public BroadcastReceiver buySuccessReceiver = new BroadcastReceiver() {
        // Runs when the "phonenoticebuysuccess" broadcast arrives: shows a toast, asks the server
        // for the count again through getDialCompanyNum, and sets the stored pay type back to 0,
        // undoing the 101 stored when a payment request is sent.
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            // BuyVipPriceCallback receives the refreshed count; showVipPrice then stores it in
            // vipNum and forwards it to an open alarm picker.
            presenter.subscribe(presenter.api.getDialCompanyNum(), new BuyVipPriceCallback(presenter));
            AppPrefs.setPayType(0);
        }
    };

    /**
     * Setup order matters: fonts and icons first, then every field disabled, helpers created, then
     * the intent read so applyPermissionMode can re-enable fields before the detail request goes
     * out. selectedTags, gson and deletedChildIds must exist before showPullTasks or
     * buildTaskModel run.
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
            detailListIv.setImageResource(R.drawable.ic_postbox_old);
            detailListIv.setImageTintList(null);
        } else {
            detailListIv.setImageResource(R.drawable.ic_postbox);
            detailListIv.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }

        nestedScrollView.setOnTouchListener(FocusOnTouchListener.INSTANCE);

        // Everything starts read-only; applyPermissionMode re-enables by mode once the intent is
        // read, and showPullTasks applies the mode again after each load.
        setEditable(false);
        selectedTags = new ArrayList<>();
        gson = new Gson();

        new UploadDialog(this);
        // The handler keeps only a weak reference, so a message delivered late cannot keep this
        // activity alive.
        uploadHandler = new UploadFileHandler(this);
        timePickerStyle = new MinuteOptions();
        permissionHelper = new PermissionHelper(this, this);

        primaryColor = ContextCompat.getColor(this, R.color.theme_level_b);
        defaultColor = ContextCompat.getColor(this, R.color.theme_level_c);

        taskDetailTitle.setOnHomeTitleClickListener(new TaskDetailMenuHandler(this));

        etComment.addTextChangedListener(new CommentInputWatcher(this));

        Intent intent = getIntent();

        deletedChildIds = new ArrayList<>();

        // The WeChat API object is registered here and used later by getPayOrderDatasSuccess to
        // send the payment request.
        wxApi = WXAPIFactory.createWXAPI(CompanyTaskDetailActivity.this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // A missing extra gives 1, which applyPermissionMode treats as read-only.
        permission = intent.getIntExtra("param_task_permission", 1);
        applyPermissionMode();

        taskUuid = intent.getStringExtra("param_task_uuid");
        isFinishedParam = intent.getStringExtra("param_task_isfinished");

        // Without a network no detail is requested and the fields stay empty. In mode 3 the map
        // button is enabled here because setEditable(false) above disabled it.
        if(AppUtils.isNetworkAvailable(this)){
            loadTaskDetail();

            if(permission == 3)
                mapIv.setEnabled(true);
        }

        // Registered as not exported, so only broadcasts sent from this app reach it; onDestroy
        // unregisters it.
        IntentFilter intentFilter = new IntentFilter("phonenoticebuysuccess");
        ContextCompat.registerReceiver(this, buySuccessReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        presenter.subscribe(presenter.api.getDialOrderSetting(), new PullListCallback(presenter));

        sharePicker = new BuyVipDialog(this);
        // Confirming a purchase shows the loading state, wraps the chosen type and number in
        // SharedParams and asks the server to create an order; PayOrderDetailCallback handles the
        // answer. Closing the dialog does nothing.
        sharePicker.setOnItemClickListener(new BuyVipDialog.BuyVipListener() {
            @Override
            public void onConfirm(String type, String num) {
                ((PullTaskListView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.type = type;
                params.num = num + "";
                presenter.subscribe(presenter.api.createDialTodoOrder(params), new PayOrderDetailCallback(presenter));
            }

            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Mode 3 hides the first right-hand title icon and enables only the finish checkbox; mode 2
     * enables every field through setEditable(true). Any other value changes nothing, so whatever
     * the views already show stays.
     */
    public final void applyPermissionMode(){
        int permission = this.permission;
        if(permission == 3){
            taskDetailTitle.setVisibleRight1Iv(View.GONE);
            newTaskCheck.setEnabled(true);
        }else if(permission == 2){
            setEditable(true);
        }
    }

    public final void loadTaskDetail(){
        if(permission == 3){
            TaskParams params = new TaskParams();
            params.uuid = taskUuid;
            presenter.subscribe(presenter.api.getDetailShare(params), new PullTaskRefreshCallback(presenter));
        }else{
            TaskParams params = new TaskParams();
            params.uuid = taskUuid;
            presenter.subscribe(presenter.api.getTodoDetail(params), new TodoDetailCallback(presenter));
        }
    }

    /**
     * Enables or disables every editable field and shows or hides the add-child and add-file
     * groups. Delete icons are only shown when enabling, and only for fields holding a real value;
     * disabling hides all five.
     */
    public final void setEditable(boolean editable){
        newTaskCheck.setEnabled(editable);
        newTaskEt.setEnabled(editable);
        taskRemarkEt.setEnabled(editable);
        detailListTv.setEnabled(editable);
        groupAddChild.setVisibility(editable ? View.VISIBLE : View.GONE);
        groupAddFile.setVisibility(editable ? View.VISIBLE : View.GONE);
        addChildTv.setEnabled(editable);
        detailDateTv.setEnabled(editable);
        detailAlarmTv.setEnabled(editable);
        tvRepeat.setEnabled(editable);
        tvOverRepeat.setEnabled(editable);
        detailLocationTv.setEnabled(editable);
        mapIv.setEnabled(editable);
        if (editable) {
            // The date field is simply empty when unset, while repeat, repeat end and location
            // show placeholder strings, so those three compare against their placeholder text as
            // well.
            if (!TextUtils.isEmpty(detailDateTv.getText())) {
                delDateIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailAlarmTv.getText())) {
                delAlarmIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tvRepeat.getText()) && !TextUtils.equals(tvRepeat.getText(), getString(R.string.due_time_repeat))) {
                delRepeatIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(tvOverRepeat.getText()) && !TextUtils.equals(tvOverRepeat.getText(), getString(R.string.due_time_over_repeat))) {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailLocationTv.getText()) && !TextUtils.equals(detailLocationTv.getText(), getString(R.string.location_title))) {
                ivDelLocation.setVisibility(View.VISIBLE);
            }
        } else {
            delDateIv.setVisibility(View.GONE);
            delAlarmIv.setVisibility(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
            delOverRepeatIv.setVisibility(View.GONE);
            ivDelLocation.setVisibility(View.GONE);
        }
        uploadFileTv.setEnabled(editable);
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskPresenter(todoApi);
    }

    /**
     * Pull-to-refresh reloads the whole task through the same path as the first load.
     */
    @Override
    public void onRefreshList() {
        loadTaskDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_task_detail;
    }

    /**
     * Flips the mark flag, 0 becomes 1 and 1 becomes 0, and copies it into originalTask too, so a
     * mark toggle alone does not make buildTaskModel report a change.
     */
    @Override
    public void showPullLoading() {
        task.setIs_mark(1 - task.getIs_mark());
        originalTask.setIs_mark(task.getIs_mark());
        taskDetailTitle.setR1SrcSelected(task.getIs_mark() == 1);
    }

    /**
     * Reports a deleted task to the caller with result_del_task set to true and closes.
     */
    @Override
    public void hidePullLoading() {
        Intent intent = new Intent();
        intent.putExtra("result_del_task", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * After a comment is sent, clears and hides the input and keyboard, then reloads with
     * commentsReload set so only the comment list is rebuilt.
     */
    @Override
    public void showPullDone() {
        etComment.setText("");
        etComment.clearFocus();
        CommonUtils.hideSoftInput(this, etComment);
        layoutAddComment.setVisibility(View.GONE);

        commentsReload = true;
        loadTaskDetail();
    }

    // 刷新评论列表
    public final void refreshComments(){
        // A new layout manager is set on every call. A null or empty list shows a count of 0 and
        // the no-comment group; otherwise the count is the list size. The adapter is created once
        // with its click listener, and later calls replace its items.
        rvComment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<CommentModel> commentList = task.getComments();
        if(commentList == null || commentList.size() <= 0){
            tvComment.setText(getString(R.string.comment_title, 0));
            rvComment.setVisibility(View.GONE);
            groupNoComment.setVisibility(View.VISIBLE);
        }else{
            groupNoComment.setVisibility(View.GONE);
            rvComment.setVisibility(View.VISIBLE);
            tvComment.setText(getString(R.string.comment_title, commentList.size()));
            if (commentAdapter == null) {
                commentAdapter = new CommentAdapter(this, commentList);
                rvComment.setAdapter(commentAdapter);
                commentAdapter.setOnItemClickListener(new CommentActionListener(this));
            } else {
                commentAdapter.replaceItems(commentList);
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dispatches every bound click by view id. Most branches that open a dialog or screen first
     * check AppUtils.isClickAllowed, so rapid repeat taps are dropped.
     */
    @OnClick({R2.id.new_task_check, R2.id.img_isshow_all_child, R.id.mTxtonechiletitle, R2.id.ll_show_one_child,
            R2.id.add_child_tv, R2.id.detail_list_tv, R.id.del_list_iv, R.id.tag_area, R2.id.del_tag_iv, R2.id.detail_date_tv,
            R2.id.del_date_iv, R2.id.detail_alarm_tv, R2.id.del_alarm_iv, R2.id.tv_repeat,
            R2.id.del_repeat_iv, R2.id.tv_over_repeat, R2.id.del_over_repeat_iv, R2.id.detail_location_tv, R2.id.map_iv,
            R2.id.iv_del_location, R.id.upload_file_tv, R.id.iv_comment_, R.id.tv_send_comment, R.id.iv_msg_line})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.new_task_check) {
            // The ringtone plays only when the box goes from unchecked to checked.
            if (!newTaskCheck.isSelected()) {
                CommonUtils.playRingtone(MyApplication.appContext);
            }
            // In mode 3 the checkbox only changes the title style and sends the new finish state
            // to the server; nothing is written into task and no local save follows.
            if(permission == 3){
                newTaskCheck.setSelected(!newTaskCheck.isSelected());

                if(newTaskCheck.isSelected()){
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textHint));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }

                if(!TextUtils.isEmpty(isFinishedParam)){
                    // The last state sent, else isFinishedParam (passed in by the caller), must parse
                    // as an int. Subtracting it from 3 flips between the two states: "1" becomes
                    // "2" and "2" becomes "1". The result is stored in finishState so that
                    // finishWithResult can report whether it differs from the value passed in.
                    String isFinish = String.valueOf(3 - Integer.parseInt(finishState != null ? finishState : isFinishedParam));
                    finishState = isFinish;
                    presenter.finishTask(taskUuid, isFinish);
                }
            } else {
                // In other modes the toggle updates task's complete_date at once and shows or
                // clears the completion time; the remaining fields are saved later by
                // buildTaskModel.
                newTaskCheck.setSelected(!newTaskCheck.isSelected());
                String dueDate;
                if (newTaskCheck.isSelected()) {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textHint));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    finishTimeTv.setVisibility(View.VISIBLE);
                    String completeDate = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    task.setComplete_date(completeDate);
                    finishTimeTv.setText("完成时间：" + completeDate);
                } else {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    finishTimeTv.setVisibility(View.GONE);
                    task.setComplete_date("");
                    finishTimeTv.setText("");
                }

                // Only recurring tasks roll forward here. Completing one computes the next
                // occurrence from the displayed due date; unchecking a recurring task changes
                // nothing beyond the view state above.
                if(!TextUtils.isEmpty(task.getRecurrence_rule())){
                    if (newTaskCheck.isSelected()) {
                        dueDate = detailDateTv.getText().toString();
                        long timeMillis = DateUtils.getInstance().parseMillis(dueDate, "yyyy年MM月dd日 HH:mm");
                        // nextOccurrenceFrom returns either "millis" or "millis,step". The step part
                        // appears only for rules that count steps, and -1 marks that it is absent.
                        String occurrence = RecurrenceHelper.getInstance().nextOccurrenceFrom(timeMillis,
                                recurrenceRule, task.getIs_skip_weekend(), task.getIs_skip_holiday(), nextRepeatType, "");
                        long dueTime;
                        int recurrenceStep;
                        // Splits the helper's answer. For example "1700000000000,3" gives dueTime
                        // 1700000000000 and step 3, while "1700000000000" gives the same time and
                        // step -1.
                        if(occurrence.contains(",")){
                            String[] dueTimeStep =  occurrence.split(",");
                            String dueTimeText = dueTimeStep[0];
                            recurrenceStep = Integer.parseInt(dueTimeStep[1]);
                            dueTime = Long.parseLong(dueTimeText);
                        }else{
                            dueTime = Long.parseLong(occurrence);
                            recurrenceStep = -1;
                        }

                        if(recurrenceRule.contains("EBBINGHAUS")){
                            // 艾宾浩斯重复：逐步推进到今天之后
                            String recurrenceResult = recurrenceRule.split(";STEP=")[0] + ";STEP=" + recurrenceStep;
                            DateUtils.getInstance().formatMillis(dueTime, "yyyy-MM-dd");
                            // For EBBINGHAUS rules the occurrence is pushed forward until it
                            // reaches the start of today. The rule text keeps everything before
                            // its first ";STEP=" and gets the current step appended, so "X;STEP=2"
                            // with step 3 becomes "X;STEP=3". Each answer here must contain a
                            // comma, since its second part is parsed without a check.
                            while(dueTime < DateUtils.getInstance().getTodayStartMillis()){
                                String[] resultArray = RecurrenceHelper.getInstance().nextOccurrenceFrom(dueTime, recurrenceResult,
                                        task.getIs_skip_weekend(), task.getIs_skip_holiday(), nextRepeatType, "").split(",");
                                String dueDateStr = resultArray[0];
                                recurrenceStep = Integer.parseInt(resultArray[1]);
                                String[] rArray = recurrenceResult.split(";STEP=");
                                recurrenceResult = rArray[0] + ";STEP=" + recurrenceStep;
                                dueTime = Long.parseLong(dueDateStr);
                                // Step 9 ends the loop even when dueTime is still before today.
                                if(recurrenceStep == 9)
                                    break;
                            }
                            DateUtils.getInstance().formatMillis(dueTime, "yyyy-MM-dd");
                        }

                        // The end date is stored as "yyyy-MM-dd HH:mm"; an empty one parses to
                        // nothing and the series never counts as over through this check.
                        String recurrenceEndDate = task.getRecurrence_end_date();
                        long recurrenceEndTime = !TextUtils.isEmpty(recurrenceEndDate)
                                ? DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm") : 0L;
                        // An end date before the start of today, or before the next occurrence,
                        // means the series is over. The task is simply finished and no next
                        // occurrence is created.
                        if(!TextUtils.isEmpty(recurrenceEndDate) && (recurrenceEndTime < DateUtils.getInstance().getTodayStartMillis() || recurrenceEndTime < dueTime)){
                            // 重复已结束，直接完成任务
                            task.setIs_finish(1);
                            // The finish is sent with belong_date set to the on-screen due date
                            // text, not to a reformatted value.
                            if (permission == 3) {
                                presenter.finishTask(taskUuid, "1");
                            } else {
                                TaskParams params = new TaskParams();
                                params.is_finish = "1";
                                params.uuid = taskUuid;
                                params.belong_date = dueDate;
                                presenter.subscribe(presenter.api.finishCompanyTodoCommit(params), new CompanyFinishCallback(presenter));
                            }
                        } else {
                            // A new occurrence is saved only when it lies after the current due
                            // date; otherwise the checkbox stays checked and nothing is sent here.
                            if(dueTime > timeMillis){
                                // buildTaskModel returns null for an empty title or when the built
                                // model's text equals the task's, and then nothing is saved,
                                // though the checkbox reset below is still posted.
                                ShareTaskModel newTask = buildTaskModel();
                                String dueTimeStr = DateUtils.getInstance().formatMillis(dueTime, "yyyy年MM月dd日 HH:mm");
                                if(newTask != null){
                                    // The live task is saved unfinished and moved to the next
                                    // occurrence. The copy is cloned after that move, so it
                                    // carries the same new date, and it is marked finished with
                                    // recurrence and skip flags cleared so it never repeats.
                                    newTask.setIs_finish(0);
                                    newTask.setBelong_date(DateUtils.getInstance().formatMillis(dueTime, "yyyy-MM-dd HH:mm"));

                                    // 生成已完成的任务副本
                                    ShareTaskModel newTaskClone = newTask.clone();
                                    // A fresh uuid makes the copy a separate task; children and
                                    // labels below are re-pointed at this uuid.
                                    newTaskClone.setUuid(CommonUtils.generateUuid());
                                    newTaskClone.setIs_finish(1);
                                    newTaskClone.setIs_skip_holiday(0);
                                    newTaskClone.setIs_skip_weekend(0);
                                    newTaskClone.setRecurrence_rule("");
                                    newTaskClone.setRecurrence_end_date("");

                                    // 复制子任务
                                    String children = newTask.getChild();
                                    // Children are cloned onto the finished copy with fresh uuids
                                    // and p_uuid pointing at the copy, so the copy and the live
                                    // task share no child rows. The live children are saved
                                    // unfinished, and their checkboxes are reset through the
                                    // adapter.
                                    List<PullTaskModel> childs = gson.fromJson(children, new PullTaskListType(this).getType());
                                    if(childs != null && childs.size() > 0) {
                                        ArrayList<PullTaskModel> childList = new ArrayList<>();
                                        for(PullTaskModel pullTaskModel : childs){
                                            PullTaskModel childItem = pullTaskModel.clone();
                                            childItem.setP_uuid(newTaskClone.getUuid());
                                            childItem.setUuid(CommonUtils.generateUuid());
                                            childList.add(childItem);
                                            pullTaskModel.setIs_finish(0);
                                        }
                                        if(childAdapter != null)
                                            childAdapter.resetFinished();
                                        newTask.setChild(gson.toJson(childs));
                                        newTaskClone.setChild(gson.toJson(childList));
                                    }

                                    // 复制标签
                                    List<PullTaskLabelModel> labels = newTask.getLabels();
                                    if(labels != null && labels.size() > 0){
                                        ArrayList<PullTaskLabelModel> labelList = new ArrayList<>();
                                        for(PullTaskLabelModel pullTaskLabelModel : labels){
                                            PullTaskLabelModel labelItem = pullTaskLabelModel.clone();
                                            labelItem.setTodo_uuid(newTaskClone.getUuid());
                                            labelList.add(labelItem);
                                        }
                                        newTaskClone.setLabels(labelList);
                                    }

                                    // Both tasks get the same update time, and the copy gets it as
                                    // its creation time as well.
                                    String currentTimeStr = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                    newTaskClone.setCreate_time(currentTimeStr);
                                    newTaskClone.setUpdate_time(currentTimeStr);
                                    newTask.setUpdate_time(currentTimeStr);

                                    // Rules that count steps are rewritten with the new step, and
                                    // the field is updated too, so the next completion starts from
                                    // it.
                                    if(recurrenceStep != -1){
                                        RecurrenceHelper.getInstance().validateRule(recurrenceRule);
                                        String recurrenceRuleStep;
                                        // With UNTIL the rule is read as three ";" segments and
                                        // the key of the second gets the new step: "P;K=1;UNTIL=D"
                                        // with step 2 becomes "P;K=2;UNTIL=D". Segments after the
                                        // third are dropped.
                                        if (recurrenceRule.contains("UNTIL=")) {
                                            String[] rrules = recurrenceRule.split(";");
                                            String rrule = ";" + rrules[2];
                                            String field = rrules[1];
                                            String rKey = field.substring(0, field.indexOf("="));
                                            recurrenceRuleStep = rrules[0] + ";" + rKey + "=" + recurrenceStep + rrule;
                                        } else {
                                            // Without UNTIL only the final character of the rule
                                            // is replaced by the step, so "P;K=1" with step 2
                                            // becomes "P;K=2".
                                            String rKey = recurrenceRule.substring(0, recurrenceRule.length() - 1);
                                            recurrenceRuleStep = rKey + recurrenceStep;
                                        }
                                        newTask.setRecurrence_rule(recurrenceRuleStep);
                                        recurrenceRule = recurrenceRuleStep;
                                    }
                                    // The copy takes its owner id from the loaded baseline, since
                                    // buildTaskModel sets no u_id.
                                    newTaskClone.setU_id(originalTask.getU_id());
                                    // Sends both the moved task and the finished copy in one
                                    // presenter call.
                                    presenter.updateTask(newTask, newTaskClone);
                                    detailDateTv.setText(dueTimeStr);
                                    String remindStr = newTask.getNotice_time();
                                    if(!TextUtils.isEmpty(remindStr)){
                                        // The reminder moves by the same amount as the due date.
                                        // With a due time of 10:00, a reminder at 09:50 and a next
                                        // occurrence one day later at 10:00, the reminder becomes
                                        // 09:50 on that later day.
                                        long remindTime = DateUtils.getInstance().parseDateTime(remindStr) - timeMillis + dueTime;
                                        DateUtils.getInstance().formatDateTime(remindTime);
                                        remindStr = DateUtils.getInstance().formatMillis(remindTime, "yyyy年MM月dd日 HH:mm");
                                        detailAlarmTv.setText(getString(R.string.text_alarm_detail_text, remindStr));
                                        alarmDate = new Date(remindTime);
                                    }
                                }
                                int delay = 300; //毫秒
                                // The checkbox reset runs through NewTaskResetRunnable 300 ms
                                // later, after the check mark has been visible for a moment.
                                newTaskCheck.postDelayed(new NewTaskResetRunnable(this), delay);
                            }
                        }
                    }
                    // For recurring tasks the completion time is hidden after every toggle,
                    // whether the task rolled forward or not.
                    finishTimeTv.setVisibility(View.GONE);
                }
            }
        } else if (viewId == R.id.img_isshow_all_child) {
            // Switches between the full child list and a single row showing the first child.
            if (childCollapsed) {
                childCollapsed = false;
                mImgIsshowAllChild.setImageResource(R.drawable.ic_collapse_arrow);
                childRecycler.setVisibility(View.GONE);
                mLinearShowOneChild.setVisibility(View.VISIBLE);
                // The single row shows the first valid child's finish state and title; with no
                // valid children it keeps its previous content.
                if (childAdapter.getValidTodos() != null && childAdapter.getValidTodos().size() > 0) {
                    mImgonechiledcheck.setSelected(childAdapter.getValidTodos().get(0).getIsFinish() == 1);
                    mTxtonechiletitle.setText(childAdapter.getValidTodos().get(0).getTodoTitle());
                }
            } else {
                showChildList();
            }
        } else if (viewId == R.id.ll_show_one_child || viewId == R.id.mTxtonechiletitle) {
            showChildList();
        } else if (viewId == R.id.add_child_tv) {
            // The new child gets the task uuid as parent; the list is expanded and the toggle
            // arrow shown so the new row is visible.
            if (childAdapter != null)
                childAdapter.addItem(task.getUuid());
            showChildList();
            mImgIsshowAllChild.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.detail_list_tv) {
            // The project picker only opens in mode 2. It is built once, with the current project
            // uuid as its search keyword, and later opens reuse that first keyword.
            if(permission != 2)
                return;
            if (AppUtils.isClickAllowed()) {
                if (projectPicker == null) {
                    projectPicker = new GroupListPresenter(this);
                    projectPicker.setSearchKeyword(task.getProject_uuid());
                }
                GroupListPresenter picker = projectPicker;
                picker.sharedMode = true;
                picker.selectionListener = new GroupSelectCallback(this);
                picker.show();
            }
        } else if (viewId == R.id.upload_file_tv) {
            // Requests storage permissions; when write access is granted, onPermissionGranted
            // opens the file chooser.
            if (AppUtils.isClickAllowed()) {
                permissionHelper.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        } else if (viewId == R.id.tag_area) {
            if(!AppUtils.isClickAllowed())
                return;
            // A new tag dialog is built on each tap and pointed at the server's labels; the
            // current selection is applied only after show.
            TagSelectDialog dialog = new TagSelectDialog(this, null);
            tagPicker = dialog;
            dialog.useRemoteLabels = true;
            dialog.confirmListener = new TagSelectListener(this);
            dialog.show();
            tagPicker.setSelectedTags(selectedTags);
        } else if (viewId == R.id.del_tag_iv) {
            // Removing all tags puts back the "no label" placeholder view made by
            // createTagTextView.
            selectedTags.clear();
            tagLayout.clearViews();
            delTagIv.setVisibility(View.GONE);
            detailTagIv.setSelected(false);
            tagLayout.addView(createTagTextView());
        } else if (viewId == R.id.detail_date_tv) {
            if (AppUtils.isClickAllowed()) {
                // The date picker is created once and reused. Its hint offers clearing only when a
                // date is set, and it opens at the displayed due date parsed from the display
                // format.
                if (datePicker == null)
                    datePicker = new DatePickerView(this, new DueDatePickListener(this));

                if (!TextUtils.isEmpty(detailDateTv.getText())) {
                    datePicker.setHint(getString(R.string.due_time_null));
                } else {
                    datePicker.setHint("");
                }

                datePicker.resetView.setText(getString(R.string.due_time_reset));

                String dueDate = this.detailDateTv.getText().toString();
                long timeMillis = DateUtils.getInstance().parseMillis(dueDate, "yyyy年MM月dd日 HH:mm");
                datePicker.setTimeMillis(timeMillis);
                datePicker.presenter.show();
                datePicker.callback = new CompanyTaskCloseCallback(this);
            }
        } else if (viewId == R.id.detail_alarm_tv) {
            if (AppUtils.isClickAllowed()) {
                // The alarm picker is created once in company mode. It opens at alarmDate when a
                // reminder exists; otherwise at ten minutes before the due date, but only if that
                // is not in the past. With a due time of 15:00 and now 14:30 it opens at 14:50; at
                // 14:55 it opens at 14:55.
                if(alarmPicker == null){
                    alarmPicker = new ContactsHost(this, new AlarmPickListener(this));
                    alarmPicker.companyMode = true;
                }

                CharSequence dueDate = detailDateTv.getText();
                long timeMillis = System.currentTimeMillis();
                if (!TextUtils.isEmpty(dueDate)) {
                    // 提前10分钟
                    long remindMillis = DateUtils.getInstance().parseMillis(dueDate.toString(), "yyyy年MM月dd日 HH:mm") - 600000L;
                    if(remindMillis >= timeMillis){
                        timeMillis = remindMillis;
                    }
                }else{
                    timeMillis = System.currentTimeMillis();
                }
                if(alarmDate != null) {
                    alarmPicker.setTimeMillis(alarmDate.getTime());
                } else {
                    alarmPicker.setTimeMillis(timeMillis);
                }
                if(!TextUtils.isEmpty(detailAlarmTv.getText()))
                    alarmPicker.setHint(getString(R.string.clear_alarm));
                else
                    alarmPicker.setHint("");
                alarmPicker.callback = new CompanyTaskDetailCallback(this);
                // Passes the count from showVipPrice so the picker knows it before the user turns
                // on a phone reminder.
                alarmPicker.setCount(vipNum);

                alarmPicker.presenter.show();
                ContactsHost picker = alarmPicker;
                // The phone switch is read only after show and skipped when the picker has none;
                // it is checked only when the task's is_phone is 1.
                int isPhone = task.getIs_phone();
                Switch phoneSwitch = picker.phoneSwitch;
                if (phoneSwitch != null) {
                    phoneSwitch.setChecked(false);
                    if (isPhone == 1) {
                        picker.phoneSwitch.setChecked(true);
                    }
                }
            }
        } else if (viewId == R.id.del_date_iv) {
            clearDateAndRepeat();
        } else if (viewId == R.id.del_alarm_iv) {
            clearAlarm();
        } else if (viewId == R.id.tv_repeat) {
            // Opens repeat selection with the current rule and skip flags; the answer comes back
            // under REQUEST_CODE_REPEAT.
            SelectRepeatActivity.launch(this, REQUEST_CODE_REPEAT, recurrenceRule, skipHoliday, skipWeekend, nextRepeatType);
        } else if (viewId == R.id.del_repeat_iv) {
            // Removing the repeat clears the rule and hides the end-date row, which
            // updateOverRepeatUi also resets to its placeholder.
            ivRepeat.setSelected(false);
            tvRepeat.setText(getString(R.string.due_time_repeat));
            tvRepeat.setTextColor(defaultColor);
            recurrenceRule = "";

            delRepeatIv.setVisibility(View.GONE);
            updateOverRepeatUi(View.GONE);
        } else if (viewId == R.id.tv_over_repeat) {
            // The end-date picker is created once. An existing end date opens it on the time tab
            // and sets its minimum to that date; otherwise it opens on the date tab with the
            // displayed due date as the minimum.
            if (repeatEndPicker == null)
                repeatEndPicker = new TimePickerDialog(this, new RepeatEndDatePickListener(this));

            String repeatEndDate = task.getRecurrence_end_date();
            if (!TextUtils.isEmpty(repeatEndDate))
                repeatEndPicker.selectTimeTab();
            else {
                repeatEndPicker.selectDateTab();
            }
            long repeatEndDateLong;
            String tempDueDate = detailDateTv.getText().toString();
            if (!TextUtils.isEmpty(repeatEndDate)){
                repeatEndDateLong = DateUtils.getInstance().parseMillis(repeatEndDate, "yyyy-MM-dd HH:mm");
            } else {
                repeatEndDateLong = DateUtils.getInstance().parseMillis(tempDueDate, "yyyy年MM月dd日 HH:mm");
            }
            repeatEndPicker.setMinTime(repeatEndDateLong);
            repeatEndPicker.pickerController.show();
        } else if (viewId == R.id.del_over_repeat_iv) {
            ivOverRepeat.setSelected(false);
            tvOverRepeat.setText(getString(R.string.due_time_over_repeat));
            tvOverRepeat.setTextColor(defaultColor);
            delOverRepeatIv.setVisibility(View.GONE);
            // Removing the end date cuts the rule at ";UNTIL", so "R;UNTIL=D" becomes "R";
            // anything after UNTIL goes with it.
            if (!TextUtils.isEmpty(recurrenceRule)) {
                if(recurrenceRule.contains(";UNTIL")){
                    String[] rArray = recurrenceRule.split(";UNTIL");
                    recurrenceRule = rArray[0];
                }
            }
        } else if (viewId == R.id.detail_location_tv) {
            // The chosen place comes back under REQUEST_CODE_LOCATION.
            if(AppUtils.isClickAllowed()) {
                Intent intent = new Intent(CompanyTaskDetailActivity.this, SelectLocationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
            }
        } else if (viewId == R.id.map_iv) {
            // Offers only the map apps reported as installed, with ids 1 and 2; with none a toast
            // is shown and nothing opens. The stored coordinate strings are parsed as doubles and
            // handed to the listener.
            if(AppUtils.isClickAllowed()) {
                OptionPickerDialog dialog = new OptionPickerDialog(this);
                ArrayList<OptionPickerDialog.OptionItem> options = new ArrayList<>();
                if (AppHelper.isBaiduMapInstalled()) {
                    options.add(new OptionPickerDialog.OptionItem(1, "百度地图"));
                }
                if (AppHelper.isAmapInstalled()) {
                    options.add(new OptionPickerDialog.OptionItem(2, "高德地图"));
                }
                if (options.size() <= 0) {
                    CommonUtils.showCenteredToast(getString(R.string.no_map_app_installed));
                    return;
                }
                double latitude = Double.parseDouble(centerLat);
                double longitude = Double.parseDouble(centerLng);
                OptionPickerDialog.attachListener(dialog, new LocationPickListener(this, latitude, longitude));
                if (dialog.items == null) {
                    dialog.items = new ArrayList<>();
                }
                dialog.items.addAll(options);
                dialog.show();
            }
        } else if (viewId == R.id.iv_del_location) {
            // Deleting is ignored while no map preview is shown. The coordinates and locationText
            // stay set, but buildTaskModel treats the placeholder text as no location.
            if (mapIv.getVisibility() == View.GONE)
                return;
            Glide.with(this).clear(mapIv);
            mapIv.setVisibility(View.GONE);
            ivLocation.setSelected(false);
            ivDelLocation.setVisibility(View.GONE);
            detailLocationTv.setText(getString(R.string.location_title));
            detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.theme_level_c));
        } else if (viewId == R.id.iv_msg_line) {
            // The log dialog is reused; its list is emptied and refilled with the task's logs, and
            // refreshed only once it has an adapter.
            if(logDialog == null)
                logDialog = new TaskNewsDialog(this);
            List<LogModel> logs = this.task.getLogs();
            TaskNewsDialog dialog = logDialog;
            if (dialog.logs == null) {
                dialog.logs = new ArrayList<>();
            }
            if (dialog.logs.size() > 0) {
                dialog.logs.clear();
            }
            dialog.logs.addAll(logs);
            if (dialog.adapter != null) {
                dialog.refreshList();
            }
            logDialog.show();
        } else if (viewId == R.id.iv_comment_) {
            // Opens the input for a new top-level comment, clearing any reply target chosen
            // earlier.
            if (layoutAddComment.getVisibility() == View.GONE) {
                layoutAddComment.setVisibility(View.VISIBLE);
            }
            replyMode = false;
            etComment.setHint(getString(R.string.comment_hint));
            etComment.requestFocus();
            CommonUtils.showSoftInput(this, etComment);
        } else if (viewId == R.id.tv_send_comment) {
            // A reply sends replyTarget as the comment id; a top-level comment sends an empty id.
            if(replyMode)
                submitComment(replyTarget);
            else
                submitComment("");
        } else if (viewId == R.id.detail_add_calender_tv || viewId == R.id.no_per_add_calender_layout) {
            // Opens the calendar time picker; these ids are checked last among the clicks.
            if (AppUtils.isClickAllowed()) {
                showDueTimePicker();
            }
        }
    }

    /**
     * Asks for the calendar list when none is stored yet, without waiting for it, then builds a
     * wheel picker that starts at now rounded up to five minutes. The built picker is kept in
     * timePicker and its builder in timePickerBuilder, which updateCalendarRange needs.
     */
    public final void showDueTimePicker(){
        if (calendars == null) {
            if (AppUtils.isNetworkAvailable(this)) {
                presenter.subscribe(presenter.api.getProCalsList(), new PullCalendarCallback(presenter));
            } else {
                CommonUtils.showCenteredToast(getString(R.string.err_no_network));
            }
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(roundToFiveMinutes(System.currentTimeMillis()));
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(0L);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is December and the range ends on 31 December 2140, at
        // the current time of day.
        endDate.set(2140, 11, 31);

        // TaskSaveOnDateListener receives the chosen time; the custom layout is filled in by
        // TaskDetailPickerInitializer.
        BasePickerView builder = new BasePickerView(this, new TaskSaveOnDateListener(this));
        timePickerBuilder = builder;
        PickerConfig config = builder.config;
        config.selectedDate = selectedDate;
        config.startDate = startDate;
        config.endDate = endDate;
        builder.setLayoutRes(R.layout.dialog_custom_time_picker, new TaskDetailPickerInitializer(this));

        config = builder.config;
        config.cyclic = true;
        // Every wheel but the first (year) wraps, and the last (seconds) is hidden, which leaves
        // year through minute to pick.
        config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
        config.isCenterLabel = true;
        config.isAlphaGradient = true;
        config.textSizeSubmitCancel = 20;
        config.textSizeTitle = 20;
        config.textSizeContent = 20;
        config.itemsVisibleCount = 7;
        config.showLabels = true;

        int textColorCenter = ContextCompat.getColor(this, CommonUtils.getAltThemeResId());
        builder.config.textColorCenter = textColorCenter;
        int textColorOut = ContextCompat.getColor(this, R.color.textHint);
        config = builder.config;
        config.textColorOut = textColorOut;
        // Shows year through minute and hides seconds, matching the cyclic columns above.
        config.type = new boolean[]{true, true, true, true, true, false};

        // Labels follow the wheel order year, month, day, hour, minute, second; the day wheel has
        // no label.
        builder.setLabels("年", "月", "", "时", "分", "秒");

        config = builder.config;
        config.lineSpacingMultiplier = 1.4f;
        config.cancelable = false;

        int dividerColor = ContextCompat.getColor(this, R.color.divider);
        config = builder.config;
        config.dividerColor = dividerColor;
        config.timeSelectChangeListener = new TimeRangePickListener(this);

        // The picker is built with the shared minute options so updateCalendarRange can apply them
        // again.
        timePicker = builder.build(timePickerStyle);
        timePicker.show();
    }

    /**
     * Removes the reminder from the view and from alarmDate, so buildTaskModel sends an empty
     * notice_time.
     */
    public final void clearAlarm(){
        detailAlarmTv.setText("");
        alarmDate = null;
        detailAlarmIv.setSelected(false);
        delAlarmIv.setVisibility(View.GONE);
    }

    /**
     * Clearing the due date also resets the repeat and end-date rows. Only the views change here;
     * recurrenceRule keeps its value.
     */
    public final void clearDateAndRepeat(){
        detailDateTv.setText("");
        detailDateIv.setSelected(false);
        delDateIv.setVisibility(View.GONE);
        tvRepeat.setText(R.string.due_time_repeat);
        tvRepeat.setTextColor(defaultColor);
        ivRepeat.setSelected(false);
        delRepeatIv.setVisibility(View.GONE);
        updateOverRepeatUi(View.GONE);
    }

    /**
     * Shows the full child list, hides the single-row view and sets childCollapsed back to true.
     */
    public final void showChildList(){
        childCollapsed = true;
        mImgIsshowAllChild.setImageResource(R.drawable.ic_arrow_open);
        childRecycler.setVisibility(View.VISIBLE);
        mLinearShowOneChild.setVisibility(View.GONE);
    }

    // 更新组合按钮的样式
    public final void updateOverRepeatUi(int visibility) {
        // VISIBLE shows the end-date row and its delete icon only when a real date is shown and
        // the mode is not 3. GONE hides the row and resets it to the placeholder. Other values
        // only set the row's visibility.
        ivOverRepeat.setVisibility(visibility);
        tvOverRepeat.setVisibility(visibility);
        if(visibility == View.VISIBLE ){
            String tempOverDate = tvOverRepeat.getText().toString();
            if(TextUtils.isEmpty(tempOverDate) || TextUtils.equals(tempOverDate, getString(R.string.due_time_over_repeat)))
                delOverRepeatIv.setVisibility(View.GONE);
            else {
                if(permission == 3)
                    delOverRepeatIv.setVisibility(View.GONE);
                else
                    delOverRepeatIv.setVisibility(View.VISIBLE);
            }
        }else if(visibility == View.GONE) {
            delOverRepeatIv.setVisibility(visibility);
            ivOverRepeat.setSelected(false);
            tvOverRepeat.setText(getString(R.string.due_time_over_repeat));
            tvOverRepeat.setTextColor(defaultColor);
        }
    }

    /**
     * Builds the "no label" placeholder shown when a task has no tags, in the user's font size.
     */
    public final TextView createTagTextView(){
        int padding = (int) app.presenter.AppUtils.dpToPixels(this, 10.0F);
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.no_label));
        textView.setTextColor(ContextCompat.getColor(this, R.color.theme_level_c));
        textView.setTextSize(AppUtils.getFontSize());
        return textView;
    }

    /**
     * Rounds up to the next multiple of five minutes counted from the epoch; exact multiples stay.
     * For example 1000 ms becomes 300000, and 600000 stays 600000.
     */
    public final long roundToFiveMinutes(long time) {
        long fiveMinutes = 5 * 60 * 1000;
        long rounded = fiveMinutes * (time / fiveMinutes);
        return time % fiveMinutes > 0 ? rounded + fiveMinutes : rounded;
    }

    /**
     * Returns "" for zero or negative times, a date only when isOnlyDate is 1, and otherwise the
     * full date and time format of DateUtils.
     */
    public final String formatDateTime(long timeMillis, int isOnlyDate) {
        if (timeMillis <= 0) {
            return "";
        }
        if (isOnlyDate == 1) {
            return DateUtils.getInstance().formatMillis(timeMillis, "yyyy-MM-dd");
        }
        return DateUtils.getInstance().formatDateTime(timeMillis);
    }

    /**
     * Joins the mention ranges of the title, then the remark, then the child rows. The list holds
     * the editors' own range objects, and that order decides which id is seen first.
     */
    public final List<FormatRangeModel> collectFormatRanges(){
        ArrayList<FormatRangeModel> allRanges = new ArrayList<>();
        List<FormatRangeModel> titleRanges = newTaskEt.formatRanges;
        List<FormatRangeModel> descRanges = taskRemarkEt.formatRanges;
        List<FormatRangeModel> childRanges;
        if (titleRanges != null && titleRanges.size() > 0)
            allRanges.addAll(titleRanges);
        if (descRanges != null && descRanges.size() > 0)
            allRanges.addAll(descRanges);
        if (childAdapter != null && childAdapter.items.size() > 0){
            childRanges = childAdapter.getFormatRanges();
            if (childRanges.size() > 0)
                allRanges.addAll(childRanges);
        }
        return allRanges;
    }

    /**
     * Reads every view into a new ShareTaskModel and copies the same values into task. It returns
     * null when the title is empty or when the model's text equals the task's; in mode 2 it also
     * sets isChanged by comparing task with originalTask.
     */
    public final ShareTaskModel buildTaskModel(){
        ShareTaskModel taskModel = new ShareTaskModel();

        String title = newTaskEt.getText().toString();
        String remark = taskRemarkEt.getText().toString();
        // An empty title stops the build before anything is written into task; isChanged keeps its
        // earlier value.
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showCenteredToast(getString(R.string.empty_title));
            return null;
        }
        // The finish state comes from the checkbox, not from task.
        int isCheck = newTaskCheck.isSelected() ? 1 : 0;

        // Deleted child ids travel with the task as a JSON array.
        if(deletedChildIds.size() > 0){
            String childIds = gson.toJson(deletedChildIds);
            taskModel.setDel_childs(childIds);
        }
        taskModel.setUuid(task.getUuid());
        taskModel.setP_uuid(task.getP_uuid());
        taskModel.setProject_uuid(task.getProject_uuid());
        taskModel.setIs_mark(task.getIs_mark());
        taskModel.setIs_finish(isCheck);

        taskModel.setTitle(title);
        taskModel.setRemark(remark);

        // Writing back into task keeps it in step with the screen, which the text comparisons at
        // the end of this method rely on.
        task.setIs_finish(taskModel.getIs_finish());
        task.setTitle(taskModel.getTitle());
        task.setRemark(taskModel.getRemark());

        // Two lists per child: the JSON sent to the server carries child_order from the adapter
        // position, while the clones stored in task are taken before child_order is set.
        ArrayList<PullTaskModel> childs = new ArrayList<>();
        ArrayList<PullTaskModel> childClones = new ArrayList<>();
        // 复制子任务
        ArrayList<TodoEntity> arrayList;
        if (childAdapter != null){
            arrayList = childAdapter.getValidTodos();
            if(arrayList != null){
                int index = -1;
                for(TodoEntity todoEntityItem : arrayList){
                    index++;
                    PullTaskModel pullTaskModel = new PullTaskModel();
                    pullTaskModel.setUuid(todoEntityItem.getTodoId());
                    pullTaskModel.setP_uuid(todoEntityItem.getParentId());
                    pullTaskModel.setTitle(todoEntityItem.getTodoTitle());
                    pullTaskModel.setIs_finish(todoEntityItem.getIsFinish());
                    pullTaskModel.setCreate_time(todoEntityItem.getCreateTime());
                    pullTaskModel.setUpdate_time(todoEntityItem.getUpdateTime());
                    childClones.add(pullTaskModel.clone());

                    pullTaskModel.setChild_order(index);
                    childs.add(pullTaskModel);
                }
            }
        }
        task.setChild(childClones);
        taskModel.setChild(gson.toJson(childs));
        taskModel.setLabels(task.getLabels());

        // 到期日期
        String belongDate = detailDateTv.getText().toString();
        // The displayed date is converted from the display format to "yyyy-MM-dd HH:mm"; an empty
        // field sends an empty belong_date.
        if(!TextUtils.isEmpty(belongDate)) {
            long timeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy年MM月dd日 HH:mm");
            belongDate = DateUtils.getInstance().formatMillis(timeMillis, "yyyy-MM-dd HH:mm");

            taskModel.setBelong_date(belongDate);
        } else {
            taskModel.setBelong_date("");
        }
        task.setBelong_date(taskModel.getBelong_date());

        // A null alarmDate sends an empty notice_time; otherwise DateUtils' full date-time format
        // is used.
        if(alarmDate != null){
            taskModel.setNotice_time(DateUtils.getInstance().formatDateTime(alarmDate.getTime()));
        }else{
            taskModel.setNotice_time("");
        }
        task.setNotice_time(taskModel.getNotice_time());

        // Recurrence fields are copied only while the repeat row is visible, so a hidden row
        // leaves task's earlier values in place.
        if(tvRepeat.getVisibility() == View.VISIBLE){
            taskModel.setRecurrence_rule(recurrenceRule);
            taskModel.setIs_skip_holiday(skipHoliday);
            taskModel.setIs_skip_weekend(skipWeekend);
            taskModel.setRecurrence_next_type(nextRepeatType);
            task.setRecurrence_rule(taskModel.getRecurrence_rule());
            task.setIs_skip_weekend(taskModel.getIs_skip_weekend());
            task.setIs_skip_holiday(taskModel.getIs_skip_holiday());
            task.setRecurrence_next_type(taskModel.getRecurrence_next_type());
        }
        // The end date is sent only while its row is visible; the placeholder text becomes an
        // empty string, and a real date is converted from the display format.
        if(tvOverRepeat.getVisibility() == View.VISIBLE) {
            String overDueDate = tvOverRepeat.getText().toString();
            if (!TextUtils.isEmpty(overDueDate)) {
                if (TextUtils.equals(overDueDate, getString(R.string.due_time_over_repeat))) {
                    taskModel.setRecurrence_end_date("");
                } else {
                    long timeMillis = DateUtils.getInstance().parseMillis(overDueDate, "yyyy年MM月dd日 HH:mm");
                    overDueDate = DateUtils.getInstance().formatMillis(timeMillis, "yyyy-MM-dd HH:mm");
                    taskModel.setRecurrence_end_date(overDueDate);
                }
            }
            task.setRecurrence_end_date(taskModel.getRecurrence_end_date());
        }

        // 标签内容
        if(labelModels == null)
            labelModels = new ArrayList<>();
        // labelModels is reused across builds and cleared first; each entry carries only the tag
        // id as its uuid.
        if(labelModels.size() > 0)
            labelModels.clear();
        if(selectedTags.size() > 0){
            for(TagModel item : selectedTags){
                PullTaskLabelModel pullTaskLabelModel = new PullTaskLabelModel();
                pullTaskLabelModel.setUuid(item.gettId());
                labelModels.add(pullTaskLabelModel);
            }
        }
        taskModel.setLabels(labelModels);

        // 地理位置
        String loction = detailLocationTv.getText().toString();
        // A location is sent only when the text is not the placeholder and the text and both
        // coordinates are present; otherwise both location fields are empty. The structured form
        // is LocationModel as JSON, built with longitude first.
        if(getString(R.string.location_title).equals(loction) || TextUtils.isEmpty(centerLat) || TextUtils.isEmpty(centerLng) || TextUtils.isEmpty(locationText)) {
            taskModel.setLocation("");
            taskModel.setStructured_location("");
        }else{
            LocationModel locationModel = new LocationModel(centerLng, centerLat);
            String gsonLocationModel = gson.toJson(locationModel);
            taskModel.setLocation(locationText);
            taskModel.setStructured_location(gsonLocationModel);
        }
        task.setLocation(taskModel.getLocation());
        task.setStructured_location(taskModel.getStructured_location());

        // Without attachments the files field is the text of an empty list, "[]".
        if(uploadAdapter != null) {
            List<UploadFileModel> uploadFiles = uploadAdapter.items;
            if (uploadFiles != null && uploadFiles.size() > 0) {
                taskModel.setFiles(gson.toJson(uploadFiles));
            } else {
                taskModel.setFiles(new ArrayList<UploadFileModel>().toString());
            }
        } else {
            taskModel.setFiles(new ArrayList<UploadFileModel>().toString());
        }
        task.setFiles(taskModel.getFiles());

        StringBuilder builder = new StringBuilder();
        // company_uids is a comma-separated list of the ids from all format ranges. Null ids are
        // skipped, and so is any id already in the joined list.
        List<FormatRangeModel> at_uids = collectFormatRanges();
        String uuids;
        if (at_uids.size() <= 0) {
            uuids = "";
        } else {
            String rangesJson = gson.toJson(at_uids);
            for (int i = 0; i < at_uids.size(); i++) {
                String id = at_uids.get(i).getId();
                if (id == null)
                    continue;
                // Wrapping both sides in commas matches whole ids only: with "12" already joined,
                // ",12," does not contain ",1,", so id "1" is still added.
                if (("," + builder + ",").contains("," + id + ",")) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            }
            uuids = builder.toString();
        }
        taskModel.setCompany_uids(uuids);

        String at_uids_count = "";
        // at_uids has one entry per distinct id, with num raised once for each repeat. The count
        // is added to the first range object with that id, the same object its editor holds, and
        // taken off again once the text is built.
        List<FormatRangeModel> allAtList = new ArrayList<>();
        List<Integer> baseNums = new ArrayList<>();
        List<FormatRangeModel> countList = collectFormatRanges();
        String ss = countList.toString();
        if (countList.size() > 0) {
            for (FormatRangeModel countItem : countList) {
                int index = -1;
                for (int i = 0; i < allAtList.size(); i++){
                    if (TextUtils.equals(allAtList.get(i).getId(), countItem.getId())) {
                        index = i;
                        break;
                    }
                }
                // With ranges A (num 1), B (num 1), A (num 1), the list becomes A with num 2 and B
                // with num 1. That text is captured, and A is then set back to 1.
                if (index > -1) {
                    allAtList.get(index).setNum(allAtList.get(index).getNum() + 1);
                } else {
                    allAtList.add(countItem);
                    baseNums.add(countItem.getNum());
                }
            }

            String allAtListStr = allAtList.toString();
            at_uids_count = allAtList.toString();
            for (int i = 0; i < allAtList.size(); i++) {
                allAtList.get(i).setNum(baseNums.get(i));
            }
        }
        taskModel.setAt_uids(at_uids_count);
        taskModel.setIs_phone(task.getIs_phone());

        // Returning null here means the built model's text equals the task's, so the caller treats
        // the build as nothing to save.
        if (taskModel.toString().compareTo(task.toString()) == 0) {
            return null;
        }

        // Only mode 2 tracks changes; task now holds the edits, so comparing it with the loaded
        // baseline shows whether the user changed anything.
        if(permission == 2){
            String originalTaskS = originalTask.toString();
            String currentTaskS = task.toString();
            if(currentTaskS.compareTo(originalTaskS) == 0)
                isChanged = false;
            else
                isChanged = true;
        }

        return taskModel;
    }

    /**
     * Only mode 2 can save. A build with no change and no pending save closes at once; otherwise
     * the model is sent through updateTask and this method does not finish the activity itself. An
     * empty title shows a toast and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        if(permission == 2){
            shareTask = buildTaskModel();
            if(!isChanged && !hasPendingSave)
                finishWithResult();
            else{
                if(shareTask != null)
                    presenter.updateTask(shareTask, null);
            }
        }else{
            finishWithResult();
        }
    }

    /**
     * Returns the edited task to the caller as an InboxItemModel when one was built, with
     * isChanged beside it. Mode 3 also reports whether the finish state now differs from the one
     * passed in; toggling twice from "1" gives "1" again, so it reports false.
     */
    public final void finishWithResult(){
        Intent intent = new Intent();
        if(shareTask != null){
            InboxItemModel resultModel = new InboxItemModel(shareTask.getUuid(), false, shareTask.getIs_finish(),shareTask.getTitle(),shareTask.getBelong_date(),"", null, 0);
            resultModel.setIsMark(shareTask.getIs_mark());

            resultModel.setListingId(shareTask.getProject_uuid());
            resultModel.setIsSkipHoliday(shareTask.getIs_skip_holiday());
            resultModel.setIsSkipWeekend(shareTask.getIs_skip_weekend());
            resultModel.setRecurrenceRule(shareTask.getRecurrence_rule());
            resultModel.setRecurrenceEndDate(shareTask.getRecurrence_end_date());
            intent.putExtra("result_edit_task", resultModel);
            intent.putExtra("result_is_change_task", isChanged);
        }
        if(permission == 3)
            intent.putExtra("result_is_edit_task", finishState != null && !finishState.equals(isFinishedParam));
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages of type 1 are removed so the handler does not insert into this
        // destroyed activity's list.
        Handler handler = uploadHandler;
        if(handler != null){
            handler.removeMessages(1);
            uploadHandler = null;
        }

        // Matches the registration in initView2.
        unregisterReceiver(buySuccessReceiver);
    }

    /**
     * A null answer is handled like a back press. Otherwise the answer becomes task, a clone
     * becomes originalTask, the mode is set again, and every view is filled in order; the repeat
     * text needs the due date view filled first.
     */
    @Override
    public void showPullTasks(PullTaskModel pullTask) {
        if(pullTask == null){
            onBackPressed();
            return;
        }

        // The clone is taken before any view or field is touched, so it reflects the server copy
        // exactly.
        originalTask = pullTask.clone();
        this.task = pullTask;

        // Outside mode 3 the mode follows the task: modify_todo_per 1 gives 2, any other value
        // gives 1.
        if(permission != 3){
            permission = pullTask.getModify_todo_per() == 1 ? 2 : 1;
        }
        applyPermissionMode();

        // A reload after posting a comment rebuilds only the comment list, so the other fields
        // keep any unsaved edits.
        if(commentsReload){
            commentsReload = false;
            refreshComments();
            return;
        }

        if(commentAdapter == null)
            refreshComments();

        // The completion time is shown for finished tasks, with text only when complete_date is
        // set; unfinished tasks hide and clear it.
        if(this.task.getIs_finish() == 1){
            finishTimeTv.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(this.task.getComplete_date()))
                finishTimeTv.setText("完成时间：" + this.task.getComplete_date());
        }else{
            finishTimeTv.setVisibility(View.GONE);
            finishTimeTv.setText("");
        }

        taskDetailTitle.setR1SrcSelected(this.task.getIs_mark() == 1);

        // Finished tasks get the hint color and strike-through by replacing the title paint flags;
        // there is no branch that removes them here.
        if(this.task.getIs_finish() == 1){
            newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.textHint));
            newTaskEt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        newTaskCheck.setSelected(this.task.getIs_finish() == 1);

        // The at_uids text is used to rebuild mention ranges in the title, the remark and the
        // child adapter.
        String at_uids = this.task.getAt_uids();

        newTaskEt.setText(this.task.getTitle());
        newTaskEt.restoreRanges(at_uids);
        // Moves the cursor to the end of the title; the title is read without a null check.
        newTaskEt.setSelection(this.task.getTitle().length());

        taskRemarkEt.setText(this.task.getRemark());
        taskRemarkEt.restoreRanges(at_uids);

        childRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<PullTaskModel> child = this.task.getChild();
        ArrayList<TodoEntity> childList = new ArrayList<>();
        if(child != null && child.size() > 0) {
            for (PullTaskModel item : child) {
                TodoEntity todoEntity = new TodoEntity();
                todoEntity.setTodoId(item.getUuid());
                todoEntity.setParentId(item.getP_uuid());
                todoEntity.setTodoTitle(item.getTitle());
                todoEntity.setIsFinish(item.getIs_finish());
                todoEntity.setCreateTime(item.getCreate_time());
                todoEntity.setUpdateTime(item.getUpdate_time());
                childList.add(todoEntity);
            }
        }
        // The adapter, its delete listener and the drag helper are set up only on the first load.
        // Later loads hand the new children to the existing adapter.
        if (childAdapter == null) {
            childAdapter = new ChildTaskAdapter(this, childList);
            childRecycler.setAdapter(childAdapter);
            String atUids = this.task.getAt_uids();
            childAdapter.keyword = atUids;
            childAdapter.setOnDeleteItemListener(new ChildTaskCallback(this));
            if(permission == 2){
                childAdapter.attachDragHelper(childRecycler);
            }
        } else {
            childAdapter.replaceItems(childList);
        }

        // The expand arrow is shown only when the task has children.
        if(childAdapter.items.size() > 0)
            mImgIsshowAllChild.setVisibility(View.VISIBLE);
        else
            mImgIsshowAllChild.setVisibility(View.GONE);

        // Child rows can be edited and dragged only in mode 2, and focusLock is turned on for
        // every mode.
        childAdapter.setEditable(permission == 2);
        childAdapter.focusLock = true;
        childAdapter.setDragEnabled(permission == 2);

        String listName = this.task.getProject_name();
        String imageUrl = this.task.getImage_url();
        // The project name and icon are only replaced when the server sends them, so empty values
        // keep what the views show.
        if(!TextUtils.isEmpty(listName))
            detailListTv.setText(listName);
        if(!TextUtils.isEmpty(imageUrl))
            app.presenter.AppUtils.loadEmojiImage(this, imageUrl, detailListIv);

        List<PullTaskLabelModel> labels = this.task.getLabels();
        // Each label becomes a selected TagModel keyed by its label uuid and a small tag view; the
        // shown name falls back to getName when label_name is empty. Without labels the area keeps
        // its current views and hides the delete icon.
        if (labels != null && labels.size() > 0) {
            detailTagIv.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            tagDetailTv.setVisibility(View.VISIBLE);
            detailTagIv.setSelected(true);
            delTagIv.setVisibility(View.VISIBLE);
            selectedTags.clear();
            tagLayout.clearViews();
            for (int i = 0; i < labels.size(); i++) {
                PullTaskLabelModel pullTaskLabelModel = labels.get(i);
                TagModel tag = new TagModel(pullTaskLabelModel.getLabel_uuid(), "", pullTaskLabelModel.getLabel_name(), "", "", true);
                selectedTags.add(tag);

                TextView textView = new TextView(this);
                String tagName = pullTaskLabelModel.getLabel_name();
                if(TextUtils.isEmpty(tagName))
                    tagName = pullTaskLabelModel.getName();
                textView.setText(tagName);
                textView.setTextSize(12.0F);
                textView.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_task_tag_enable));
                tagLayout.addView(textView);
            }
        } else {
            detailTagIv.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.VISIBLE);
            tagDetailTv.setVisibility(View.VISIBLE);
            delTagIv.setVisibility(View.GONE);
            detailTagIv.setSelected(false);
        }

        String dueDate = this.task.getBelong_date();
        // Delete icons for loaded values are shown in every mode but 3; the same rule is repeated
        // for the reminder, repeat, end date and location.
        if (!TextUtils.isEmpty(dueDate)) {
            if(permission != 3)
                delDateIv.setVisibility(View.VISIBLE);
            else
                delDateIv.setVisibility(View.GONE);

            // The due date may arrive with or without a time; a ':' selects the format, and the
            // view always shows the display format.
            long timeMillis = dueDate.contains(":") ? DateUtils.getInstance().parseMillis(dueDate, "yyyy-MM-dd HH:mm") : DateUtils.getInstance().parseMillis(dueDate, "yyyy-MM-dd");
            dueDate = DateUtils.getInstance().formatMillis(timeMillis, "yyyy年MM月dd日 HH:mm");
            detailDateTv.setText(dueDate);
            detailDateTv.setTextColor(ContextCompat.getColor(this, R.color.theme_level_b));
            detailDateIv.setSelected(true);
        } else {
            delDateIv.setVisibility(View.GONE);
            detailDateIv.setSelected(false);
        }

        String remind = this.task.getNotice_time();
        // The reminder arrives as "yyyy-MM-dd HH:mm"; it is shown in the display format and also
        // kept as alarmDate for the picker and for buildTaskModel.
        if (!TextUtils.isEmpty(remind)) {
            String remindText = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(remind, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日 HH:mm");
            detailAlarmTv.setText(getString(R.string.text_alarm_detail_text, remindText));
            detailAlarmTv.setTextColor(ContextCompat.getColor(this, R.color.theme_level_b));
            if(permission != 3)
                delAlarmIv.setVisibility(View.VISIBLE);
            else
                delAlarmIv.setVisibility(View.GONE);
            detailAlarmIv.setSelected(true);
            alarmDate = new Date(DateUtils.getInstance().parseMillis(remind, "yyyy-MM-dd HH:mm"));
        } else {
            delAlarmIv.setVisibility(View.GONE);
            detailAlarmIv.setSelected(false);
            alarmDate = null;
        }

        // The repeat description is built from the due date just written into the view, so this
        // block must run after the due date block.
        String tempDueDate = detailDateTv.getText().toString();
        String repeat = this.task.getRecurrence_rule();
        if (!TextUtils.isEmpty(repeat)) {
            this.recurrenceRule = repeat;
            this.skipHoliday = this.task.getIs_skip_holiday();
            this.skipWeekend = this.task.getIs_skip_weekend();
            this.nextRepeatType = this.task.getRecurrence_next_type();
            long timeMillis = DateUtils.getInstance().parseMillis(tempDueDate, "yyyy年MM月dd日 HH:mm");
            // Loading a rule also loads the skip flags and next-repeat type into the fields the
            // repeat screen and buildTaskModel use.
            String repeatText = CommonUtils.describeRecurrence(repeat, timeMillis);
            tvRepeat.setText(repeatText);
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.theme_level_b));
            updateOverRepeatUi(View.VISIBLE);

            if(permission != 3)
                delRepeatIv.setVisibility(View.VISIBLE);
            else
                delRepeatIv.setVisibility(View.GONE);

            ivRepeat.setSelected(true);
        } else {
            tvRepeat.setText(getString(R.string.due_time_repeat));
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.theme_level_c));
            updateOverRepeatUi(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
            ivRepeat.setSelected(false);
        }

        String overRepeat = this.task.getRecurrence_end_date();
        // A stored end date equal to the placeholder text is treated as none.
        if (!TextUtils.isEmpty(overRepeat) && (!TextUtils.equals(overRepeat, getString(R.string.due_time_over_repeat)))) {
            long timeMillis = DateUtils.getInstance().parseMillis(overRepeat, "yyyy-MM-dd HH:mm");
            overRepeat = DateUtils.getInstance().formatMillis(timeMillis, "yyyy年MM月dd日 HH:mm");
            tvOverRepeat.setText(overRepeat);
            tvOverRepeat.setTextColor(primaryColor);
            if(permission != 3)
                delOverRepeatIv.setVisibility(View.VISIBLE);
            else
                delOverRepeatIv.setVisibility(View.GONE);
            ivOverRepeat.setSelected(true);
        } else {
            tvOverRepeat.setText(getString(R.string.due_time_over_repeat));
            tvOverRepeat.setTextColor(defaultColor);
            delOverRepeatIv.setVisibility(View.GONE);
            ivOverRepeat.setSelected(false);
        }

        // 位置信息
        String locationText = this.task.getLocation();
        String locationStructure = this.task.getStructured_location();
        // A location is shown only when both the text and the structured JSON are present; start
        // coordinates are reset to empty strings.
        if (!(TextUtils.isEmpty(locationText) || TextUtils.isEmpty(locationStructure))) {
            ivLocation.setSelected(true);
            mapIv.setVisibility(View.VISIBLE);
            if(permission != 3)
                ivDelLocation.setVisibility(View.VISIBLE);
            else
                ivDelLocation.setVisibility(View.GONE);
            detailLocationTv.setText(locationText);
            detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.theme_level_b));
            LocationModel structureModel = gson.fromJson(locationStructure, LocationModel.class);
            this.locationText = locationText;
            this.startLat = "";
            this.startLng = "";
            this.centerLat = String.valueOf(structureModel.getLatitude());
            this.centerLng = String.valueOf(structureModel.getLongitude());
            String point = structureModel.getLongitude() + "," + structureModel.getLatitude();
            structureModel.getLatitude();
            structureModel.getLongitude();
            // The static map URL comes from a string resource and gets the "longitude,latitude"
            // point twice.
            String staticImage = getString(R.string.static_map_url, point, point);

            RequestOptions transformation = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(this).load(staticImage).apply(transformation).into(mapIv);
        } else {
            this.ivDelLocation.setVisibility(View.GONE);
        }

        int DividerItem = getResources().getDimensionPixelSize(R.dimen.main_page_file_vertical_size);
        detailUploadRecycler.addItemDecoration(new BottomSpacingDecoration(this, DividerItem));
        detailUploadRecycler.setLayoutManager(new NonScrollingLayoutManager(this, this, RecyclerView.VERTICAL, false));

        // Files arrive as JSON; the adapter is created on the first load and refilled on later
        // ones, and the list is hidden when there are none.
        String files = this.task.getFiles();
        ArrayList<UploadFileModel> uploadFiles = gson.fromJson(files, new UploadFileListType(this).getType());

        if (uploadAdapter == null) {
            uploadAdapter = new UploadFileAdapter(this, uploadFiles);
            detailUploadRecycler.setAdapter(uploadAdapter);
        } else {
            uploadAdapter.replaceItems(uploadFiles);
        }

        uploadAdapter.setDeleteVisible(true);
        uploadAdapter.setOnItemClickListener(new UploadFileActionListener(this));

        if (uploadFiles != null && uploadFiles.size() > 0) {
            detailUploadRecycler.setVisibility(View.VISIBLE);
        } else {
            detailUploadRecycler.setVisibility(View.GONE);
        }

        // Comments are rebuilt at the end of every full load.
        refreshComments();
    }

    @Override
    public void onRationaleRequired(String permission) {

    }

    @Override
    public void onPermissionGranted(String permission) {
        // Only write-storage access opens the chooser, with any MIME type and only openable files;
        // the chosen file returns under REQUEST_CODE_CHOOSE_FILE.
        switch (permission) {
            case Manifest.permission.WRITE_CALENDAR:

                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
                break;
        }
    }

    @Override
    public void onPermissionDenied(String permission) {

    }

    /**
     * Narrows the picker opened by showDueTimePicker, which must run first: startTime becomes the
     * earliest allowed time, the latest stays at the end of 2140, and defaultTime becomes the
     * selected value before the wheels are refreshed.
     */
    public void updateCalendarRange(long startTime, long defaultTime) {
        Calendar minPeriod = Calendar.getInstance();
        minPeriod.setTimeInMillis(startTime);
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(defaultTime);
        Calendar maxPeriod = Calendar.getInstance();
        maxPeriod.set(2140, 11, 31);

        PickerConfig pickerConfig = timePickerBuilder.config;
        pickerConfig.startDate = minPeriod;
        pickerConfig.endDate = maxPeriod;
        PickerController picker = this.timePicker;
        picker.config.selectedDate = startDate;
        picker.refreshSelectedDate();
        this.timePicker.setMinuteOptions(timePickerStyle);
    }

    /**
     * Delivers uploaded files to the activity on the handler's thread; only messages with what 1
     * are handled, each carrying an UploadFileModel in obj.
     */
    public static class UploadFileHandler extends Handler {
        public WeakReference<CompanyTaskDetailActivity> activityRef;

        public UploadFileHandler(CompanyTaskDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    UploadFileModel uploadFileModel = (UploadFileModel) msg.obj;
                    CompanyTaskDetailActivity activity = activityRef.get();
                    // The weak reference is read without a null check; onDestroy removing these
                    // messages keeps them from arriving after the activity is gone.
                    UploadFileAdapter adapter = activity.uploadAdapter;
                    if(adapter != null){
                        if(activity.detailUploadRecycler.getVisibility() == View.GONE)
                            activity.detailUploadRecycler.setVisibility(View.VISIBLE);
                        adapter.insertItem(uploadFileModel);
                    }
                    break;
            }
        }
    }

    /**
     * Codes 291 and 801 pass their data to whichever editor has focus and to the child adapter,
     * whatever the result code. The three request codes above are handled only for RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 291) {
            if(newTaskEt.isFocused())
                newTaskEt.insertContactInfo(data);
            if(taskRemarkEt.isFocused())
                taskRemarkEt.insertContactInfo(data);
            if(childAdapter != null)
                childAdapter.insertIntoFocused(data);
        }else if(requestCode == 801){
            if(newTaskEt.isFocused())
                newTaskEt.insertSharedUser(data);
            if(taskRemarkEt.isFocused())
                taskRemarkEt.insertSharedUser(data);
            if(childAdapter != null)
                childAdapter.pasteIntoFocused(data);
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_FILE) {
                // The chosen file's path decides its type by extension. PDF is type 1, jpg or png
                // type 0, doc or docx type 2, xls or xlsx type 3; any other file shows a toast and
                // is not attached.
                Uri uri = data.getData();
                String filePath = app.presenter.AppUtils.getFilePathFromUri(this, uri);
                if (filePath == null) return;
                String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                String fileName = new File(filePath).getName();
                String nContent;
                String targetFilePath;
                int postFileType;
                // Files are stored under the current time in milliseconds plus the extension,
                // while the list shows the original file name.
                if(filePath.endsWith(".pdf") || TextUtils.equals(fileExtension, "pdf")){
                    nContent = System.currentTimeMillis() + ".pdf";
                    targetFilePath = FileManager.getInstance().saveUriToFile(this, uri, nContent);
                    postFileType = 1;
                }else if(TextUtils.equals(fileExtension, "jpg") || TextUtils.equals(fileExtension, "png")
                        || filePath.endsWith("jpg") || filePath.endsWith("png")){
                    nContent = System.currentTimeMillis() + ".jpg";
                    File file = CommonUtils.flattenImageToImageDir(new File(filePath), nContent);
                    targetFilePath = file.getAbsolutePath();
                    postFileType = 0;
                }else if(filePath.endsWith(".docx") || filePath.endsWith(".doc")){
                    if(filePath.endsWith(".docx")){
                        nContent = System.currentTimeMillis() + ".docx";
                    }else{
                        nContent = System.currentTimeMillis() + ".doc";
                    }
                    targetFilePath = FileManager.getInstance().saveUriToFile(this, uri, nContent);
                    postFileType = 2;
                }else if(filePath.endsWith(".xlsx") || filePath.endsWith(".xls")){
                    if(filePath.endsWith(".xlsx")){
                        nContent = System.currentTimeMillis() + ".xlsx";
                    }else{
                        nContent = System.currentTimeMillis() + ".xls";
                    }
                    targetFilePath = FileManager.getInstance().saveUriToFile(this, uri, nContent);
                    postFileType = 3;
                }else{
                    CommonUtils.showCenteredToast("请选择图片、pdf、Word或Excel格式的文件");
                    return;
                }
                // A file that could not be copied is not attached.
                if (targetFilePath == null) return;
                // Records the stored name and path before the attachment is listed.
                ActivityStack.recordFile(nContent, targetFilePath);

                File file = new File(targetFilePath);
                UploadFileModel uploadFileModel = new UploadFileModel(postFileType, fileName, nContent, file.length());
                if (uploadAdapter != null) {
                    if (detailUploadRecycler.getVisibility() == View.GONE)
                        detailUploadRecycler.setVisibility(View.VISIBLE);
                    UploadFileAdapter adapter = uploadAdapter;
                    // New attachments go to the top of the list and only that row is refreshed.
                    adapter.items.add(0, uploadFileModel);
                    adapter.notifyItemInserted(0);
                }
            } else if (requestCode == REQUEST_CODE_LOCATION) {
                // Points come back as "longitude,latitude"; the start point is optional, and
                // nothing changes when the center point is empty.
                if (data != null) {
                    String centerPoint = data.getStringExtra("result_center_point");
                    String startPoint = data.getStringExtra("result_start_point");
                    if(!TextUtils.isEmpty(centerPoint)){
                        if(permission != 3)
                            ivDelLocation.setVisibility(View.VISIBLE);
                        else
                            ivDelLocation.setVisibility(View.GONE);

                        String[] pointStr = centerPoint.split(",");
                        centerLng = pointStr[0];
                        centerLat = pointStr[1];
                        if(!TextUtils.isEmpty(startPoint)){
                            pointStr = startPoint.split(",");
                            startLng = pointStr[0];
                            startLat = pointStr[1];
                        }
                        // locationText is what buildTaskModel sends as the location text.
                        locationText = data.getStringExtra("result_location_text");

                        mapIv.setVisibility(View.VISIBLE);
                        String url = getString(R.string.static_map_url, centerPoint, centerPoint);
                        RequestOptions transformation = RequestOptions.bitmapTransform(new RoundedCorners(20));
                        Glide.with(this).load(url).apply(transformation).into(mapIv);

                        ivLocation.setSelected(true);
                        detailLocationTv.setText(locationText);
                        detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.theme_level_b));
                    }
                }
            } else if (requestCode == REQUEST_CODE_REPEAT){
                if (data == null) return;
                // An existing end date survives a new rule: old "R;UNTIL=D" with new "S" becomes
                // "S;UNTIL=D", and an empty new rule clears everything. Without UNTIL the new rule
                // simply replaces the old one.
                if(!TextUtils.isEmpty(recurrenceRule)){
                    if(recurrenceRule.contains("UNTIL=")){
                        String[] previousRule = recurrenceRule.split("UNTIL=");
                        String dueDate = previousRule[1];
                        String newRule = data.getStringExtra("recurrenceRule");
                        if(TextUtils.isEmpty(newRule))
                            recurrenceRule = "";
                        else
                            recurrenceRule = newRule + ";UNTIL=" + dueDate;
                    }else{
                        recurrenceRule = data.getStringExtra("recurrenceRule");
                    }
                }else{
                    recurrenceRule = data.getStringExtra("recurrenceRule");
                }
                // The skip flags and next-repeat type default to 0 when missing.
                skipHoliday = data.getIntExtra("isSkipHoliday", 0);
                skipWeekend = data.getIntExtra("isSkipWeekend", 0);
                nextRepeatType = data.getIntExtra("nextRepeatType", 0);

                if (TextUtils.isEmpty(recurrenceRule)) {
                    ivRepeat.setSelected(false);
                    tvRepeat.setText(getString(R.string.due_time_repeat));
                    tvRepeat.setTextColor(defaultColor);
                    delRepeatIv.setVisibility(View.GONE);
                    updateOverRepeatUi(View.GONE);
                } else {
                    ivRepeat.setSelected(true);
                    tvRepeat.setTextColor(primaryColor);
                    delRepeatIv.setVisibility(View.VISIBLE);
                    updateOverRepeatUi(View.VISIBLE);

                    // A recurring task needs a due date for its description. When none is shown,
                    // or the repeat_null text is shown, the due date becomes now rounded up to
                    // five minutes and is displayed and selected.
                    String dueDate = detailDateTv.getText().toString();
                    if (!TextUtils.isEmpty(dueDate) && !TextUtils.equals(dueDate, getString(R.string.repeat_null))) {
                        long dueDateMillis = DateUtils.getInstance().parseMillis(dueDate, "yyyy年MM月dd日 HH:mm");
                        String repeatText = CommonUtils.describeRecurrence(recurrenceRule, dueDateMillis);
                        tvRepeat.setText(repeatText);
                    }else{
                        long dueDateMillis = roundToFiveMinutes(System.currentTimeMillis());
                        dueDate = DateUtils.getInstance().formatMillis(dueDateMillis, "yyyy年MM月dd日 HH:mm");
                        detailDateTv.setVisibility(View.VISIBLE);
                        if(permission != 3)
                            delDateIv.setVisibility(View.VISIBLE);
                        else
                            delDateIv.setVisibility(View.GONE);
                        detailDateTv.setText(dueDate);
                        detailDateTv.setTextColor(primaryColor);
                        detailDateIv.setSelected(true);
                        String repeatText = CommonUtils.describeRecurrence(recurrenceRule, dueDateMillis);
                        tvRepeat.setText(repeatText);
                    }
                }
            }
        }
    }

    /**
     * An empty price list leaves the purchase dialog's plans unchanged.
     */
    @Override
    public void showVipPrices(List<BuyVipPriceModel> vipPrices) {
        if(vipPrices.size() > 0)
            sharePicker.setPlans(vipPrices);
    }

    /**
     * Stores the count and pushes it to the alarm picker if it already exists; a null answer
     * changes nothing.
     */
    @Override
    public void showVipPrice(BuyVipPriceModel vipPrice) {
        if(vipPrice != null){
            vipNum = vipPrice.getNum();
            if(alarmPicker != null)
                alarmPicker.setCount(vipPrice.getNum());
        }
    }

    /**
     * Fills a payment request from the server order, using the fixed package value "Sign=WXPay",
     * sends it through the registered WeChat API, and stores pay type 101.
     */
    @Override
    public void getPayOrderDatasSuccess(PayOrderModel payOrderModel) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.appId = payOrderModel.getAppid();
        req.partnerId = payOrderModel.getMch_id();
        req.prepayId = payOrderModel.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payOrderModel.getNonce_str();
        req.timeStamp = payOrderModel.getTimestamp();
        req.sign = payOrderModel.getSign();
        wxApi.sendReq(req);
        AppPrefs.setPayType(101);
    }

    /**
     * An empty answer closes the screen with the current result.
     */
    @Override
    public void showPullEmpty() {
        finishWithResult();
    }

    /**
     * Deletes only when the delete switch is visible and checked: the "del" state is sent for this
     * task, and the caller gets result_del_task before the screen closes.
     */
    @Override
    public void showPullRefresh() {
        if(this.deleteSwitch.getVisibility() == View.VISIBLE && this.deleteSwitch.isChecked()){
            presenter.updateTaskState("del", task.getUuid());
            Intent intent = new Intent();
            intent.putExtra("result_del_task", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Stores the list so showDueTimePicker stops requesting it.
     */
    @Override
    public void showPullCalendars(List<CalendarProModel.CalsBean> calendars) {
        this.calendars = calendars;
    }

    /**
     * Sends the input text as a comment on taskUuid; an empty commentId posts a top-level comment.
     * Without a network only a toast is shown and the text stays in the input.
     */
    public final void submitComment(String commentId){
        String commentText = etComment.getText().toString();
        if(AppUtils.isNetworkAvailable(this)){
            if(!TextUtils.isEmpty(commentId))
                presenter.postComment(taskUuid, commentId, commentText);
            else
                presenter.postComment(taskUuid, "", commentText);
        }else{
            CommonUtils.showCenteredToast(getString(R.string.err_no_network));
        }
    }
}
