package app.ui.home.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.ui.home.adapter.EditFilterAdapter;

public class EditFilterSwipeListener extends a.f.a.a.f.a_2 {
    public final a.f.a.a.d.b consumer;

    /**
     * The adapter argument is not stored.
     */
    public EditFilterSwipeListener(EditFilterAdapter adapter, a.f.a.a.d.b consumer) {
        super();
        this.consumer = consumer;
    }

    @Override
    public void a(SmartSwipeWrapper smartSwipeWrapper, a.f.a.a.b swipeConsumer, int i, boolean z, float f) {
    }

    @Override
    public void h(SmartSwipeWrapper smartSwipeWrapper, a.f.a.a.b swipeConsumer, int i) {
        // Only state 1 calls f(false) on the consumer given at construction. All other states are
        // ignored.
        if (i == 1) {
            this.consumer.f(false);
        }
    }
}
