/*
 * Lets the user pick a start date and an end date on year, month and day wheels. The start and end
 * text views work as two tabs: the selected one decides which date the wheels edit. Each view
 * keeps its date as epoch millis in its view tag, and these tags are the only date state that the
 * wheel listener and onConfirm read. In start mode initItems builds absolute lists; in end mode
 * setupRange trims them to begin at the stored start, so wheel indices become offsets. After each
 * wheel move, and again on confirm, an end earlier than the start is pulled up to it.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.time.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择起止日期
 */
public class DateRangeDialog extends BaseTitleDialog {

    public final String title;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public TextView startView;
    public TextView endView;
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Shared label lists that initItems, setupRange and fillDays clear and refill in place. The
     * wheel listener reads the label at each wheel's current index to build the date text, so
     * lists and wheel positions must be rebuilt together.
     */
    public final ArrayList<String> yearItems = new ArrayList<>(150);
    public final ArrayList<String> monthItems = new ArrayList<>(12);
    public final ArrayList<String> dayItems = new ArrayList<>(31);
    public OnDateSelectedListener dateListener;
    /**
     * Set before the dialog shows. It lowers the height ratio from 0.4 to 0.35 and hides both date
     * views. The wheels then edit only the start date, because the end view can no longer be
     * tapped.
     */
    public boolean compact;

    /**
     * startMillis is the start and endMillis the end, both in epoch millis. onConfirm never passes an endMillis
     * smaller than startMillis.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(long startMillis, long endMillis);
    }

    /**
     * Either calendar may be null; onContentReady replaces a null start with the current time and
     * a null end with the start.
     */
    public DateRangeDialog(@NonNull Activity context, String title, Calendar startCalendar, Calendar endCalendar) {
        super(context);
        this.title = title;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
    }

    @Override
    public double getHeightRatio() {
        return compact ? 0.35 : 0.4;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    public void onContentReady() {
        startView = findViewById(R.id.start_date);
        // The dialog opens in start mode.
        startView.setSelected(true);
        endView = findViewById(R.id.end_date);

        yearWheel = findViewById(R.id.year);
        monthWheel = findViewById(R.id.month);
        dayWheel = findViewById(R.id.day);

        styleWheel(yearWheel);
        styleWheel(monthWheel);
        styleWheel(dayWheel);

        if (compact) {
            startView.setVisibility(View.GONE);
            endView.setVisibility(View.GONE);
        }

        // A null start means now. A null end is pointed at the same Calendar object as the start,
        // not a copy, so both tags begin equal.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }
        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);
        int day = startCalendar.get(Calendar.DAY_OF_MONTH);
        startView.setText(year + "\u5e74" + (month + 1) + "\u6708" + day + "\u65e5");
        // The tag holds a boxed Long and every reader casts it back, so storing any other type
        // here would make the next cast throw.
        startView.setTag(startCalendar.getTimeInMillis());
        if(endCalendar==null){
            endCalendar=startCalendar;
        }
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        endView.setText(endYear + "\u5e74" + (endMonth + 1) + "\u6708" + endDay + "\u65e5");
        endView.setTag(endCalendar.getTimeInMillis());

        // Start mode lists begin at 1990, so a year maps to index year minus 1990: 2024 is index
        // 34. Months are zero based as in Calendar, and day d sits at index d - 1.
        initItems(startCalendar);
        yearWheel.setCurrentItem(year-1990);
        monthWheel.setCurrentItem(month);
        dayWheel.setCurrentItem(day - 1);

        // The int tells the listener which wheel moved: 0 for year, 1 for month, 2 for day.
        yearWheel.setOnItemSelectedListener(new DateWheelListener(0));
        monthWheel.setOnItemSelectedListener(new DateWheelListener(1));
        dayWheel.setOnItemSelectedListener(new DateWheelListener(2));

        setTitleColor(CommonUtils.getAltThemeResId());
        setOnTitleClickListener(new BaseTitleDialog.TitleClickListener(){

            @Override
            public void onConfirm() {
                // With no listener the picked dates are dropped, but the dialog still closes.
                if(dateListener!=null){
                    long startMillis, endMillis;
                    startMillis = (long) startView.getTag();
                    endMillis = (long) endView.getTag();
                    // This also corrects the visible end text. For example, a start of 2024-05-10
                    // and an end of 2024-05-01 are both sent as the start millis.
                    if (endMillis < startMillis) {
                        endMillis = startMillis;
                        endView.setText(startView.getText());
                    }
                    dateListener.onDateSelected(startMillis, endMillis);
                }
                dismiss();
            }

            @Override
            public void onCancel() {
                dismiss();
            }
        });

        // Tapping the inactive start tab brings back the absolute lists built from the stored
        // start and moves the wheels onto it. Tapping the tab that is already active does nothing.
        startView.setOnClickListener(v -> {
            if (!startView.isSelected()) {
                startView.setSelected(true);
                endView.setSelected(false);
                long startMillis = (long) startView.getTag();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startMillis);
                initItems(calendar);
                yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - 1990);
                monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
                dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            }
        });

        // In end mode the lists begin at the stored start, so wheel indices are offsets from it. With
        // a start in 2024 and an end in 2026, the year index is 2.
        endView.setOnClickListener(v -> {
            if (!endView.isSelected()) {
                endView.setSelected(true);
                startView.setSelected(false);
                long endMillis = (long) endView.getTag();
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(endMillis);
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis((long) startView.getTag());
                setupRange(start, end);
                int offset = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
                yearWheel.setCurrentItem(offset);
                boolean sameYear = end.get(Calendar.YEAR) == start.get(Calendar.YEAR);
                // Worked numbers for a start of 2024-03-10 and an end of 2024-05-20. Both dates
                // are in the same year, so the month index is 4 - 2 = 2, the third item of a
                // March-to-December list. The months differ, so the day index is 20 - 1 = 19 in a
                // list that starts at day 1.
                offset = sameYear ? end.get(Calendar.MONTH) - start.get(Calendar.MONTH) : end.get(Calendar.MONTH);
                monthWheel.setCurrentItem(offset);
                offset = sameYear && end.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                        ? end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH)
                        : end.get(Calendar.DAY_OF_MONTH) - 1;
                dayWheel.setCurrentItem(offset);
            }
        });
    }

    /**
     * Builds lists that cannot go below start. Years run from start's year to 2140. Months
     * start at start's month only when both share a year. Days start at start's day only
     * when both share year and month. For 2024-03-10 to 2024-03-25 that gives months Mar to Dec
     * (10 items) and days 10 to 31 (22 items).
     */
    public final void setupRange(Calendar start, Calendar end) {
        yearItems.clear();
        for (int i = start.get(Calendar.YEAR); i <= 2140; i++) {
            yearItems.add(i + "\u5e74");
        }
        monthItems.clear();

        int value = start.get(Calendar.YEAR) == end.get(Calendar.YEAR) ?
                start.get(Calendar.MONTH) : 0;
        for (; value <= 11; value++) {
            monthItems.add(value + 1 + "\u6708");
        }

        int first = 1;
        if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && start.get(Calendar.MONTH) == end.get(Calendar.MONTH)) {
            first = start.get(Calendar.DAY_OF_MONTH);
        }
        // The day count comes from end's month.
        fillDays(end, first);
        // Only the year and month adapters are replaced here, because fillDays already set the day
        // adapter. The caller must move the wheels afterwards, since the new lists begin at the
        // start date.
        yearWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(yearItems));
        monthWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(monthItems));
    }

    /**
     * Builds the absolute lists used in start mode: 151 years from 1990 to 2140, twelve months,
     * and the days of the calendar's own month from 1. February 2024 gives 29 day items.
     */
    public final void initItems(Calendar calendar) {
        yearItems.clear();
        for (int i = 1990; i <= 2140; i++) {
            yearItems.add(i + "\u5e74");
        }
        monthItems.clear();
        for (int i = 1; i <= 12; i++) {
            monthItems.add(i + "\u6708");
        }
        fillDays(calendar, 1);
        yearWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(yearItems));
        monthWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(monthItems));
    }

    /**
     * Gives all three wheels the same look. They are non-cyclic, so scrolling stops at the list
     * ends, and they show three rows.
     */
    public final void styleWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setItemsVisibleCount(3);//最多几个item
        wheel.setTextColorCenter(Color.parseColor("#454545"));
        wheel.setTextColorOut(Color.parseColor("#a2a2a2"));
        wheel.setTextSize(17);
        wheel.setLineSpacingMultiplier(2.5f);//行间距
        wheel.setVerticalFadingEdgeEnabled(true);//是否开启边缘渐变
        wheel.setAlphaGradient(true);//设置透明渐变
        wheel.setDividerType(WheelView.DividerType.FILL);//分隔线类型
        wheel.setDividerColor(Color.parseColor("#eaeaea"));//设置切割线的颜色
        wheel.setFadingEdgeLength(5);//边缘渐变长度
    }

    /**
     * The day count comes from the actual length of cal's month, and the list runs from first up
     * to that maximum. For April with first set to 10, that is 21 items, from the 10th to the
     * 30th.
     */
    public final void fillDays(Calendar cal, int first) {
        dayItems.clear();
        int max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        cal.get(Calendar.MONTH);
        for (; first <= max; first++) {
            dayItems.add(first + "\u65e5");
        }
        dayWheel.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(dayItems));
        // Re-applies the wheel's current index to the new adapter, so the wheel keeps its position
        // rather than its day value.
        dayWheel.setCurrentItem(dayWheel.getCurrentItem());
    }

    /**
     * 年月日滑轮滚动之后
     */
    public class DateWheelListener implements com.contrarywind.listener.OnItemSelectedListener {
        /**
         * 0 for the year wheel, 1 for month and 2 for day, matching the values passed in
         * onContentReady.
         */
        public final int position;

        public DateWheelListener(int position) {
            this.position = position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onItemSelected(int index) {
            // Start mode: each index is absolute in the lists built by initItems.
            if (startView.isSelected()) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis((Long) startView.getTag());
                switch (position) {
                    case 0:
                        // Year index 34 gives 1990 + 34 = 2024.
                        cal.set(Calendar.YEAR, index + 1990);
                        break;
                    case 1:
                        // The month moves by the difference through add, not set, so Calendar
                        // clamps the day to the new month's length. For example, 31 January 2024
                        // moved to index 1 becomes 29 February 2024. The day list is then rebuilt
                        // for that month.
                        int offset = index - cal.get(Calendar.MONTH);
                        cal.add(Calendar.MONTH, offset);
                        fillDays(cal, 1);
                        break;
                    case 2:
                        cal.set(Calendar.DAY_OF_MONTH, 1 + index);
                        break;
                    default:
                }
                startView.setTag(cal.getTimeInMillis());
                // The text is assembled from the labels currently under the three wheels.
                startView.setText(yearItems.get(yearWheel.getCurrentItem()) + monthItems
                        .get(monthWheel.getCurrentItem()) + dayItems.get(dayWheel.getCurrentItem()));
            } else if (endView.isSelected()) {
                // End mode: indices are offsets from the stored start, which is read into compare.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis((Long) endView.getTag());
                Calendar compare = Calendar.getInstance();
                compare.setTimeInMillis((Long) startView.getTag());
                int offset;
                switch (position) {
                    case 0:
                        // The year index counts from the start's year: a start in 2024 with index
                        // 2 gives 2026.
                        cal.set(Calendar.YEAR, compare.get(Calendar.YEAR) + index);
                        if (cal.get(Calendar.YEAR) != compare.get(Calendar.YEAR)) {
                            monthWheel.setCurrentItem(cal.get(Calendar.MONTH));
                        } else {
                            monthWheel.setCurrentItem(cal.get(Calendar.MONTH) - compare.get(Calendar.MONTH));
                            offset = index - cal.get(Calendar.MONTH);
                            cal.add(Calendar.MONTH, offset + compare.get(Calendar.MONTH));
                        }
                        if (cal.get(Calendar.YEAR) != compare.get(Calendar.YEAR) ||
                                cal.get(Calendar.MONTH) != compare.get(Calendar.MONTH)) {
                            dayWheel.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
                        } else {
                            dayWheel.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - compare.get
                                    (Calendar.DAY_OF_MONTH));
                        }

                        // Rebuilds the year and month lists to run from the start up to the new
                        // end.
                        setupRange(compare, cal);
                        break;
                    case 1:
                        // In a later year the month list is full, so the index is the month itself
                        // and the days run from the 1st.
                        if (cal.get(Calendar.YEAR) != compare.get(Calendar.YEAR)) {
                            offset = index - cal.get(Calendar.MONTH);
                            cal.add(Calendar.MONTH, offset);
                            fillDays(cal, 1);
                            dayWheel.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
                        } else {
                            offset = index - cal.get(Calendar.MONTH);
                            // In the start's year the month index is an offset. The offset cancels
                            // cal's own month, so the result is the start month plus the index: a
                            // March start (2) with index 2 gives May (4).
                            cal.add(Calendar.MONTH, offset + compare.get(Calendar.MONTH));
                            fillDays(cal, compare.get(Calendar.DAY_OF_MONTH));
                            dayWheel.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - compare.get
                                    (Calendar.DAY_OF_MONTH));
                        }
                        break;
                    case 2:
                        // In the start's own month the day list begins at the start's day, so
                        // index 0 is that day. A start on the 10th with index 5 gives the 15th.
                        if (cal.get(Calendar.YEAR) == compare.get(Calendar.YEAR)
                                && cal.get(Calendar.MONTH) == compare.get(Calendar.MONTH)) {
                            fillDays(cal, compare.get(Calendar.DAY_OF_MONTH));
                            cal.set(Calendar.DAY_OF_MONTH, compare.get(Calendar.DAY_OF_MONTH) +
                                    index);
                        } else {
                            cal.set(Calendar.DAY_OF_MONTH, 1 + index);
                        }
                        break;
                    default:
                }
                endView.setTag(cal.getTimeInMillis());
                DateUtils.getInstance().formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd");
                endView.setText(yearItems.get(yearWheel.getCurrentItem()) + monthItems
                        .get(monthWheel.getCurrentItem()) + dayItems.get(dayWheel
                        .getCurrentItem()));
            }
            // This check runs for both tabs, so moving the start past the end drags the end to the
            // same millis and text.
            long startMillis = (Long) startView.getTag();
            long endMillis = (Long) endView.getTag();
            if (endMillis < startMillis) {
                endView.setText(startView.getText());
                endView.setTag(startMillis);
            }

        }
    }

    /**
     * The listener can be set before or after the dialog shows, because onConfirm reads it at
     * click time.
     */
    public void setOnSelectedDateListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.picker_daterange;
    }
}
