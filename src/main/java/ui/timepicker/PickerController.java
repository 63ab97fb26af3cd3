/*
 * Lays a date/time picker over the bottom of a screen and keeps its wheels within a date range.
 * The constructor builds a dimmed backdrop with a bottom panel, fills the panel with the optional
 * custom layout and a row of six wheels, and then calls refreshSelectedDate to set bounds and the
 * starting date. Turning the year or month wheel calls fillMonthsAndDays, which refills the month
 * and day wheels and records monthStart and dayStart. The listeners need those two values to turn
 * a wheel index back into a month or day. show and dismiss add rootView to its parent and take it
 * off again, guarded by showing, and deliverResult turns the wheels' text back into a Date.
 */
package ui.timepicker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.adapter.WheelAdapter;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date/time picker laid over the bottom of the activity: the layout of config above six wheels
 * (year, month, day, hour, minute, second). The wheels stay within config.startDate and
 * config.endDate by day; deliverResult() reports their date to config.timeSelectListener.
 */
public class PickerController {
    /**
     * Month numbers as plain strings without a leading zero, handed to updateDayAdapter with each
     * day refill.
     */
    private static final List<String> MONTHS_31 = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> MONTHS_30 = Arrays.asList("4", "6", "9", "11");

    public final PickerConfig config;
    /** The dimmed backdrop holding the layout and the wheels; a tap on it dismisses when cancelable. */
    public final ViewGroup rootView;
    public final DateWheelPicker dateWheel;
    public OnDismissListener dismissListener;
    /**
     * Adapter of the minute wheel; setMinuteOptions can replace it later, and indexOfMinute
     * matches only its Integer items.
     */
    private WheelAdapter minuteOptions;
    /** Value of the first month and the first day on their wheels. */
    private int monthStart = 1;
    private int dayStart = 1;
    /**
     * Keeps show from adding rootView twice and dismiss from removing it or notifying twice.
     */
    private boolean showing;

    /**
     * Most styling fields of config are read only here, so changing them later has no effect;
     * cancelable is read at each tap and the dates again in refreshSelectedDate.
     */
    public PickerController(PickerConfig config, WheelAdapter minuteOptions) {
        this.config = config;
        this.minuteOptions = minuteOptions;
        Context context = config.context;
        rootView = new FrameLayout(context);
        // Alpha 0x60 over black, so the screen below stays visible but dimmed.
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (this.config.cancelable) {
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.bgColorWheel);
        // Clicks on the picker itself stay off the backdrop.
        content.setClickable(true);
        // Gravity.BOTTOM pins the panel to the bottom of the full-screen backdrop, at the height
        // of its content.
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View customView = null;
        if (config.layoutRes != 0) {
            // Inflated against content without attaching, so the layout's own params are kept,
            // then added above the wheel row.
            customView = LayoutInflater.from(context).inflate(config.layoutRes, content, false);
            content.addView(customView);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // All six wheels must be assigned before applyTextSize and the listeners below use them.
        dateWheel = new DateWheelPicker(wheels, config.type, Gravity.CENTER, config.textSizeContent);
        dateWheel.yearWheel = addWheel(wheels, 0, config.labelYear);
        dateWheel.monthWheel = addWheel(wheels, 1, config.labelMonth);
        dateWheel.dayWheel = addWheel(wheels, 2, config.labelDay);
        dateWheel.hourWheel = addWheel(wheels, 3, config.labelHours);
        dateWheel.minuteWheel = addWheel(wheels, 4, config.labelMinutes);
        dateWheel.secondWheel = addWheel(wheels, 5, config.labelSeconds);
        dateWheel.showLabel = config.showLabels;
        dateWheel.applyTextSize();
        // Without a change listener, changeListener stays null and notifyChange does nothing.
        if (config.timeSelectChangeListener != null) {
            dateWheel.changeListener = new DateParser(this);
        }
        // A new year or month changes which months and days can be picked.
        dateWheel.yearWheel.setOnItemSelectedListener(index -> {
            // Kept on dateWheel because the month listener reads it instead of the year wheel;
            // with minYear 1900, index 125 gives 2025.
            dateWheel.selectedYear = index + dateWheel.minYear;
            // Month and day are read as values before the refill, so fillMonthsAndDays can clamp
            // them to the new year's range.
            fillMonthsAndDays(dateWheel.selectedYear, dateWheel.monthWheel.getCurrentItem() + monthStart,
                    dateWheel.dayWheel.getCurrentItem() + dayStart);
            notifyChange();
        });
        dateWheel.monthWheel.setOnItemSelectedListener(index -> {
            fillMonthsAndDays(dateWheel.selectedYear, index + monthStart, dateWheel.dayWheel.getCurrentItem() + dayStart);
            notifyChange();
        });
        // These four wheels bound no other wheel, so they only need the date re-synced when they
        // settle.
        dateWheel.attachListener(dateWheel.dayWheel);
        dateWheel.attachListener(dateWheel.hourWheel);
        dateWheel.attachListener(dateWheel.minuteWheel);
        dateWheel.attachListener(dateWheel.secondWheel);

        // Views are looked up under rootView, so this must follow adding the custom layout; a
        // missing id or a view that is not a TextView is skipped.
        styleText(R.id.btnSubmit, config.textSizeSubmitCancel, config.textColorConfirm);
        styleText(R.id.btnCancel, config.textSizeSubmitCancel, config.textColorCancel);
        styleText(R.id.tvTitle, config.textSizeTitle, 0);
        // Called after styling, so the listener sees the sizes and colours from config already
        // applied.
        if (customView != null && config.customListener != null) {
            config.customListener.customLayout(customView);
        }
        // Runs last because it needs every wheel and minuteOptions in place.
        refreshSelectedDate();
    }

    private WheelView addWheel(LinearLayout parent, int column, String label) {
        WheelView wheel = new WheelView(parent.getContext());
        wheel.setLabel(label);
        wheel.isCenterLabel(config.isCenterLabel);
        // A wheel wraps only when config.cyclic is set and its own column flag is set too.
        wheel.setCyclic(config.cyclic && flag(config.cyclicColumns, column));
        wheel.setItemsVisibleCount(config.itemsVisibleCount);
        wheel.setAlphaGradient(config.isAlphaGradient);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);
        wheel.setDividerType(config.dividerType);
        wheel.setDividerColor(config.dividerColor);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setTextColorOut(config.textColorOut);
        // A GONE wheel takes no room in the row, so the visible wheels share the width.
        wheel.setVisibility(flag(config.type, column) ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 gives each visible wheel an equal share of the row.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** A missing array or column counts as set. */
    private static boolean flag(boolean[] flags, int column) {
        // flags null gives true; with flags of length 3, column 5 also gives true.
        return flags == null || column >= flags.length || flags[column];
    }

    private void styleText(int id, int size, int color) {
        View view = rootView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
            if (color != 0) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    /**
     * Reads config.startDate, config.endDate and config.selectedDate again and moves the wheels to
     * the selected date, kept within the range by day.
     */
    public void refreshSelectedDate() {
        Calendar start = config.startDate;
        Calendar end = config.endDate;
        // Calendar.MONTH counts from 0, hence the +1; without start or end the range is 1900-01-01
        // to 2100-12-31.
        dateWheel.minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        dateWheel.minMonth = start != null ? start.get(Calendar.MONTH) + 1 : 1;
        dateWheel.minDay = start != null ? start.get(Calendar.DAY_OF_MONTH) : 1;
        dateWheel.maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        dateWheel.maxMonth = end != null ? end.get(Calendar.MONTH) + 1 : 12;
        dateWheel.maxDay = end != null ? end.get(Calendar.DAY_OF_MONTH) : 31;

        Calendar selected = config.selectedDate != null ? config.selectedDate : Calendar.getInstance();
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH) + 1;
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // Clamping is by whole date: a date before the start becomes the start day and one after
        // the end becomes the end day. Hour, minute and second still come from the unclamped
        // selected.
        if (dayKey(year, month, day) < dayKey(dateWheel.minYear, dateWheel.minMonth, dateWheel.minDay)) {
            year = dateWheel.minYear;
            month = dateWheel.minMonth;
            day = dateWheel.minDay;
        } else if (dayKey(year, month, day) > dayKey(dateWheel.maxYear, dateWheel.maxMonth, dateWheel.maxDay)) {
            year = dateWheel.maxYear;
            month = dateWheel.maxMonth;
            day = dateWheel.maxDay;
        }

        dateWheel.selectedYear = year;
        dateWheel.yearWheel.setAdapter(new NumberRange(dateWheel.minYear, dateWheel.maxYear));
        dateWheel.yearWheel.setCurrentItem(year - dateWheel.minYear);
        fillMonthsAndDays(year, month, day);
        dateWheel.hourWheel.setAdapter(new NumberRange(dateWheel.minHour, dateWheel.maxHour));
        // The item index is the hour less the wheel's first hour.
        dateWheel.hourWheel.setCurrentItem(selected.get(Calendar.HOUR_OF_DAY) - dateWheel.minHour);
        dateWheel.minuteWheel.setAdapter(minuteOptions);
        dateWheel.minuteWheel.setCurrentItem(indexOfMinute(selected.get(Calendar.MINUTE)));
        dateWheel.secondWheel.setAdapter(new NumberRange(0, 59));
        // The second wheel starts at 0, so its index equals the second.
        dateWheel.secondWheel.setCurrentItem(selected.get(Calendar.SECOND));
    }

    private static int dayKey(int year, int month, int day) {
        // Month and day each stay below 100, so the key orders like the date; 2024-03-09 gives
        // 20240309, below 20240310.
        return year * 10000 + month * 100 + day;
    }

    /** Refills the month and day wheels for the year, within the range, and selects month and day. */
    private void fillMonthsAndDays(int year, int month, int day) {
        // Only the first year starts at the start month; for minYear 2024 and minMonth 3, asking
        // for 2024-01 gives monthStart 3, month 3 and index 0.
        monthStart = year == dateWheel.minYear ? dateWheel.minMonth : 1;
        int monthEnd = year == dateWheel.maxYear ? dateWheel.maxMonth : 12;
        month = Math.max(monthStart, Math.min(month, monthEnd));
        dateWheel.monthWheel.setAdapter(new NumberRange(monthStart, monthEnd));
        dateWheel.monthWheel.setCurrentItem(month - monthStart);
        // Uses the clamped month, so the start day applies only in the start year and month;
        // elsewhere day 1 begins.
        dayStart = year == dateWheel.minYear && month == dateWheel.minMonth ? dateWheel.minDay : 1;
        // Outside the end month the upper bound is 31; it goes to updateDayAdapter with the two
        // month lists.
        int dayEnd = year == dateWheel.maxYear && month == dateWheel.maxMonth ? dateWheel.maxDay : 31;
        dateWheel.updateDayAdapter(year, month, dayStart, dayEnd, MONTHS_31, MONTHS_30);
        // A day before dayStart gives a negative difference, which the max turns into the first
        // item.
        dateWheel.dayWheel.setCurrentItem(Math.max(0, day - dayStart));
    }

    /** Index of the first minute item at or after minute, else the last item. */
    private int indexOfMinute(int minute) {
        // With items 0, 15, 30, 45: minute 20 gives index 2, minute 50 matches none and gives 3,
        // and an empty adapter gives 0.
        int count = minuteOptions.getItemsCount();
        for (int i = 0; i < count; i++) {
            Object item = minuteOptions.getItem(i);
            if (item instanceof Integer && (Integer) item >= minute) {
                return i;
            }
        }
        return Math.max(0, count - 1);
    }

    private void notifyChange() {
        if (dateWheel.changeListener != null) {
            dateWheel.changeListener.applyParsedDate();
        }
    }

    /** Refills the minute wheel from minuteOptions, keeping the minute shown where it can. */
    public void setMinuteOptions(WheelAdapter minuteOptions) {
        // Read from the old adapter before it is replaced; an item that is not an Integer resets
        // the new wheel to index 0.
        Object current = this.minuteOptions.getItem(dateWheel.minuteWheel.getCurrentItem());
        this.minuteOptions = minuteOptions;
        dateWheel.minuteWheel.setAdapter(minuteOptions);
        dateWheel.minuteWheel.setCurrentItem(current instanceof Integer ? indexOfMinute((Integer) current) : 0);
    }

    /** Hands the wheels' date to config.timeSelectListener; the picker stays open. */
    public void deliverResult() {
        // No listener means nothing is formatted. A ParseException is printed, and the listener is
        // then not called.
        if (config.timeSelectListener != null) {
            try {
                Date date = DateWheelPicker.dateFormat.parse(dateWheel.formatDate());
                config.timeSelectListener.onTimeSelect(date, rootView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void show() {
        if (showing) {
            return;
        }
        // Without decorView, context must be an Activity, since it is cast to find the content
        // view.
        ViewGroup parent = config.decorView != null ? config.decorView
                : (ViewGroup) ((Activity) config.context).findViewById(android.R.id.content);
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    /** Takes the picker off the screen and tells dismissListener. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared before the listener runs, so a dismiss called from onDismiss returns at once.
        showing = false;
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }
}
