// Stand-in for the haibin CalendarView library, which is not served: pages through the weeks of the calendar's range.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public class WeekViewPager extends ViewPager {

    private final CalendarView mCalendarView;
    CalendarView.OnWeekChangeListener mSchemeListener;

    /**
     * This stub builds its pager in code from the calendar it is given; the library's pager takes
     * a Context and AttributeSet, comes from the calendar's layout XML and is set up afterwards
     * through its delegate.
     */
    WeekViewPager(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        setId(View.generateViewId());
        setAdapter(new WeekAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCalendarView.onWeekPageSelected(firstWeekStart().plusWeeks(position));
            }
        });
    }

    /** Called with the days of each week that is turned to. */
    public void setOnSetSchemeListener(CalendarView.OnWeekChangeListener listener) {
        mSchemeListener = listener;
    }

    private LocalDate firstWeekStart() {
        return CalendarUtil.weekStartOf(LocalDate.of(mCalendarView.mMinYear, mCalendarView.mMinMonth, mCalendarView.mMinDay), mCalendarView.mWeekStart);
    }

    int positionOf(LocalDate date) {
        return (int) (ChronoUnit.DAYS.between(firstWeekStart(), CalendarUtil.weekStartOf(date, mCalendarView.mWeekStart)) / 7);
    }

    void rebuild() {
        getAdapter().notifyDataSetChanged();
    }

    void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseWeekView) getChildAt(i)).updateItems();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mCalendarView.mItemHeight, MeasureSpec.EXACTLY));
    }

    private final class WeekAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Math.max(0, positionOf(LocalDate.of(mCalendarView.mMaxYear, mCalendarView.mMaxMonth, mCalendarView.mMaxDay)) + 1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseWeekView view = (BaseWeekView) mCalendarView.newView(mCalendarView.mWeekViewClass, DefaultWeekView.class);
            view.setup(mCalendarView, firstWeekStart().plusWeeks(position));
            container.addView(view);
            return view;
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
