package app.company.listener2;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.company.adapter.CompanyLevel2LabelAdapter;

/**
 * Constructor ignores its adapter, and h performs no action for any swipe direction.
 */
public class Level2LabelSwipeCallback extends a.f.a.a.f.a_2 {
    public Level2LabelSwipeCallback(CompanyLevel2LabelAdapter adapter) {
    }

    @Override
    public void h(SmartSwipeWrapper wrapper, a.f.a.a.b behavior, int direction) {
    }
}
