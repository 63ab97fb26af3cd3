// Stand-in for the haibin CalendarView library, which is not served: pages through the months of the calendar's range.
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {

    private final CalendarView mCalendarView;
    CalendarView.OnMonthChangeListener mSchemeListener;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        setId(View.generateViewId());
        setAdapter(new MonthAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int index = mCalendarView.mMinYear * 12 + mCalendarView.mMinMonth - 1 + position;
                mCalendarView.onMonthPageSelected(index / 12, index % 12 + 1);
            }
        });
    }

    /** Called with the year and month of each page that is turned to. */
    public void setOnSetSchemeListener(CalendarView.OnMonthChangeListener listener) {
        mSchemeListener = listener;
    }

    int positionOf(int year, int month) {
        return (year - mCalendarView.mMinYear) * 12 + month - mCalendarView.mMinMonth;
    }

    void rebuild() {
        getAdapter().notifyDataSetChanged();
    }

    void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BaseMonthView) getChildAt(i)).updateItems();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always makes the pager six rows high, while the library can also fit the
        // height to the rows a month needs.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mCalendarView.mItemHeight * 6, MeasureSpec.EXACTLY));
    }

    private final class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Math.max(0, positionOf(mCalendarView.mMaxYear, mCalendarView.mMaxMonth) + 1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = mCalendarView.mMinYear * 12 + mCalendarView.mMinMonth - 1 + position;
            BaseMonthView view = (BaseMonthView) mCalendarView.newView(mCalendarView.mMonthViewClass, DefaultMonthView.class);
            view.setup(mCalendarView, index / 12, index % 12 + 1);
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
