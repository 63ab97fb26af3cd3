package com.rallarex.todolist.ui.moment.notification;

import app.common.DatePickerView;
import app.common.TimePickerDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.RepeatPickerDialog;
import app.notification.AlarmDatePickerListener;
import app.notification.DatePickerListener;
import app.notification.FastAddTextWatcher;
import app.notification.GroupSelectListener;
import app.notification.ListSaveCallback;
import app.notification.OrderSettingObserver;
import app.notification.RepeatCancelCallback;
import app.notification.RepeatEndDateListener;
import app.notification.RepeatRuleListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;

import java.util.ArrayList;
import java.util.Date;

public class FastAddTaskActivity extends BaseActivity {

    /**
     * Assigned by FastAddTaskActivity_ViewBinding from the layout and set back to null when it
     * unbinds, so they are only usable between those two points.
     */
    @BindView(R.id.iv_fast_add_check)
    public ImageView ivFastAddCheck;
    @BindView(R.id.et_fast_add)
    public EditText etFastAdd;
    @BindView(R.id.iv_fast_add_task)
    public ImageView ivFastAddTask;
    @BindView(R.id.iv_list_icon)
    public ImageView ivListIcon;
    @BindView(R.id.tv_list_name)
    public TextView tvListName;
    @BindView(R.id.layout_add_date)
    public ConstraintLayout layoutAddDate;
    @BindView(R.id.layout_add_alarm)
    public ConstraintLayout layoutAddAlarm;
    @BindView(R.id.layout_add_repeat)
    public ConstraintLayout layoutAddRepeat;
    @BindView(R.id.layout_add_repeat_over)
    public ConstraintLayout layoutAddRepeatOver;
    @BindView(R.id.tv_add_date)
    public TextView tvAddDate;
    @BindView(R.id.tv_add_alarm)
    public TextView tvAddAlarm;
    @BindView(R.id.tv_add_repeat)
    public TextView tvAddRepeat;
    @BindView(R.id.tv_add_repeat_over)
    public TextView tvAddRepeatOver;
    @BindView(R.id.iv_del_repeat_over)
    public ImageView ivDelRepeatOver;
    @BindView(R.id.group_date)
    public Group groupDate;
    @BindView(R.id.group_alarm)
    public Group groupAlarm;
    @BindView(R.id.group_repeat)
    public Group groupRepeat;

    public boolean isChecked = false;
    //重复结束后的日期 ： 年月日
    public String repeatEndDate = "";
    //所属清单id
    public String listingId = "";
    //添加任务的日期
    public String belongDate = "";
    //任务提醒时间 年月日 时分秒
    public String noticeTime = "";
    //任务重复规则  默认不重复
    public String recurrenceRule = "";
    //重复规则是否跳过周末
    public int isSkipWeekend = 0;
    //重复规则是否跳过节假日
    public int isSkipHoliday = 0;

    /**
     * Each of these is built on first use in onViewClicked and then kept, so later clicks reuse
     * the same instance. Each stays null until its control is first clicked.
     */
    public RepeatPickerDialog repeatDialog;
    public DBAddTool addTool;
    public DBSelectTool selectTool;
    public DBUpdateTool updateTool;
    public GroupListPresenter listDialog;
    public DatePickerView datePicker;
    public DatePickerView alarmPicker;
    public TimePickerDialog repeatOverPicker;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_fast;
    }

    @Override
    public void initView2() {
        // Portrait is requested on every SDK level except API 26 (Android O), where no orientation
        // is requested here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Theme 12 uses its own list icon with tinting removed. Any other theme tints the default
        // icon with the color list from CommonUtils.getAltThemeResId.
        if (AppPrefs.isTheme12()) {
            ivListIcon.setImageResource(R.drawable.ic_list_12);
            ivListIcon.setImageTintList(null);
        } else {
            ivListIcon.setImageResource(R.drawable.ic_list_def);
            ivListIcon.setImageTintList(AppCompatResources.getColorStateList(MyApplication.appContext, CommonUtils.getAltThemeResId()));
        }

        // The true argument forces the transparent style's attributes to override those already in
        // the theme.
        getTheme().applyStyle(R.style.TransparentTheme, true);

        // A new task goes to the inbox list unless listingId is changed before saving. Saving does
        // not reset it, so the same list stays in place for the next task.
        listingId = AppPrefs.getInboxListingId();

        //输入框获取焦点
        etFastAdd.requestFocus();
        etFastAdd.addTextChangedListener(new FastAddTextWatcher(this));
    }

    /**
     * Emptying belongDate also affects the later pickers: the alarm picker then defaults to the
     * current time, and the repeat-end picker gets no minimum.
     */
    public final void clearDate() {
        //清除添加日期
        tvAddDate.setText("");
        layoutAddDate.setSelected(false);
        groupDate.setVisibility(View.GONE);
        belongDate = "";
    }

    public final void clearAlarm() {
        //清除添加提醒时间
        tvAddAlarm.setText("");
        layoutAddAlarm.setSelected(false);
        groupAlarm.setVisibility(View.GONE);
        noticeTime = "";
    }

    /**
     * Clearing the rule also hides the repeat-end row, empties repeatEndDate and puts both skip
     * flags back to 0. So a task saved after this carries no end date without a rule.
     */
    public final void clearRepeat() {
        //清除重复选择规则
        tvAddRepeat.setText("");
        layoutAddRepeat.setSelected(false);
        groupRepeat.setVisibility(View.GONE);

        recurrenceRule = "";
        isSkipHoliday = 0;
        isSkipWeekend = 0;

        layoutAddRepeatOver.setVisibility(View.GONE);

        //清除结束重复时间选择
        repeatEndDate = "";
    }

    /**
     * Unlike clearRepeat, this keeps the repeat-end row visible. It only returns the label to the
     * automatic-end text and hides the delete icon.
     */
    public final void clearRepeatOver() {
        //清除结束重复时间选择
        tvAddRepeatOver.setText(getString(R.string.repeat_end_auto));
        repeatEndDate = "";
        ivDelRepeatOver.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_fast_add_check, R.id.iv_fast_add_task, R.id.iv_close,
            R.id.layout_add_repeat_over, R.id.layout_add_repeat, R.id.layout_add_alarm,
            R.id.layout_add_date, R.id.layout_list_group, R.id.iv_del_repeat_over,
            R.id.close_add_date, R.id.close_add_alarm, R.id.close_add_repeat})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.close_add_date:
                //清除添加日期
                clearDate();
                break;
            case R.id.close_add_alarm:
                //清除添加提醒时间
                clearAlarm();
                break;
            case R.id.close_add_repeat:
                //清除重复选择规则
                clearRepeat();
                break;
            case R.id.iv_del_repeat_over:
                //清除结束重复参数
                clearRepeatOver();
                break;
            case R.id.iv_fast_add_check:
                // The selected state is the only record of completion: saving reads it into
                // isFinish as 1 or 0, and it is not reset after a save.
                ivFastAddCheck.setSelected(!ivFastAddCheck.isSelected());
                if (ivFastAddCheck.isSelected()) {//已完成：文字置灰并加删除线
                    etFastAdd.setTextColor(ContextCompat.getColor(this, R.color.color_main_gap));
                    // OR adds the strike-through bit and AND with its complement removes it,
                    // leaving every other paint flag as it was.
                    etFastAdd.setPaintFlags(etFastAdd.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    etFastAdd.setTextColor(ContextCompat.getColor(this, R.color.color_main));
                    etFastAdd.setPaintFlags(etFastAdd.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
                break;
            case R.id.iv_fast_add_task:
                // The three DB tools are created together on the first save and reused after that.
                if (addTool == null) addTool = new DBAddTool(this);
                if (selectTool == null) selectTool = new DBSelectTool(this);
                if (updateTool == null) updateTool = new DBUpdateTool(this);

                String title = etFastAdd.getText().toString();

                // An empty title shows a toast and returns before anything is created or cleared.
                // A title made only of spaces is not empty, so it goes through.
                if (TextUtils.isEmpty(title)) {
                    CommonUtils.showCenteredToast(getString(R.string.add_content_empty));
                    return;
                }
                TodoEntity task = new TodoEntity();
                // A fresh UUID is generated for each save, so two tasks with the same title stay
                // distinct.
                String todoId = CommonUtils.generateUuid();

                task.setTodoId(todoId);
                task.setIsMark(0);//添加任务 默认优先级
                task.setIsFinish(ivFastAddCheck.isSelected() ? 1 : 0);
                task.setTodoTitle(title);
                task.setListingId(listingId);
                task.setBelongDate(belongDate);//添加任务日期
                task.setNoticeTime(noticeTime);//任务提醒时间
                task.setRecurrenceRule(recurrenceRule);//任务重复规则
                task.setIsSkipWeekend(isSkipWeekend);//重复规则是否跳过周末
                task.setIsSkipHoliday(isSkipHoliday);//重复规则是否跳过节假日
                task.setRecurrenceEndDate(repeatEndDate);//重复结束日期

                // Every field is copied at this moment, including empty strings for unset parts.
                // The two empty lists and the empty string fill the remaining arguments.
                addTool.addTaskOnThread(task, new ArrayList<>(), new ArrayList<>(), "");

                // The new id reaches OrderSettingObserver inside a StringBuilder. The observer is
                // tied to this activity's lifecycle and registered for the current listingId.
                StringBuilder sb = new StringBuilder(todoId);
                selectTool.getOrderSetting(listingId).observe(this, new OrderSettingObserver(this, sb));

                //然后清除界面数据
                etFastAdd.setText("");
                clearDate();
                clearAlarm();
                clearRepeat();
                CommonUtils.showCenteredToast(getString(R.string.add_over));
                break;
            case R.id.layout_add_date:
                // The reset label and the callback are set again on every open, replacing any
                // earlier callback instance.
                if (datePicker == null) datePicker = new DatePickerView(this, new DatePickerListener(this));

                datePicker.resetView.setText(getString(R.string.date_reset_clear));
                datePicker.callback = new ListSaveCallback(this);
                datePicker.presenter.show();
                break;
            case R.id.layout_add_alarm:
                if (alarmPicker == null)
                    alarmPicker = new DatePickerView(this, new AlarmDatePickerListener(this));
                alarmPicker.callback = new RepeatCancelCallback(this);

                // Worked example of the default alarm time: if belongDate is 30 minutes ahead, 10
                // minutes before it is 20 minutes ahead, and that value is used. If belongDate is
                // 5 minutes ahead, 10 minutes before it is already past, so the current time
                // stays.
                long timeInAdvance = System.currentTimeMillis();
                //如果添加任务有设置日期  那么就获取提前10分钟的时间，且不早于当前时间
                if (!TextUtils.isEmpty(belongDate)) {
                    long millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm") - 10 * 60 * 1000;
                    if (millis >= timeInAdvance) {
                        timeInAdvance = millis;
                    }
                } else timeInAdvance = System.currentTimeMillis();

                //如果添加任务有设置提醒时间  那么使用该时间
                if (!TextUtils.isEmpty(noticeTime)) {
                    long noticeTimeMillis = DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm:ss");
                    alarmPicker.setTimeMillis(noticeTimeMillis);
                } else alarmPicker.setTimeMillis(timeInAdvance);

                alarmPicker.presenter.show();
                break;
            case R.id.layout_add_repeat:
                // The listener is set after show and replaced with a new instance on each open.
                if (repeatDialog == null) repeatDialog = new RepeatPickerDialog(this);
                repeatDialog.show();

                repeatDialog.listener = new RepeatRuleListener(this);

                break;
            case R.id.layout_add_repeat_over:
                if (repeatOverPicker == null)
                    repeatOverPicker = new TimePickerDialog(this, new RepeatEndDateListener(this));

                //如果任务有设置日期  那么就获取日期
                if (!TextUtils.isEmpty(belongDate)) {
                    long millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                    repeatOverPicker.setMinTime(millis);
                }
                repeatOverPicker.pickerController.show();

                break;
            case R.id.layout_list_group:
                // The list dialog is built once, and, as with the repeat dialog, its selection
                // listener is replaced after it is shown.
                if (listDialog == null) {
                    listDialog = new GroupListPresenter(this);
                }
                listDialog.show();
                listDialog.selectionListener = new GroupSelectListener(this);
                break;
        }
    }

    /**
     * 选择日期数据回调
     */
    public final void showDate(Date millis) {
        // The label uses a year-month-day hour-minute pattern with Chinese units for display.
        // belongDate is stored as yyyy-MM-dd HH:mm, the pattern the alarm and repeat-end pickers
        // parse back. Showing the date group and selecting the row reverse what clearDate does.
        String dateText = DateUtils.getInstance().formatDate(millis, "yyyy年MM月dd日HH时mm分");

        groupDate.setVisibility(View.VISIBLE);
        layoutAddDate.setSelected(true);
        tvAddDate.setText(dateText);
        belongDate = DateUtils.getInstance().formatMillis(millis.getTime(), "yyyy-MM-dd HH:mm");
    }

}
