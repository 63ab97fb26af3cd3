/*
 * Holds the year-to-second wheels of a date picker with their bounds, and turns the wheel
 * positions into a string of the form year-month-day hour:minute:second. In lunar mode the
 * selected lunar date is first converted to a solar one; otherwise the positions are written
 * directly. updateDayAdapter refills the day wheel when the month or year changes, and
 * attachListener hooks a wheel to report changes only once changeListener is set. The wheel fields
 * are not created here and must be assigned before formatDate, applyTextSize or updateDayAdapter
 * run.
 */
package ui.timepicker;

import android.view.View;

import app.ui.widget.AppHelper;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.rallarex.todolist.widget.time.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class DateWheelPicker {
    /**
     * Shared by all instances. When parsing, its numeric fields accept the unpadded numbers
     * formatDate writes, such as a month of 3.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Inclusive bounds; the constructor sets 1900-2100 for years, 1-12 for months, 1-31 for days,
     * 0-23 for hours and 0-59 for minutes. formatDate adds minYear to the year index, and in the
     * selectedYear == minYear case adds minMonth and minDay to the month and day indexes.
     */
    public int maxDay;
    public int maxHour;
    public int maxMinute;
    public int maxMonth;
    public int maxYear;
    public int minDay;
    public int minHour;
    public int minMinute;
    public int minMonth;
    public int minYear;
    public WheelView monthWheel;
    public boolean showLabel;
    public DateParser changeListener;
    public int selectedYear;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;
    public int textSize;
    public WheelView yearWheel;
    /**
     * Switches formatDate between the lunar conversion and the direct solar output.
     */
    public boolean lunar = false;
    public View rootView;
    public boolean[] visibleFlags;


    public DateWheelPicker(View view, boolean[] flags, int gravity, int textSize) {
        this.minYear = 1900;
        this.maxYear = 2100;
        this.minMonth = 1;
        this.maxMonth = 12;
        this.minDay = 1;
        this.maxDay = 31;
        this.minHour = 0;
        this.maxHour = 23;
        this.minMinute = 0;
        this.maxMinute = 59;
        this.rootView = view;
        this.visibleFlags = flags;
        this.textSize = textSize;

    }

    public String formatDate() {
        boolean isLeap;
        if (this.lunar) {
            // Convert the selected lunar date to a solar date string
            StringBuilder sb = new StringBuilder();
            int year = this.yearWheel.getCurrentItem() + this.minYear;
            int month;
            // Maps the month index when leapMonth(year) is non-zero. With leapMonth(year) = 4, index 3 gives month
            // 4, index 4 gives month 4 with isLeap, and index 5 gives month 5.
            if (ChinaDate.leapMonth(year) == 0) {
                month = this.monthWheel.getCurrentItem() + 1;
                isLeap = false;
            } else if (this.monthWheel.getCurrentItem() + 1 - ChinaDate.leapMonth(year) > 0) {
                if (this.monthWheel.getCurrentItem() + 1 - ChinaDate.leapMonth(year) == 1) {
                    month = this.monthWheel.getCurrentItem();
                    isLeap = true;
                } else {
                    month = this.monthWheel.getCurrentItem();
                    isLeap = false;
                }
            } else {
                month = this.monthWheel.getCurrentItem() + 1;
                isLeap = false;
            }
            int day = this.dayWheel.getCurrentItem() + 1;
            // Lunar input is limited to years 1900-2099, months 1-12 and days 1-30; anything
            // outside throws IllegalArgumentException, which is not caught here.
            if (year < 1900 || year > 2099 || month < 1 || month > 12 || day < 1 || day > 30) {
                throw new IllegalArgumentException("Illegal lunar date, must be like that:\n\tyear : 1900~2099\n\tmonth : 1~12\n\tday : 1~30");
            } else {
                // Elements 0, 1 and 2 of the result are written as year, month and day.
                int[] result = LunarCalendar.lunarToSolar(year, month, day, isLeap);
                sb.append(result[0]);
                sb.append("-");
                sb.append(result[1]);
                sb.append("-");
                sb.append(result[2]);
                sb.append(" ");
                // In lunar mode hour, minute and second are raw wheel indexes, while the solar
                // branches read the hour and minute text from the wheel adapters.
                sb.append(this.hourWheel.getCurrentItem());
                sb.append(":");
                sb.append(this.minuteWheel.getCurrentItem());
                sb.append(":");
                sb.append(this.secondWheel.getCurrentItem());
                return sb.toString();
            }
        } else {
            StringBuilder sb = new StringBuilder();
            // Only in the minimum year are month and day offset by minMonth and minDay. For
            // example, minYear 2024, minMonth 3 and minDay 10 with indexes 0, 0 and 2 give
            // 2024-3-12. A later month in that year still uses minMonth for the month but 1 for
            // the day.
            if (this.selectedYear == this.minYear) {
                if (this.monthWheel.getCurrentItem() + this.minMonth == this.minMonth) {
                    sb.append(this.yearWheel.getCurrentItem() + this.minYear);
                    sb.append("-");
                    sb.append(this.monthWheel.getCurrentItem() + this.minMonth);
                    sb.append("-");
                    sb.append(this.dayWheel.getCurrentItem() + this.minDay);
                    sb.append(" ");
                    String hourText = String.valueOf(this.hourWheel.getAdapter().getItem(this.hourWheel.getCurrentItem()));
                    String minuteText = String.valueOf(this.minuteWheel.getAdapter().getItem(this.minuteWheel.getCurrentItem()));
                    sb.append(hourText);
                    sb.append(":");
                    sb.append(minuteText);
                    sb.append(":");
                    // Seconds are always the raw index of the second wheel.
                    sb.append(this.secondWheel.getCurrentItem());
                } else {
                    sb.append(this.yearWheel.getCurrentItem() + this.minYear);
                    sb.append("-");
                    sb.append(this.monthWheel.getCurrentItem() + this.minMonth);
                    sb.append("-");
                    sb.append(this.dayWheel.getCurrentItem() + 1);
                    sb.append(" ");
                    String hourText = String.valueOf(this.hourWheel.getAdapter().getItem(this.hourWheel.getCurrentItem()));
                    String minuteText = String.valueOf(this.minuteWheel.getAdapter().getItem(this.minuteWheel.getCurrentItem()));
                    sb.append(hourText);
                    sb.append(":");
                    sb.append(minuteText);
                    sb.append(":");
                    sb.append(this.secondWheel.getCurrentItem());
                }
            } else {
                // Any other year starts months and days at 1, so month index 2 and day index 4
                // give month 3, day 5.
                sb.append(this.yearWheel.getCurrentItem() + this.minYear);
                sb.append("-");
                sb.append(this.monthWheel.getCurrentItem() + 1);
                sb.append("-");
                sb.append(this.dayWheel.getCurrentItem() + 1);
                sb.append(" ");
                String hourText = String.valueOf(this.hourWheel.getAdapter().getItem(this.hourWheel.getCurrentItem()));
                String minuteText = String.valueOf(this.minuteWheel.getAdapter().getItem(this.minuteWheel.getCurrentItem()));
                sb.append(hourText);
                sb.append(":");
                sb.append(minuteText);
                sb.append(":");
                sb.append(this.secondWheel.getCurrentItem());
            }
            return sb.toString();
        }
    }

    public final void attachListener(WheelView wheelView) {
        // With no changeListener the wheel is not given a listener, so this must be called after
        // changeListener is set.
        if (this.changeListener != null) {
            wheelView.setOnItemSelectedListener(new WheelSelectListener(this));
        }
    }


    public final void applyTextSize() {
        // All six wheels must be assigned before this runs, including the second wheel.
        this.dayWheel.setTextSize(this.textSize);
        this.monthWheel.setTextSize(this.textSize);
        this.yearWheel.setTextSize(this.textSize);
        this.hourWheel.setTextSize(this.textSize);
        this.minuteWheel.setTextSize(this.textSize);
        this.secondWheel.setTextSize(this.textSize);
    }

    /**
     * The month's length comes from whether String.valueOf(month) appears in monthsOf31 or
     * monthsOf30, so those lists must hold unpadded numbers such as "4". Any other month is
     * treated as February under Gregorian leap rules.
     */
    public final void updateDayAdapter(int year, int month, int minDay, int maxDay, List<String> monthsOf31, List<String> monthsOf30) {
        int index = this.dayWheel.getCurrentItem();
        NumberRange range;
        if (monthsOf31.contains(String.valueOf(month))) {
            // maxDay is capped at the month's length while minDay is kept as given; for example,
            // 31 for a month listed in monthsOf30 becomes 30 below.
            if (maxDay > 31) {
                maxDay = 31;
            }
            range = new NumberRange(minDay, maxDay);
            if (this.showLabel) {
                range.setLabels(AppHelper.concatIntString(year, ""), "" + month);
            }
            this.dayWheel.setAdapter(range);
        } else if (monthsOf30.contains(String.valueOf(month))) {
            if (maxDay > 30) {
                maxDay = 30;
            }
            range = new NumberRange(minDay, maxDay);
            if (this.showLabel) {
                range.setLabels(AppHelper.concatIntString(year, ""), "" + month);
            }
            this.dayWheel.setAdapter(range);
        } else if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            if (maxDay > 29) {
                maxDay = 29;
            }
            range = new NumberRange(minDay, maxDay);
            if (this.showLabel) {
                range.setLabels(AppHelper.concatIntString(year, ""), "" + month);
            }
            this.dayWheel.setAdapter(range);
        } else {
            if (maxDay > 28) {
                maxDay = 28;
            }
            range = new NumberRange(minDay, maxDay);
            if (this.showLabel) {
                range.setLabels(AppHelper.concatIntString(year, ""), "" + month);
            }
            this.dayWheel.setAdapter(range);
        }

        // The day index read before the refill is compared with adapterCountPlus(dayWheel, -1) on
        // the new adapter. When larger, it is lowered to that value, so a day chosen in a longer
        // month is pulled back into range.
        if (index > AppHelper.adapterCountPlus(this.dayWheel, -1)) {
            index = AppHelper.adapterCountPlus(this.dayWheel, -1);
            this.dayWheel.setCurrentItem(index);
        }

    }
}
