/*
 * Shows one to-do task on a detail screen and edits it: title, remark, list, tags, date, reminder,
 * recurrence and its end, location, pomodoro plan, attachments and child tasks. initView2 takes
 * the task from the launching Intent, or loads it by id on a worker thread, and copies it into
 * editedTask. It then calls populateViews to fill the screen. Click handlers and activity results
 * change only views and fields. Before saveTaskChanges runs, collectTaskFromViews copies those
 * fields into editedTask. saveTaskChanges compares Gson JSON of the baseline and edited state and
 * writes only on a difference, and it runs on pause, back and share. Checking off a recurring task
 * instead writes a cloned copy and moves the task to its next date.
 */
package com.rallarex.todolist.ui.home;

import app.common.DatePickerView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout.OnHomeTitleClickListener;
import app.common.TimePickerDialog;
import app.ui.dialog.BuyVipDialog;
import app.ui.dialog.CalendarChooseDialog;
import app.ui.dialog.ChooseItemDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupNameDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.OptionPickerDialog;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.PomodoroPickerDialog;
import app.ui.dialog.ShareDetailDialog;
import app.ui.dialog.SharePopupWindow;
import app.ui.dialog.TagSelectDialog;
import app.ui.dialog.LoadingDialog;
import org.joda.time.DateTime;
import ui.timepicker.BasePickerView;
import ui.timepicker.ContactsHost;
import ui.timepicker.PickerConfig;
import ui.timepicker.PickerController;
import app.presenter.CalendarCallback;
import app.presenter.OrderByPresenter;
import app.presenter.PayOrderRefreshCallback;
import app.presenter.ShareDetailCallback;
import app.presenter.VipPriceCallback;
import app.ui.listener.TaskDetailCalendarSelectListener;
import app.ui.listener.ChildTaskLoadRunnable;
import app.ui.listener.DatePickConfirmListener;
import app.ui.listener.DateSelectListener;
import app.ui.listener.TaskDetailViewBinder;
import app.ui.listener.GalleryResultCallback;
import app.ui.listener.NewTaskResetRunnable;
import app.ui.listener.NonScrollingLayoutManager;
import app.ui.listener.ParentItemSelectListener;
import app.ui.listener.TaskAlarmPickListener;
import app.ui.listener.TaskDateClearListener;
import app.ui.listener.TaskDetailActionListener;
import app.ui.listener.TaskDetailDatePickListener;
import app.ui.listener.TaskDetailDeleteListener;
import app.ui.listener.TaskDetailItemDecoration;
import app.ui.listener.TaskDetailListListener;
import app.ui.listener.TaskDetailListener;
import app.ui.listener.TaskDetailOrderObserver;
import app.ui.listener.TaskDetailRepeatDatePickListener;
import app.ui.listener.TaskDetailTagObserver;
import app.ui.listener.TaskLocationPickListener;
import app.ui.listener.UploadFileClickListener;
import app.ui.listener.UploadFileTypeToken;
import app.ui.home.listener.MinuteOptions;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.FileManager;
import app.util.AppHelper;
import android.webkit.MimeTypeMap;
import app.util.ThreadPools;
import app.util.engine.GlideEngine;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.media.recurrence.RecurrenceHelper;
import app.view.ShareDetailView;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.FormatRangeModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.adapter.UploadFileAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.LocationModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.ui.home.model.UploadFileModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.CircleView;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.MyFlowLayout;
import com.rallarex.todolist.widget.ToMailEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.hjq.permissions.XXPermissions;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;

import app.helper.ActivityStack;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements ShareDetailView so the OrderByPresenter can call back with prices, orders, calendars
 * and share members. PermissionCallback receives PermissionHelper results. The ChooseItemDialog
 * listener routes the attachment choice to onNegative (file) or onPositive (photo).
 */
public class TaskDetailActivity extends RxBaseActivity<OrderByPresenter> implements ShareDetailView, PermissionCallback, ChooseItemDialog.OnChooseItemClickListener {
    public static final int DEFAULT_TYPE;
    /**
     * Holds the child tasks that get saved; it is refreshed from childTaskAdapter.getValidTodos
     * before each comparison and before a recurring task is completed.
     */
    public ArrayList<TodoEntity> childTasks;
    public PictureSelector pictureSelector;
    public UploadFileAdapter uploadFileAdapter;
    public PomodoroPickerDialog tomatoCountPicker;
    /**
     * Created in initView2; onDestroy removes its pending what-1 and what-291 messages and then
     * drops the reference.
     */
    public TaskDetailHandler handler;
    public PomodoroPickerDialog tomatoDurationPicker;
    /**
     * Ids of removed child tasks; when non-empty, the list is written into editedTask's Del_childs
     * as JSON before every write. It is created in initView2, so no save may run before that.
     */
    public List<String> deletedChildIds;
    /**
     * The baseline task as loaded; saveTaskChanges compares its JSON with editedTask to decide
     * whether anything changed.
     */
    public TodoEntity taskEntity;
    /**
     * Read from the "param_task_uuid" extra; used only when neither a task detail model nor list
     * data was passed in.
     */
    public String taskUuid;
    /**
     * The working copy that views write into through collectTaskFromViews; it is what gets saved
     * and what onBackPressed returns.
     */
    public TodoEntity editedTask;
    public float textSize;
    /**
     * Task passed as "param_list_data". Its notice time is the baseline for the notice-changed
     * flag, and when it is null onBackPressed finishes without saving or setting a result.
     */
    public TodoEntity originalTask;
    public GroupNameDialog moreMenuDialog;
    public PickerController timePickerDialog;
    public PermissionHelper permissionHelper;
    public Switch remindSwitch;
    public Switch deleteSwitch;
    /**
     * Minute options passed both when the calendar picker is built and again in updateTimePicker.
     */
    public MinuteOptions pickerStyle;
    public CalendarChooseDialog calendarDialog;
    public String shareContent;
    public TextView tvNoticeHint;
    /**
     * Start point longitude and latitude come from the location picker result; showLocation resets
     * both to empty strings.
     */
    public String startPointLng;
    public TextView tvDateHint;
    public String startPointLat;
    public TextView tvTagHint;
    /**
     * Center longitude and latitude are kept as strings; the map tap parses them with
     * Double.parseDouble, so they must hold numbers by then.
     */
    public String centerLng;
    public TextView tvLabelHint;
    public String centerLat;
    public String locationText;
    public SharePopupWindow sharePopupWindow;
    public EditText editText;
    /**
     * Created lazily on the first reminder tap; showVipPrice pushes the remaining phone-reminder
     * count into it when it exists.
     */
    public ContactsHost alarmDialog;
    public DatePickerView dateDialog;
    @BindView(R.id.add_calender_layout)
    public LinearLayout addCalendarLayout;
    @BindView(R.id.add_child_task_iv)
    public ImageView addChildTaskIv;
    @BindView(R.id.detail_add_child_tv)
    public TextView addChildTv;
    public TimePickerDialog repeatEndDialog;
    /**
     * Comes from the "param_can_edit_time" extra. When false, taps on the date, reminder, repeat,
     * repeat-end and check rows are ignored, and the date is taken from repeatStartTime.
     */
    public boolean canEdit;
    @BindView(R.id.del_alarm_iv)
    public ImageView delAlarmIv;
    @BindView(R.id.del_date_iv)
    public ImageView delDateIv;
    @BindView(R.id.del_over_repeat_iv)
    public ImageView delOverRepeatIv;
    @BindView(R.id.del_repeat_iv)
    public ImageView delRepeatIv;
    @BindView(R.id.del_tag_iv)
    public ImageView delTagIv;
    @BindView(R.id.add_alarm_iv)
    public ImageView detailAlarmIv;
    @BindView(R.id.detail_alarm_tv)
    public TextView detailAlarmTv;
    @BindView(R.id.detail_child_recycler)
    public RecyclerView detailChildRecycler;
    @BindView(R.id.add_date_iv)
    public ImageView detailDateIv;
    @BindView(R.id.detail_date_tv)
    public TextView detailDateTv;
    @BindView(R.id.detail_list_icon_iv)
    public ImageView detailListIv;
    @BindView(R.id.detail_list_tv)
    public TextView detailListTv;
    @BindView(R.id.detail_location_tv)
    public TextView detailLocationTv;
    @BindView(R.id.detail_tag_iv)
    public ImageView detailTagIv;
    @BindView(R.id.detail_upload_recycler)
    public RecyclerView detailUploadRecycler;
    public int colorNormal;
    public int colorPrimary;
    @BindView(R.id.finish_time_tv)
    public TextView finishTimeTv;
    @BindView(R.id.del_location_iv)
    public ImageView ivDelLocation;
    @BindView(R.id.detail_location_iv)
    public ImageView ivLocation;
    @BindView(R.id.iv_over_repeat)
    public ImageView ivOverRepeat;
    @BindView(R.id.iv_repeat)
    public ImageView ivRepeat;
    @BindView(R.id.add_file_iv)
    public ImageView ivUpload;
    public ChildTaskAdapter childTaskAdapter;
    public TagSelectDialog tagDialog;
    @BindView(R.id.layout_bottom)
    public ConstraintLayout layoutBottom;
    public GroupListPresenter listDialog;
    /**
     * Start time from "param_repaetmom_start_time"; when canEdit is false and this is above zero,
     * collectTaskFromViews uses it as the due date.
     */
    public long repeatStartTime;
    @BindView(R.id.detail_img_isshowallchild)
    public ImageView mImgIsshowAllChild;
    @BindView(R.id.img_tomatoNum)
    public ImageView mImgTomatoNum;
    @BindView(R.id.img_tomato_delete)
    public ImageView mImgTomatoNumDelete;
    @BindView(R.id.img_tomatoSecond)
    public ImageView mImgTomatoSecond;
    @BindView(R.id.mImgonechiledcheck)
    public ImageView mImgonechiledcheck;
    @BindView(R.id.detail_group_showonechild)
    public LinearLayout mLinearShowOneChild;
    @BindView(R.id.txt_tomatoNum)
    public TextView mTxtTomatoNum;
    @BindView(R.id.txt_tomatoSecond)
    public TextView mTxtTomatoSecond;
    @BindView(R.id.mTxtonechiletitle)
    public TextView mTxtonechiletitle;
    @BindView(R.id.map_iv)
    public ImageView mapIv;
    public ArrayList<TagModel> tagModels;
    public ShareDetailDialog shareDialog;
    @BindView(R.id.netscrollview)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.edit_task_check)
    public ImageView newTaskCheck;
    @BindView(R.id.new_task_et)
    public ToMailEditText newTaskEt;
    public Gson gson;
    public List<CalendarProModel.CalsBean> calendars;
    public BasePickerView datePickerBuilder;
    /**
     * True while the task carries a recurrence rule; it decides whether checking the box rolls the
     * task to its next occurrence.
     */
    public boolean isRepeatTask;
    public DBSelectTool dbSelectTool;
    public IWXAPI wxApi;
    public DBUpdateTool dbUpdateTool;
    public DbDeleteTool dbDeleteTool;
    public BuyVipDialog buyVipDialog;
    @BindView(R.id.tag_area)
    public View tagArea;
    @BindView(R.id.detail_tag_default_tv)
    public TextView tagDetailTv;
    @BindView(R.id.detail_tag_layout)
    public MyFlowLayout tagLayout;
    @BindView(R.id.task_detail_title)
    public HomeTitleLayout taskDetailTitle;
    @BindView(R.id.task_remark_et)
    public ToMailEditText taskRemarkEt;
    @BindView(R.id.detail_over_repeat_tv)
    public TextView tvOverRepeat;
    @BindView(R.id.detail_repeat_tv)
    public TextView tvRepeat;
    /**
     * Tag list handed to TagSelectDialog and compared with tagModels in saveTaskChanges;
     * populateViews creates it when null.
     */
    public ArrayList<TagModel> selectedTags;
    public DeleteConfirmDialog deleteDialog;
    @BindView(R.id.upload_file_tv)
    public TextView uploadFileTv;
    /**
     * The list the task belongs to; its id is the baseline for detecting a move to another list.
     */
    public GroupItem listingItem;
    /**
     * When non-empty, collectTaskFromViews uses this id instead of listingItem's id as the task's
     * list.
     */
    public String listingId;
    public StringBuilder orderBuilder;
    /**
     * Label rows saved with the task; collectTaskFromViews rebuilds them from tagModels each time
     * it runs.
     */
    public ArrayList<TodoLabelEntity> todoLabels;
    public TextView nullHintTv;
    /**
     * Reminder time; null means no reminder, and collectTaskFromViews then stores an empty notice
     * time.
     */
    public Date noticeDate;
    public CircleView colorCircle;
    /**
     * Due date in the display pattern "yyyy年MM月dd日 HH:mm"; empty or null means no date.
     */
    public String belongDate;
    public ChooseItemDialog chooseItemDialog;
    public boolean orderUpdated = false;
    public boolean isAutoSave = true;
    public boolean isChildListExpanded = true;
    /**
     * Empty means no repeat. The rule may end in an ";UNTIL=" part, which the repeat picker result
     * and the repeat-end delete button both keep or strip.
     */
    public String recurrenceRule = "";
    /**
     * Skip flags and next-repeat type come back from the repeat screen; they reach editedTask only
     * while the repeat delete icon is visible.
     */
    public int skipHolidayFlag = 0;
    public int skipWeekendFlag = 0;
    public int nextRepeatType = 0;
    /**
     * Set once saveTaskChanges actually writes; returned to the caller under both
     * "result_is_edit_task" and "UPDATE_TASK".
     */
    public boolean isTaskEdited = false;
    public int planTomatoCount = 0;
    /**
     * tomatoSeconds is always set as tomatoMinutes times 60 by the pickers; populateViews derives
     * minutes back from seconds.
     */
    public int tomatoSeconds = 0;
    public int tomatoMinutes = 0;
    public int finishTomatoCount = 0;
    /**
     * Built by collectTaskFromViews and returned as JSON under "result_task_labels".
     */
    public List<LabelData> copiedLabels = new ArrayList<>();
    /**
     * Remaining paid phone-reminder count, cached in MMKV under the current user id with key
     * "savePhoneNoticeCount".
     */
    public int phoneNoticeCount = 0;
    /**
     * From "param_can_edit_task"; when false, populateViews hides the add buttons and bottom bar
     * and disables the editable views.
     */
    public boolean canEditTask = true;
    public ArrayList<TodoEntity> newChildTasksList = new ArrayList<>();
    /**
     * Child tasks as first loaded; the comparison baseline for child changes. Existing children
     * are deleted before a write only when this list is non-empty.
     */
    public ArrayList<TodoEntity> originalChildTasks = new ArrayList<>();
    public boolean isSavedAndExiting = false;
    /**
     * Copy buffers for completing a recurring task: cleared and refilled each time, so repeated
     * completions do not pile up entries.
     */
    public ArrayList<TodoEntity> copiedChildTasks = new ArrayList<>();
    public ArrayList<TodoLabelEntity> copiedLabelsList = new ArrayList<>();
    public int nextRepeatNum = 1;
    public long lastSaveTime = 0L;
    public long lastClickTime = 0L;
    /**
     * Set by onBackPressed before it saves, so the onPause that follows does not collect and save
     * a second time.
     */
    public boolean isLeaving = false;
    /**
     * The list id the task is saved under. collectTaskFromViews sets it, and saveTaskChanges
     * compares it with listingItem to detect a move.
     */
    public String currentListingId = "";
    /**
     * Registered in initView2 for the "phonenoticebuysuccess" action without export, and
     * unregistered in onDestroy. After a purchase it toasts, asks the server for the new reminder
     * count and resets the pay type to 0.
     */
    public BroadcastReceiver buySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            OrderByPresenter presenter = TaskDetailActivity.this.presenter;
            presenter.subscribe(presenter.api.getDialNum(), new VipPriceCallback(presenter));
            AppPrefs.setPayType(0);
        }
    };

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Shows or hides the repeat row. Hiding it also resets the rule, the label and the repeat-end
     * row, so a hidden row never leaves a rule behind.
     */
    public final void updateRepeatVisibility(int visibility) {
        ivRepeat.setVisibility(visibility);
        tvRepeat.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            String repeatStr = tvRepeat.getText().toString();
            // The delete icon appears only when the label holds a real rule description, not empty
            // text and not the "no repeat" text.
            if ((!TextUtils.isEmpty(repeatStr)) && (!TextUtils.equals(repeatStr, getString(R.string.detail_no_repeat)))) {
                delRepeatIv.setVisibility(View.VISIBLE);
            } else {
                delRepeatIv.setVisibility(View.GONE);
            }
        } else if (visibility == View.GONE) {
            ivRepeat.setSelected(false);
            tvRepeat.setText(getString(R.string.detail_no_repeat));
            tvRepeat.setTextColor(colorNormal);
            recurrenceRule = "";
            updateOverRepeatVisibility(View.GONE);
        }
    }

    public final void showAllChildTasks() {
        mImgIsshowAllChild.setImageResource(R.drawable.ic_arrow_open);
        detailChildRecycler.setVisibility(View.VISIBLE);
        mLinearShowOneChild.setVisibility(View.GONE);
        isChildListExpanded = true;
    }

    /**
     * Detects changes by comparing Gson JSON of taskEntity against editedTask, tagModels against
     * selectedTags, and originalChildTasks against the current children. collectTaskFromViews must
     * run first, or editedTask still holds the values from load time.
     */
    public final void saveTaskChanges() {
        String originalEntity = gson.toJson(taskEntity);
        String resultEntity = gson.toJson(editedTask);
        String originalTagModules = gson.toJson(tagModels);
        String resultTagModules = gson.toJson(selectedTags);
        // Pulls the children from the adapter when it exists; otherwise the last assigned
        // childTasks is compared.
        if (childTaskAdapter != null) {
            childTasks = childTaskAdapter.getValidTodos();
        }
        String originalChildTodos = gson.toJson(originalChildTasks);
        String resultChildTodos = gson.toJson(childTasks);

        // 任务、子任务或标签有变动时才写库
        if (!originalEntity.equals(resultEntity) || !originalChildTodos.equals(resultChildTodos) || !originalTagModules.equals(resultTagModules)) {
            // Child tasks and labels are removed first and then rewritten through updateTask.
            // Children are removed only when some existed at load, and labels are always removed.
            if (originalChildTasks.size() > 0) {
                dbDeleteTool.deleteTaskChild(taskEntity.getTodoId());
            }
            dbDeleteTool.deleteTaskLabel(taskEntity.getTodoId());
            String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            editedTask.setUpdateTime(updateTime);
            String originalNoticeTime;
            // With no originalTask the baseline is "", so any non-empty notice time counts as
            // changed; a null edited notice time also counts as changed, because "".equals(null)
            // is false.
            if (originalTask == null) {
                originalNoticeTime = "";
            } else {
                originalNoticeTime = originalTask.getNoticeTime();
            }
            boolean noticeChanged = !((originalNoticeTime != null ? originalNoticeTime : "").equals(editedTask.getNoticeTime()));
            isTaskEdited = true;
            // Range ids and the at-user string are rebuilt from the title, remark and child
            // editors just before the write.
            String iDs = getFormatRangeIds();
            String atUids = getAtUidsString();
            editedTask.setAtUids(atUids);
            if (deletedChildIds.size() > 0) {
                editedTask.setDel_childs(gson.toJson(deletedChildIds));
            }
            dbUpdateTool.updateTask(editedTask, childTasks, todoLabels, noticeChanged, null, null, null, iDs);

            // A different list id means the task moved lists. orderUpdated is reset, and the
            // target list's order setting is observed with the task id passed in a StringBuilder.
            if (!listingItem.getId().equals(currentListingId)) {
                orderUpdated = false;
                String taskId = editedTask.getTodoId();
                StringBuilder sb = new StringBuilder(taskId);
                dbSelectTool.getOrderSetting(currentListingId).observe(this, new TaskDetailOrderObserver(this, sb));
            }
        }
    }

    @Override
    public void showVipPrices(List<BuyVipPriceModel> list) {
        // An empty price list leaves the dialog's current plans as they are.
        if (list.size() > 0) {
            buyVipDialog.setPlans(list);
        }
    }

    @Override
    public void onPermissionGranted(String permission) {
        // Only the calendar-write permission is handled here: it fetches the calendar list when
        // the network is up, and shows a toast otherwise.
        if (permission.equals("android.permission.WRITE_CALENDAR")) {
            if (AppUtils.isNetworkAvailable(this)) {
                OrderByPresenter presenter = this.presenter;
                presenter.subscribe(presenter.api.getProCalsList(), new CalendarCallback(presenter));
            } else {
                CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
            }
        }
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel orderModel) {
        // Fills a pay request from the server order: app id, merchant id, prepay id, nonce,
        // timestamp and signature, with the fixed package value "Sign=WXPay". After sending it,
        // the pay type is stored as 101.
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();
        wxApi.sendReq(request);
        AppPrefs.setPayType(101);
    }

    @Override
    public void showVipPrice(BuyVipPriceModel data) {
        // A null response is ignored. Otherwise the count goes to MMKV, to the field and to the
        // open reminder dialog, so all three agree.
        if (data != null) {
            int num = data.getNum();
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("savePhoneNoticeCount", num);
            phoneNoticeCount = data.getNum();
            if (alarmDialog != null) {
                alarmDialog.setCount(data.getNum());
            }
        }
    }

    @Override
    public void initView2() {
        // Applies the user's font size to every value label before anything else is drawn.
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
        mTxtTomatoNum.setTextSize(textSize);
        mTxtTomatoSecond.setTextSize(textSize);

        // Touching the scroll area moves focus to it, which takes focus away from the text fields.
        // Returning false lets the scroll still handle the touch.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.requestFocus();
                return false;
            }
        });
        // Must be created before any save, because saveTaskChanges and the repeat completion read
        // its size.
        deletedChildIds = new ArrayList<>();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.registerApp("YOUR_WX_APP_ID");
        pictureSelector = PictureSelector.create(this);

        chooseItemDialog = new ChooseItemDialog(this);
        chooseItemDialog.setOnChooseItemClickListener(this);

        // Shows the cached reminder count at once, until showVipPrice brings the server value.
        phoneNoticeCount = MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("savePhoneNoticeCount", 0);

        // The receiver must stay registered until onDestroy, which unregisters it without a check.
        IntentFilter filter = new IntentFilter("phonenoticebuysuccess");
        ContextCompat.registerReceiver(this, buySuccessReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        buyVipDialog = new BuyVipDialog(this);

        buyVipDialog.setOnItemClickListener(new BuyVipDialog.BuyVipListener() {
            @Override
            public void onConfirm(String type, String num) {
                OrderByPresenter presenter = TaskDetailActivity.this.presenter;
                ((ShareDetailView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.type = type;
                params.num = num + "";
                presenter.subscribe(presenter.api.createDialTodoOrder(params), new PayOrderRefreshCallback(presenter));
            }

            @Override
            public void onClose() {

            }
        });

        // colorPrimary marks a field that has a value and colorNormal marks an empty one; most
        // rows switch between these two.
        colorPrimary = ContextCompat.getColor(this, R.color.detail_value_selected);
        colorNormal = ContextCompat.getColor(this, R.color.detail_value_normal);
        gson = new Gson();
        todoLabels = new ArrayList<>();
        tagModels = new ArrayList<>();

        new LoadingDialog(this);
        dbSelectTool = new DBSelectTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        handler = new TaskDetailHandler(this);

        pickerStyle = new MinuteOptions();
        permissionHelper = new PermissionHelper(this, this);
        //获取上级页面传进来的数据
        Intent intent = getIntent();
        this.taskUuid = intent.getStringExtra("param_task_uuid");
        this.canEditTask = intent.getBooleanExtra("param_can_edit_task", true);

        listingItem = (GroupItem) intent.getSerializableExtra("param_listing_data");
        originalTask = (TodoEntity) intent.getSerializableExtra("param_list_data");
        InboxItemModel todoDetailModel = (InboxItemModel) intent.getSerializableExtra("param_task_detail");
        canEdit = intent.getBooleanExtra("param_can_edit_time", true);
        isRepeatTask = intent.getBooleanExtra("param_is_repeat_task", false);
        repeatStartTime = intent.getLongExtra("param_repaetmom_start_time", 0L);

        if (todoDetailModel != null) {
            // editedTask is a fresh entity filled field by field from the baseline, so the later
            // JSON comparison sees only the edits made on this screen.
            taskEntity = todoDetailModel.getEntity();
            isRepeatTask = !TextUtils.isEmpty(taskEntity.getRecurrenceRule());
            editedTask = new TodoEntity();
            editedTask.setTodoId(taskEntity.getTodoId());
            editedTask.setCompleteDate(taskEntity.getCompleteDate());
            editedTask.setIsEntrust(taskEntity.getIsEntrust());
            editedTask.setIsPhone(taskEntity.getIsPhone());
            editedTask.setParentId(taskEntity.getParentId());
            editedTask.setListingId(taskEntity.getListingId());
            editedTask.setTodoTitle(taskEntity.getTodoTitle());
            editedTask.setRemark(taskEntity.getRemark());
            editedTask.setIsFinish(taskEntity.getIsFinish());
            editedTask.setFiles(taskEntity.getFiles());
            editedTask.setUpdateTime(taskEntity.getUpdateTime());
            editedTask.setCreateTime(taskEntity.getCreateTime());
            editedTask.setNoticeTime(taskEntity.getNoticeTime());
            editedTask.setBelongDate(taskEntity.getBelongDate());
            editedTask.setIsMark(taskEntity.getIsMark());
            editedTask.setRecurrenceRule(taskEntity.getRecurrenceRule());
            editedTask.setRecurrenceEndDate(taskEntity.getRecurrenceEndDate());
            editedTask.setLocation(taskEntity.getLocation());
            editedTask.setStructuredLocation(taskEntity.getStructuredLocation());
            editedTask.setIsSkipWeekend(taskEntity.getIsSkipWeekend());
            editedTask.setIsSkipHoliday(taskEntity.getIsSkipHoliday());
            editedTask.setAtUids(taskEntity.getAtUids());
            editedTask.setPlan_tomato(taskEntity.getPlan_tomato());
            editedTask.setTomato_second(taskEntity.getTomato_second());
            editedTask.setFinish_tomato(taskEntity.getFinish_tomato());
            populateViews();
        } else if (originalTask != null) {
            // Here taskEntity and originalTask are the same object.
            this.taskEntity = originalTask;
            isRepeatTask = !TextUtils.isEmpty(originalTask.getRecurrenceRule());
            editedTask = new TodoEntity();
            editedTask.setTodoId(originalTask.getTodoId());
            editedTask.setCompleteDate(originalTask.getCompleteDate());
            editedTask.setIsEntrust(originalTask.getIsEntrust());
            editedTask.setIsPhone(originalTask.getIsPhone());
            editedTask.setParentId(originalTask.getParentId());
            editedTask.setListingId(originalTask.getListingId());
            editedTask.setTodoTitle(originalTask.getTodoTitle());
            editedTask.setRemark(originalTask.getRemark());
            editedTask.setIsFinish(originalTask.getIsFinish());
            editedTask.setFiles(originalTask.getFiles());
            editedTask.setUpdateTime(originalTask.getUpdateTime());
            editedTask.setCreateTime(originalTask.getCreateTime());
            editedTask.setNoticeTime(originalTask.getNoticeTime());
            editedTask.setBelongDate(originalTask.getBelongDate());
            editedTask.setIsMark(originalTask.getIsMark());
            editedTask.setRecurrenceRule(originalTask.getRecurrenceRule());
            editedTask.setRecurrenceEndDate(originalTask.getRecurrenceEndDate());
            editedTask.setLocation(originalTask.getLocation());
            editedTask.setStructuredLocation(originalTask.getStructuredLocation());
            editedTask.setIsSkipWeekend(originalTask.getIsSkipWeekend());
            editedTask.setIsSkipHoliday(originalTask.getIsSkipHoliday());
            editedTask.setAtUids(originalTask.getAtUids());
            editedTask.setPlan_tomato(originalTask.getPlan_tomato());
            editedTask.setTomato_second(originalTask.getTomato_second());
            editedTask.setFinish_tomato(originalTask.getFinish_tomato());
            populateViews();
        } else if (!TextUtils.isEmpty(taskUuid)) {
            // 只有任务 id 时，在后台线程从数据库读取任务
            ThreadPools.getInstance().workerExecutor.execute(() -> {
                TaskListModel taskModel = dbSelectTool.selectTaskByTaskId(taskUuid);
                if (taskModel == null) {
                    finish();
                    return;
                }
                this.taskEntity = CommonUtils.toTodoEntityFromTask(taskModel);
                isRepeatTask = !TextUtils.isEmpty(taskEntity.getRecurrenceRule());
                listingItem = new GroupItem(
                        taskModel.getListingId(),
                        taskModel.getListingName(),
                        taskModel.getListingIcon(), 0, null, false
                );
                editedTask = taskEntity.clone();
                runOnUiThread(() -> {
                    populateViews();
                });

            });
        }

        // The calendar export row shows only when the stored pro flag equals 1.
        if (AppPrefs.defaultStore.getInt("user_isprovip", 0) == 1) {
            addCalendarLayout.setVisibility(View.VISIBLE);
        } else {
            addCalendarLayout.setVisibility(View.GONE);
        }

        LiveEventBus.get("noticeTimeChange", String.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                String payload = (String) o;
                if (!TextUtils.isEmpty(payload)) {
                    String[] parts = payload.split(",");
                    String todoId = parts[0];
                    if (TextUtils.equals(todoId, editedTask.getTodoId())) {
                        // The second part must parse as a long; a payload without a comma throws
                        // here.
                        long parseLong = Long.parseLong(parts[1]);
                        if (noticeDate == null) {
                            noticeDate = new Date(parseLong);
                        } else {
                            noticeDate.setTime(parseLong);
                        }
                        String formatDate = DateUtils.getInstance().formatMillis(parseLong, "yyyy年MM月dd日 HH:mm");
                        detailAlarmTv.setText(getString(R.string.alarm_at, formatDate));
                        if (noticeDate != null) {
                            editedTask.setNoticeTime(DateUtils.getInstance().formatDate(noticeDate, "yyyy-MM-dd HH:mm:00"));
                        } else {
                            editedTask.setNoticeTime("");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onNegative() {
        // Opens the system picker for any openable file with request code 1; onActivityResult then
        // sorts it by extension.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");
        startActivityForResult(getContentIntent, 1);
    }

    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> data) {
        calendars = data;
        // An empty calendar list shows a toast and opens no dialog.
        if (data.size() <= 0) {
            CommonUtils.showCenteredToast("暂无可选择的日历，请先前往1Calendars Pro创建日历。");
            return;
        }
        if (calendarDialog == null) {
            // The dialog is created once, sized to the height of the picker's calendar root view.
            // The calendar export picker must therefore have been built before the list arrives.
            int dateViewHeight = timePickerDialog.rootView.findViewById(R.id.calendar_root_view).getHeight();
            calendarDialog = new CalendarChooseDialog(this, dateViewHeight);
        }
        CalendarChooseDialog dialog = calendarDialog;
        dialog.calendars = calendars;
        dialog.listener = new TaskDetailCalendarSelectListener(this);
        dialog.show();
    }

    /**
     * Builds the component only to take its TodoApi.
     */
    @Override
    public void initPresenter() {
        // Hands the holder's component to the builder as its app module, then takes the API
        // service from the built component for the presenter.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws right away when the holder has no component yet.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new OrderByPresenter(apiService);
    }

    /**
     * A non-empty list replaces the drawn tags and copies them into tagModels. An empty list
     * clears every tag holder and the task's labels in the database at once. The empty branch
     * reads tagDialog's selection, so the dialog must exist by then.
     */
    public final void showTags(ArrayList<TagModel> list) {
        tagLayout.clearViews();
        int size = list.size();
        if (size > 0) {
            if (canEditTask) {
                delTagIv.setVisibility(View.VISIBLE);
            } else {
                delTagIv.setVisibility(View.GONE);
            }
            detailTagIv.setSelected(true);
            if (tagModels.size() > 0) {
                tagModels.clear();
                tagLayout.clearViews();
            }
            tagModels.addAll(list);
            TagModel locationTag = null;
            // Tags with empty content are neither drawn nor checked for a location; among the
            // rest, the last one with a location sets the location row.
            for (int i = 0; i < tagModels.size(); i++) {
                TagModel tagModel = tagModels.get(i);
                String content = tagModel.getContent();
                if (!TextUtils.isEmpty(content)) {
                    BgTextView tagView = new BgTextView(this);
                    tagView.setText(content);
                    tagView.setTextSize(12.0F);
                    tagView.setRadius(R.dimen.tag_radius);
                    // Side padding is 6 dp converted to pixels for the current screen density.
                    tagView.setlAndRPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, getResources().getDisplayMetrics()));
                    tagView.setTextColor(ContextCompat.getColor(this, R.color.task_title_finished));
                    tagView.setBg(ContextCompat.getColor(this, R.color.tag_bg_color));
                    tagLayout.addView(tagView);
                    if (!TextUtils.isEmpty(tagModel.getLocation())) {
                        locationTag = tagModel;
                    }
                }
            }
            if (locationTag != null) {
                showLocation(locationTag.getLocation(), locationTag.getStructuredLocation());
            }
        } else {
            tagLayout.clearViews();
            // Clears the dialog's own selection too, so reopening the dialog does not bring back
            // removed tags.
            ArrayList<TagModel> dialogTags = tagDialog.selectedTags;
            if (dialogTags != null && dialogTags.size() > 0) {
                dialogTags.clear();
            }
            if (todoLabels.size() > 0) {
                todoLabels.clear();
            }
            if (tagModels.size() > 0) {
                tagModels.clear();
            }
            if (selectedTags.size() > 0) {
                selectedTags.clear();
            }
            tagLayout.addView(createNoTagView());
            delTagIv.setVisibility(View.GONE);
            detailTagIv.setSelected(false);
            // This deletes the stored labels immediately, not on the next save.
            dbDeleteTool.deleteTaskLabel(taskEntity.getTodoId());
        }
    }

    /**
     * Builds the placeholder label shown when the task has no tags, in the normal value color and
     * the user's font size.
     */
    public final TextView createNoTagView() {
        app.presenter.AppUtils.dpToPx(this, 10.0F);
        TextView hintView = new TextView(this);
        hintView.setText(getString(R.string.detail_no_label));
        hintView.setTextColor(ContextCompat.getColor(this, R.color.detail_value_normal));
        hintView.setTextSize(AppUtils.getFontSize());
        return hintView;
    }

    /**
     * Rounds a millisecond time up to the next multiple of five minutes, counted from the epoch.
     * Example: 301000 has remainder 1000 and becomes 600000. 600000 has remainder 0 and stays as
     * it is.
     */
    public final long roundToFiveMinutes(long time) {
        long FIVE_MINUTES_IN_MS = 5 * 60 * 1000L; // 300000毫秒
        long remainder = time % FIVE_MINUTES_IN_MS;
        long rounded = time - remainder;
        return (remainder > 0) ? rounded + FIVE_MINUTES_IN_MS : rounded;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact (291) and shared-user (801) results go into whichever title or remark field has
        // focus, and into the child adapter. This happens before the resultCode check.
        if (requestCode == 291) {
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
        // The file, location and repeat branches below run only for RESULT_OK with non-null data.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                String path = app.presenter.AppUtils.getFilePathFromUri(this, uri);
                // A URI that cannot be turned into a path is dropped without a message.
                if (path == null) return;
                String extensionFromPath = MimeTypeMap.getFileExtensionFromUrl(path);
                String name = new File(path).getName();
                String newname;
                String savedPath;
                int type;

                // Type codes: 1 is pdf, 0 is an image, 2 is Word and 3 is Excel. Each file is
                // stored under a new name made from the current milliseconds plus its extension.
                if (path.endsWith(".pdf") || TextUtils.equals(extensionFromPath, "pdf")) {
                    newname = System.currentTimeMillis() + ".pdf";
                    savedPath = FileManager.getInstance().saveUriToFile(this, uri, newname);
                    type = 1;
                } else if (TextUtils.equals(extensionFromPath, "jpg") || TextUtils.equals(extensionFromPath, "png") || path.endsWith("jpg") || path.endsWith("png")) {
                    newname = System.currentTimeMillis() + ".jpg";
                    savedPath = CommonUtils.flattenImageToImageDir(new File(path), newname).getAbsolutePath();
                    type = 0;
                } else if (path.endsWith(".docx") || path.endsWith(".doc")) {
                    if (path.endsWith(".docx")) {
                        newname = System.currentTimeMillis() + ".docx";
                    } else {
                        newname = System.currentTimeMillis() + ".doc";
                    }
                    savedPath = FileManager.getInstance().saveUriToFile(this, uri, newname);
                    type = 2;
                } else if (path.endsWith(".xlsx") || path.endsWith(".xls")) {
                    if (path.endsWith(".xlsx")) {
                        newname = System.currentTimeMillis() + ".xlsx";
                    } else {
                        newname = System.currentTimeMillis() + ".xls";
                    }
                    savedPath = FileManager.getInstance().saveUriToFile(this, uri, newname);
                    type = 3;
                } else {
                    // Any other extension gets a toast and is not attached.
                    CommonUtils.showCenteredToast("请选择图片、pdf、Word或Excel格式的文件");
                    return;
                }
                // A file that could not be copied is not attached.
                if (savedPath == null) return;
                ActivityStack.recordFile(newname, savedPath);
                File file = new File(savedPath);
                // The model keeps the original file name for display and the stored name, with the
                // stored file's size in bytes; it goes to the top of the list.
                UploadFileModel model = new UploadFileModel(type, name, newname, file.length());
                UploadFileAdapter adapter = uploadFileAdapter;
                if (adapter != null) {
                    adapter.items.add(0, model);
                    adapter.notifyItemInserted(0);
                }
            } else if (requestCode == 2) {
                // Points come back as "lng,lat" strings: index 0 is longitude and index 1 is
                // latitude. The start point is optional.
                String centerPoint = data.getStringExtra("result_center_point");
                String startPoint = data.getStringExtra("result_start_point");
                if (!TextUtils.isEmpty(centerPoint)) {
                    ivDelLocation.setVisibility(View.VISIBLE);
                    String[] centers = centerPoint.split(",");
                    centerLng = centers[0];
                    centerLat = centers[1];
                    if (!TextUtils.isEmpty(startPoint)) {
                        String[] starts = startPoint.split(",");
                        startPointLng = starts[0];
                        startPointLat = starts[1];
                    }
                    locationText = data.getStringExtra("result_location_text");
                    mapIv.setVisibility(View.VISIBLE);
                    // The static map URL formats the center point into both placeholders of the
                    // string resource, and Glide loads it with rounded corners.
                    String mapUrl = getString(R.string.static_map_image_url, centerPoint, centerPoint);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
                    Glide.with(this).load(mapUrl).apply(options).into(mapIv);

                    ivLocation.setSelected(true);
                    detailLocationTv.setText(locationText);
                    detailLocationTv.setTextColor(colorPrimary);
                }
            } else if (requestCode == 3) {
                // When the old rule has an end, the new rule keeps it. Example: old
                // "FREQ=DAILY;UNTIL=X" and new "FREQ=WEEKLY" give "FREQ=WEEKLY;UNTIL=X". An empty
                // new rule clears everything, end included.
                if (!TextUtils.isEmpty(recurrenceRule)) {
                    if (recurrenceRule.contains("UNTIL=")) {
                        // 保留原有的循环截止部分
                        String endRule = recurrenceRule.split("UNTIL=")[1];
                        String rule = data.getStringExtra("recurrenceRule");
                        if (TextUtils.isEmpty(rule)) {
                            recurrenceRule = "";
                        } else {
                            recurrenceRule = rule + ";UNTIL=" + endRule;
                        }
                    } else {
                        recurrenceRule = data.getStringExtra("recurrenceRule");
                    }
                } else {
                    recurrenceRule = data.getStringExtra("recurrenceRule");
                }
                skipHolidayFlag = data.getIntExtra("isSkipHoliday", 0);
                skipWeekendFlag = data.getIntExtra("isSkipWeekend", 0);
                nextRepeatType = data.getIntExtra("nextRepeatType", 0);
                // An empty rule turns repeat off and hides the end row; a non-empty one turns it
                // on and describes it.
                if (TextUtils.isEmpty(recurrenceRule)) {
                    ivRepeat.setSelected(false);
                    tvRepeat.setText(getString(R.string.detail_no_repeat));
                    tvRepeat.setTextColor(colorNormal);
                    delRepeatIv.setVisibility(View.GONE);
                    updateOverRepeatVisibility(View.GONE);
                    isRepeatTask = false;
                } else {
                    String dueDateStr = detailDateTv.getText().toString();
                    // A repeat needs a due date. If none is set, the current time rounded up to
                    // five minutes becomes the due date.
                    if (TextUtils.isEmpty(dueDateStr) || TextUtils.equals(dueDateStr, getString(R.string.filter_due_time))) {
                        long now = roundToFiveMinutes(System.currentTimeMillis());
                        String formatDateStr = DateUtils.getInstance().formatMillis(now, "yyyy年MM月dd日 HH:mm");
                        belongDate = formatDateStr;

                        detailDateTv.setVisibility(View.VISIBLE);
                        delDateIv.setVisibility(View.VISIBLE);
                        detailDateTv.setText(formatDateStr);
                        detailDateTv.setTextColor(colorPrimary);
                        detailDateIv.setSelected(true);
                    }
                    ivRepeat.setSelected(true);
                    // With a due date, the description is built from both the rule and that date;
                    // without one, from the rule alone.
                    if (belongDate != null) {
                        long milis = DateUtils.getInstance().parseMillis(belongDate, "yyyy年MM月dd日 HH:mm");
                        String repeatDesc = CommonUtils.describeRecurrence(recurrenceRule, milis);
                        tvRepeat.setText(repeatDesc);
                    } else {
                        String repeatDesc = CommonUtils.describeRecurrenceRule(recurrenceRule);
                        tvRepeat.setText(repeatDesc);
                    }
                    tvRepeat.setTextColor(colorPrimary);
                    delRepeatIv.setVisibility(View.VISIBLE);
                    isRepeatTask = true;
                    updateOverRepeatVisibility(View.VISIBLE);
                }
                // The visible delete icon is what marks repeat as set; editedTask takes the rule
                // and flags only then, the same test collectTaskFromViews uses.
                if (delRepeatIv.getVisibility() == View.VISIBLE) {
                    editedTask.setRecurrenceRule(recurrenceRule);
                    editedTask.setIsSkipHoliday(skipHolidayFlag);
                    editedTask.setIsSkipWeekend(skipWeekendFlag);
                    editedTask.setRecurrence_next_type(nextRepeatType);
                } else {
                    editedTask.setRecurrenceRule("");
                    editedTask.setIsSkipHoliday(0);
                    editedTask.setIsSkipWeekend(0);
                    editedTask.setRecurrence_next_type(0);
                }
                // A visible end row with "never end" text stores an empty end. Any other text is
                // read in the display pattern and stored as "yyyy-MM-dd HH:mm".
                if (tvOverRepeat.getVisibility() == View.VISIBLE) {
                    String dateStr = tvOverRepeat.getText().toString();
                    if (!TextUtils.isEmpty(dateStr)) {
                        if (TextUtils.equals(dateStr, getString(R.string.repeat_never_end))) {
                            editedTask.setRecurrenceEndDate("");
                        } else {
                            long milis = DateUtils.getInstance().parseMillis(dateStr, "yyyy年MM月dd日 HH:mm");
                            String formatDateText = DateUtils.getInstance().formatMillis(milis, "yyyy-MM-dd HH:mm");
                            editedTask.setRecurrenceEndDate(formatDateText);
                        }
                    }
                } else {
                    editedTask.setRecurrenceEndDate("");
                }
            } else if (requestCode == 17) {
                data.getStringExtra("result_center_point");
                data.getStringExtra("result_location_text");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without originalTask the screen closes with no save and no result.
        if (originalTask == null) {
            finish();
            return;
        }
        // An empty title blocks leaving; the user stays on the screen after the toast.
        if (TextUtils.isEmpty(newTaskEt.getText())) {
            CommonUtils.showCenteredToast(getString(R.string.task_title_empty));
            return;
        }

        // isLeaving has to be set before saving, so the onPause that follows finish skips its own
        // save.
        isLeaving = true;
        isSavedAndExiting = true;
        collectTaskFromViews();

        saveTaskChanges();

        Intent data = new Intent();

        // The result carries the list name, the edited task, the labels as JSON and the edited
        // flag.
        data.putExtra("result_listing_name", listingItem.getParentItemName());
        data.putExtra("result_edit_task", editedTask);
        if (gson == null) {
            gson = new Gson();
        }
        data.putExtra("result_task_labels", gson.toJson(copiedLabels));
        data.putExtra("result_is_edit_task", isTaskEdited);
        // Child counts go into the result only when at least one valid child exists. Example:
        // three children with one finished give total 3 and finished 1.
        if (childTaskAdapter != null) {
            ArrayList<TodoEntity> rs = childTaskAdapter.getValidTodos();
            int len = rs.size();
            if (len > 0) {
                int finishNum = 0;
                for (int i = 0; i < len; i++) {
                    if (rs.get(i).getIsFinish() == 1) {
                        finishNum++;
                    }
                }
                data.putExtra("result_total_child_task_num", len);
                data.putExtra("result_finish_child_task_num", finishNum);
            }
        }
        data.putExtra("UPDATE_TASK", isTaskEdited);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages could otherwise reach the adapter or initData after destroy; both kinds
        // the handler uses are removed before the handler is dropped.
        Handler taskHandler = handler;
        if (taskHandler != null) {
            taskHandler.removeMessages(1);
            handler.removeMessages(291);
            handler = null;
        }
        unregisterReceiver(buySuccessReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autosave runs on every pause that is not part of leaving, as long as the title is not
        // empty.
        if (newTaskEt != null && !TextUtils.isEmpty(newTaskEt.getText()) && !isLeaving) {
            collectTaskFromViews();
            saveTaskChanges();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionHelper, which calls back onPermissionGranted or
        // the other callbacks.
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Most rows ignore rapid repeat taps through AppUtils.isClickAllowed; the tomato delete and
     * child-expand rows don't.
     */
    @OnClick({R.id.edit_task_check, R.id.detail_img_isshowallchild, R.id.mTxtonechiletitle, R.id.txt_tomatoNum, R.id.img_tomato_delete, R.id.txt_tomatoSecond, R.id.detail_group_showonechild, R.id.detail_add_child_tv,
            R.id.detail_list_tv, R.id.del_list_iv, R.id.tag_area, R.id.del_tag_iv, R.id.detail_date_tv, R.id.del_date_iv, R.id.detail_alarm_tv, R.id.del_alarm_iv, R.id.detail_repeat_tv,
            R.id.add_calender_layout, R.id.layout_del, R.id.layout_share, R.id.del_repeat_iv, R.id.detail_over_repeat_tv, R.id.del_over_repeat_iv, R.id.detail_location_tv, R.id.map_iv, R.id.del_location_iv,
            R.id.upload_file_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_calender_layout: {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The export picker starts at now rounded up to five minutes and ranges from the
                // epoch to 31 December 2140, since Calendar months count from 0, so 11 is
                // December.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(roundToFiveMinutes(System.currentTimeMillis()));
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(0L);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2140, 11, 31);
                // Keeps the builder in datePickerBuilder so updateTimePicker can change its range
                // later.
                BasePickerView builder = new BasePickerView(this, new DatePickConfirmListener(this));
                datePickerBuilder = builder;
                PickerConfig config = builder.config;
                config.selectedDate = selectedDate;
                config.startDate = startDate;
                config.endDate = endDate;
                builder.setLayoutRes(R.layout.dialog_custom_time_picker, new TaskDetailViewBinder(this));
                config.cyclic = true;
                // Every column but the first wraps around. The type array shows year through
                // minute and hides seconds.
                config.cyclicColumns = new boolean[]{false, true, true, true, true, true};
                config.isCenterLabel = true;
                config.isAlphaGradient = true;
                config.textSizeSubmitCancel = 20;
                config.textSizeTitle = 20;
                config.textSizeContent = 20;
                config.itemsVisibleCount = 7;
                config.showLabels = true;
                int centerColor = ContextCompat.getColor(this, CommonUtils.getAltThemeResId());
                builder.config.textColorCenter = centerColor;
                int outColor = ContextCompat.getColor(this, R.color.task_title_finished);
                config.textColorOut = outColor;
                config.type = new boolean[]{true, true, true, true, true, false};
                builder.setLabels("年", "月", "", "时", "分", "秒");
                config.lineSpacingMultiplier = 1.4F;
                config.cancelable = false;
                int dividerColor = ContextCompat.getColor(this, R.color.picker_divider_color);
                config.dividerColor = dividerColor;
                config.timeSelectChangeListener = new DateSelectListener(this);
                // timePickerDialog is needed later by showCalendarList, which sizes its dialog
                // from it, and by updateTimePicker.
                timePickerDialog = builder.build(pickerStyle);
                timePickerDialog.show();
                break;
            }
            case R.id.del_alarm_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Clears the phone flag and noticeDate; the stored notice time becomes empty on
                // the next collect.
                editedTask.setIsPhone(0);
                detailAlarmTv.setText("");
                noticeDate = null;
                detailAlarmIv.setSelected(false);
                delAlarmIv.setVisibility(View.GONE);
                break;
            case R.id.del_date_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Removing the due date also hides repeat and its end. The rule field is kept, but
                // editedTask gets an empty rule because the repeat delete icon is now hidden.
                detailDateTv.setText("");
                detailDateIv.setSelected(false);
                belongDate = "";
                delDateIv.setVisibility(View.GONE);
                tvRepeat.setText(R.string.detail_no_repeat);
                tvRepeat.setTextColor(colorNormal);
                ivRepeat.setSelected(false);
                delRepeatIv.setVisibility(View.GONE);
                updateOverRepeatVisibility(View.GONE);
                break;
            case R.id.del_list_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Only the label text and icon are reset; the list id used for saving is not
                // changed here.
                detailListTv.setText("");
                if (AppPrefs.isTheme12()) {
                    detailListIv.setImageResource(R.drawable.ic_postbox_old);
                    break;
                }
                detailListIv.setImageResource(R.drawable.ic_postbox);
                break;
            case R.id.del_location_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                Glide.with(this).clear(mapIv);
                mapIv.setVisibility(View.GONE);
                ivLocation.setSelected(false);
                ivDelLocation.setVisibility(View.GONE);
                // Resetting the label to the "add location" text is what makes
                // collectTaskFromViews store an empty location.
                detailLocationTv.setText(getString(R.string.detail_add_location));
                detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.detail_value_normal));
                break;
            case R.id.del_over_repeat_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                ivOverRepeat.setSelected(false);
                tvOverRepeat.setText(getString(R.string.repeat_never_end));
                tvOverRepeat.setTextColor(colorNormal);
                delOverRepeatIv.setVisibility(View.GONE);
                // Cuts off the end part of the rule. Example: "FREQ=DAILY;UNTIL=X" becomes
                // "FREQ=DAILY".
                if (!TextUtils.isEmpty(recurrenceRule) && recurrenceRule.contains(";UNTIL")) {
                    recurrenceRule = recurrenceRule.split(";UNTIL")[0];
                }
                break;
            case R.id.del_repeat_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                ivRepeat.setSelected(false);
                tvRepeat.setText(getString(R.string.detail_no_repeat));
                tvRepeat.setTextColor(colorNormal);
                // Turns repeat off in both the flag and the rule and hides the end row; editedTask
                // is updated on the next collect.
                isRepeatTask = false;
                recurrenceRule = "";
                delRepeatIv.setVisibility(View.GONE);
                updateOverRepeatVisibility(View.GONE);
                break;
            case R.id.del_tag_iv:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Clears the drawn tags, the dialog's selection when the dialog exists, the label
                // rows and tagModels, then deletes the task's labels from the database at once.
                if (tagDialog != null) {
                    tagLayout.clearViews();
                    ArrayList<TagModel> dialogTags = tagDialog.selectedTags;
                    if (dialogTags != null && dialogTags.size() > 0) {
                        dialogTags.clear();
                    }
                    if (todoLabels.size() > 0) {
                        todoLabels.clear();
                    }
                    if (tagModels.size() > 0) {
                        tagModels.clear();
                    }
                } else {
                    tagLayout.clearViews();
                    if (todoLabels.size() > 0) {
                        todoLabels.clear();
                    }
                    if (tagModels.size() > 0) {
                        tagModels.clear();
                    }
                }
                tagLayout.addView(createNoTagView());
                delTagIv.setVisibility(View.GONE);
                detailTagIv.setSelected(false);
                dbDeleteTool.deleteTaskLabel(taskEntity.getTodoId());
                break;
            case R.id.detail_add_child_tv: {
                // The list is expanded before the click throttle, so even a rejected tap leaves
                // the children shown.
                showAllChildTasks();
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                mImgIsshowAllChild.setVisibility(View.VISIBLE);
                if (childTaskAdapter != null) {
                    // The new child row is created with this task's id as its parent.
                    childTaskAdapter.addItem(taskEntity.getTodoId());
                }
                break;
            }
            case R.id.detail_alarm_tv: {
                if (!canEdit) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                OrderByPresenter presenter = this.presenter;
                // Each time it opens, the remaining phone-reminder count is requested again from
                // the server.
                presenter.subscribe(presenter.api.getDialNum(), new VipPriceCallback(presenter));
                if (alarmDialog == null) {
                    alarmDialog = new ContactsHost(this, new TaskAlarmPickListener(this));
                }
                CharSequence dateText = detailDateTv.getText();
                long defaultMillis = System.currentTimeMillis();
                // The default reminder is 10 minutes (600000 ms) before the due date unless that
                // moment has passed. Example: due 10:30 and now 10:00 gives 10:20; at now 10:25 it
                // falls back to now.
                if (!TextUtils.isEmpty(dateText)) {
                    // 默认提前10分钟，已过期则用当前时间
                    long defaultTime = DateUtils.getInstance().parseMillis(dateText.toString(), "yyyy年MM月dd日 HH:mm") - 600000L;
                    if (defaultTime >= defaultMillis) {
                        defaultMillis = defaultTime;
                    }
                } else {
                    defaultMillis = System.currentTimeMillis();
                }

                // An existing reminder time wins over the default.
                if (noticeDate != null) {
                    long milis = noticeDate.getTime();
                    alarmDialog.setTimeMillis(milis);
                } else {
                    alarmDialog.setTimeMillis(defaultMillis);
                }

                if (!TextUtils.isEmpty(detailAlarmTv.getText())) {
                    alarmDialog.setHint(getString(R.string.detail_delete_alarm));
                } else {
                    alarmDialog.setHint("");
                }
                alarmDialog.setCount(phoneNoticeCount);
                ContactsHost dialog = alarmDialog;
                dialog.callback = new TaskDetailActionListener(this);
                dialog.presenter.show();

                // The phone switch is first cleared and then checked only when the task's phone
                // flag is 1.
                int isPhone = editedTask.getIsPhone();
                Switch phoneSwitch = dialog.phoneSwitch;
                if (phoneSwitch != null) {
                    phoneSwitch.setChecked(false);
                    if (isPhone == 1) {
                        dialog.phoneSwitch.setChecked(true);
                    }
                }
                break;
            }
            case R.id.detail_date_tv: {
                if (!canEdit) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (dateDialog == null) {
                    dateDialog = new DatePickerView(this, new TaskDetailDatePickListener(this));
                }
                // The hint text and the start time are set only when a due date exists; otherwise
                // the picker keeps its own default time.
                if (!TextUtils.isEmpty(belongDate)) {
                    dateDialog.setHint(getString(R.string.date_picker_set_date));
                } else {
                    dateDialog.setHint("");
                }
                DatePickerView datePicker = dateDialog;
                String resetText = getString(R.string.date_picker_no_date);
                datePicker.resetView.setText(resetText);
                // The reset button of the picker clears the date through TaskDateClearListener.
                dateDialog.callback = new TaskDateClearListener(this);
                if (!TextUtils.isEmpty(belongDate)) {
                    dateDialog.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, "yyyy年MM月dd日 HH:mm"));
                }
                dateDialog.presenter.show();
                break;
            }
            case R.id.detail_group_showonechild:
            case R.id.mTxtonechiletitle:
                showAllChildTasks();
                break;
            case R.id.detail_img_isshowallchild:
                // Collapsing shows only the first valid child, with its title and finished state;
                // expanding calls showAllChildTasks.
                if (isChildListExpanded) {
                    // 收起子任务列表，只显示第一条
                    mImgIsshowAllChild.setImageResource(R.drawable.ic_arrow_close);
                    detailChildRecycler.setVisibility(View.GONE);
                    mLinearShowOneChild.setVisibility(View.VISIBLE);
                    if (childTaskAdapter.getValidTodos() != null && childTaskAdapter.getValidTodos().size() > 0) {
                        mImgonechiledcheck.setSelected(childTaskAdapter.getValidTodos().get(0).getIsFinish() == 1);
                        mTxtonechiletitle.setText(childTaskAdapter.getValidTodos().get(0).getTodoTitle());
                    }
                    isChildListExpanded = false;
                    break;
                }
                showAllChildTasks();
                break;
            case R.id.detail_list_tv: {
                if (!canEditTask) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The list picker is created once and given the current list; later openings reuse
                // it as it is.
                if (listDialog == null) {
                    listDialog = new GroupListPresenter(this);
                    listDialog.setSelectedItem(listingItem);
                }
                GroupListPresenter dialog = listDialog;
                dialog.hideRadio = true;
                dialog.selectionListener = new ParentItemSelectListener(this);
                dialog.show();
                break;
            }
            case R.id.detail_location_tv:
                if (!AppUtils.checkClickAllowed(this)) {
                    return;
                }
                // Opens the location screen with request code 2; its result fills the location
                // fields in onActivityResult.
                startActivityForResult(new Intent(this, SelectLocationActivity.class), 2);
                break;
            case R.id.detail_over_repeat_tv: {
                if (!canEdit) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (repeatEndDialog == null) {
                    repeatEndDialog = new TimePickerDialog(this, new TaskDetailRepeatDatePickListener(this));
                }
                // With an end date set, the picker opens on its time tab with that end as the
                // minimum. Otherwise it opens on the date tab with the due date as the minimum.
                String recurrenceEndDate = editedTask.getRecurrenceEndDate();
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    repeatEndDialog.selectTimeTab();
                } else {
                    repeatEndDialog.selectDateTab();
                }
                String detailTime = detailDateTv.getText().toString();
                long milis = !TextUtils.isEmpty(recurrenceEndDate)
                        ? DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm")
                        : DateUtils.getInstance().parseMillis(detailTime, "yyyy年MM月dd日 HH:mm");
                repeatEndDialog.setMinTime(milis);
                repeatEndDialog.pickerController.show();
                break;
            }
            case R.id.detail_repeat_tv:
                if (!canEdit) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Passes the current rule and flags with request code 3; the result is handled in
                // onActivityResult.
                SelectRepeatActivity.launch(this, 3, recurrenceRule, skipHolidayFlag, skipWeekendFlag, nextRepeatType);
                break;
            case R.id.edit_task_check: {
                if (!canEdit) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The ringtone plays only when the box goes from unchecked to checked.
                if (!newTaskCheck.isSelected()) {
                    CommonUtils.playRingtone(MyApplication.appContext);
                }
                newTaskCheck.setSelected(!newTaskCheck.isSelected());
                // Checking strikes through the title and stamps the completion time; unchecking
                // restores the color, removes the strike and clears the date.
                if (newTaskCheck.isSelected()) {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.task_title_finished));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    finishTimeTv.setVisibility(View.VISIBLE);
                    String currentTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    editedTask.setCompleteDate(currentTime);
                    finishTimeTv.setText("完成时间：" + currentTime);
                } else {
                    newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.task_title_color));
                    newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    finishTimeTv.setVisibility(View.GONE);
                    editedTask.setCompleteDate("");
                    finishTimeTv.setText("");
                }
                // For a recurring task, checking does not leave it finished. It computes the next
                // occurrence, stores a cloned copy, and moves this task forward.
                if (isRepeatTask) {
                    finishTimeTv.setVisibility(View.GONE);
                    if (newTaskCheck.isSelected()) {
                        // 循环任务完成后，计算下一次的日期并生成已完成的副本
                        if (childTaskAdapter != null) {
                            childTasks = childTaskAdapter.getValidTodos();
                        }
                        String dueDateText = detailDateTv.getText().toString();
                        long baseTime = DateUtils.getInstance().parseMillis(dueDateText, "yyyy年MM月dd日 HH:mm");
                        // The result is "millis" or "millis,step". Example: "T,3" gives time T and
                        // step 3; a plain "T" gives step -1, which means the rule has no step.
                        String rawDate = RecurrenceHelper.getInstance().nextOccurrenceFrom(baseTime, recurrenceRule,
                                editedTask.getIsSkipWeekend(),
                                editedTask.getIsSkipHoliday(),
                                editedTask.getRecurrence_next_type(),
                                editedTask.getCompleteDate()
                        );
                        int num;
                        long timeInMillis;
                        if (rawDate.contains(",")) {
                            String[] parts = rawDate.split(",");
                            String datePart = parts[0];
                            num = Integer.parseInt(parts[1]);
                            timeInMillis = Long.parseLong(datePart);
                        } else {
                            timeInMillis = Long.parseLong(rawDate);
                            num = -1;
                        }
                        // 艾宾浩斯情况
                        if (recurrenceRule.contains("EBBINGHAUS")) {
                            String newRecurrenceRule = recurrenceRule.split(";STEP=")[0] + ";STEP=" + num;
                            DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
                            while (timeInMillis < DateUtils.getInstance().getTodayStartMillis()) {
                                String[] split = RecurrenceHelper.getInstance().nextOccurrenceFrom(timeInMillis, newRecurrenceRule,
                                        editedTask.getIsSkipWeekend(),
                                        editedTask.getIsSkipHoliday(),
                                        editedTask.getRecurrence_next_type(),
                                        editedTask.getCompleteDate()
                                ).split(",");
                                String nextMillisText = split[0];
                                num = Integer.parseInt(split[1]);
                                String[] stepParts = newRecurrenceRule.split(";STEP=");
                                newRecurrenceRule = stepParts[0] + ";STEP=" + num;
                                timeInMillis = Long.parseLong(nextMillisText);
                                if (num == 9) {
                                    break;
                                }
                            }
                            DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
                        }

                        // Nothing more happens unless the next occurrence is later than the
                        // current due date.
                        if (timeInMillis > baseTime) {
                            //循环截止时间
                            String recurrenceEndDate = editedTask.getRecurrenceEndDate();
                            // An empty end date parses to 0 and is never treated as ended.
                            long endTimeInMillis = !TextUtils.isEmpty(recurrenceEndDate)
                                    ? DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm") : 0L;
                            //如果循环截止时间不空,并且截止时间小于当前时间或下一次时间。
                            if (!TextUtils.isEmpty(recurrenceEndDate) && (endTimeInMillis < DateUtils.getInstance().getTodayStartMillis() || endTimeInMillis < timeInMillis)) {
                                //则更新当前任务为完成
                                editedTask.setIsFinish(1);
                                // The series ended before today or ends before the next occurrence, so the task itself is finished
                                // and written at once. The break leaves the whole switch: no copy
                                // is made and the due date does not move.
                                dbUpdateTool.updateTaskFinish(editedTask.getTodoId(), editedTask.getIsFinish(), editedTask);
                                break;
                            }
                            String nextDueDate = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy年MM月dd日 HH:mm");
                            // Collecting first lets the clone hold the current view state,
                            // including the finished flag set by this check.
                            collectTaskFromViews();
                            TodoEntity copiedTask = editedTask.clone();
                            // The copy gets a fresh id and no recurrence, so it stands alone as
                            // one occurrence.
                            copiedTask.setTodoId(CommonUtils.generateUuid());
                            copiedTask.setIsSkipHoliday(0);
                            copiedTask.setIsSkipWeekend(0);
                            copiedTask.setRecurrenceRule("");
                            copiedTask.setRecurrenceEndDate("");
                            // Each child is cloned under the copy's id with a fresh id, and the
                            // originals are set back to unfinished for the next occurrence.
                            if (childTasks != null && childTasks.size() > 0) {
                                if (copiedChildTasks.size() > 0) {
                                    copiedChildTasks.clear();
                                }
                                for (TodoEntity child : childTasks) {
                                    TodoEntity copiedChild = child.clone();
                                    copiedChild.setParentId(copiedTask.getTodoId());
                                    copiedChild.setTodoId(CommonUtils.generateUuid());
                                    copiedChildTasks.add(copiedChild);
                                    child.setIsFinish(0);
                                }
                            }
                            if (childTaskAdapter != null) {
                                childTaskAdapter.resetFinished();
                                newTaskEt.requestFocus();
                            }

                            // Labels are cloned and pointed at the copy's id; the originals stay
                            // with this task.
                            if (todoLabels != null && todoLabels.size() > 0) {
                                if (copiedLabelsList.size() > 0) {
                                    copiedLabelsList.clear();
                                }
                                for (TodoLabelEntity label : todoLabels) {
                                    TodoLabelEntity copiedLabel = label.clone();
                                    copiedLabel.setTodoId(copiedTask.getTodoId());
                                    copiedLabelsList.add(copiedLabel);
                                }
                            }
                            detailDateTv.setText(nextDueDate);
                            // Only stepped rules get their step rewritten. Both the recurrenceRule
                            // field and editedTask receive the new text.
                            if (num != -1) {
                                String steppedRule;
                                // With an end part, the rule is split on ";" and expected as base,
                                // step and end. Example: "A;STEP=2;UNTIL=Y" with step 3 gives
                                // "A;STEP=3;UNTIL=Y". Without an end, only the last character is
                                // replaced: "A;STEP=2" gives "A;STEP=3".
                                if (recurrenceRule.contains("UNTIL=")) {
                                    String[] ruleParts = recurrenceRule.split(";");
                                    String untilPart = new StringBuilder(";").append(ruleParts[2]).toString();
                                    String stepPart = ruleParts[1];
                                    String stepKey = stepPart.substring(0, stepPart.indexOf("="));
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(ruleParts[0]).append(";").append(stepKey).append("=");
                                    steppedRule = builder.append(num).append(untilPart).toString();
                                } else {
                                    steppedRule = new StringBuilder(recurrenceRule.substring(0, recurrenceRule.length() - 1)).append(num).toString();
                                }
                                editedTask.setRecurrenceRule(steppedRule);
                                recurrenceRule = steppedRule;
                            }
                            belongDate = nextDueDate;
                            // The reminder keeps its offset from the due date. Example: a reminder
                            // 30 minutes before the old due date ends up 30 minutes before the new
                            // one.
                            String noticeTime = editedTask.getNoticeTime();
                            if (!TextUtils.isEmpty(noticeTime)) {
                                long noticeNext = (DateUtils.getInstance().parseDateTimeValue(noticeTime) - baseTime) + timeInMillis;
                                String formatDateTime = DateUtils.getInstance().formatDateTime(noticeNext);
                                String formatMillis = DateUtils.getInstance().formatMillis(noticeNext, "yyyy年MM月dd日 HH:mm");
                                detailAlarmTv.setText(getString(R.string.alarm_at, formatMillis));
                                editedTask.setNoticeTime(formatDateTime);
                                noticeDate = new Date(noticeNext);
                            }

                            // The stored due date moves to the next occurrence in "yyyy-MM-dd
                            // HH:mm" form.
                            String newBelongDate = DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd HH:mm");
                            editedTask.setBelongDate(newBelongDate);
                            String originalNoticeTime;
                            if (originalTask == null || (originalNoticeTime = originalTask.getNoticeTime()) == null) {
                                originalNoticeTime = "";
                            }
                            boolean changedNoticeTime = !originalNoticeTime.equals(editedTask.getNoticeTime());
                            String atUids = getAtUidsString();
                            editedTask.setAtUids(atUids);
                            // The finished pomodoro count restarts at 0 for the new occurrence, on
                            // the task and in the field.
                            editedTask.setFinish_tomato(0);
                            finishTomatoCount = 0;
                            String formatRangeIds = getFormatRangeIds();
                            if (deletedChildIds.size() > 0) {
                                editedTask.setDel_childs(gson.toJson(deletedChildIds));
                            }
                            // Writes the moved task together with the copy, its children and its
                            // labels in a single call.
                            dbUpdateTool.updateTask(
                                    editedTask,
                                    childTasks,
                                    todoLabels,
                                    changedNoticeTime,
                                    copiedTask,
                                    copiedChildTasks,
                                    copiedLabelsList,
                                    formatRangeIds
                            );
                            // After 300 ms, NewTaskResetRunnable runs with this activity.
                            newTaskCheck.postDelayed(new NewTaskResetRunnable(this), 300L);
                            new Gson().toJson(copiedTask);
                        }
                    }
                }
                break;
            }
            case R.id.layout_del:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The dialog and its title are created once; the listener is attached again on
                // each tap.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                    deleteDialog.title = getString(R.string.delete_task_message);
                }
                deleteDialog.setOnDeleteListener(new TaskDetailDeleteListener(this));
                deleteDialog.show();
                break;
            case R.id.layout_share: {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // Sharing saves first. collectTaskFromViews returns early on an empty title, but
                // saveTaskChanges still compares and may write other changes before the
                // empty-title toast.
                isSavedAndExiting = true;
                collectTaskFromViews();
                saveTaskChanges();
                if (TextUtils.isEmpty(newTaskEt.getText())) {
                    CommonUtils.showCenteredToast(getString(R.string.task_title_empty));
                    return;
                }
                CommonUtils.hideSoftInput(this, newTaskEt);
                // The popup is inflated once and then receives the current children and task on
                // each opening.
                if (sharePopupWindow == null) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_todo, null);
                    sharePopupWindow = new SharePopupWindow(contentView, this);
                }
                SharePopupWindow popupWindow = sharePopupWindow;
                popupWindow.childTasks = childTasks;
                popupWindow.setTask(editedTask);
                listingItem.getContent();
                listingItem.getIcon();
                sharePopupWindow.bindTask(editedTask);
                popupWindow.popupListener = new TaskDetailListener(this);
                popupWindow.show();
                break;
            }
            case R.id.map_iv:
                if (AppUtils.isClickAllowed()) {
                    OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this);
                    ArrayList<OptionPickerDialog.OptionItem> options = new ArrayList<>();
                    // Offers only the map apps AppHelper finds installed, with ids 1 and 2. With
                    // none, a toast is shown and no dialog opens.
                    if (AppHelper.isBaiduMapInstalled()) {
                        options.add(new OptionPickerDialog.OptionItem(1, "百度地图"));
                    }
                    if (AppHelper.isAmapInstalled()) {
                        options.add(new OptionPickerDialog.OptionItem(2, "高德地图"));
                    }
                    if (options.size() <= 0) {
                        CommonUtils.showCenteredToast(getString(R.string.no_map_app_installed));
                        break;
                    }
                    // Both coordinates must already hold numbers from showLocation or the location
                    // result, or parsing throws.
                    double lat = Double.parseDouble(centerLat);
                    double lng = Double.parseDouble(centerLng);
                    OptionPickerDialog.attachListener(optionPickerDialog, new TaskLocationPickListener(this, lat, lng));
                    if (optionPickerDialog.items == null) {
                        optionPickerDialog.items = new ArrayList<>();
                    }
                    optionPickerDialog.items.addAll(options);
                    optionPickerDialog.show();
                }
                break;
            case R.id.tag_area: {
                if (!canEditTask) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // A new tag dialog is built on each tap from selectedTags, and after it is shown
                // its selection is set to the tags drawn now.
                TagSelectDialog dialog = new TagSelectDialog(this, selectedTags);
                tagDialog = dialog;
                dialog.confirmListener = new TaskDetailListListener(this);
                dialog.show();
                tagDialog.setSelectedTags(tagModels);
                break;
            }
            case R.id.img_tomato_delete:
                // Clears the plan, seconds and minutes together, so updateTomatoViews shows both
                // rows as unset.
                planTomatoCount = 0;
                tomatoSeconds = 0;
                tomatoMinutes = 0;
                updateTomatoViews();
                break;
            case R.id.txt_tomatoNum:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The count picker is created once, and its initial value is set only then.
                if (tomatoCountPicker == null) {
                    tomatoCountPicker = new PomodoroPickerDialog(this, 2);
                    tomatoCountPicker.selectValue(planTomatoCount);
                    tomatoCountPicker.setOnChooseListener(new PomodoroPickerDialog.OnNumberChosenListener() {
                        @Override
                        public void onNumberChosen(int count) {
                            planTomatoCount = count;
                            // When no duration is set yet, the last used minutes are loaded from
                            // MMKV with a default of 25, and seconds are derived from them.
                            // Example: 25 minutes gives 1500 seconds.
                            if (tomatoSeconds == 0) {
                                // 读取最后一次使用的番茄钟时长，默认 25 分钟
                                tomatoMinutes = MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("saveTomatoLastMinutes", 25);
                                tomatoSeconds = tomatoMinutes * 60;
                            }
                            updateTomatoViews();
                        }
                    });
                }
                tomatoCountPicker.show();
                break;
            case R.id.txt_tomatoSecond:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                if (tomatoDurationPicker == null) {
                    // Unlike the count picker, this one is set to the current minutes on every
                    // opening. Each choice also saves the minutes as the last used value.
                    tomatoDurationPicker = new PomodoroPickerDialog(this, 1);
                    tomatoDurationPicker.selectValue(tomatoMinutes);
                    tomatoDurationPicker.setOnChooseListener(new PomodoroPickerDialog.OnNumberChosenListener() {
                        @Override
                        public void onNumberChosen(int minutes) {
                            tomatoMinutes = minutes;
                            tomatoSeconds = minutes * 60;
                            // 保存最后一次使用的值
                            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveTomatoLastMinutes", minutes);
                            updateTomatoViews();
                        }
                    });
                }
                tomatoDurationPicker.selectValue(tomatoMinutes);
                tomatoDurationPicker.show();
                break;
            case R.id.upload_file_tv: {
                if (!AppUtils.checkClickAllowed(this)) {
                    return;
                }
                // The dialog text is set after show. The negative button leads to onNegative
                // (file) and the positive button to onPositive (photo).
                chooseItemDialog.show();
                TextView fileTv = chooseItemDialog.negativeTv;
                if (fileTv != null) {
                    fileTv.setText("选择文件");
                }
                TextView photoTv = chooseItemDialog.positiveTv;
                if (photoTv != null) {
                    photoTv.setText("选择照片");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showShareDetail(ShareDetailModel data) {
        // Members load only when the dialog's recycler exists and data is not null; the dialog is
        // shown in either case.
        if (shareDialog == null) {
            shareDialog = new ShareDetailDialog(this);
        }
        ShareDetailDialog dialog = shareDialog;
        dialog.model = data;
        if (dialog.recyclerView != null && data != null) {
            dialog.loadMembers(0);
        }
        shareDialog.show();
    }

    @Override
    public void hideShareLoading() {

    }

    @Override
    public void showShareQrCode(SharedQrCodeModel qrCodeModel, boolean showTip) {

    }

    /**
     * Gathers the format ranges of the title, the remark and the child editors in that order. Each
     * range's num is set back to 1 on the models themselves, so counting in getAtUidsString always
     * starts fresh.
     */
    public final List<FormatRangeModel> collectFormatRanges() {
        ArrayList<FormatRangeModel> rs = new ArrayList<>();
        List<FormatRangeModel> ts = newTaskEt.formatRanges;
        List<FormatRangeModel> remarkRanges = taskRemarkEt.formatRanges;
        if (ts != null && ts.size() > 0) {
            for (FormatRangeModel f : ts) {
                f.setNum(1);
                rs.add(f);
            }
        }
        if (remarkRanges != null && remarkRanges.size() > 0) {
            for (FormatRangeModel r : remarkRanges) {
                r.setNum(1);
                rs.add(r);
            }
        }
        if (childTaskAdapter != null && childTaskAdapter.items.size() > 0) {
            List<FormatRangeModel> cs = childTaskAdapter.getFormatRanges();
            if (cs.size() > 0) {
                for (FormatRangeModel c : cs) {
                    c.setNum(1);
                    rs.add(c);
                }
            }
        }
        return rs;
    }

    /**
     * Builds the range ids joined by commas. Null ids and any id already added are skipped.
     * Returns empty when there are no ranges.
     */
    public final String getFormatRangeIds() {
        StringBuilder ids = new StringBuilder();
        List<FormatRangeModel> rs = collectFormatRanges();
        if (rs.size() <= 0) {
            return "";
        }
        List<String> addedIds = new ArrayList<>();
        // Example: ids a, b, a and null give "a,b".
        for (int i = 0; i < rs.size(); i++) {
            String tId = rs.get(i).getId();
            if (tId != null && !addedIds.contains(tId)) {
                if (addedIds.size() > 0) {
                    ids.append(",");
                }
                ids.append(tId);
                addedIds.add(tId);
            }
        }
        return ids.toString();
    }

    /**
     * Merges ranges with the same id by adding to the num of the first one seen, then returns the
     * list's toString. Example: a, a, b give a with num 2 and b with num 1. No ranges gives "".
     */
    public final String getAtUidsString() {
        List<FormatRangeModel> atRs = new ArrayList<>();
        List<FormatRangeModel> formatRanges = collectFormatRanges();
        formatRanges.toString();
        List<FormatRangeModel> rs = formatRanges;
        if (rs.size() <= 0) {
            return "";
        }
        // 相同 id 合并计数
        for (FormatRangeModel r : rs) {
            int index = -1;
            for (int i = 0; i < atRs.size(); i++) {
                if (TextUtils.equals(atRs.get(i).getId(), r.getId())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                atRs.get(index).setNum(atRs.get(index).getNum() + 1);
            } else {
                atRs.add(r);
            }
        }
        atRs.toString();
        return atRs.toString();
    }

    /**
     * Zero or a negative time gives "". Type 1 gives "yyyy-MM-dd", and any other type gives an
     * ISO-8601 string.
     */
    public final String formatTime(long timeInMillis, int type) {
        if (timeInMillis <= 0) {
            return "";
        }
        if (type == 1) {
            return DateUtils.getInstance().formatMillis(timeInMillis, "yyyy-MM-dd");
        }
        return DateUtils.getInstance().toIso8601(timeInMillis);
    }

    /**
     * Fills every row from taskEntity, loads children and labels asynchronously, sets up the
     * attachment list and title actions, and then turns editing on or off by canEditTask.
     * taskEntity, editedTask and listingItem must all be set first.
     */
    public final void populateViews() {
        if (taskEntity.getIsFinish() == 1) {
            finishTimeTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(taskEntity.getCompleteDate())) {
                finishTimeTv.setText(new StringBuilder("完成时间：").append(taskEntity.getCompleteDate()).toString());
            } else {
                // A finished task with no completion date gets the current time written into
                // taskEntity, so the label always shows a date.
                taskEntity.setCompleteDate(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
                finishTimeTv.setText(new StringBuilder("完成时间：").append(taskEntity.getCompleteDate()).toString());
            }
        } else {
            finishTimeTv.setVisibility(View.GONE);
            finishTimeTv.setText("");
        }

        taskDetailTitle.setR2SrcSelected(taskEntity.getIsMark() == 1);
        if (taskEntity.getIsFinish() == 1) {
            newTaskEt.setTextColor(ContextCompat.getColor(this, R.color.task_title_finished));
            // setFlags replaces all paint flags with strike-through plus anti-alias.
            newTaskEt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Without date editing, the check area shows a repeat icon instead of the checkbox.
        if (!canEdit) {
            newTaskCheck.setImageResource(R.drawable.ic_item_repeat);
        } else {
            newTaskCheck.setImageResource(R.drawable.selector_check_quick_bg);
            newTaskCheck.setSelected(taskEntity.getIsFinish() == 1);
        }

        if (editedTask.getIsEntrust() == 1) {
            taskDetailTitle.setVisibleROneIv(View.VISIBLE);
        } else {
            taskDetailTitle.setVisibleROneIv(View.GONE);
        }

        String title = taskEntity.getTodoTitle();
        newTaskEt.setText(title);
        String uids = editedTask.getAtUids();
        // The at-user string restores the mention ranges in both the title and the remark.
        newTaskEt.restoreRanges(uids);
        newTaskEt.setSelection(taskEntity.getTodoTitle().length());
        taskRemarkEt.setText(taskEntity.getRemark());
        taskRemarkEt.restoreRanges(uids);
        if (!canEditTask) {
            addChildTaskIv.setVisibility(View.GONE);
            addChildTv.setVisibility(View.GONE);
        }

        detailChildRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Children load on a worker thread through ChildTaskLoadRunnable, so the adapter may not
        // exist yet when the later part of this method runs.
        ThreadPools.getInstance().workerExecutor.execute(new ChildTaskLoadRunnable(this));

        // 任务所属清单
        String listContent = listingItem.getContent();
        if (!TextUtils.isEmpty(listContent)) {
            detailListTv.setText(listContent);
        }
        // Theme 12 uses the older icon without tint; other themes tint it with the alternate theme
        // color. A list emoji icon, when present, is loaded over either.
        if (AppPrefs.isTheme12()) {
            detailListIv.setImageResource(R.drawable.ic_postbox_old);
            detailListIv.setImageTintList(null);
        } else {
            detailListIv.setImageResource(R.drawable.ic_postbox);
            detailListIv.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }
        if (!TextUtils.isEmpty(listingItem.getIcon())) {
            app.presenter.AppUtils.loadEmojiImage(this, listingItem.getIcon(), detailListIv);
        }

        // 标签
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        // The task's labels are observed from the database; TaskDetailTagObserver receives the
        // changes.
        dbSelectTool.getLabelListByTaskId(taskEntity.getTodoId()).observe(this, new TaskDetailTagObserver(this));

        // 日期
        String taskBelongDate = taskEntity.getBelongDate();
        if (!TextUtils.isEmpty(taskBelongDate)) {
            if (!canEdit) {
                delDateIv.setVisibility(View.GONE);
            } else {
                delDateIv.setVisibility(View.VISIBLE);
            }
            // A stored due date with ":" is read with hours and minutes, otherwise as a plain date
            // (midnight). Either way it is shown and kept in the display pattern.
            long milis = taskBelongDate.contains(":")
                    ? DateUtils.getInstance().parseMillis(taskBelongDate, "yyyy-MM-dd HH:mm")
                    : DateUtils.getInstance().parseMillis(taskBelongDate, "yyyy-MM-dd");
            String formatDateText = DateUtils.getInstance().formatMillis(milis, "yyyy年MM月dd日 HH:mm");
            this.belongDate = formatDateText;
            detailDateTv.setText(formatDateText);
            detailDateTv.setTextColor(ContextCompat.getColor(this, R.color.detail_value_selected));
            detailDateIv.setSelected(true);
        } else {
            delDateIv.setVisibility(View.GONE);
            detailDateIv.setSelected(false);
        }

        // 提醒
        String noticeTime = taskEntity.getNoticeTime();
        if (!TextUtils.isEmpty(noticeTime)) {
            // The notice time is parsed to minute precision and shown as "alarm at" text;
            // noticeDate takes the same time.
            String formatTimeText = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日 HH:mm");
            detailAlarmTv.setText(getString(R.string.alarm_at, formatTimeText));
            detailAlarmTv.setTextColor(ContextCompat.getColor(this, R.color.detail_value_selected));
            if (!canEdit) {
                delAlarmIv.setVisibility(View.GONE);
            } else {
                delAlarmIv.setVisibility(View.VISIBLE);
            }
            detailAlarmIv.setSelected(true);
            noticeDate = new Date(DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm"));
        } else {
            delAlarmIv.setVisibility(View.GONE);
            detailAlarmIv.setSelected(false);
            noticeDate = null;
        }

        // 循环
        String entityRule = taskEntity.getRecurrenceRule();
        // A stored rule loads the rule and its flags into the fields that the repeat screen and
        // collectTaskFromViews use.
        if (!TextUtils.isEmpty(entityRule)) {
            this.recurrenceRule = entityRule;
            skipHolidayFlag = taskEntity.getIsSkipHoliday();
            skipWeekendFlag = taskEntity.getIsSkipWeekend();
            nextRepeatType = taskEntity.getRecurrence_next_type();
            if (this.belongDate != null) {
                String readableString = CommonUtils.describeRecurrence(entityRule, DateUtils.getInstance().parseMillis(this.belongDate, "yyyy年MM月dd日 HH:mm"));
                tvRepeat.setText(readableString);
            } else {
                String readableString = CommonUtils.describeRecurrenceRule(entityRule);
                tvRepeat.setText(readableString);
            }
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.detail_value_selected));
            updateOverRepeatVisibility(View.VISIBLE);

            if (!canEdit) {
                delRepeatIv.setVisibility(View.GONE);
            } else {
                delRepeatIv.setVisibility(View.VISIBLE);
            }
            ivRepeat.setSelected(true);
        } else {
            ivRepeat.setSelected(false);
            tvRepeat.setText(getString(R.string.detail_no_repeat));
            tvRepeat.setTextColor(ContextCompat.getColor(this, R.color.detail_value_normal));
            updateOverRepeatVisibility(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
        }

        // 循环截至时间
        String recurrenceEndDate = taskEntity.getRecurrenceEndDate();
        // An end date equal to the "never end" text is treated as no end date.
        if (!TextUtils.isEmpty(recurrenceEndDate) && !TextUtils.equals(recurrenceEndDate, getString(R.string.repeat_never_end))) {
            long milis = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            String formatTimeText = DateUtils.getInstance().formatMillis(milis, "yyyy年MM月dd日 HH:mm");
            tvOverRepeat.setText(formatTimeText);
            tvOverRepeat.setTextColor(colorPrimary);
            if (!canEdit) {
                delOverRepeatIv.setVisibility(View.GONE);
            } else {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            }
            ivOverRepeat.setSelected(true);
        } else {
            tvOverRepeat.setText(getString(R.string.repeat_never_end));
            tvOverRepeat.setTextColor(colorNormal);
            delOverRepeatIv.setVisibility(View.GONE);
            ivOverRepeat.setSelected(false);
        }
        planTomatoCount = taskEntity.getPlan_tomato();
        tomatoSeconds = taskEntity.getTomato_second();
        finishTomatoCount = taskEntity.getFinish_tomato();
        // Integer division gives whole minutes. Example: 1500 seconds shows 25 minutes and 90
        // seconds shows 1.
        tomatoMinutes = tomatoSeconds / 60;// 由秒转为分钟显示
        updateTomatoViews();
        // 位置
        showLocation(taskEntity.getLocation(), taskEntity.getStructuredLocation());

        // 附件
        if (!canEditTask) {
            ivUpload.setVisibility(View.GONE);
            uploadFileTv.setVisibility(View.GONE);
        }
        // The decoration is added on every call. The adapter is created only on the first call;
        // later calls just notify the existing one.
        int space = getResources().getDimensionPixelSize(R.dimen.upload_file_space);
        detailUploadRecycler.addItemDecoration(new TaskDetailItemDecoration(this, space));
        detailUploadRecycler.setLayoutManager(new NonScrollingLayoutManager(this, this, LinearLayoutManager.VERTICAL, false));
        String files = taskEntity.getFiles();
        // The stored files JSON is read as a list using the type from UploadFileTypeToken.
        ArrayList uploadFileModels = (ArrayList) gson.fromJson(files, new UploadFileTypeToken(this).getType());
        if (uploadFileAdapter == null) {
            uploadFileAdapter = new UploadFileAdapter(this, uploadFileModels);
            detailUploadRecycler.setAdapter(uploadFileAdapter);
        } else {
            uploadFileAdapter.notifyDataSetChanged();
        }

        uploadFileAdapter.setOnItemClickListener(new UploadFileClickListener(this));

        if (!canEditTask) {
            layoutBottom.setVisibility(View.GONE);
        }
        taskDetailTitle.setOnHomeTitleClickListener(new HomeTitleLayout.DefaultHomeTitleClickListener() {

            @Override
            public void onRightClicked() {
                if (!canEditTask) {
                    return;
                }
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // 切换标记状态
                int isMark = editedTask.getIsMark();
                // 1 - isMark flips between 0 and 1. The new mark is written to the database right
                // away, not at the next save.
                int newMark = 1 - isMark;
                taskDetailTitle.setR2SrcSelected(newMark == 1);
                editedTask.setIsMark(newMark);
                dbUpdateTool.updateTaskIsMark(editedTask.getTodoId(), editedTask.getIsMark());
            }

            @Override
            public void onLeftClicked() {
                onBackPressed();
            }

            @Override
            public void onROneClicked() {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // The share detail is requested only when AppUtils.isNetworkAvailable is
                // true.
                if (AppUtils.isNetworkAvailable(TaskDetailActivity.this)) {
                    OrderByPresenter presenter = TaskDetailActivity.this.presenter;
                    String todoId = editedTask.getTodoId();
                    if (presenter.params == null) {
                        presenter.params = new OrderByParams();
                    }
                    OrderByParams params = presenter.params;
                    params.uuid = todoId;
                    presenter.subscribe(presenter.api.getShareUserList(params), new ShareDetailCallback(presenter));
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
                }
            }

            @Override
            public void onRight3Clicked() {

            }
        });

        newTaskCheck.setEnabled(canEditTask);
        newTaskEt.setEnabled(canEditTask);
        taskRemarkEt.setEnabled(canEditTask);
        detailListTv.setEnabled(canEditTask);

        // Children follow canEditTask for editing and dragging. The list is redrawn only when it
        // has items.
        if (childTaskAdapter != null) {
            childTaskAdapter.editable = canEditTask;
            if (childTaskAdapter.items.size() > 0) {
                childTaskAdapter.notifyDataSetChanged();
            }
            childTaskAdapter.focusLock = true;
            childTaskAdapter.dragEnabled = canEditTask;
            if (childTaskAdapter.items.size() > 0) {
                childTaskAdapter.notifyDataSetChanged();
            }
        }
        addChildTv.setEnabled(canEditTask);
        detailDateTv.setEnabled(canEditTask);
        detailAlarmTv.setEnabled(canEditTask);
        tvRepeat.setEnabled(canEditTask);
        tvOverRepeat.setEnabled(canEditTask);
        detailLocationTv.setEnabled(canEditTask);
        mTxtTomatoNum.setEnabled(canEditTask);
        mTxtTomatoSecond.setEnabled(canEditTask);

        // When editing is allowed, each delete icon comes back for every row whose label is
        // neither empty nor its placeholder text.
        if (canEditTask) {
            if (!TextUtils.isEmpty(detailDateTv.getText())) {
                delDateIv.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailAlarmTv.getText())) {
                delAlarmIv.setVisibility(View.VISIBLE);
            }
            if ((!TextUtils.isEmpty(tvRepeat.getText())) && (!TextUtils.equals(tvRepeat.getText(), getString(R.string.detail_no_repeat)))) {
                delRepeatIv.setVisibility(View.VISIBLE);
            }
            if ((!TextUtils.isEmpty(tvOverRepeat.getText())) && (!TextUtils.equals(tvOverRepeat.getText(), getString(R.string.repeat_never_end)))) {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            }
            if ((!TextUtils.isEmpty(detailLocationTv.getText())) && (!TextUtils.equals(detailLocationTv.getText(), getString(R.string.detail_add_location)))) {
                ivDelLocation.setVisibility(View.VISIBLE);
            }
            if ((!TextUtils.isEmpty(mTxtTomatoNum.getText())) && (!TextUtils.equals(mTxtTomatoNum.getText(), "预计番茄数"))) {
                mImgTomatoNumDelete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mTxtTomatoSecond.getText())) {
                TextUtils.equals(tvRepeat.getText(), "番茄时长");
            }
        } else {
            delDateIv.setVisibility(View.GONE);
            delAlarmIv.setVisibility(View.GONE);
            delRepeatIv.setVisibility(View.GONE);
            delOverRepeatIv.setVisibility(View.GONE);
            ivDelLocation.setVisibility(View.GONE);
            mImgTomatoNumDelete.setVisibility(View.GONE);
        }
        if (uploadFileAdapter != null) {
            uploadFileAdapter.deleteVisible = canEditTask;
            if (uploadFileAdapter.items.size() > 0) {
                uploadFileAdapter.notifyDataSetChanged();
            }
        }

        uploadFileTv.setEnabled(canEditTask);
    }

    public void onDeleteConfirm() {
        // Deletes the task and returns "result_del_task" only when deleteSwitch is visible and
        // checked.
        if (deleteSwitch.getVisibility() == View.VISIBLE && deleteSwitch.isChecked()) {
            dbDeleteTool.deleteTask(editedTask.getTodoId());
            Intent intent = new Intent();
            intent.putExtra("result_del_task", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void openGalleryPicker() {
        // Asks at runtime for storage read and write. When granted, it opens the image gallery
        // with multiple selection, at most 9 images, and results go to GalleryResultCallback. When
        // denied, a toast is shown.
        RuntimeOption option = AndPermission.with(this).runtime();
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionRequest request = option.permission(permissions);
        Action grantedAction = new Action() {
            @Override
            public void onAction(Object data) {
                pictureSelector.openGallery(PictureMimeType.ofImage()).selectionMode(2)
                        .imageEngine(GlideEngine.getInstance()).isAndroidQTransform(true).maxSelectNum(9).forResult(new GalleryResultCallback(TaskDetailActivity.this));
            }
        };
        request.onGranted(grantedAction);
        request.onDenied(new Action() {
            @Override
            public void onAction(Object data) {
                Toast.makeText(MyApplication.appContext, "请到应用管理打开读写本地文件权限", Toast.LENGTH_SHORT).show();
            }
        });
        request.start();
    }

    /**
     * Copies every view value into editedTask. An empty title shows a toast and returns before any
     * field is written, so editedTask keeps its previous values.
     */
    public final void collectTaskFromViews() {
        String taskName = newTaskEt.getText().toString();
        String remark = taskRemarkEt.getText().toString();

        if (TextUtils.isEmpty(taskName)) {
            CommonUtils.showCenteredToast(getString(R.string.task_title_empty));
            return;
        }
        int finish = newTaskCheck.isSelected() ? 1 : 0;
        int isEntrust = taskDetailTitle.getIsShowROneIv() ? 1 : 0;
        editedTask.setIsEntrust(isEntrust);
        editedTask.setTodoTitle(taskName);
        editedTask.setRemark(remark);
        editedTask.setIsFinish(finish);

        // A non-empty listingId wins; otherwise the task stays in listingItem's list.
        if (!TextUtils.isEmpty(listingId)) {
            currentListingId = listingId;
        } else {
            currentListingId = listingItem.getId();
        }
        editedTask.setListingId(currentListingId);

        // Both label lists are cleared and rebuilt from tagModels, so removed tags drop out.
        if (todoLabels.size() > 0) {
            todoLabels.clear();
        }
        if (copiedLabels.size() > 0) {
            copiedLabels.clear();
        }
        if (tagModels.size() > 0) {
            for (TagModel tagModel : tagModels) {
                TodoLabelEntity todoLabel = new TodoLabelEntity();
                todoLabel.setLabelId(tagModel.gettId());
                todoLabel.setTodoId(editedTask.getTodoId());
                todoLabels.add(todoLabel);
                LabelData label = new LabelData();
                label.setTodoId(tagModel.getPid());
                label.setLabelId(tagModel.gettId());
                label.setLabelName(tagModel.getContent());
                copiedLabels.add(label);
            }
        }

        // With date editing the due date comes from belongDate, converted to "yyyy-MM-dd HH:mm";
        // without it, from repeatStartTime when that is above zero; otherwise it is empty.
        if (canEdit) {
            if (!TextUtils.isEmpty(belongDate)) {
                long milis = DateUtils.getInstance().parseMillis(belongDate, "yyyy年MM月dd日 HH:mm");
                String formatDateText = DateUtils.getInstance().formatMillis(milis, "yyyy-MM-dd HH:mm");
                editedTask.setBelongDate(formatDateText);
            } else {
                editedTask.setBelongDate("");
            }
        } else if (repeatStartTime > 0L) {
            String formatDateText = DateUtils.getInstance().formatMillis(repeatStartTime, "yyyy-MM-dd HH:mm");
            editedTask.setBelongDate(formatDateText);
        } else {
            editedTask.setBelongDate("");
        }

        if (noticeDate != null) {
            // Seconds are always written as 00.
            editedTask.setNoticeTime(DateUtils.getInstance().formatDate(noticeDate, "yyyy-MM-dd HH:mm:00"));
        } else {
            editedTask.setNoticeTime("");
        }

        if (delRepeatIv.getVisibility() == View.VISIBLE) {
            editedTask.setRecurrenceRule(recurrenceRule);
            editedTask.setIsSkipHoliday(skipHolidayFlag);
            editedTask.setIsSkipWeekend(skipWeekendFlag);
            editedTask.setRecurrence_next_type(nextRepeatType);
        } else {
            editedTask.setRecurrenceRule("");
            editedTask.setIsSkipHoliday(0);
            editedTask.setIsSkipWeekend(0);
            editedTask.setRecurrence_next_type(0);
        }
        if (tvOverRepeat.getVisibility() == View.VISIBLE) {
            String dateStr = tvOverRepeat.getText().toString();
            if (!TextUtils.isEmpty(dateStr)) {
                if (TextUtils.equals(dateStr, getString(R.string.repeat_never_end))) {
                    editedTask.setRecurrenceEndDate("");
                } else {
                    long milis = DateUtils.getInstance().parseMillis(dateStr, "yyyy年MM月dd日 HH:mm");
                    String formatDateText = DateUtils.getInstance().formatMillis(milis, "yyyy-MM-dd HH:mm");
                    editedTask.setRecurrenceEndDate(formatDateText);
                }
            }
        } else {
            editedTask.setRecurrenceEndDate("");
        }

        // A location is stored only when the label is not the placeholder and the center
        // coordinates and text are all present. Otherwise both location fields are cleared.
        if (!TextUtils.equals(detailLocationTv.getText().toString(), getString(R.string.detail_add_location))
                && !TextUtils.isEmpty(centerLat) && !TextUtils.isEmpty(centerLng) && !TextUtils.isEmpty(locationText)) {
            LocationModel locationModel = new LocationModel(centerLng, centerLat);
            String json = gson.toJson(locationModel);
            editedTask.setLocation(locationText);
            editedTask.setStructuredLocation(json);
        } else {
            editedTask.setLocation("");
            editedTask.setStructuredLocation("");
        }

        // An existing adapter stores its items as JSON, and a null item list leaves the old value;
        // with no adapter, files are stored as empty.
        if (uploadFileAdapter != null) {
            List items = uploadFileAdapter.items;
            if (items != null) {
                editedTask.setFiles(gson.toJson(items));
            }
        } else {
            editedTask.setFiles("");
        }
        // 设置番茄钟字段
        editedTask.setPlan_tomato(planTomatoCount);
        editedTask.setTomato_second(tomatoSeconds);
        //如果计划番茄钟为0
        if (planTomatoCount == 0) {
            editedTask.setFinish_tomato(0);
        } else {
            editedTask.setFinish_tomato(finishTomatoCount);
        }
        // 检查listingId是否有更新
        if (!listingItem.getId().equals(currentListingId)) {
            editedTask.setListingId(currentListingId);
        }
    }

    /**
     * Shows the location row only when both the text and the structured JSON are present. The JSON
     * is read as a LocationModel to fill the center fields and the static map, and the start point
     * is reset to empty.
     */
    public final void showLocation(String location, String structuredLocation) {
        if (!TextUtils.isEmpty(location) && !TextUtils.isEmpty(structuredLocation)) {
            ivLocation.setSelected(true);
            mapIv.setVisibility(View.VISIBLE);
            ivDelLocation.setVisibility(View.VISIBLE);
            detailLocationTv.setText(location);
            detailLocationTv.setTextColor(ContextCompat.getColor(this, R.color.detail_value_selected));

            LocationModel model = gson.fromJson(structuredLocation, LocationModel.class);
            locationText = location;
            startPointLat = "";
            startPointLng = "";
            centerLat = String.valueOf(model.getLatitude());
            centerLng = String.valueOf(model.getLongitude());
            // The map center is written as "lng,lat", the same order the location picker returns.
            String centerPoint = model.getLongitude() + "," + model.getLatitude();
            model.getLatitude();
            model.getLongitude();
            String mapUrl = getString(R.string.static_map_image_url, centerPoint, centerPoint);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(this).load(mapUrl).apply(options).into(mapIv);
        } else {
            ivDelLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the export picker's range to run from minDate to the end of 2140 and selects
     * currentDate. datePickerBuilder and timePickerDialog must already have been built by the
     * calendar row tap.
     */
    public void updateTimePicker(long minDate,
                                 long currentDate) {
        Calendar calMinDate = Calendar.getInstance();
        calMinDate.setTimeInMillis(minDate);

        Calendar calCurrentDate = Calendar.getInstance();
        calCurrentDate.setTimeInMillis(currentDate);

        Calendar calMaxDate = Calendar.getInstance();
        calMaxDate.set(2140, 11, 31);

        PickerConfig config = datePickerBuilder.config;
        config.startDate = calMinDate;
        config.endDate = calMaxDate;
        PickerController picker = timePickerDialog;
        picker.config.selectedDate = calCurrentDate;
        picker.refreshSelectedDate();
        timePickerDialog.setMinuteOptions(pickerStyle);
    }

    @Override
    public void onPositive() {
        // When storage access is granted, the gallery opens directly. Otherwise an explanation
        // dialog is shown, and its continue action calls openGalleryPicker, which asks for the
        // permission.
        if (XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            openGalleryPicker();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setHint("需要打开读取手机存储权限才能选择图片。");
            permissionDialog.onContinue = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    openGalleryPicker();
                    return null;
                }
            };
            permissionDialog.show();
        }
    }

    public final void updateTomatoViews() {
        // Example: plan 3 and 25 minutes show a count label with 3 and a duration label with 25,
        // both highlighted. Plan 0 hides the duration row and shows the placeholders.
        if (planTomatoCount > 0) {
            mImgTomatoNum.setSelected(true);
            mTxtTomatoNum.setText(new StringBuilder("预计番茄数").append(planTomatoCount).append("个").toString());
            mTxtTomatoNum.setTextColor(colorPrimary);
            if (!canEdit) {
                mImgTomatoNumDelete.setVisibility(View.GONE);
            } else {
                mImgTomatoNumDelete.setVisibility(View.VISIBLE);
            }

            mImgTomatoSecond.setVisibility(View.VISIBLE);
            mTxtTomatoSecond.setVisibility(View.VISIBLE);
            mImgTomatoSecond.setSelected(true);
            mTxtTomatoSecond.setText(new StringBuilder("番茄时长").append(tomatoMinutes).append("分钟").toString());
            mTxtTomatoSecond.setTextColor(colorPrimary);
        } else {
            mImgTomatoNum.setSelected(false);
            mTxtTomatoNum.setText("预计番茄数");
            mTxtTomatoNum.setTextColor(colorNormal);
            mImgTomatoNumDelete.setVisibility(View.GONE);

            mImgTomatoSecond.setVisibility(View.GONE);
            mTxtTomatoSecond.setVisibility(View.GONE);
            mTxtTomatoSecond.setText("预计番茄时长");
            mTxtTomatoSecond.setTextColor(colorNormal);
        }
    }

    /**
     * Shows or hides the repeat-end row. Hiding it also resets the label to "never end" and hides
     * its delete icon; showing it shows the delete icon only when a real end date is in the label.
     */
    public final void updateOverRepeatVisibility(int visibility) {
        ivOverRepeat.setVisibility(visibility);
        tvOverRepeat.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            String endStr = tvOverRepeat.getText().toString();
            if ((!TextUtils.isEmpty(endStr)) && (!TextUtils.equals(endStr, getString(R.string.repeat_never_end)))) {
                delOverRepeatIv.setVisibility(View.VISIBLE);
            } else {
                delOverRepeatIv.setVisibility(View.GONE);
            }
        } else if (visibility == View.GONE) {
            delOverRepeatIv.setVisibility(visibility);
            ivOverRepeat.setSelected(false);
            tvOverRepeat.setText(getString(R.string.repeat_never_end));
            tvOverRepeat.setTextColor(colorNormal);
        }
    }

    @Override
    public void onRationaleRequired(String message) {

    }

    @Override
    public void onPermissionDenied(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    /**
     * Holds the activity through a WeakReference, so a pending message does not keep a destroyed
     * screen alive; messages that arrive after collection are ignored.
     */
    public static class TaskDetailHandler extends Handler {
        public final WeakReference<TaskDetailActivity> activityRef;

        public TaskDetailHandler(TaskDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            TaskDetailActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                // What 1 carries an UploadFileModel that is added through the adapter when one
                // exists; what 291 calls initData.
                case 1:
                    UploadFileModel uploadFileModel = (UploadFileModel) msg.obj;
                    if (activity.uploadFileAdapter != null) {
                        activity.uploadFileAdapter.insertItem(uploadFileModel);
                    }
                    break;

                case 291:
                    activity.initData();
                    break;
            }
        }

    }
}
