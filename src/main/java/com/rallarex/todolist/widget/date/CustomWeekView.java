/*
 * Draws a single week row on top of the library's WeekView, with the same marks as
 * CustomMonthView. Each day shows a small dot under its number when it has a scheme, a disc in the
 * theme icon colour behind today when it is not selected, and a disc in the alternate theme colour
 * behind the selected day. There is one row, so every vertical position is measured from the
 * view's top, with no y offset. onPreviewHook() has to run before drawing, because it loads
 * ringRadius and nowMillis. Numbers use different paints for selected days, today, and days of the
 * shown month from today on.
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

import com.haibin.calendarview.WeekView;
import com.rallarex.todolist.R;

public class CustomWeekView extends WeekView {


    /**
     * Pixel size of R.dimen.circle_inset. It is the radius of both today's disc and the selection
     * disc.
     */
    public int ringRadius;
    public long nowMillis;
    public Paint schemePaint = new Paint();


    public Paint hintTextPaint = new Paint();

    public float topOffset;
    public Paint labelPaint = new Paint();

    public CustomWeekView(Context context) {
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

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xffff0000);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getThemeIconResId()));
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setStrokeWidth(dpToPx(context, 0.5f));
        outlinePaint.setColor(Color.WHITE);

        // onDrawText() also sets this colour on every call, so a later theme change still reaches
        // today's number.
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getAltThemeResId()));
        topOffset = dpToPx(getContext(), 13);
        int mCircleRadius = dpToPx(getContext(), 1);
        dotRadius = dpToPx(context, 1.5f);
        float mSchemeBaseLine = titlePaint.getFontMetrics().descent + mCircleRadius;
        int extraH = dpToPx(getContext(), 1);
        setBackgroundColor(Color.WHITE);

    }

    /**
     * Holds the rounded int from dpToPx(). At density 3, 1.5dp gives a 5px radius.
     */
    public float dotRadius;
    public Paint circlePaint;
    public Paint outlinePaint;
    public Paint titlePaint;

    /**
     * Rounds dp to the nearest whole pixel by adding 0.5 before truncating. For example, 13dp at
     * density 2.625 gives 34.125 + 0.5, which becomes 34.
     */
    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        labelPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        ringRadius = getResources().getDimensionPixelOffset(R.dimen.circle_inset);
        // Start of today rather than the current instant, so every moment of today counts as not
        // past. It is refreshed only when onPreviewHook() runs.
        nowMillis = DateUtils.getInstance().getTodayStartMillis();
    }


    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        boolean isInRange = isSelected(calendar);

        // A selected day gets a white dot so it shows against the selection disc, which is drawn
        // in the same alternate theme colour used for unselected dots.
        if (isInRange) {
            schemePaint.setColor(Color.WHITE);
        } else {
            schemePaint.setColor(getResources().getColor(CommonUtils.getAltThemeResId()));
        }
        // The dot sits at 11/16 of mItemHeight, below the number, and is shifted right by half its radius.
        // With mItemHeight = 96 it lands at y = 66.
        canvas.drawCircle(cx + dotRadius / 2, mItemHeight * 11 / 16f, dotRadius, schemePaint);
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        long time = calendar.getTimeInMillis();
        // Read again on every call, so the selection disc follows the current theme.
        int schemeColor = getResources().getColor(CommonUtils.getAltThemeResId());//选中的颜色
        mSelectedPaint.setColor(schemeColor);
        // A filled disc of ringRadius centred in the cell. The number is drawn afterwards with mSelectTextPaint,
        // so it stays on top.
        canvas.drawCircle(cx, cy, ringRadius, mSelectedPaint);

        return true;
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), CommonUtils.getAltThemeResId()));
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // With one row, the baseline is mTextBaseLine alone.
        int cyWeek = mTextBaseLine;
        // Highlight today when it is not selected
        if (calendar.isCurrentDay() && !isSelected) {
            // Drawn before the dot and the number in this method, so both appear on top of today's
            // disc.
            canvas.drawCircle(cx, cy, ringRadius, circlePaint);
        }
        // Dot colour for a scheme day: white when selected, the grey colour resource when the day
        // starts before nowMillis, and the alternate theme colour otherwise. For example, an
        // unselected day last week gets grey.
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

            int offset = ringRadius * 2;
            int w = (mItemHeight - offset) / 2;
            // Same centre and radius as the dot in onDrawScheme(), so both methods mark the same
            // spot.
            canvas.drawCircle(cx + dotRadius / 2, mItemHeight * 11 / 16f, dotRadius, schemePaint);

        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, mSelectTextPaint);
        } else if (hasScheme) {
            // Today uses mCurDayTextPaint, recoloured above. Days of the shown month from today on use mSchemeTextPaint, and
            // earlier or adjacent-month days use mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            // Without a scheme, shown-month days from today on use mCurMonthTextPaint instead of
            // mSchemeTextPaint. Today and the remaining days are handled as in the scheme branch.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cyWeek, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && calendar.getTimeInMillis() >= nowMillis ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }
}
