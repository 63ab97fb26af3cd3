/*
 * Draws each month of a year view for the calendar library. Each month gets a title taken from a
 * string array, and February in a leap year also gets a grey bold 闰年 tag beside its title.
 * Selected days get a filled circle behind them, day numbers are painted according to selection,
 * mark and today state, and week labels come from a second string array. The tag's paint and
 * margin are set once in the constructor and reused on every month draw.
 */
package com.rallarex.todolist.widget.date;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.YearView;
import com.rallarex.todolist.R;

/**
 * 自定义年视图，在二月增加闰年标识
 */
public class CustomYearView extends YearView {
    /**
     * Paint for the leap-year tag. It is anti-aliased by its flag, and the constructor sets it to
     * 12dp, bold and light grey.
     */
    public Paint leapTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int leapTextMargin;//闰年文本的边距
    public CustomYearView(Context context){
        super(context);
        // The 3dp margin shifts the month title left, and the tag's x starts from the same shifted
        // position, so the title and the tag move together.
        leapTextMargin = dpToPx(context,3);
        leapTextPaint.setTextSize(dpToPx(context,12));
        leapTextPaint.setColor(0xffd1d1d1);
        leapTextPaint.setAntiAlias(true);
        leapTextPaint.setFakeBoldText(true);
    }

    /**
     * Scales dp by the screen density and rounds to the nearest pixel by adding 0.5 before
     * truncating. For example, 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which truncates to 8.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        //绘制 月的标题
        String monthTitle = getContext().getResources().getStringArray(R.array.month_string_array)[month-1];
        canvas.drawText(monthTitle, mItemWidth / 2 + x - leapTextMargin, y + mMonthTextBaseLine, mMonthTextPaint);
        //如果是二月 , 并且是闰年的情况下
        boolean leap = false;
        // Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400. So 2024 and
        // 2000 tag February, while 1900 does not.
        if(month==2 && ((year%4==0 && year%100!=0) || year%400==0)){
            leap = true;
        }
        if(leap){
            // The tag's x is the title's x plus the measured title width plus a 6dp gap, and it
            // shares the title's baseline, so it follows directly after the title.
            float monthTitleLen = mMonthTextPaint.measureText(monthTitle);
            canvas.drawText("闰年",mItemWidth/2+x - leapTextMargin + monthTitleLen + dpToPx(getContext(),6) , y+mMonthTextBaseLine, leapTextPaint);
        }
    }



    /**
     * 重写覆盖绘制年的选中的日期的方法 , 在 Canvas 上绘制一个圆
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Radius is 5/8 of the smaller cell side, with the integer division done first. For
        // example, a 50x60 cell gives 50/8 = 6, and 6 * 5 = 30px.
        int radius = Math.min(mItemWidth, mItemHeight) / 8 * 5;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }


    /**
     * 绘制日期数字
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float y0 = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // A selected day uses the scheme paint if it is marked and the select paint if not. An
        // unselected marked day uses the today paint or the scheme paint, and a plain day uses the
        // today paint or the current-month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y0, hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y0, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y0, calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }



    /**
     * 绘制星期
     */
    @Override
    public void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height) {
        // week is used directly as the array index, unlike month, which is offset by one.
        String weekString = getContext().getResources().getStringArray(R.array.year_view_week_string_array)[week];
        canvas.drawText(weekString, x + width / 2, y + mWeekTextBaseLine, mWeekTextPaint);
    }

}
