package com.rallarex.todolist.widget.date;

import calendar.lib.model.CalendarDate;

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
    public void k() {
        // Same truncating formula as the month view: a minimum of 52 gives 52 / 5 * 2 = 20.
        circleRadius = Math.min(q,p) /5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void l(Canvas canvas, CalendarDate calendar, int x) {
        // No y offset is applied, so every circle in the row is centred at height p / 2.
        canvas.drawCircle(x+q/2, p/2, circleRadius, h);
    }

    /**
     * 为带标记的日期绘制圆
     */
    @Override
    public boolean m(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x+q/2, p/2, circleRadius, i_3);
        return false;
    }

    @Override
    public void n(Canvas canvas, CalendarDate calendar, int x, boolean hasScheme, boolean isSelected) {
        float cy = r;
        int cx = x + q / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, k);
        } else if (hasScheme) {
            // Both month branches pick the same paint, so a marked day that is not today uses j
            // and an unmarked one uses b.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? j : j);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : b);
        }
    }
}
