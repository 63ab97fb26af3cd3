// Stand-in for SmartSwipe's SwipeConsumerExclusiveGroup (com.billy.android:smart-swipe is not served): of the consumers in the group at most one is open; starting a swipe on one closes the other.
package com.billy.android.swipe;

import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumerExclusiveGroup {
    private final List<SwipeConsumer> mConsumers = new ArrayList<>();
    private final boolean mSmooth;
    private SwipeConsumer mCurrent;
    private final SwipeListener mListener = new SimpleSwipeListener() {
        @Override
        public void onSwipeStart(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            markAsCurrent(consumer);
        }

        @Override
        public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direction) {
            if (mCurrent == consumer) {
                mCurrent = null;
            }
        }
    };

    /**
     * @param smooth whether the consumers that the group closes are closed with an animation
     */
    public SwipeConsumerExclusiveGroup(boolean smooth) {
        mSmooth = smooth;
    }

    public void add(SwipeConsumer consumer) {
        if (!mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
            consumer.addListener(mListener);
        }
    }

    public void remove(SwipeConsumer consumer) {
        mConsumers.remove(consumer);
        consumer.removeListener(mListener);
        if (mCurrent == consumer) {
            mCurrent = null;
        }
    }

    public void clear() {
        for (SwipeConsumer consumer : mConsumers) {
            consumer.removeListener(mListener);
        }
        mConsumers.clear();
        mCurrent = null;
    }

    /** Closes the open consumer, if any. */
    public void markNoCurrent() {
        SwipeConsumer current = mCurrent;
        mCurrent = null;
        if (current != null) {
            current.close(mSmooth);
        }
    }

    private void markAsCurrent(SwipeConsumer consumer) {
        SwipeConsumer old = mCurrent;
        mCurrent = consumer;
        if (old != null && old != consumer) {
            old.close(mSmooth);
        }
    }
}
