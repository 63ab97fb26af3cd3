// Stand-in for SmartSwipe's SwipeConsumer (com.billy.android:smart-swipe is not served): turns horizontal drags on its wrapper into opening and closing moves and reports them to its listeners.
package com.billy.android.swipe;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.billy.android.swipe.internal.SwipeHelper;
import com.billy.android.swipe.listener.SwipeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    /** Dragged from the left edge to the right: the content moves right and the left drawer shows. */
    public static final int DIRECTION_LEFT = 1;
    /** Dragged from the right edge to the left: the content moves left and the right drawer shows. */
    public static final int DIRECTION_RIGHT = 2;

    protected SmartSwipeWrapper mWrapper;
    private final SwipeHelper mSwipeHelper = new SwipeHelper(this);
    private final List<SwipeListener> mListeners = new CopyOnWriteArrayList<>();
    private int mEnableDirection;
    private int mDirection = DIRECTION_NONE;
    private int mOffset;
    private float mProgress;
    private float mDownX;
    private float mDownY;
    private int mStartOffset;
    private VelocityTracker mVelocityTracker;

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return this;
    }

    public SwipeConsumer removeListener(SwipeListener listener) {
        mListeners.remove(listener);
        return this;
    }

    public SwipeConsumer removeAllListeners() {
        mListeners.clear();
        return this;
    }

    public SwipeConsumer addToExclusiveGroup(SwipeConsumerExclusiveGroup group) {
        if (group != null) {
            group.add(this);
        }
        return this;
    }

    public SwipeConsumer enableDirection(int direction) {
        mEnableDirection |= direction;
        return this;
    }

    /** A disabled direction that is open now is closed at once. */
    public SwipeConsumer disableDirection(int direction) {
        mEnableDirection &= ~direction;
        if ((mDirection & direction) != 0) {
            close(false);
        }
        return this;
    }

    public SwipeConsumer setMaxSettleDuration(int duration) {
        mSwipeHelper.setMaxSettleDuration(duration);
        return this;
    }

    /** 0 when closed, 1 when fully open. */
    public float getProgress() {
        return mProgress;
    }

    public SwipeHelper getSwipeHelper() {
        return mSwipeHelper;
    }

    public SwipeConsumer close(boolean smooth) {
        if (mDirection == DIRECTION_NONE && mOffset == 0) {
            return this;
        }
        if (smooth && mWrapper != null && mWrapper.isAttachedToWindow()) {
            mSwipeHelper.smoothSlideTo(mOffset, 0, getOpenDistance(mDirection));
        } else {
            mSwipeHelper.abort();
            onSwipeDistanceChanged(0);
            if (mSwipeHelper.getDragState() != SwipeHelper.STATE_IDLE) {
                mSwipeHelper.setDragState(SwipeHelper.STATE_IDLE);
            } else {
                reportRest();
            }
        }
        return this;
    }

    /** How far the content moves to open the given direction; 0 when there is nothing to open. */
    protected abstract int getOpenDistance(int direction);

    /** Places the wrapper's children for the content moved by offset (positive: to the right). */
    protected abstract void layoutChildren(int offset);

    protected void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    /** Called by the wrapper right after it laid its children out at rest. */
    protected void onLayout() {
        layoutChildren(mOffset);
    }

    protected boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                if (mSwipeHelper.getDragState() == SwipeHelper.STATE_SETTLING) {
                    // A finger on a settling row catches it where it is.
                    startDrag(mDirection);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwipeHelper.getDragState() != SwipeHelper.STATE_DRAGGING) {
                    tryStartDrag(ev);
                }
                break;
            default:
                break;
        }
        return mSwipeHelper.getDragState() == SwipeHelper.STATE_DRAGGING;
    }

    protected boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        boolean dragging = mSwipeHelper.getDragState() == SwipeHelper.STATE_DRAGGING;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return mOffset != 0 || canSwipe(DIRECTION_LEFT) || canSwipe(DIRECTION_RIGHT);
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !tryStartDrag(ev)) {
                    return false;
                }
                moveTo(mStartOffset + (int) (ev.getX() - mDownX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    release(mVelocityTracker.getXVelocity());
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return dragging;
            default:
                return dragging;
        }
    }

    /** Called as the content moves, by a drag or by the settle animation. */
    public void onSwipeDistanceChanged(int offset) {
        mOffset = offset;
        int openDistance = getOpenDistance(mDirection);
        mProgress = openDistance > 0 ? Math.min(1f, Math.abs(offset) / (float) openDistance) : 0f;
        if (mWrapper != null) {
            layoutChildren(offset);
        }
        if (mDirection != DIRECTION_NONE) {
            boolean settling = mSwipeHelper.getDragState() == SwipeHelper.STATE_SETTLING;
            for (SwipeListener listener : mListeners) {
                listener.onSwipeProcess(mWrapper, this, mDirection, settling, mProgress);
            }
        }
    }

    /** Called by the swipe helper when the drag state changes. */
    public void onStateChanged(int state) {
        for (SwipeListener listener : mListeners) {
            listener.onSwipeStateChanged(mWrapper, this, state, mDirection, mProgress);
        }
        if (state == SwipeHelper.STATE_IDLE) {
            reportRest();
        }
    }

    private void reportRest() {
        int direction = mDirection;
        if (direction == DIRECTION_NONE) {
            return;
        }
        if (mOffset == 0) {
            mDirection = DIRECTION_NONE;
            mProgress = 0f;
            for (SwipeListener listener : mListeners) {
                listener.onSwipeClosed(mWrapper, this, direction);
            }
        } else if (mProgress >= 1f) {
            for (SwipeListener listener : mListeners) {
                listener.onSwipeOpened(mWrapper, this, direction);
            }
        }
    }

    private boolean canSwipe(int direction) {
        return (mEnableDirection & direction) != 0 && getOpenDistance(direction) > 0;
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mStartOffset = mOffset;
    }

    private boolean tryStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        int slop = ViewConfiguration.get(mWrapper.getContext()).getScaledTouchSlop();
        if (Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        int direction = mOffset > 0 ? DIRECTION_LEFT : mOffset < 0 ? DIRECTION_RIGHT : dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        if (mOffset == 0 && !canSwipe(direction)) {
            return false;
        }
        // The drag counts from here, so the content does not jump by the slop.
        mDownX = ev.getX();
        startDrag(direction);
        return true;
    }

    private void startDrag(int direction) {
        mSwipeHelper.abort();
        mStartOffset = mOffset;
        ViewParent parent = mWrapper.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        mDirection = direction;
        mSwipeHelper.setDragState(SwipeHelper.STATE_DRAGGING);
        for (SwipeListener listener : mListeners) {
            listener.onSwipeStart(mWrapper, this, direction);
        }
    }

    private void moveTo(int offset) {
        int openDistance = getOpenDistance(mDirection);
        if (mDirection == DIRECTION_LEFT) {
            offset = Math.max(0, Math.min(openDistance, offset));
        } else {
            offset = Math.max(-openDistance, Math.min(0, offset));
        }
        onSwipeDistanceChanged(offset);
    }

    /** A quick fling decides; a slow release opens past half way and closes before it. */
    private void release(float xVelocity) {
        int openDistance = getOpenDistance(mDirection);
        float flingVelocity = 1000 * mWrapper.getResources().getDisplayMetrics().density;
        float towardsOpen = mDirection == DIRECTION_LEFT ? xVelocity : -xVelocity;
        boolean open = Math.abs(xVelocity) >= flingVelocity ? towardsOpen > 0 : mProgress > 0.5f;
        int target = !open ? 0 : mDirection == DIRECTION_LEFT ? openDistance : -openDistance;
        mSwipeHelper.smoothSlideTo(mOffset, target, openDistance);
    }
}
