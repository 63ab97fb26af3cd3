package com.rallarex.todolist.widget.date;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;

/**
 * 自定义周视图，用圆标记日期
 */
public class SimpleWeekView extends WeekView {
    public int circleRadius;
    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Same truncating formula as the month view: a minimum of 52 gives 52 / 5 * 2 = 20.
        circleRadius = Math.min(mItemWidth,mItemHeight) /5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // No y offset is applied, so every circle in the row is centred at height mItemHeight / 2.
        canvas.drawCircle(x+mItemWidth/2, mItemHeight/2, circleRadius, mSchemePaint);
    }

    /**
     * 为带标记的日期绘制圆
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x+mItemWidth/2, mItemHeight/2, circleRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float cy = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            // Both month branches pick the same paint, so a marked day that is not today uses mSchemeTextPaint
            // and an unmarked one uses mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
