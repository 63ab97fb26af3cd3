/*
 * Handles a tap on a review listing row that opens NewProActivity for the row's group item. It
 * first clears the swipe helper's current item. Then, if the throttle allows the click and a list
 * listener is set, it launches the activity from that listener.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

public final class ReviewDragNewProListener implements android.view.View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Runs before the throttle check, so even a rejected tap resets the swipe state.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                GroupItem item = adapter.items.get(viewHolder.getLayoutPosition());
                viewHolder.getLayoutPosition();
                // The listener must be a ReviewListingActivity; for any other OnListClickListener
                // the cast throws ClassCastException. The item comes from the holder's layout
                // position at tap time.
                NewProActivity.start((ReviewListingActivity) listener, item, 2, 5);
            }
        }
    }

    public ReviewDragNewProListener(ReviewListDragAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
