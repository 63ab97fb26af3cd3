// Stand-in for the haibin CalendarView library, which is not served: the base of the month and week pages, with the paints and cell sizes its subclasses draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();
    private float mDownX;
    private float mDownY;
    private boolean mIsClick;

    public BaseView(Context context) {
        super(context);
        // The paints get fixed colors and a fixed 16sp size here; the library's BaseView takes
        // them from the CalendarView's attributes. In this stub only the selected theme color and
        // selected text color come from the CalendarView, in setup.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF111111, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, textSize);
        initTextPaint(mCurMonthLunarTextPaint, Color.GRAY, textSize * 0.6f);
        initTextPaint(mSchemeTextPaint, 0xFF111111, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        initTextPaint(mCurDayTextPaint, Color.RED, textSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0x50CFCFCF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF3F51B5);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    void setup(CalendarView calendarView, List<Calendar> items) {
        mCalendarView = calendarView;
        mItems = items;
        mItemHeight = calendarView.mItemHeight;
        mSelectedPaint.setColor(calendarView.mSelectedThemeColor);
        mSelectTextPaint.setColor(calendarView.mSelectedTextColor);
        updateItems();
    }

    /** Refreshes today, the marks and the sizes, then redraws. */
    void updateItems() {
        if (mCalendarView == null) {
            return;
        }
        for (Calendar calendar : mItems) {
            calendar.setCurrentDay(calendar.equals(mCalendarView.mCurrentDate));
            calendar.clearScheme();
            Calendar marked = mCalendarView.mSchemeDatesMap.get(calendar.toString());
            if (marked != null) {
                calendar.mergeScheme(marked);
            }
        }
        invalidate();
    }

    /** Computes the cell width and the text baseline for the current size. */
    void measureItems() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (mItemHeight / 2 - (metrics.ascent + metrics.descent) / 2);
    }

    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isSelectedDay(calendar);
    }

    protected boolean isInRange(Calendar calendar) {
        return mCalendarView != null && mCalendarView.isInRange(calendar);
    }

    /**
     * Always false in this stub, so no day is ever blocked. The library asks the CalendarView's
     * registered intercept listener instead.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /** The day under a point of this view, or null. */
    abstract Calendar getIndex(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mIsClick = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
                    mIsClick = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mIsClick) {
                    Calendar calendar = getIndex(event.getX(), event.getY());
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClick(calendar);
                    }
                    performClick();
                }
                mIsClick = false;
                return true;
            default:
                mIsClick = false;
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
