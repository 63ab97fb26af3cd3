// Stand-in for SmartSwipe's SmartSwipeWrapper (com.billy.android:smart-swipe is not served): holds a content view and its drawers (children with a left or right layout_gravity) and hands each horizontal drag to one of its consumers, the first that takes it (an open or settling one is asked first), which alone has the rest of the gesture.
package com.billy.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.billy.android.swipe.internal.SwipeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartSwipeWrapper extends FrameLayout {
    private final List<SwipeConsumer> mConsumers = new ArrayList<>();
    /** The consumer that took the gesture under way, if one has. */
    private SwipeConsumer mCurrentConsumer;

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

    /** The first consumer of the given class, or null. */
    public <T extends SwipeConsumer> T getConsumerByType(Class<T> clazz) {
        for (SwipeConsumer consumer : mConsumers) {
            if (clazz.isInstance(consumer)) {
                return clazz.cast(consumer);
            }
        }
        return null;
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
        // Those at rest first, while the content is at its place at rest; the one that moved it last.
        for (SwipeConsumer consumer : inTurn(false)) {
            consumer.onLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handOn(ev, true) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = handOn(ev, false);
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

    /**
     * One gesture goes to one consumer: each sees the down (and notes where the finger went down), then
     * each in turn until one drags; that one alone gets the rest of the gesture.
     */
    private boolean handOn(MotionEvent ev, boolean intercept) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mCurrentConsumer = null;
        }
        boolean handled = false;
        for (SwipeConsumer consumer : mCurrentConsumer != null ? Collections.singletonList(mCurrentConsumer) : inTurn(true)) {
            handled |= intercept ? consumer.onInterceptTouchEvent(ev) : consumer.onTouchEvent(ev);
            if (mCurrentConsumer == null && consumer.getSwipeHelper().getDragState() == SwipeHelper.STATE_DRAGGING) {
                mCurrentConsumer = consumer;
                if (action != MotionEvent.ACTION_DOWN) {
                    break;
                }
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mCurrentConsumer = null;
        }
        return handled;
    }

    /** The consumers, those that moved the content (open, dragged or settling) first or last. */
    private List<SwipeConsumer> inTurn(boolean movedFirst) {
        List<SwipeConsumer> consumers = new ArrayList<>(mConsumers);
        consumers.sort(Comparator.comparing((SwipeConsumer consumer) -> (consumer.getProgress() == 0f
                && consumer.getSwipeHelper().getDragState() == SwipeHelper.STATE_IDLE) == movedFirst));
        return consumers;
    }
}
