// Stand-in for the haibin CalendarView library, which is not served: one month page (a grid of six weeks).
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

public abstract class BaseMonthView extends BaseView {

    int mYear;
    int mMonth;

    public BaseMonthView(Context context) {
        super(context);
    }

    void setup(CalendarView calendarView, int year, int month) {
        mYear = year;
        mMonth = month;
        setup(calendarView, CalendarUtil.monthGrid(year, month, calendarView.mWeekStart));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mCalendarView == null ? 0 : mCalendarView.mItemHeight * 6;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    Calendar getIndex(float x, float y) {
        measureItems();
        if (mItemWidth <= 0 || mItemHeight <= 0 || x < getPaddingLeft()) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + column;
        return column < 7 && index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }
}
