/*
 * Draws a month grid for the calendar library. Marked days and the selected day each get a circle
 * of the same radius, centred in the cell. Day numbers are painted according to selection, mark,
 * today and in-month state. onPreviewHook sets the radius that both circle draws read, and it
 * switches the scheme paint to stroke, while the selected circle keeps mSelectedPaint's own style.
 */
package com.rallarex.todolist.widget.date;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;

/**
 * 自定义月份视图，用圆标记日期
 */
public class SimpleMonthView extends MonthView {
    public int circleRadius;

    public SimpleMonthView(Context context){
        super(context);
    }

    @Override
    public void onLoopStart(int width, int height) {

    }

    @Override
    public void onPreviewHook() {
        // The integer division runs first. For example, a 45x40 cell gives 40/5 = 8, and 8 * 2 =
        // 16px radius.
        circleRadius = Math.min(mItemWidth,mItemHeight) / 5 *2;
        // Stroke style makes every circle drawn with mSchemePaint an outline rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x+mItemWidth/2, y+ mItemHeight /2, circleRadius, mSchemePaint);
    }


    /**
     * 为带标记的日期绘制圆
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Uses the same centre and radius as the scheme circle, so on a day that is both marked
        // and selected the two circles coincide.
        canvas.drawCircle(x+mItemWidth/2, y+ mItemHeight /2, circleRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float cy = y + mTextBaseLine;

        // A selected day always uses mSelectTextPaint. Otherwise today uses mCurDayTextPaint and days outside the current month
        // use mOtherMonthTextPaint, whether marked or not.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
