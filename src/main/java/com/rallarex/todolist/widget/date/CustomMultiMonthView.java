package com.rallarex.todolist.widget.date;

import a.l.a.b;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiMonthView;

/**
 * Month cell for range picking. Scheme days get an outlined ring, and selected days are joined by
 * bands drawn to the cell edges.
 */
public class CustomMultiMonthView extends MultiMonthView {

    public int mRadius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    public void m() {


        // Integer division happens before the multiply. min 100 gives 20 * 2 = 40, and min 104
        // also gives 40.
        mRadius = Math.min(q, p) / 5 * 2;
        // STROKE makes the scheme mark in o() a ring rather than a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void o(Canvas canvas, b calendar, int x, int y, boolean hasScheme) {

        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, mRadius, h);
    }

    @Override
    public boolean p(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isLeft) {

        int cx = x + q / 2;
        int cy = y + p / 2;


        if (isSelected) {
            if (isLeft) {
                // The band spans the full cell width at the disc's height.
                canvas.drawRect(x, cy - mRadius, x + q, cy + mRadius, i_3);
            } else {
                // The band runs from the left edge to the centre, then a disc rounds off the right
                // end.
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, i_3);
                canvas.drawCircle(cx, cy, mRadius, i_3);
            }
        } else {
            if (isLeft) {
                // The band runs from the centre to the right edge. The disc drawn after it rounds
                // off the left end.
                canvas.drawRect(cx, cy - mRadius, x + q, cy + mRadius, i_3);
            }

            canvas.drawCircle(cx, cy, mRadius, i_3);
        }
        return false;
    }

    @Override
    public void q(Canvas canvas, b calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = r + y;
        int cx = x + q / 2;

        boolean isInRange = b(calendar);
        boolean isEnable = !d(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, k);
        } else if (hasScheme) {
            // Current-month days count as active only when b() holds and d() does not. Inactive or
            // adjacent-month days fall back to c.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange && isEnable ? b : c);
        }
    }
}
