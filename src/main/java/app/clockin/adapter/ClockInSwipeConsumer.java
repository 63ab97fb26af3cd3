/*
 * Listens to the sliding consumer of each clock-in row, and does not store the provider handed to
 * the constructor. onSwipeClosed does nothing, and onSwipeOpened returns early unless the
 * consumer's drag state is 0.
 */
package app.clockin.adapter;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;

public class ClockInSwipeConsumer extends SimpleSwipeListener {

    public ClockInSwipeConsumer(ClockInNodeProvider provider) {

    }


    @Override
    public void onSwipeClosed(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direct) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer consumer, int direct) {
        if (consumer.getSwipeHelper().getDragState() != 0) {
            return;
        }
        if (consumer.getProgress() >= 1.f) {

        }
    }
}
