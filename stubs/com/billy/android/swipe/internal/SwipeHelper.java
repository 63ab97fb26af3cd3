// Stand-in for SmartSwipe's SwipeHelper (com.billy.android:smart-swipe is not served): the drag state of one consumer and the animation that settles it.
package com.billy.android.swipe.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.billy.android.swipe.SwipeConsumer;

public class SwipeHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final SwipeConsumer mConsumer;
    private int mDragState = STATE_IDLE;
    private int mMaxSettleDuration = 600;
    private ValueAnimator mSettler;

    public SwipeHelper(SwipeConsumer consumer) {
        mConsumer = consumer;
    }

    public int getDragState() {
        return mDragState;
    }

    public void setDragState(int state) {
        if (mDragState != state) {
            mDragState = state;
            mConsumer.onStateChanged(state);
        }
    }

    public void setMaxSettleDuration(int duration) {
        mMaxSettleDuration = duration;
    }

    /**
     * Moves the consumer from one offset to another; a full open or close takes the longest time.
     */
    public void smoothSlideTo(int from, int to, int fullDistance) {
        abort();
        if (from == to) {
            mConsumer.onSwipeDistanceChanged(to);
            setDragState(STATE_IDLE);
            return;
        }
        int duration = fullDistance > 0 ? Math.max(1, mMaxSettleDuration * Math.min(fullDistance, Math.abs(to - from)) / fullDistance) : mMaxSettleDuration;
        final ValueAnimator settler = ValueAnimator.ofInt(from, to);
        settler.setDuration(duration);
        settler.setInterpolator(new DecelerateInterpolator());
        settler.addUpdateListener(animation -> mConsumer.onSwipeDistanceChanged((Integer) animation.getAnimatedValue()));
        settler.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mSettler == settler) {
                    mSettler = null;
                    setDragState(STATE_IDLE);
                }
            }
        });
        mSettler = settler;
        setDragState(STATE_SETTLING);
        settler.start();
    }

    /**
     * Stops a running settle where it is; the state is left to the caller.
     */
    public void abort() {
        ValueAnimator settler = mSettler;
        mSettler = null;
        if (settler != null) {
            settler.cancel();
        }
    }
}
