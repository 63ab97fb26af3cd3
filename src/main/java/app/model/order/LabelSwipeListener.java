/*
 * Swipe listener for label rows. onSwipeOpened is overridden with an empty body, so an opened
 * swipe starts no extra action here.
 */
package app.model.order;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.ui.setting.LabelAdapter;

public class LabelSwipeListener extends SimpleSwipeListener {
    public LabelSwipeListener(LabelAdapter labelAdapter) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper smartSwipeWrapper, SwipeConsumer swipeBehavior, int direction) {
    }
}
