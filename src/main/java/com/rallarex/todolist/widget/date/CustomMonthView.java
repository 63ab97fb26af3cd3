/*
 * Draws the main month grid on top of the library's MonthView. Each cell shows its day number, a
 * small dot under it when the day has a scheme, a disc in the theme icon colour behind today when
 * it is not selected, and a disc in the alternate theme colour behind the selected day. Month rows
 * stack, so each vertical position adds the row top y. onPreviewHook() has to run before drawing,
 * because it loads radius and nowMillis. The number's paint depends on selection, on whether the
 * day is today, on whether it is in the shown month, and on whether it starts at or after today's
 * start.
 */
package com.rallarex.todolist.widget.date;

import app.util.CommonUtils;
import app.util.DateUtils;
import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.MonthView;
import com.rallarex.todolist.R;

public class CustomMonthView extends MonthView {


    /**
     * Pixel size of R.dimen.circle_inset. It is the radius of both today's disc and the selection
     * disc, so the two are the same size.
     */
    public int radius;
    public long nowMillis;


    public Paint hintTextPaint = new Paint();

    public float topOffset;
    public Paint labelPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);

        hintTextPaint.setTextSize(dpToPx(context, 8));
        hintTextPaint.setColor(Color.WHITE);
        hintTextPaint.setAntiAlias(true);
        hintTextPaint.setFakeBoldText(true);
        labelPaint.setColor(0xff489dff);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(Color.WHITE);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        // Theme icon colour, used for the disc behind today in onDrawText().
        circlePaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getThemeIconResId()));
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        // This red starting colour is replaced before each dot is drawn in onDrawScheme() and
        // onDrawText().
        schemePaint.setColor(0xffff0000);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setStrokeWidth(dpToPx(context, 0.5f));
        outlinePaint.setColor(Color.WHITE);

        topOffset = dpToPx(getContext(), 13);
        int mCircleRadius = dpToPx(getContext(), 1);
        dotRadius = dpToPx(context, 1.5f);
        float mSchemeBaseLine = titlePaint.getFontMetrics().descent + mCircleRadius;
        int extraH = dpToPx(getContext(), 1);
        setBackgroundColor(Color.WHITE);

    }

    public Paint circlePaint;
    public Paint schemePaint = new Paint();
    public Paint outlinePaint;
    public Paint titlePaint;
    public float dotRadius;

    /**
     * Rounds dp to the nearest whole pixel: the value is multiplied by density, 0.5 is added, and
     * the result is truncated. For example, 8dp at density 1.5 gives 12.5, which becomes 12.
     */
    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        labelPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        radius = getResources().getDimensionPixelOffset(R.dimen.circle_inset);
        // Start of today. It is only refreshed when onPreviewHook() runs, so past/future tests use the value
        // from the last call.
        nowMillis = DateUtils.getInstance().getTodayStartMillis();
    }

    /**
     * 绘制标记的事件，
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        // A selected day gets a white dot so it reads on the selection disc, which is drawn in the
        // same alternate theme colour used for unselected dots.
        boolean isInRange = isSelected(calendar);

        if (isInRange) {
            schemePaint.setColor(Color.WHITE);
        } else {
            schemePaint.setColor(getResources().getColor(CommonUtils.getAltThemeResId()));
        }

        // y is added because month rows stack. With mItemHeight = 96 and y = 192, the dot centre is at 66 +
        // 192 = 258.
        canvas.drawCircle(cx + dotRadius / 2, mItemHeight * 11 / 16f + y, dotRadius, schemePaint);
    }

    /**
     * 绘制选中的日子
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Both coordinates include the cell offset, so the disc is centred in its own cell within
        // the stacked grid.
        int cy = y + mItemHeight / 2;
        long time = calendar.getTimeInMillis();
        int schemeColor = getResources().getColor(CommonUtils.getAltThemeResId());//选中的颜色
        mSelectedPaint.setColor(schemeColor);
        // A filled disc centred in the cell. The number is drawn afterwards in onDrawText() with mSelectTextPaint, so it
        // shows on top.
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);

        return true;
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getAltThemeResId()));
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The row top y is added so each row's numbers sit on their own baseline.
        int cyWeek = y + mTextBaseLine;
        // Highlight today when it is not selected
        if (calendar.isCurrentDay() && !isSelected) {
            // Drawn before the dot and the number in this method, so both appear on top of today's
            // disc.
            canvas.drawCircle(cx, cy, radius, circlePaint);
        }
        // The dot's colour depends on selection and date. For example, yesterday unselected starts
        // before nowMillis and gets the grey colour resource, while tomorrow gets the alternate
        // theme colour.
        if (calendar.hasScheme()) {
            if (isSelected) {
                schemePaint.setColor(Color.WHITE);
            } else {
                if (calendar.getTimeInMillis() < nowMillis) {
                    schemePaint.setColor(getResources().getColor(R.color.color_cccccc));
                } else {
                    schemePaint.setColor(getResources().getColor(CommonUtils.getAltThemeResId()));
                }
            }
            int offset = radius * 2;
            int w = (mItemHeight - offset) / 2;
            // Same position and radius as the dot in onDrawScheme(), including the row offset y.
            canvas.drawCircle(cx + dotRadius / 2, mItemHeight * 11 / 16f + y, dotRadius, schemePaint);
        }
        if (isSelected) {
            // Selected days always use mSelectTextPaint, so the number reads against the selection disc.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, mSelectTextPaint);
        } else if (hasScheme) {
            // Today uses mCurDayTextPaint, recoloured above to the alternate theme colour. Days of the shown
            // month from today on use mSchemeTextPaint, and everything else uses mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Without a scheme, shown-month days from today on use mCurMonthTextPaint rather than
            // mSchemeTextPaint. The other cases match the scheme branch.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }


}
