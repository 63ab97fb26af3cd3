package app.ui.setting.listener.option;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.ui.setting.adapter.Level2LabelAdapter;

/**
 * Swipe listener for the level-two label list. Its h callback takes no action.
 */
public class Level2LabelSwipeListener extends a.f.a.a.f.a_2 {

    public Level2LabelSwipeListener(Level2LabelAdapter adapter) {
    }

    @Override
    public void h(SmartSwipeWrapper wrapper, a.f.a.a.b cause, int direction) {

    }
}
