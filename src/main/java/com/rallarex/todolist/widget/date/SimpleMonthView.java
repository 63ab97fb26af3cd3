package com.rallarex.todolist.widget.date;

import calendar.lib.model.CalendarDate;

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
    public void l(int width, int height) {

    }

    @Override
    public void m() {
        // Integer division happens first, so a minimum of 52 gives 52 / 5 * 2 = 20.
        circleRadius = Math.min(q,p) / 5 *2;
        // Stroke style makes every circle drawn with h an outline rather than a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void n(Canvas canvas, CalendarDate calendar, int x, int y) {
        canvas.drawCircle(x+q/2, y+ p /2, circleRadius, h);
    }


    /**
     * 为带标记的日期绘制圆
     */
    @Override
    public boolean o(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x+q/2, y+ p /2, circleRadius, i_3);
        return false;
    }

    @Override
    public void p(Canvas canvas, CalendarDate calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;
        float cy = y + r;

        // A selected day always uses k. Otherwise today uses l and days outside the current month
        // use c, whether marked or not.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : c);
        }
    }
}
