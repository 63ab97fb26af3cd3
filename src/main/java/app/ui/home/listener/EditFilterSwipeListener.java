package app.ui.home.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.ui.home.adapter.EditFilterAdapter;

public class EditFilterSwipeListener extends SimpleSwipeListener {
    public final SlidingConsumer consumer;

    /**
     * The adapter argument is not stored.
     */
    public EditFilterSwipeListener(EditFilterAdapter adapter, SlidingConsumer consumer) {
        super();
        this.consumer = consumer;
    }

    @Override
    public void onSwipeProcess(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int i, boolean z, float f) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeConsumer, int i) {
        // Only state 1 calls f(false) on the consumer given at construction. All other states are
        // ignored.
        if (i == 1) {
            this.consumer.close(false);
        }
    }
}
