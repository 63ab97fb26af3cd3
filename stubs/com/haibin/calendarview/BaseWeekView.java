// Stand-in for the haibin CalendarView library, which is not served: one week page (a single row of seven days).
package com.haibin.calendarview;

import android.content.Context;
import android.view.View;

import java.time.LocalDate;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    void setup(CalendarView calendarView, LocalDate weekStart) {
        setup(calendarView, CalendarUtil.weekDays(weekStart, calendarView.mWeekStart));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mCalendarView == null ? 0 : mCalendarView.mItemHeight;
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    Calendar getIndex(float x, float y) {
        measureItems();
        if (mItemWidth <= 0 || x < getPaddingLeft()) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / mItemWidth);
        return column < mItems.size() ? mItems.get(column) : null;
    }
}
