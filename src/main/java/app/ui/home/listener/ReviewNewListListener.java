/*
 * Opens NewListActivity for a review listing row's group item, using the list listener as the
 * starting activity. It clears swipe state first, then applies the click throttle and checks that
 * a listener is set.
 */
package app.ui.home.listener;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

public final class ReviewNewListListener implements android.view.View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;

    @Override
    public final void onClick(android.view.View v) {
        // Runs before the throttle, so the swipe helper's current item is cleared on every tap,
        // whether or not the tap is accepted.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                holder.getLayoutPosition();
                // The listener has to be the ReviewListingActivity; any other implementation makes
                // this cast throw ClassCastException.
                NewListActivity.launch((ReviewListingActivity) listener, item, 2, false, 6);
            }
        }
    }

    public ReviewNewListListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
