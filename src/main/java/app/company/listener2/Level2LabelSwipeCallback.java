/*
 * Swipe listener for level-2 label rows. The constructor does not keep the adapter, and
 * onSwipeOpened is empty, so opening a swipe runs no action here.
 */
package app.company.listener2;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.company.adapter.CompanyLevel2LabelAdapter;

public class Level2LabelSwipeCallback extends SimpleSwipeListener {
    public Level2LabelSwipeCallback(CompanyLevel2LabelAdapter adapter) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction) {
    }
}
