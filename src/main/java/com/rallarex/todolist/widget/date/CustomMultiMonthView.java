/*
 * Draws a multi-select month grid on top of the library's MultiMonthView. Selected days are joined
 * by discs and bars into a band, scheme days get a ring, and each number's paint depends on
 * selection, today, range and interception. onPreviewHook() sets mRadius from the cell size and
 * turns the scheme paint into an outline; both drawing methods depend on these settings.
 */
package com.rallarex.todolist.widget.date;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiMonthView;

public class CustomMultiMonthView extends MultiMonthView {

    public int mRadius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {


        // Two fifths of the shorter cell side, using integer division first. For a 100 × 80 cell,
        // 80 / 5 = 16, and 16 × 2 gives 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // STROKE makes the scheme mark in onDrawScheme() a ring rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Outline ring of radius mRadius centred in the cell, drawn with the STROKE style set in
        // onPreviewHook().
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isLeft) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;


        // Each bar is 2 × mRadius tall, matching the disc. With both flags true, the cell gets a
        // full-width bar. With only isSelected, a bar runs from the left edge to the centre and a
        // disc gives a rounded right end. With only isLeft, a bar runs from the centre to the
        // right edge and a disc gives a rounded left end. With neither, only a disc is drawn.
        if (isSelected) {
            if (isLeft) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {
            if (isLeft) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }

            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        boolean isInRange = isInRange(calendar);
        // A day counts as enabled when onCalendarIntercept() returns false for it.
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Current-month days count as active only when isInRange() holds and onCalendarIntercept() does not. Inactive or
            // adjacent-month days fall back to mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
