package app.ui.home.listener;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.ui.home.adapter.FilterAdapter;

public class FilterSwipeListener extends a.f.a.a.f.a_2 {
    public final a.f.a.a.d.b callback;

    @Override // a.f.a.a.f.a_2
    public void a(SmartSwipeWrapper smartSwipeWrapper, a.f.a.a.b swipeConsumer, int i, boolean z, float f) {
    }

    /**
     * The adapter argument is accepted but not stored; only the callback is kept.
     */
    public FilterSwipeListener(FilterAdapter filterAdapter, a.f.a.a.d.b swipeConsumer) {
        this.callback = swipeConsumer;
    }

    @Override // a.f.a.a.f.a_2
    public void h(SmartSwipeWrapper smartSwipeWrapper, a.f.a.a.b swipeConsumer, int i) {
        // Only the value 1 reaches the callback; every other value is ignored.
        if (i == 1) {
            this.callback.f(false);
        }
    }
}
