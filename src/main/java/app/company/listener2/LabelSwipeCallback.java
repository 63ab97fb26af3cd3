package app.company.listener2;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.company.adapter.CompanyLabelAdapter;

/**
 * Constructor ignores its adapter, and h reacts to no swipe direction.
 */
public class LabelSwipeCallback extends a.f.a.a.f.a_2 {
    public LabelSwipeCallback(CompanyLabelAdapter adapter) {
    }

    @Override
    public void h(SmartSwipeWrapper wrapper, a.f.a.a.b behavior, int direction) {
    }
}
