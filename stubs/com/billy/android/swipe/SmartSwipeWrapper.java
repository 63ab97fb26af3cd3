// Stand-in for SmartSwipe's SmartSwipeWrapper (com.billy.android:smart-swipe is not served): holds a content view and its drawers (children with a left or right layout_gravity) and hands horizontal drags to its consumers.
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> mConsumers = new ArrayList<>();

    public SmartSwipeWrapper(Context context) {
        this(context, null);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartSwipeWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The content is drawn over the drawers, whatever the order of the children.
        setChildrenDrawingOrderEnabled(true);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        if (consumer != null && !mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
            consumer.onAttachToWrapper(this);
            requestLayout();
        }
        return consumer;
    }

    public List<SwipeConsumer> getAllConsumers() {
        return mConsumers;
    }

    /** The first child that is not a drawer, that is, has no left or right layout_gravity. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            int horizontal = gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                    : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if ((horizontal & (Gravity.AXIS_PULL_BEFORE | Gravity.AXIS_PULL_AFTER)) == 0) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int contentIndex = indexOfChild(getContentView());
        if (contentIndex < 0 || drawingPosition < contentIndex) {
            return drawingPosition;
        }
        return drawingPosition == childCount - 1 ? contentIndex : drawingPosition + 1;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (SwipeConsumer consumer : mConsumers) {
            consumer.onLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        for (SwipeConsumer consumer : mConsumers) {
            intercept |= consumer.onInterceptTouchEvent(ev);
        }
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        for (SwipeConsumer consumer : mConsumers) {
            handled |= consumer.onTouchEvent(ev);
        }
        if (handled && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // A drag takes the gesture: the wrapper's own press is called off.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (!handled && ev.getActionMasked() == MotionEvent.ACTION_UP && !isClickable()) {
            // A tap that started no swipe is the row's click: the nearest clickable view above takes it.
            for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent()) {
                if (((View) parent).isClickable()) {
                    return ((View) parent).performClick();
                }
            }
        }
        return super.onTouchEvent(ev) || handled;
    }
}
