// Stand-in for the haibin CalendarView library, which is not served: a week bar over a paged month grid, a paged week row and a year panel, drawn by the app's view classes (layout attributes month_view, week_view, week_bar_view, year_view), with selection, marks, range and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    int mMinYear = 1971;
    int mMinMonth = 1;
    int mMinDay = 1;
    int mMaxYear = 2055;
    int mMaxMonth = 12;
    int mMaxDay = 31;
    /** 1 = Sunday, 2 = Monday, 7 = Saturday. */
    int mWeekStart = 1;
    int mItemHeight;
    int mSelectedThemeColor = 0xFF3F51B5;
    int mSelectedTextColor = 0xFFFFFFFF;
    final Calendar mCurrentDate = CalendarUtil.create(LocalDate.now());
    final Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    Class<?> mMonthViewClass;
    Class<?> mWeekViewClass;
    Class<?> mYearViewClass;

    private Calendar mSelectedCalendar = CalendarUtil.create(LocalDate.now());
    private final List<Calendar> mMultiSelectCalendars = new ArrayList<>();
    private boolean mMultiMode;
    private boolean mMonthMode = true;
    private boolean mSyncing;

    private final WeekBar mWeekBar;
    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final ViewPager mYearPager;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;
    private OnWeekChangeListener mWeekChangeListener;
    private OnCalendarMultiSelectListener mMultiSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Row height is fixed at 56dp in this stub, while the library reads it from the
        // calendar_height layout attribute.
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        Class<?> weekBarClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                if ("month_view".equals(name)) {
                    mMonthViewClass = loadClass(value);
                } else if ("week_view".equals(name)) {
                    mWeekViewClass = loadClass(value);
                } else if ("week_bar_view".equals(name)) {
                    weekBarClass = loadClass(value);
                } else if ("year_view".equals(name)) {
                    mYearViewClass = loadClass(value);
                }
            }
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekBar = (WeekBar) newView(weekBarClass, WeekBar.class);
        column.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new MonthViewPager(context, this);
        column.addView(mMonthPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekPager = new WeekViewPager(context, this);
        mWeekPager.setVisibility(GONE);
        column.addView(mWeekPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mYearPager = new ViewPager(context);
        mYearPager.setId(View.generateViewId());
        mYearPager.setVisibility(GONE);
        mYearPager.setAdapter(new YearAdapter());
        addView(mYearPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWeekBar.onWeekStartChange(mWeekStart);
        moveTo(mSelectedCalendar);
    }

    private static Class<?> loadClass(String name) {
        try {
            return name == null || name.isEmpty() ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    View newView(Class<?> cls, Class<?> fallback) {
        try {
            return (View) (cls != null ? cls : fallback).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + (cls != null ? cls : fallback), e);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    /** Setting one switches the calendar to picking several days. */
    public interface OnCalendarMultiSelectListener {
        default void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        }

        default void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mMultiSelectListener = listener;
        mMultiMode = listener != null;
        update();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public List<Calendar> getMultiSelectCalendars() {
        List<Calendar> list = new ArrayList<>(mMultiSelectCalendars);
        java.util.Collections.sort(list);
        return list;
    }

    /** Adds days to the picked ones (several-day mode); a day already picked is kept once. */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            if (calendar != null && calendar.isAvailable() && !mMultiSelectCalendars.contains(calendar)) {
                mMultiSelectCalendars.add(calendar);
            }
        }
        update();
    }

    /** The 42 days of the month page on show. */
    public List<Calendar> getCurrentMonthCalendars() {
        int index = mMinYear * 12 + mMinMonth - 1 + mMonthPager.getCurrentItem();
        List<Calendar> items = CalendarUtil.monthGrid(index / 12, index % 12 + 1, mWeekStart);
        for (Calendar calendar : items) {
            calendar.setCurrentDay(calendar.equals(mCurrentDate));
        }
        return items;
    }

    /** The seven days of the week page on show. */
    public List<Calendar> getCurrentWeekCalendars() {
        LocalDate min = CalendarUtil.weekStartOf(LocalDate.of(mMinYear, mMinMonth, mMinDay), mWeekStart);
        List<Calendar> items = CalendarUtil.weekDays(min.plusWeeks(mWeekPager.getCurrentItem()), mWeekStart);
        for (Calendar calendar : items) {
            calendar.setCurrentDay(calendar.equals(mCurrentDate));
        }
        return items;
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    public WeekBar getWeekBarView() {
        return mWeekBar;
    }

    /** 1 when weeks start on Sunday, 2 on Monday. */
    public int getWeekStart() {
        return mWeekStart;
    }

    public void setWeekStarWithSun() {
        setWeekStart(1);
    }

    public void setWeekStarWithMon() {
        setWeekStart(2);
    }

    private void setWeekStart(int weekStart) {
        if (mWeekStart == weekStart) {
            return;
        }
        mWeekStart = weekStart;
        mWeekBar.onWeekStartChange(weekStart);
        rebuild();
    }

    /** Title kept for the week mode (shown by the app's own header). */
    public void setWeekViewTitle(String title) {
        setContentDescription(title);
    }

    /**
     * The third argument is ignored in this stub, since it draws no lunar text, while the library
     * stores it as the colour of selected lunar text.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mSelectedThemeColor = selectedThemeColor;
        mSelectedTextColor = selectedTextColor;
        rebuild();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinDay = Math.min(minYearDay, CalendarUtil.getMonthDaysCount(minYear, minYearMonth));
        mMaxYear = maxYear;
        mMaxMonth = maxYearMonth;
        mMaxDay = Math.min(maxYearDay, CalendarUtil.getMonthDaysCount(maxYear, maxYearMonth));
        if (!isInRange(mSelectedCalendar)) {
            LocalDate min = LocalDate.of(mMinYear, mMinMonth, mMinDay);
            mSelectedCalendar = CalendarUtil.create(isInRange(mCurrentDate) ? mCurrentDate.toLocalDate() : min);
        }
        rebuild();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDatesMap.clear();
        if (schemeDates != null) {
            mSchemeDatesMap.putAll(schemeDates);
        }
        update();
    }

    public void addSchemeDate(Calendar calendar) {
        if (calendar != null && calendar.isAvailable()) {
            mSchemeDatesMap.put(calendar.toString(), calendar);
            update();
        }
    }

    public void removeSchemeDate(Calendar calendar) {
        if (calendar != null && mSchemeDatesMap.remove(calendar.toString()) != null) {
            update();
        }
    }

    /** Redraws every page with the current marks and selection. */
    public void update() {
        mMonthPager.updateItems();
        mWeekPager.updateItems();
        for (int i = 0; i < mYearPager.getChildCount(); i++) {
            mYearPager.getChildAt(i).invalidate();
        }
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!calendar.isAvailable() || !isInRange(calendar)) {
            return;
        }
        calendar.setDate(calendar.toLocalDate());
        mSelectedCalendar = calendar;
        moveTo(calendar);
        mWeekBar.onDateSelected(calendar, mWeekStart, false);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        update();
    }

    public void scrollToPre(boolean smoothScroll) {
        ViewPager pager = mYearPager.getVisibility() == VISIBLE ? mYearPager : mMonthMode ? mMonthPager : mWeekPager;
        pager.setCurrentItem(pager.getCurrentItem() - 1, smoothScroll);
    }

    public void scrollToNext(boolean smoothScroll) {
        ViewPager pager = mYearPager.getVisibility() == VISIBLE ? mYearPager : mMonthMode ? mMonthPager : mWeekPager;
        pager.setCurrentItem(pager.getCurrentItem() + 1, smoothScroll);
    }

    /** Opens the panel of the twelve months of a year; picking one shows that month. */
    public void showYearSelectLayout(int year) {
        mYearPager.setCurrentItem(year - mMinYear, false);
        mYearPager.setVisibility(VISIBLE);
    }

    boolean isSelectedDay(Calendar calendar) {
        return mMultiMode ? mMultiSelectCalendars.contains(calendar) : calendar.equals(mSelectedCalendar);
    }

    boolean isInRange(Calendar calendar) {
        int key = calendar.getYear() * 10000 + calendar.getMonth() * 100 + calendar.getDay();
        return key >= mMinYear * 10000 + mMinMonth * 100 + mMinDay && key <= mMaxYear * 10000 + mMaxMonth * 100 + mMaxDay;
    }

    private void rebuild() {
        mSyncing = true;
        mMonthPager.rebuild();
        mWeekPager.rebuild();
        mYearPager.getAdapter().notifyDataSetChanged();
        mSyncing = false;
        moveTo(mSelectedCalendar);
        update();
    }

    /** Turns both pagers to the page holding the day, without the page listeners picking another day. */
    private void moveTo(Calendar calendar) {
        if (!calendar.isAvailable()) {
            return;
        }
        mSyncing = true;
        mMonthPager.setCurrentItem(mMonthPager.positionOf(calendar.getYear(), calendar.getMonth()), false);
        mWeekPager.setCurrentItem(mWeekPager.positionOf(calendar.toLocalDate()), false);
        mSyncing = false;
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mMultiMode && mMultiSelectListener != null) {
                mMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
            } else if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        Calendar picked = CalendarUtil.create(calendar.toLocalDate());
        picked.setCurrentDay(calendar.isCurrentDay());
        picked.setCurrentMonth(calendar.isCurrentMonth());
        picked.mergeScheme(calendar);
        if (mMultiMode) {
            if (!mMultiSelectCalendars.remove(picked)) {
                mMultiSelectCalendars.add(picked);
            }
            if (mMultiSelectListener != null) {
                // In this stub the maximum passed is always Integer.MAX_VALUE, while the library
                // passes its configured limit of picked days.
                mMultiSelectListener.onCalendarMultiSelect(picked, mMultiSelectCalendars.size(), Integer.MAX_VALUE);
            }
            update();
            return;
        }
        mSelectedCalendar = picked;
        moveTo(picked);
        mWeekBar.onDateSelected(picked, mWeekStart, true);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(picked, true);
        }
        update();
    }

    void onMonthPageSelected(int year, int month) {
        if (mSyncing) {
            return;
        }
        if (!mMultiMode && mMonthMode && (mSelectedCalendar.getYear() != year || mSelectedCalendar.getMonth() != month)) {
            LocalDate day = mCurrentDate.getYear() == year && mCurrentDate.getMonth() == month ? mCurrentDate.toLocalDate() : LocalDate.of(year, month, 1);
            Calendar calendar = CalendarUtil.create(day);
            if (!isInRange(calendar)) {
                calendar = CalendarUtil.create(LocalDate.of(mMinYear, mMinMonth, mMinDay).isAfter(day) ? LocalDate.of(mMinYear, mMinMonth, mMinDay) : LocalDate.of(mMaxYear, mMaxMonth, mMaxDay));
            }
            calendar.setCurrentMonth(true);
            mSelectedCalendar = calendar;
            mSyncing = true;
            mWeekPager.setCurrentItem(mWeekPager.positionOf(calendar.toLocalDate()), false);
            mSyncing = false;
            mWeekBar.onDateSelected(calendar, mWeekStart, false);
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(calendar, false);
            }
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (mMonthPager.mSchemeListener != null) {
            mMonthPager.mSchemeListener.onMonthChange(year, month);
        }
        update();
    }

    void onWeekPageSelected(LocalDate weekStart) {
        if (mSyncing || mMonthMode) {
            return;
        }
        List<Calendar> days = CalendarUtil.weekDays(weekStart, mWeekStart);
        if (!mMultiMode && !days.contains(mSelectedCalendar)) {
            Calendar calendar = days.contains(mCurrentDate) ? CalendarUtil.create(mCurrentDate.toLocalDate()) : days.get(0);
            mSelectedCalendar = calendar;
            mSyncing = true;
            mMonthPager.setCurrentItem(mMonthPager.positionOf(calendar.getYear(), calendar.getMonth()), false);
            mSyncing = false;
            mWeekBar.onDateSelected(calendar, mWeekStart, false);
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(calendar, false);
            }
        }
        if (mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(days);
        }
        if (mWeekPager.mSchemeListener != null) {
            mWeekPager.mSchemeListener.onWeekChange(days);
        }
        update();
    }

    /** Shows the month grid (true) or the week row (false), as CalendarLayout folds. */
    void showMonthMode(boolean monthMode) {
        if (mMonthMode == monthMode) {
            return;
        }
        mMonthMode = monthMode;
        moveTo(mSelectedCalendar);
        mMonthPager.setVisibility(monthMode ? VISIBLE : GONE);
        mWeekPager.setVisibility(monthMode ? GONE : VISIBLE);
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(monthMode);
        }
    }

    void onYearMonthClick(int year, int month) {
        mYearPager.setVisibility(GONE);
        mMonthPager.setCurrentItem(mMonthPager.positionOf(year, month), false);
    }

    private final class YearAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Math.max(0, mMaxYear - mMinYear + 1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(3);
            for (int month = 1; month <= 12; month++) {
                YearView view = (YearView) newView(mYearViewClass, DefaultYearView.class);
                view.setup(CalendarView.this, mMinYear + position, month);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                params.width = 0;
                grid.addView(view, params);
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
