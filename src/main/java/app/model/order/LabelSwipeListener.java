package app.model.order;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.ui.setting.LabelAdapter;

/**
 * Swipe events are ignored, and the adapter argument is not kept.
 */
public class LabelSwipeListener extends a.f.a.a.f.a_2 {
    public LabelSwipeListener(LabelAdapter labelAdapter) {
    }

    @Override
    public void h(SmartSwipeWrapper smartSwipeWrapper, a.f.a.a.b swipeBehavior, int i) {
    }
}
