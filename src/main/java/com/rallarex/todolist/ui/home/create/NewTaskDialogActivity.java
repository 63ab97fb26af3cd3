package com.rallarex.todolist.ui.home.create;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.view.TaskGroupView;
import app.presenter.TaskEditPresenter;
import app.ui.create.callbacks.NewTaskDialogApplyRunnable;
import app.ui.create.callbacks.NewTaskDialogUpdateRunnable;
import app.ui.create.callbacks.NewTaskDialogPrepareRunnable;
import app.ui.create.callbacks.NewTaskDialogMailTextWatcher;
import app.ui.create.callbacks.NewTaskDialogRefreshRunnable;
import app.ui.create.callbacks.NewTaskDialogPresenterRunnable;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.SoftKeyboardWatcher;
import app.ui.dialog.BuyVipDialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.widget.ToMailEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import org.joda.time.DateTime;

public class NewTaskDialogActivity extends RxBaseActivity<TaskEditPresenter> implements TaskGroupView {
    public static final int DEFAULT_ARG = 0;

    @BindView(R.id.mail_et)
    public ToMailEditText newTaskEt;
    @BindView(R.id.tv_pro_selectGroup)
    public TextView tvProSelectGroup;
    @BindView(R.id.iv_addAlarm)
    public ImageView ivAddAlarm;
    @BindView(R.id.iv_addRepeat)
    public ImageView ivAddRepeat;
    @BindView(R.id.iv_addDate)
    public ImageView ivAddDate;
    @BindView(R.id.iv_addOverRepeat)
    public ImageView ivAddOverRepeat;

    @BindView(R.id.iv_saveTask)
    public ImageView ivSaveTask;
    @BindView(R.id.iv_createListIcon)
    public ImageView ivCreateListIcon;
    @BindView(R.id.clContain)
    public View clContain;

    /**
     * Built in initView2. showVipPrices fills its plans, and its confirm button starts a WeChat
     * payment through the presenter.
     */
    public BuyVipDialog labelPopup;

    public ValueAnimator animator;
    /**
     * Kept in step with the window by onWindowFocusChanged.
     */
    public boolean hasWindowFocus;
    /**
     * Captured in initView2 and used by finishWithResult to post the delayed finish, so
     * finishWithResult must not run before initView2.
     */
    public View decorView;
    /**
     * Read from the TASK_DEFAULT_LABEL extra and may be null; when set, each company or local task
     * saved gets one label link holding this label's id.
     */
    public LabelListModel selectedLabel;
    public StringBuilder hintBuilder;
    /**
     * Both flags come from intent extras and only startCompanyTask sets them. Company is checked
     * first everywhere, so if both were true the company path would win.
     */
    public boolean isCompany;
    public boolean isShared;
    /**
     * Set by showGroupTip and passed unchanged to every buildPullTask and buildTodoEntity call.
     */
    public String recurrenceBase;
    /**
     * Set by the repeat picker, defaulting to 0 when the extra is missing, and reset to 0 after a
     * continue-new save; the same holds for skipWeekend.
     */
    public int skipHoliday;
    public int skipWeekend;
    /**
     * Starts at the field default 0. setGroupDate sets it to -1 when the end is cleared, or to the
     * chosen date in epoch millis.
     */
    public long repeatEndTime;
    /**
     * Null or empty means no repeat. It comes from the TASK_DEFAULT_RULE extra or from the repeat
     * picker, and it drives the selected state of the repeat icons.
     */
    public String recurrenceRule;
    /**
     * 任务名称
     */
    public static final String TASK_TITLE = "param_task_title";
    /**
     * 默认日程
     */
    public static final String TASK_DEFAULT = "param_listing_data";
    /**
     * 默认时间
     */
    public static final String TASK_DEFAULT_TIME = "param_default_time";
    /**
     * 默认重复规则
     */
    public static final String TASK_DEFAULT_RULE = "param_default_rule";
    /**
     * 默认标签
     */
    public static final String TASK_DEFAULT_LABEL = "param_label_info";

    /**
     * Request code passed to SelectRepeatActivity.launch and matched in onActivityResult.
     */
    private static final int REQUEST_REPEAT = 4;
    /**
     * onActivityResult inserts the returned contact only while the editor has focus.
     */
    public static final int REQUEST_CONTACT = 291;
    /**
     * onActivityResult handles this code by inserting a shared user into the editor, again only
     * while the editor has focus.
     */
    public static final int REQUEST_CALENDARPPERMISSION = 801;

    /**
     * Loaded from AppPrefs.getNextRepeatRule in initView2 and replaced by the picker's
     * nextRepeatType (0 if absent); it is reloaded from prefs after a continue-new save.
     */
    public int nextRepeatType;

    /**
     * 5 × 60 × 1000 ms.
     */
    private static final long FIVE_MINUTE_MILLIS = 300000L;

    /**
     * 无截止
     */
    private static final long DEFAULT_REPEAT_END_TIME = -1L;

    /**
     * 添加任务
     */
    public static void startNewTask(Activity from, GroupItem defaultListing, int hasPermissionCode) {
        // A reminder time of 0 means no date, so initView2 leaves belongDate unset unless a rule
        // is present.
        startNewTaskWithLabel(from, defaultListing, null, 0L, "", hasPermissionCode);
    }

    /**
     * 添加任务
     */
    public static void startNewTaskAtTime(Activity from, GroupItem defaultListing, long reminderTime, String title, String rule, int hasPermissionCode) {
        // No label is passed; the rule goes into TASK_DEFAULT_RULE.
        startNewTaskWithRule(from, defaultListing, null, reminderTime, title, rule, hasPermissionCode);
    }


    /**
     * 添加任务
     */
    public static void startNewTaskWithLabel(Activity from, GroupItem defaultListing, LabelListModel labelData, long reminderTime, String title, int hasPermissionCode) {
        Intent intent = new Intent(from, NewTaskDialogActivity.class);
        // A null listing is replaced by an inbox GroupItem built from AppPrefs.getInboxListingId.
        // Without it, updateHint would fail on a null selected group and the icon check in
        // initView2 would have no id.
        if (defaultListing == null) {
            defaultListing = new GroupItem(AppPrefs.getInboxListingId(), from.getString(R.string.label_python_none), "", 0, null, false);
        }
        intent.putExtra(TASK_TITLE, title);
        intent.putExtra(TASK_DEFAULT, defaultListing);
        intent.putExtra(TASK_DEFAULT_TIME, reminderTime);
        intent.putExtra(TASK_DEFAULT_LABEL, labelData);
        // hasPermissionCode is the request code under which the caller gets the result set by
        // finishWithResult.
        from.startActivityForResult(intent, hasPermissionCode);
    }

    /**
     * Same as startNewTaskWithLabel, plus the repeat rule. With a rule and no reminder time,
     * initView2 rounds the current time to fill in the date.
     */
    public static void startNewTaskWithRule(Activity from, GroupItem defaultListing, LabelListModel labelData, long reminderTime, String title, String recurrenceRule, int hasPermissionCode) {
        Intent intent = new Intent(from, NewTaskDialogActivity.class);
        if (defaultListing == null) {
            defaultListing = new GroupItem(AppPrefs.getInboxListingId(), from.getString(R.string.label_python_none), "", 0, null, false);
        }
        intent.putExtra(TASK_TITLE, title);
        intent.putExtra(TASK_DEFAULT, defaultListing);
        intent.putExtra(TASK_DEFAULT_TIME, reminderTime);
        intent.putExtra(TASK_DEFAULT_RULE, recurrenceRule);
        intent.putExtra(TASK_DEFAULT_LABEL, labelData);
        from.startActivityForResult(intent, hasPermissionCode);
    }

    /**
     * 添加公司任务
     */
    public static void startCompanyTask(Activity from, GroupItem defaultListing, CompanyLabelModel companyLabelModel, int hasPermissionCode) {
        // No title, time or rule extras are added, so initView2 sees a null title and time 0.
        // defaultListing is stored as given with no inbox fallback, so it must be non-null for
        // updateHint.
        Intent intent = new Intent(from, NewTaskDialogActivity.class);
        intent.putExtra("param_iscompany", true);
        intent.putExtra("param_isshared", false);
        intent.putExtra(TASK_DEFAULT, defaultListing);
        if (null != companyLabelModel) {
            // The company label is copied field by field into a LabelListModel so the save paths
            // can treat it like any other selected label.
            LabelListModel labelListModel = new LabelListModel();
            labelListModel.setLabelId(companyLabelModel.getUuid());
            labelListModel.setLabelName(companyLabelModel.getName());
            labelListModel.setLocation(companyLabelModel.getLocation());
            labelListModel.setStructuredLocation(companyLabelModel.getStructured_location());
            labelListModel.setPId(companyLabelModel.getP_id());
            intent.putExtra(TASK_DEFAULT_LABEL, labelListModel);
        }
        from.startActivityForResult(intent, hasPermissionCode);
    }


    @Override
    public void initPresenter() {
        // The component is built only to obtain the TodoApi. requireNonNull throws if
        // AppComponentHolder has no component yet.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskEditPresenter(apiService);
    }


    @Override
    public void initView2() {
        // Order matters: decorView is captured before anything can call finishWithResult, and the
        // editor takes focus so typing can start at once.
        newTaskEt.setTextSize(AppUtils.getFontSize());
        decorView = getWindow().getDecorView();
        nextRepeatType = AppPrefs.getNextRepeatRule();
        SoftKeyboardWatcher.attach(this, new ActivityKeyboardCallback(this));
        newTaskEt.setFocusableInTouchMode(true);
        newTaskEt.setFocusable(true);
        newTaskEt.requestFocus();

        // Reset so that counting starts from zero each time the view is set up.
        addCount = 0;
        // 禁用保存按钮
        ivSaveTask.setEnabled(false);
        newTaskEt.setOnMyTextChanged(new NewTaskDialogMailTextWatcher(this));

        // The IME "next" action saves and keeps the dialog open for another task. Returning false
        // lets the default IME handling run as well.
        newTaskEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    saveTask(true);
                }
                return false;
            }
        });
        isCompany = getIntent().getBooleanExtra("param_iscompany", false);
        isShared = getIntent().getBooleanExtra("param_isshared", false);
        GroupItem listing = (GroupItem) getIntent().getSerializableExtra(TASK_DEFAULT);
        String title = getIntent().getStringExtra(TASK_TITLE);
        long reminderTime = getIntent().getLongExtra(TASK_DEFAULT_TIME, 0);
        recurrenceRule = getIntent().getStringExtra(TASK_DEFAULT_RULE);

        String time = null;
        // A prefilled title leaves the cursor at its end.
        if (!TextUtils.isEmpty(title)) {
            newTaskEt.setText(title);
            newTaskEt.setSelection(title.length());
        }
        // A non-zero reminder time becomes the "yyyy年MM月dd日 HH:mm" string that is later stored in
        // presenter.belongDate.
        if (reminderTime != 0) {
            time = DateUtils.getInstance().formatMillis(reminderTime, "yyyy年MM月dd日 HH:mm");
            ivAddDate.setSelected(true);
        }
        ivAddRepeat.setSelected(!TextUtils.isEmpty(recurrenceRule));
        // Runs only when a rule exists but no reminder time was given. For example, 10:02:30
        // floors to 10:00:00 with a remainder of 150000 ms, so the result is 10:05; exactly
        // 10:05:00.000 has no remainder and stays as it is.
        if (!TextUtils.isEmpty(recurrenceRule) && TextUtils.isEmpty(time)) {
            // 向上取整到 5 分钟
            long currentTimeMillis = System.currentTimeMillis();
            long nowTime = currentTimeMillis / FIVE_MINUTE_MILLIS * FIVE_MINUTE_MILLIS;
            if (currentTimeMillis % FIVE_MINUTE_MILLIS > 0) {
                nowTime += FIVE_MINUTE_MILLIS;
            }
            time = DateUtils.getInstance().formatMillis(nowTime, "yyyy年MM月dd日 HH:mm");
            ivAddDate.setSelected(true);
        }
        // The selected and default groups both start as the launch listing. belongDate stays null
        // when there is neither a time nor a rule.
        presenter.selectedGroup = listing;
        presenter.defaultGroup = listing;
        presenter.belongDate = time;
        if (presenter.defaultGroup != null) {
            tvProSelectGroup.setText(presenter.defaultGroup.getContent());
        }
        // Theme 12 uses its own untinted inbox flag; the other themes tint the standard flag with
        // the alternate theme colour.
        if (AppPrefs.isTheme12()) {
            ivCreateListIcon.setImageResource(R.drawable.sticky_header_flag_inboxx);
            ivCreateListIcon.setImageTintList(null);
        } else {
            ivCreateListIcon.setImageResource(R.drawable.sticky_header_flag_inbox);
            ivCreateListIcon.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }
        // Any group other than the inbox shows its emoji icon instead of the flag; getId must not
        // be null here.
        if (presenter.defaultGroup != null && !presenter.defaultGroup.getId().equals(AppPrefs.getInboxListingId())) {
            app.presenter.AppUtils.loadEmojiImage(this, presenter.defaultGroup.getIcon(), ivCreateListIcon);
        }
        // The purchase broadcast receiver is registered as not exported. onDestroy unregisters it,
        // so the two calls must stay paired.
        IntentFilter payOrderIntentFilter = new IntentFilter();
        payOrderIntentFilter.addAction("phonenoticebuysuccess");
        ContextCompat.registerReceiver(this, purchaseReceiver, payOrderIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        labelPopup = new BuyVipDialog(this);
        labelPopup.setOnItemClickListener(new BuyVipDialog.BuyVipListener() {
            @Override
            public void onConfirm(String pPrice, String pId) {
                presenter.payWithWechat(pPrice, pId);
            }

            @Override
            public void onClose() {

            }
        });
        // The prices arrive through showVipPrices.
        presenter.loadVipPrice();
        selectedLabel = (LabelListModel) getIntent().getSerializableExtra(TASK_DEFAULT_LABEL);
        // When isCanCopy is set, the refresh runnable is posted to the decor view so it runs on
        // the UI thread after this setup returns.
        if (AppPrefs.isCanCopy()) {
            getWindow().getDecorView().post(new NewTaskDialogRefreshRunnable(this));
        }
        // Runs last because it reads the belongDate and selectedGroup set above.
        updateHint();
    }

    /**
     * On a successful purchase it shows a toast, reloads the prices and sets the pay type pref to
     * 0.
     */
    public BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            presenter.loadVipPrice();
            // 购买成功修改字段
            AppPrefs.setPayType(0);
        }
    };

    /**
     * When at least one task was added, the result carries result_add_multi_task and a "refresh"
     * event is posted on the task-list LiveEventBus key. The keyboard is hidden first and the
     * activity finishes 100 ms later through decorView.
     */
    public final void finishWithResult() {
        Intent result = new Intent();
        if (addCount > 0) {
            result.putExtra("result_add_multi_task", true);
            LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
        }
        setResult(RESULT_OK, result);
        AppUtils.hideKeyboard(this);
        decorView.postDelayed(this::finish, 100);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasWindowFocus = hasFocus;
    }


    @Override
    public void onCancel() {
        newTaskEt.requestFocus();
        app.presenter.AppUtils.clearClipboard();
    }

    /**
     * Both branches count the save. With continueNew false the screen closes. Otherwise the text,
     * rule, skip flags and next-repeat type are reset and the presenter drops the date and notice,
     * while repeatEndTime, recurrenceBase, the label and the group carry over to the next task.
     */
    public final void onTaskSaved(boolean continueNew) {
        if (!continueNew) {
            addCount++;
            setResult(Activity.RESULT_OK);
            finishWithResult();
        } else {
            addCount++;
            newTaskEt.setText("");
            recurrenceRule = "";
            skipHoliday = 0;
            skipWeekend = 0;
            nextRepeatType = AppPrefs.getNextRepeatRule();
            // With recurrenceRule now empty, both repeat icons are deselected and the end-repeat
            // icon is hidden.
            ivAddRepeat.setSelected(!TextUtils.isEmpty(recurrenceRule));
            ivAddOverRepeat.setVisibility(TextUtils.isEmpty(recurrenceRule) ? View.GONE : View.VISIBLE);
            ivAddOverRepeat.setSelected(!TextUtils.isEmpty(recurrenceRule));
            presenter.clearBelongDate();
            presenter.clearNotice();
        }
    }

    /**
     * editorUids is the editor's range ids joined by commas, each id once and in first-seen order,
     * with null ids skipped. Wrapping both strings in commas stops partial matches: ids a, b, a
     * give "a", then "a,b", and the second a is found in ",a,b,". atUids comes from
     * collectFormatRanges and keeps the repeat counts.
     */
    public final void saveTask(boolean continueNew) {
        String title = newTaskEt.getText().toString();
        StringBuilder enditorUids = new StringBuilder();
        ArrayList<FormatRangeModel> formatRangeViews = new ArrayList<>();
        List<FormatRangeModel> list = newTaskEt.formatRanges;
        if (list != null && list.size() > 0) {
            formatRangeViews.addAll(list);
        }
        if (formatRangeViews.size() > 0) {
            for (int i = 0; i < formatRangeViews.size(); i++) {
                String uid = formatRangeViews.get(i).getId();
                if (uid != null && !("," + enditorUids + ",").contains("," + uid + ",")) {
                    if (enditorUids.length() > 0) {
                        enditorUids.append(",");
                    }
                    enditorUids.append(uid);
                }
            }
        }
        String editorUids = enditorUids.toString();
        String atUids = collectFormatRanges();
        // An empty title only shows a toast; no model is built and nothing is counted.
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showCenteredToast(getString(R.string.label_please_input_caption));
            return;
        }

        // The company path links at most one label, using the new task's uuid, and calls shareTask
        // with "add" and true.
        if (isCompany) { // Company
            PullTaskModel taskModel = presenter.buildPullTask(CommonUtils.generateUuid(), title, recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime);
            if (selectedLabel != null) {
                List<PullTaskLabelModel> labelModels = new ArrayList<>();
                PullTaskLabelModel labelModel = new PullTaskLabelModel();
                labelModel.setLabel_uuid(selectedLabel.getLabelId());
                labelModel.setTodo_uuid(taskModel.getUuid());
                labelModels.add(labelModel);
                taskModel.setLabels(labelModels);
            }
            if (taskModel != null) {
                taskModel.setAt_uids(atUids);
                taskModel.setRecurrence_next_type(nextRepeatType);
                presenter.shareTask("add", editorUids, taskModel, true, continueNew);
            }
        } else if (isShared) {
            PullTaskModel taskModel = presenter.buildPullTask(CommonUtils.generateUuid(), title, recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime);
            if (taskModel != null) {
                taskModel.setAt_uids(atUids);
                taskModel.setRecurrence_next_type(nextRepeatType);
                presenter.shareTask("add", editorUids, taskModel, false, continueNew);
            }
        } else {
            TodoEntity todoEntity = presenter.buildTodoEntity(CommonUtils.generateUuid(), title, recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime);
            ArrayList<TodoLabelEntity> labelEntities = null;
            if (selectedLabel != null) {
                labelEntities = new ArrayList<>();
                labelEntities.add(new TodoLabelEntity(todoEntity.getTodoId(), selectedLabel.getLabelId()));
            }
            if (todoEntity != null) {
                todoEntity.setAtUids(atUids);
                todoEntity.setRecurrence_next_type(nextRepeatType);
                presenter.uploadTodo(todoEntity, editorUids,null, labelEntities, continueNew);
            }
        }
    }

    /**
     * Builds the editor hint. For example, a date of today and group "Work" give 添加“今天的”事件到“Work”;
     * another day gives the month and day, as in “03月05日”; no date (millis ≤ 0) gives 添加事件到“Work”.
     * Only a day difference of 0 is tested, so its sign does not matter. selectedGroup must be
     * non-null.
     */
    public final void updateHint() {
        hintBuilder = new StringBuilder();
        hintBuilder.append("添加");
        long belongTime = presenter.getBelongDateMillis();
        if (belongTime > 0) {
            int diff = DateUtils.getInstance().daysBetween(belongTime, DateTime.now().getMillis());
            hintBuilder.append("“");
            if (diff == 0) {
                hintBuilder.append("今天的");
            } else {
                DateTime belongDateTime = new DateTime(belongTime);
                hintBuilder.append(belongDateTime.toString("MM月dd日"));
            }
            hintBuilder.append("”");
        }
        hintBuilder.append("事件到“").append(presenter.selectedGroup.getContent()).append("”");
        newTaskEt.setHint(hintBuilder);
    }

    /**
     * A result without data is ignored entirely, so a picker closed without data leaves the repeat
     * settings as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CONTACT) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertContactInfo(data);
            }
        } else if (requestCode == REQUEST_CALENDARPPERMISSION) {
            if (newTaskEt.isFocused()) {
                newTaskEt.insertSharedUser(data);
            }
        }
        // A repeat result may hold a null rule, which clears the repeat. Missing int extras become
        // 0.
        switch (requestCode) {
            case REQUEST_REPEAT: {
                String rule = data.getStringExtra("recurrenceRule");
                skipHoliday = data.getIntExtra("isSkipHoliday", 0);
                skipWeekend = data.getIntExtra("isSkipWeekend", 0);
                nextRepeatType = data.getIntExtra("nextRepeatType", 0);
                recurrenceRule = rule;
                ivAddRepeat.setSelected(!TextUtils.isEmpty(recurrenceRule));
                ivAddOverRepeat.setVisibility(TextUtils.isEmpty(recurrenceRule) ? View.GONE : View.VISIBLE);
                ivAddOverRepeat.setSelected(!TextUtils.isEmpty(recurrenceRule));
                // A value of 0 means no date is set yet. The date is then filled with the current
                // time, which is not rounded to five minutes as in initView2, and the hint is
                // rebuilt.
                if (presenter.getBelongDateMillis() == 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    Date date = new Date();
                    date.setTime(currentTimeMillis);
                    presenter.belongDate = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
                    ivAddDate.setSelected(true);
                    updateHint();
                }
            }
            break;
            default:
                break;
        }

    }

    @Override
    public void showVipPrice(BuyVipPriceModel vipPrice) {

    }

    @Override
    public void showVipPrices(List<BuyVipPriceModel> vipPrice) {
        // An empty list keeps whatever plans the dialog already has.
        if (vipPrice.size() > 0) {
            labelPopup.setPlans(vipPrice);
        }
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel weChatPayModel) {

    }

    /**
     * Replaces the editor text with name, puts the cursor at its end and clears the clipboard.
     */
    @Override
    public void showGroupName(String name) {
        newTaskEt.setText(name);
        newTaskEt.requestFocus();
        newTaskEt.setSelection(name.length());
        app.presenter.AppUtils.clearClipboard();
    }

    /**
     * Stores content as the recurrenceBase used by later saves and clears the clipboard.
     */
    @Override
    public void showGroupTip(String content) {
        recurrenceBase = content;
        app.presenter.AppUtils.clearClipboard();
    }

    /**
     * Deselects the date icon and rebuilds the hint to match.
     */
    @Override
    public void showGroupDialog() {
        ivAddDate.setSelected(false);
        updateHint();
    }

    /**
     * Only marks the alarm icon as selected.
     */
    @Override
    public void showGroupDate(Date date) {
        ivAddAlarm.setSelected(true);
    }

    @Override
    public void hideGroupLoading() {
        ivAddAlarm.setSelected(false);
    }

    /**
     * Marks the date icon selected and rebuilds the hint.
     */
    @Override
    public void showGroupError(String msg) {
        ivAddDate.setSelected(true);
        updateHint();
    }

    /**
     * isPro picks the group's emoji icon over the theme's inbox flag; unlike initView2, the tint
     * is left untouched here. The hint is rebuilt so it names the new group.
     */
    @Override
    public void updateGroupItem(GroupItem groupItem, boolean isPro) {
        if (isPro) {
            app.presenter.AppUtils.loadEmojiImage(this, groupItem.getIcon(), ivCreateListIcon);
        } else {
            if (AppPrefs.isTheme12()) {
                ivCreateListIcon.setImageResource(R.drawable.sticky_header_flag_inboxx);
            } else {
                ivCreateListIcon.setImageResource(R.drawable.sticky_header_flag_inbox);
            }
        }
        tvProSelectGroup.setText(groupItem.getContent());
        updateHint();
    }

    /**
     * The Boolean is unboxed when passed on, so a null value would throw.
     */
    @Override
    public void setGroupSelected(Boolean isSubTask) {
        onTaskSaved(isSubTask);
    }

    /**
     * Clearing sets the end time to -1 and hides the end-repeat icon. Otherwise date must be
     * non-null and its millis become the end time.
     */
    @Override
    public void setGroupDate(boolean clear, Date date) {
        if (clear) {
            repeatEndTime = DEFAULT_REPEAT_END_TIME;
            ivAddOverRepeat.setSelected(false);
            ivAddOverRepeat.setVisibility(View.GONE);
        } else {
            ivAddOverRepeat.setSelected(true);
            ivAddOverRepeat.setVisibility(View.VISIBLE);
            repeatEndTime = date.getTime();
        }
    }

    @Override
    public void showGroupMembers(List<String> titles) {
        app.presenter.AppUtils.clearClipboard();
        if (isCompany) {
            ArrayList<PullTaskModel> taskModels = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                taskModels.add(presenter.buildPullTask(CommonUtils.generateUuid(), titles.get(i), recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime));
            }
            presenter.updateTasks(taskModels, true);
        } else if (isShared) {
            ArrayList<PullTaskModel> taskModels = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                taskModels.add(presenter.buildPullTask(CommonUtils.generateUuid(), titles.get(i), recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime));
            }
            presenter.updateTasks(taskModels, false);
        } else {
            ArrayList<TodoEntity> todoEntities = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                TodoEntity todoEntity = presenter.buildTodoEntity(CommonUtils.generateUuid(), titles.get(i), recurrenceBase, false, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime);
                ArrayList<TodoLabelEntity> labelEntities = null;
                if (selectedLabel != null) {
                    labelEntities = new ArrayList<>();
                    labelEntities.add(new TodoLabelEntity(todoEntity.getTodoId(), selectedLabel.getLabelId()));
                }
                todoEntity.setLabelList(labelEntities);
                todoEntities.add(todoEntity);
            }
            presenter.uploadTodos(todoEntities);
        }
    }

    @Override
    public void showShareDetail(ShareDetailModel model) {

    }

    @Override
    public void showShareQrCode(SharedQrCodeModel qrCodeModel, boolean continueNew) {
        CommonUtils.showCenteredToast("添加成功");
        onTaskSaved(continueNew);
    }

    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> calsBeans) {

    }

    @Override
    public void hideShareLoading() {

    }

    /**
     * The picker, date, alarm and end-repeat buttons all follow one pattern: set
     * presenter.isPending, hide the keyboard, then post a runnable 50 ms later. The content root
     * closes the dialog.
     */
    @OnClick({R.id.pro_group_picker, R.id.iv_addDate, R.id.iv_addAlarm, R.id.iv_addRepeat, R.id.iv_saveTask, R.id.iv_createDate, R.id.iv_addOverRepeat, android.R.id.content, R.id.wrap_layout})
    public void onClick(final View v) {
        switch (v.getId()) {
            case android.R.id.content:
                finishWithResult();
                break;
            case R.id.pro_group_picker:
                // The group picker does nothing for shared tasks.
                if (isShared) {
                    return;
                }
                // isPending is set and the keyboard hidden before the picker opens 50 ms
                // later.
                presenter.isPending = true;
                AppUtils.hideKeyboard(this);
                v.postDelayed(new NewTaskDialogPrepareRunnable(this), 50L);
                break;
            case R.id.iv_addDate:
                presenter.isPending = true;
                AppUtils.hideKeyboard(this);
                v.postDelayed(new NewTaskDialogUpdateRunnable(this), 50L);
                break;
            case R.id.iv_addAlarm:
                presenter.isPending = true;
                AppUtils.hideKeyboard(this);
                v.postDelayed(new NewTaskDialogApplyRunnable(this), 50L);
                break;
            case R.id.iv_addRepeat: {

                // Opens the repeat picker with the current settings; the answer comes back under
                // REQUEST_REPEAT.
                SelectRepeatActivity.launch(this, REQUEST_REPEAT, recurrenceRule, skipHoliday, skipWeekend, nextRepeatType);
            }
            break;
            case R.id.iv_createDate: {
                // Hands the current text, group, dates, repeat settings and at-ranges to the full
                // editor. Company uses WithPermissionNewTaskActivity with true and the label,
                // shared uses false and no label, and local uses NewTaskActivity.
                String mm = collectFormatRanges();
                if (isCompany) {
                    WithPermissionNewTaskActivity.launch(this, true, clContain, presenter.selectedGroup, selectedLabel,
                            presenter.getBelongDateMillis(), presenter.getNoticeTimeMillis(),
                            newTaskEt.getText().toString(),
                            2, recurrenceBase, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime, nextRepeatType, mm);
                } else if (isShared) {
                    WithPermissionNewTaskActivity.launch(this, false, clContain, presenter.selectedGroup, null,
                            presenter.getBelongDateMillis(), presenter.getNoticeTimeMillis(),
                            newTaskEt.getText().toString(),
                            2, recurrenceBase, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime, nextRepeatType, mm);
                } else {
                    NewTaskActivity.launchWithExtras(this, clContain, presenter.selectedGroup, selectedLabel,
                            presenter.getBelongDateMillis(), presenter.getNoticeTimeMillis(),
                            newTaskEt.getText().toString(),
                            2, recurrenceBase, recurrenceRule, skipHoliday, skipWeekend, repeatEndTime, nextRepeatType, mm);
                }
                // finishWithResult sets the result and hides the keyboard; finish() then closes at
                // once instead of waiting for the delayed call.
                finishWithResult();
                finish();
            }
            break;

            case R.id.iv_addOverRepeat:
                presenter.isPending = true;
                AppUtils.hideKeyboard(this);
                v.postDelayed(new NewTaskDialogPresenterRunnable(this), 50L);
                break;
            case R.id.iv_saveTask:
                // Saves and closes after success, unlike the IME action, which keeps the dialog
                // open.
                saveTask(false);
                break;
        }
    }

    /**
     * Incremented once per onTaskSaved call and read by finishWithResult.
     */
    public int addCount = 0;

    /**
     * 按 id 合并 @ 的对象并累计出现次数
     */
    public final String collectFormatRanges() {
        // Merges the editor's ranges by id; TextUtils.equals also treats two null ids as equal.
        // The first occurrence of an id is cloned and each later one adds 1 to the clone's num, so
        // ids a, b, a give two entries with a's count raised by one. The result is the list's
        // toString, or "" when there are no ranges.
        ArrayList<FormatRangeModel> formatRangeViews = new ArrayList<>();
        ArrayList<FormatRangeModel> temp = new ArrayList<>();
        List<FormatRangeModel> list = newTaskEt.formatRanges;
        if (list != null && list.size() > 0) {
            formatRangeViews.addAll(list);
        }
        if (formatRangeViews.size() > 0) {
            formatRangeViews.toString();
            for (FormatRangeModel formatRangeModel : formatRangeViews) {
                int index = -1;
                for (int i = 0; i < temp.size(); i++) {
                    FormatRangeModel newModel = temp.get(i);
                    if (TextUtils.equals(newModel.getId(), formatRangeModel.getId())) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    temp.get(index).setNum(temp.get(index).getNum() + 1);
                } else {
                    // A copy, so counting does not change the editor's own range.
                    temp.add(formatRangeModel.clone());
                }
            }
            temp.toString();
            return temp.toString();
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(purchaseReceiver);
    }
}
