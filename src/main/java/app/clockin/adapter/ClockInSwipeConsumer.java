package app.clockin.adapter;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Swipe listener that ClockInNodeProvider attaches to every clock-in row it binds.
 */
public class ClockInSwipeConsumer extends a.f.a.a.f.a_2 {

    public ClockInSwipeConsumer(ClockInNodeProvider provider) {

    }


    @Override
    public void c(SmartSwipeWrapper wrapper, a.f.a.a.b consumer, int direct) {
    }

    @Override
    public void h(SmartSwipeWrapper wrapper, a.f.a.a.b consumer, int direct) {
        if (consumer.l.c != 0) {
            return;
        }
        if (consumer.k >= 1.f) {

        }
    }
}
