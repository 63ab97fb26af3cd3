// Stand-in for the haibin CalendarView library, which is not served: the container that folds its calendar between the month grid and one week row (a vertical swipe, or expand()/shrink()).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private CalendarView mCalendarView;
    private boolean mExpanded = true;
    private float mDownY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendarView = findCalendarView(this);
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True while the whole month is shown, false when folded to one week. */
    public boolean isExpanded() {
        return mExpanded;
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    /**
     * The switch between month and week happens at once here. The library's expand() and shrink()
     * animate the fold instead.
     */
    private boolean setExpanded(boolean expanded) {
        if (mExpanded == expanded) {
            return false;
        }
        mExpanded = expanded;
        if (mCalendarView != null) {
            mCalendarView.showMonthMode(expanded);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mCalendarView == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - mDownY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3) {
                return dy < 0 ? shrink() : expand();
            }
        }
        return false;
    }
}
