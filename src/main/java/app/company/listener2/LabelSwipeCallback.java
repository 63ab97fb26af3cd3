/*
 * Swipe listener for label rows. The constructor does not keep the adapter, and onSwipeOpened is
 * empty, so opening a swipe runs no action here.
 */
package app.company.listener2;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.rallarex.todolist.company.adapter.CompanyLabelAdapter;

public class LabelSwipeCallback extends SimpleSwipeListener {
    public LabelSwipeCallback(CompanyLabelAdapter adapter) {
    }

    @Override
    public void onSwipeOpened(SmartSwipeWrapper wrapper, SwipeConsumer behavior, int direction) {
    }
}
