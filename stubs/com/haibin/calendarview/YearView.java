// Stand-in for the haibin CalendarView library, which is not served: one small month of the year panel, drawn through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class YearView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    protected int mMonthTextBaseLine;
    protected int mWeekTextBaseLine;

    CalendarView mCalendarView;
    int mYear;
    int mMonth;
    private List<Calendar> mItems = new ArrayList<>();
    private final int mMonthTitleHeight;
    private final int mWeekHeight;

    public YearView(Context context) {
        super(context);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        float dp = getResources().getDisplayMetrics().density;
        mMonthTitleHeight = (int) (24 * dp);
        mWeekHeight = (int) (16 * dp);
        mItemHeight = (int) (18 * dp);
        // Text sizes, colours and the 24dp title, 16dp weekday row and 18dp day rows are fixed
        // values here, while the library reads them from the CalendarView's year-view attributes;
        // only the selected-day fill and text colours come from the CalendarView, in setup.
        initTextPaint(mCurMonthTextPaint, 0xFF111111, 10 * sp);
        initTextPaint(mSchemeTextPaint, 0xFF111111, 10 * sp);
        initTextPaint(mSelectTextPaint, Color.WHITE, 10 * sp);
        initTextPaint(mCurDayTextPaint, Color.RED, 10 * sp);
        initTextPaint(mMonthTextPaint, 0xFF111111, 14 * sp);
        initTextPaint(mWeekTextPaint, Color.GRAY, 8 * sp);
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0x50CFCFCF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0xFF3F51B5);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mYear = year;
        mMonth = month;
        mSelectedPaint.setColor(calendarView.mSelectedThemeColor);
        mSelectTextPaint.setColor(calendarView.mSelectedTextColor);
        mItems = CalendarUtil.monthGrid(year, month, calendarView.mWeekStart);
        for (Calendar calendar : mItems) {
            calendar.setCurrentDay(calendar.equals(calendarView.mCurrentDate));
            Calendar marked = calendarView.mSchemeDatesMap.get(calendar.toString());
            if (marked != null) {
                calendar.mergeScheme(marked);
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mMonthTitleHeight + mWeekHeight + mItemHeight * 6;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) {
            return;
        }
        int left = getPaddingLeft();
        mItemWidth = (getWidth() - left - getPaddingRight()) / 7;
        mMonthTextBaseLine = baseLine(mMonthTextPaint, mMonthTitleHeight);
        mWeekTextBaseLine = baseLine(mWeekTextPaint, mWeekHeight);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
        onDrawMonth(canvas, mYear, mMonth, left, 0, mItemWidth * 7, mMonthTitleHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, (i + mCalendarView.mWeekStart - 1) % 7, left + i * mItemWidth, mMonthTitleHeight, mItemWidth, mWeekHeight);
        }
        int top = mMonthTitleHeight + mWeekHeight;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = left + (i % 7) * mItemWidth;
            int y = top + (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            boolean isSelected = mCalendarView.isSelectedDay(calendar);
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, calendar, x, y, true);
                if (drawScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    private static int baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) (height / 2 - (metrics.ascent + metrics.descent) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mCalendarView != null) {
            mCalendarView.onYearMonthClick(mYear, mMonth);
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    /** week is the day of the week shown in that column, 0 for Sunday. */
    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
