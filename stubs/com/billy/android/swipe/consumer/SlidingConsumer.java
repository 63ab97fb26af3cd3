// Stand-in for SmartSwipe's SlidingConsumer (com.billy.android:smart-swipe is not served): swipe to reveal; the drawers lie under the content and follow it by the relative move factor.
package com.billy.android.swipe.consumer;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;

public class SlidingConsumer extends SwipeConsumer {
    private float mRelativeMoveFactor = 0.5f;
    private View mLeftDrawerView;
    private View mRightDrawerView;
    private int mContentRestLeft;

    /**
     * @param factor 0: the drawer stays put under the moving content; 1: it moves with the content
     */
    public SlidingConsumer setRelativeMoveFactor(float factor) {
        mRelativeMoveFactor = Math.max(0f, Math.min(1f, factor));
        if (mWrapper != null) {
            mWrapper.requestLayout();
        }
        return this;
    }

    @Override
    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        View content = wrapper.getContentView();
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            View child = wrapper.getChildAt(i);
            int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
            if (child == content || gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                continue;
            }
            // Only left and right drawers are picked up here. The library's SlidingConsumer also
            // supports top and bottom drawers.
            int horizontal = Gravity.getAbsoluteGravity(gravity, wrapper.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if ((horizontal & Gravity.AXIS_PULL_BEFORE) != 0 && mLeftDrawerView == null) {
                mLeftDrawerView = child;
                enableDirection(DIRECTION_LEFT);
            }
            if ((horizontal & Gravity.AXIS_PULL_AFTER) != 0 && mRightDrawerView == null) {
                mRightDrawerView = child;
                enableDirection(DIRECTION_RIGHT);
            }
        }
    }

    @Override
    protected int getOpenDistance(int direction) {
        View drawer = direction == DIRECTION_LEFT ? mLeftDrawerView : direction == DIRECTION_RIGHT ? mRightDrawerView : null;
        return drawer == null ? 0 : drawer.getWidth();
    }

    @Override
    protected void onLayout() {
        View content = mWrapper.getContentView();
        if (content != null) {
            mContentRestLeft = content.getLeft();
        }
        super.onLayout();
    }

    @Override
    protected void layoutChildren(int offset) {
        View content = mWrapper.getContentView();
        if (content == null) {
            return;
        }
        content.offsetLeftAndRight(mContentRestLeft + offset - content.getLeft());
        View active = offset > 0 ? mLeftDrawerView : offset < 0 ? mRightDrawerView : null;
        for (View drawer : new View[]{mLeftDrawerView, mRightDrawerView}) {
            if (drawer != null && drawer != active) {
                drawer.setVisibility(View.INVISIBLE);
            }
        }
        if (active != null) {
            int width = active.getWidth();
            int left = offset > 0
                    ? mWrapper.getPaddingLeft() + (int) ((offset - width) * mRelativeMoveFactor)
                    : mWrapper.getWidth() - mWrapper.getPaddingRight() - width + (int) ((width + offset) * mRelativeMoveFactor);
            active.offsetLeftAndRight(left - active.getLeft());
            active.setVisibility(View.VISIBLE);
        }
        mWrapper.invalidate();
    }
}
