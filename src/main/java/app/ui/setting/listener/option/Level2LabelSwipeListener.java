/*
 * SimpleSwipeListener subclass built with a Level2LabelAdapter. It keeps no reference to that
 * adapter, and opening a swipe runs no code here.
 */
package app.ui.setting.listener.option;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.ui.setting.adapter.Level2LabelAdapter;

public class Level2LabelSwipeListener extends SimpleSwipeListener {

    public Level2LabelSwipeListener(Level2LabelAdapter adapter) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer cause, int direction) {

    }
}
