/*
 * Swipe listener for filter list rows: it closes the sliding consumer given at construction as
 * soon as that consumer opens in direction 1, and it ignores swipe progress.
 */
package app.ui.home.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.ui.home.adapter.FilterAdapter;

public class FilterSwipeListener extends SimpleSwipeListener {
    public final SlidingConsumer callback;

    @Override // SimpleSwipeListener
    public void onSwipeProcess(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int direction, boolean settling, float progress) {
    }

    public FilterSwipeListener(FilterAdapter filterAdapter, SlidingConsumer swipeConsumer) {
        this.callback = swipeConsumer;
    }

    @Override // SimpleSwipeListener
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int direction) {
        // Openings in any other direction are left open.
        if (direction == 1) {
            this.callback.close(false);
        }
    }
}
