/*
 * Handles taps on the check control of a review listing row by passing the row's group item and
 * position to the listing activity. It resets the swipe state first, then applies the click
 * throttle and checks for a listener.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * Check click on a review row. It opens the archive dialog with isProject true, the counterpart
 * of the false in ReviewSubHolderClickListener.
 */
public final class ReviewSubHolderCheckListener implements android.view.View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Placed before the throttle, so a tap clears the swipe helper's current item even when
        // AppUtils.isClickAllowed rejects it.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                // Both the item and the position are read from the view holder's layout position
                // at tap time. The listener must be a ReviewListingActivity, or the cast that
                // follows throws ClassCastException.
                GroupItem item = adapter.items.get(viewHolder.getLayoutPosition());
                int layoutPosition = viewHolder.getLayoutPosition();
                ((ReviewListingActivity) listener).showArchiveDialog(item, layoutPosition, true);
            }
        }
    }

    public ReviewSubHolderCheckListener(ReviewListDragAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
