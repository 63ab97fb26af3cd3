/*
 * Builds a bottom-sheet dialog where the user picks a repeat interval and unit, and turns the
 * choice into an iCalendar RRULE-style string. The interval and unit wheels drive a preview line
 * through intervalListener and updateSummary. The week, month and year panels add weekday,
 * day-of-month or month choices; the show methods swap them into panelContainer and hidePanel
 * removes them. On confirm, onClick reads the wheels, the current unit and any panel state, then
 * builds a rule such as FREQ=MONTHLY;INTERVAL=2;BYMONTHDAY=3,-1. It passes the rule and the two
 * switch states to the listener and dismisses. unit, the adapters, calendarView and summaryBuilder
 * are shared between these paths.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.RepeatAdapter;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;
import app.ui.widget.AppHelper;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import app.util.CommonUtils;

import java.util.Arrays;
import java.util.List;

public class RepeatDialog extends Dialog implements View.OnClickListener {
    
    /**
     * Pixel gap added above each month-grid row after the first.
     */
    public int rowSpacing;
    /**
     * Pixel gap used around the first row of both grids and below later month-grid rows.
     */
    public int topSpacing;
    /**
     * Interval picked on the wheel, one more than its index; onClick derives the value from
     * hourWheel again rather than reading this field.
     */
    public int interval = 1;
    public CalendarView calendarView;
    /**
     * unitWheel picks an entry of unitNames; hourWheel holds the interval numbers.
     */
    public WheelView unitWheel;
    public WheelView hourWheel;
    /**
     * Set only by showMonthPanel, together with calendarView, so it is non-null whenever
     * calendarView is.
     */
    public CheckBox lastDayCheck;
    public TextView summaryView;
    public TextView previewView;
    /**
     * Current unit label, starting at the first entry of unitNames. intervalListener and onClick
     * switch on it. A value outside unitNames makes onClick dismiss without calling the listener.
     */
    public String unit = "天";
    /**
     * Shared scratch buffer: buildCalendarSummary fills it with display text and onClick's month
     * branch with comma-separated day numbers, each clearing it first.
     */
    public StringBuilder summaryBuilder;
    public StringBuilder labelBuilder;
    public RepeatAdapter weekAdapter;
    public RepeatAdapter weekMonthAdapter;
    public int startIndex;
    /**
     * Display text of the last non-empty calendar selection; buildCalendarSummary assigns it only
     * when at least one date is picked, and it starts as null.
     */
    public String lastDayText;
    /**
     * Detail text that intervalListener adds to the preview for the year and week units; this
     * class never reassigns these.
     */
    public String yearSummary = "";
    public String weekSummary = "";
    public String monthSummary = "";
    
    public FrameLayout panelContainer;
    public TextView endLabel;
    public Switch startSwitch;
    public Switch endSwitch;
    public View contentView;
    
    public int pendingCount;
    
    /**
     * The order here is the unit wheel's item order, so index 0 matches the initial unit.
     */
    public String[] unitNames = new String[] {"天", "周", "月", "年"};
    /**
     * Receives the built rule on confirm; when null, confirm only dismisses.
     */
    public RepeatSelectListener listener;
    
    public RepeatDialog(@NonNull Context context) {
        super(context);
        rowSpacing = context.getResources().getDimensionPixelOffset(R.dimen.size_16);
        topSpacing = context.getResources().getDimensionPixelOffset(R.dimen.size_25);
        
        labelBuilder = new StringBuilder();
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.dialog_repeat_picker);
        
        Point size = new Point();
        final Window window = getWindow();
        if (window != null) {
            // The window's width is then set to the full display width, read from the Display that
            // applyWindowStyle returns.
            Display display = AppHelper.applyWindowStyle(window, Gravity.BOTTOM, 0, com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            WindowManager.LayoutParams params = window.getAttributes();
            display.getSize(size);
            params.width = size.x;
            window.setAttributes(params);
        }
        
        TextView cancelBtn = findViewById(R.id.cancel_btn);
        TextView confirmBtn = findViewById(R.id.confirm_btn);
        
        hourWheel = findViewById(R.id.hour_wheel);
        unitWheel = findViewById(R.id.unit_wheel);
        
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        
        summaryView = findViewById(R.id.summary_view);
        previewView = findViewById(R.id.preview_view);
        contentView = findViewById(R.id.layout_container);
        TextView startLabel = findViewById(R.id.start_label);
        startSwitch = findViewById(R.id.start_switch);
        endLabel = findViewById(R.id.end_label);
        endSwitch = findViewById(R.id.end_switch);
        panelContainer = findViewById(R.id.panel_container);
        BgTextView numberLabel = findViewById(R.id.number_label);
        // 间隔
        ViewGroup.LayoutParams lp = numberLabel.getLayoutParams();
        hourWheel.setTextSize(20.0F);
        hourWheel.setCyclic(false);
        hourWheel.setItemsVisibleCount(3);
        hourWheel.setLineSpacingMultiplier(2.0F);
        hourWheel.setDividerColor(Color.TRANSPARENT);
        hourWheel.setTextColorOut(ContextCompat.getColor(getContext(), R.color.tab_unselect_text));
        hourWheel.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // Posted so it runs only after the wheel has been laid out; it receives numberLabel and
        // that label's layout params.
        hourWheel.post(new ItemHeightRunnable(this, lp, numberLabel));
        // 时间单位
        unitWheel.setTextSize(20.0F);
        unitWheel.setCyclic(false);
        unitWheel.setItemsVisibleCount(3);
        unitWheel.setLineSpacingMultiplier(2.0F);
        unitWheel.setDividerColor(Color.TRANSPARENT);
        unitWheel.setTextColorOut(ContextCompat.getColor(getContext(), R.color.tab_unselect_text));
        unitWheel.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // intervalListener and onClick both turn a wheel index into an interval by adding 1, so
        // index 0 stands for an interval of 1.
        AppHelper.setRangeAdapter(1, 100, hourWheel);
        unitWheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(unitNames)));
        
        // Field initializers run before this constructor body, so intervalListener and
        // unitListener are already assigned here although they are declared further down.
        hourWheel.setOnItemSelectedListener(intervalListener);
        unitWheel.setOnItemSelectedListener(unitListener);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * 自定义具体日期
     */
    public final void showMonthPanel() {
        // Inflating first is needed so the findViewById calls below find the checkbox and calendar
        // of the new panel.
        setPanelContent(R.layout.view_calendar);
        contentView.setVisibility(View.VISIBLE);
        // The end label and switch are hidden while a panel is shown; hidePanel brings them back.
        endLabel.setVisibility(View.GONE);
        endSwitch.setVisibility(View.GONE);
        
        lastDayCheck = findViewById(R.id.last_day_check);
        calendarView = findViewById(R.id.calendar_view);
        
        int calendarColor = getContext().getResources().getColor(CommonUtils.getAltThemeResId());
        int textColor = getContext().getResources().getColor(CommonUtils.getAltThemeResId());
        // 更新选中颜色并刷新月视图和周视图
        calendarView.setSelectedColor(calendarColor, textColor, textColor);
        
        lastDayCheck.setOnCheckedChangeListener(new RepeatSwitchListener(this));
        
        // Limits selection to days 1 to 31 of one month, so each selected date's getDay serves
        // only as a day-of-month number.
        calendarView.setRange(2020, 8, 1, 2020, 8, 31);
        calendarView.setOnCalendarMultiSelectListener(new CalendarView.OnCalendarMultiSelectListener() {
            @Override
            public void onCalendarMultiSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
            
            @Override
            public void onCalendarMultiSelect(com.haibin.calendarview.Calendar calendar, int curSize, int maxSize) {
                // The summary is rebuilt from the whole current selection on every change rather
                // than updated step by step.
                buildCalendarSummary(calendarView, lastDayCheck);
            }
        });
    }
    
    /**
     * 替换面板内容
     *
     * @param layoutId
     */
    public final void setPanelContent(@LayoutRes int layoutId) {
        // Only one panel lives in the container at a time; the previous one is removed before the
        // new one is added.
        if (panelContainer.getChildCount() > 0) {
            panelContainer.removeAllViews();
        }
        
        // Inflated without a parent, so explicit MATCH_PARENT params are set before adding it.
        View view = getLayoutInflater().inflate(layoutId, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (panelContainer != null) {
            panelContainer.addView(view);
        }
        
        // Dropping the adapters makes the next showWeekPanel or showYearPanel create a fresh
        // adapter for the newly inflated list.
        if (weekAdapter != null) {
            weekAdapter = null;
        }
        if (weekMonthAdapter != null) {
            weekMonthAdapter = null;
        }
    }
    
    /**
     * 周重复任务
     */
    public final void showWeekPanel() {
        setPanelContent(R.layout.view_repeat_week);
        contentView.setVisibility(View.VISIBLE);
        endLabel.setVisibility(View.GONE);
        endSwitch.setVisibility(View.GONE);
        
        RecyclerView recyclerView = findViewById(R.id.repeat_list);
        // Seven columns, so positions 0 to 6 form the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    @NonNull Rect outRect,
                    @NonNull View view,
                    @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int result = position / 7;
                // 第一行的上间距大一些
                if (result == 0) {
                    outRect.set(0, topSpacing, 0, topSpacing);
                }
            }
        });
        // setPanelContent has just cleared weekAdapter, so a new adapter is created and attached
        // to this RecyclerView.
        if (weekAdapter == null) {
            weekAdapter = new RepeatAdapter();
            recyclerView.setAdapter(weekAdapter);
        } else {
            weekAdapter.notifyDataSetChanged();
        }
        weekAdapter.loadItems(1);
        weekAdapter.setOnItemClickListener(new WeekRepeatItemClickListener(this));
    }
    
    /**
     * 年重复任务
     */
    public final void showYearPanel() {
        setPanelContent(R.layout.view_repeat_month);
        contentView.setVisibility(View.VISIBLE);
        endLabel.setVisibility(View.GONE);
        endSwitch.setVisibility(View.GONE);
        
        RecyclerView recyclerView = findViewById(R.id.month_view);
        // Six columns, so positions 0 to 5 form the first row; position 7, for example, is in the
        // second row and gets rowSpacing above and topSpacing below.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int result = position / 6;
                if (result == 0) {
                    outRect.set(0, topSpacing, 0, 0);
                } else {
                    outRect.set(0, rowSpacing, 0, topSpacing);
                }
            }
        });
        // As in showWeekPanel, setPanelContent has cleared the adapter, so a new one is attached
        // here.
        if (weekMonthAdapter == null) {
            weekMonthAdapter = new RepeatAdapter();
            recyclerView.setAdapter(weekMonthAdapter);
        }
        weekMonthAdapter.loadItems(2);
        weekMonthAdapter.setOnItemClickListener(new RepeatItemClickListener(this));
    }
    
    /**
     * The unit parameter is detail text, not the unit field. When it is non-empty, both strings go
     * into the hint_week_month format. When it is empty or null, the summary is shown alone.
     */
    public final void updateSummary(String summary, String unit) {
        if (!TextUtils.isEmpty(unit)) {
            previewView.setText(getContext().getString(R.string.hint_week_month, summary, unit));
        } else {
            previewView.setText(summary);
        }
    }
    
    // 构造日历选择摘要
    public final void buildCalendarSummary(CalendarView calendarView, CheckBox lastDayCheck) {
        // Interval label shown at present, such as 每2个月, used as the first part of the preview.
        String intervalText = summaryView.getText().toString();
        
        if (summaryBuilder == null) {
            summaryBuilder = new StringBuilder();
        }
        summaryBuilder.setLength(0);
        
        List<com.haibin.calendarview.Calendar> dateList = calendarView.getMultiSelectCalendars();
        // Example: days 3 and 15 with the last-day box checked give 3日，15日和最后一天. No dates with the
        // box checked give 最后一天. No dates and no box give an empty string, so the preview shows
        // the interval label alone.
        if (dateList.size() > 0) {
            // 有选择具体日期
            for (int i = 0; i < dateList.size(); i++) {
                com.haibin.calendarview.Calendar calendarDate = dateList.get(i);
                if (summaryBuilder.length() == 0) {
                    summaryBuilder.append(calendarDate.getDay()).append("日");
                } else {
                    summaryBuilder.append("，").append(calendarDate.getDay()).append("日");
                }
            }
            if (lastDayCheck.isChecked()) {
                summaryBuilder.append("和最后一天");
            }
            
            // Kept so intervalListener can rebuild the month preview when the interval changes.
            lastDayText = summaryBuilder.toString();
            
            updateSummary(intervalText, lastDayText);
        } else {
            // 未选择具体日期
            if (lastDayCheck.isChecked()) {
                summaryBuilder.append("最后一天");
            }
            updateSummary(intervalText, summaryBuilder.toString());
        }
    }
    
    public final void hidePanel() {
        if (panelContainer.getChildCount() > 0) {
            panelContainer.removeAllViews();
        }
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        contentView.setVisibility(View.INVISIBLE);
        endLabel.setVisibility(View.VISIBLE);
        endSwitch.setVisibility(View.VISIBLE);
    }
    
    /**
     * Rebuilds the interval label on each wheel change. The value is the index plus 1, and the
     * label is 每, the value and the unit, with 个 inserted for months, so index 1 under 月 gives
     * 每2个月. The label goes to summaryView and, with the unit's stored detail text, to the preview.
     * The day unit has no detail text, and lastDayText may still be null, which updateSummary
     * treats as empty.
     */
    public OnItemSelectedListener intervalListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int select) {
            int value = select + 1;
            interval = value;
            
            switch (unit) {
                case "天":
                    labelBuilder.setLength(0);
                    labelBuilder.append("每").append(value).append(unit);
                    
                    summaryView.setText(labelBuilder.toString());
                    updateSummary(labelBuilder.toString(), "");
                    break;
                case "周":
                    labelBuilder.setLength(0);
                    labelBuilder.append("每").append(value).append(unit);
                    
                    summaryView.setText(labelBuilder.toString());
                    updateSummary(labelBuilder.toString(), weekSummary);
                    break;
                case "月":
                    labelBuilder.setLength(0);
                    labelBuilder.append("每").append(value).append("个").append(unit);
                    
                    summaryView.setText(labelBuilder.toString());
                    updateSummary(labelBuilder.toString(), lastDayText);
                    break;
                case "年":
                    labelBuilder.setLength(0);
                    labelBuilder.append("每").append(value).append(unit);
                    
                    summaryView.setText(labelBuilder.toString());
                    updateSummary(labelBuilder.toString(), yearSummary);
                    break;
            }
        }
    };
    
    public OnItemSelectedListener unitListener = new PeriodSelectListener(this);
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                // Interval as text, one more than the wheel index, so index 1 gives INTERVAL=2.
                String duration = String.valueOf(hourWheel.getCurrentItem() + 1);
                // Switch states are passed on as 1 for checked and 0 otherwise.
                int startSwitch = this.startSwitch.isChecked() ? 1 : 0;
                int endSwitch = this.endSwitch.isChecked() ? 1 : 0;
                
                String rule = "";
                switch (unit) {
                    // 周重复
                    case "周":
                        // When weekAdapter is null, no rule is sent and the dialog just closes.
                        if (weekAdapter != null) {
                            String weeks = weekAdapter.getSelectedRules();
                            StringBuffer buffer = new StringBuffer();
                            // An empty weekday selection leaves out BYDAY, giving for example
                            // FREQ=WEEKLY;INTERVAL=2.
                            if (weeks.equals("")) {
                                rule = buffer.append("FREQ=WEEKLY;").append("INTERVAL=" + duration).toString();
                            } else {
                                rule =
                                        buffer.append("FREQ=WEEKLY;").append("INTERVAL=" + duration + ";")
                                                .append("BYDAY=" + weeks).toString();
                            }
                            if (listener != null) {
                                listener.onRepeatSelected(rule, startSwitch, endSwitch);
                            }
                        }
                        break;
                    // 月重复
                    case "月":
                        // calendarView exists only after showMonthPanel; unlike the week and year
                        // branches, the listener below is still called when it is null, with an
                        // empty rule.
                        if (calendarView != null) {
                            if (summaryBuilder == null) {
                                summaryBuilder = new StringBuilder();
                            } else {
                                summaryBuilder.setLength(0);
                            }
                            List<com.haibin.calendarview.Calendar> dateList = calendarView.getMultiSelectCalendars();
                            if (dateList.size() > 0) {
                                // 有选择具体日期
                                summaryBuilder.setLength(0);
                                for (int i = 0; i < dateList.size(); i++) {
                                    com.haibin.calendarview.Calendar calendarDate = dateList.get(i);
                                    if (summaryBuilder.length() == 0) {
                                        summaryBuilder.append(calendarDate.getDay());
                                    } else {
                                        summaryBuilder.append(",").append(calendarDate.getDay());
                                    }
                                }
                                // Day numbers are joined with commas and the last-day box adds -1,
                                // the RRULE value for the month's last day, so days 3 and 15 plus
                                // last day give BYMONTHDAY=3,15,-1.
                                if (lastDayCheck.isChecked()) {
                                    summaryBuilder.append(",-1");
                                }
                            } else {
                                // 未选择具体日期
                                if (lastDayCheck.isChecked()) {
                                    summaryBuilder.append("-1");
                                }
                            }
                            String bymonthday = summaryBuilder.toString();
                            StringBuffer buffer = new StringBuffer();
                            // With neither dates nor the last day, BYMONTHDAY is left out.
                            if (bymonthday.equals("")) {
                                rule = buffer.append("FREQ=MONTHLY;").append("INTERVAL=" + duration).toString();
                            } else {
                                rule =
                                        buffer.append("FREQ=MONTHLY;").append("INTERVAL=" + duration + ";")
                                                .append("BYMONTHDAY=" + bymonthday).toString();
                            }
                        }
                        if (listener != null) {
                            listener.onRepeatSelected(rule, startSwitch, endSwitch);
                        }
                        break;
                    // 年重复
                    case "年":
                        // The year panel's adapter supplies the BYMONTH list; when it is null
                        // nothing is sent.
                        if (weekMonthAdapter != null) {
                            String months = weekMonthAdapter.getSelectedRules();
                            StringBuffer buffer = new StringBuffer();
                            if (months.equals("")) {
                                rule = buffer.append("FREQ=YEARLY;").append("INTERVAL=" + duration).toString();
                            } else {
                                rule = buffer.append("FREQ=YEARLY;").append("INTERVAL=" + duration + ";")
                                        .append("BYMONTH=" + months).toString();
                            }
                            if (listener != null) {
                                listener.onRepeatSelected(rule, startSwitch, endSwitch);
                            }
                        }
                        break;
                    // 天重复
                    case "天":
                        // The day unit needs no panel state, so this rule is sent whenever a
                        // listener exists.
                        rule = new StringBuffer().append("FREQ=DAILY;").append("INTERVAL=" + duration).toString();
                        if (listener != null) {
                            listener.onRepeatSelected(rule, startSwitch, endSwitch);
                        }
                        break;
                }
                // Confirm dismisses in every case, including when no rule was sent.
                dismiss();
                break;
        }
    }
    
    /**
     * Receives the rule and the start and end switch states, each 1 or 0, as repeatNag and
     * repeatDelete respectively.
     */
    public interface RepeatSelectListener {
        void onRepeatSelected(String repeatRule, int repeatNag, int repeatDelete);
    }
}
