/*
 * Listens to a SmartSwipe sliding gesture and, once an open in direction 1 completes, closes the
 * SlidingConsumer it was built with; swipe progress updates are not acted on.
 */
package app.ui.home.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.ui.home.adapter.EditFilterAdapter;

public class EditFilterSwipeListener extends SimpleSwipeListener {
    /**
     * Consumer closed from onSwipeOpened, fixed at construction; the adapter argument to the
     * constructor is not kept.
     */
    public final SlidingConsumer consumer;

    public EditFilterSwipeListener(EditFilterAdapter adapter, SlidingConsumer consumer) {
        super();
        this.consumer = consumer;
    }

    @Override
    public void onSwipeProcess(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int direction, boolean settling, float progress) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int direction) {
        // Only direction 1 calls close(false) on the consumer given at construction. All other
        // directions are ignored.
        if (direction == 1) {
            this.consumer.close(false);
        }
    }
}
