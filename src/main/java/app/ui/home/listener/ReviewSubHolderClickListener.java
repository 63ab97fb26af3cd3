/*
 * Handles taps on a review listing sub-row by giving the row's group item and current position to
 * the listing activity's archive dialog. It clears the swipe state first, then applies the click
 * throttle and checks for a listener.
 */
package app.ui.home.listener;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * Row click on a review sub-holder. It opens the archive dialog with isProject false, whereas
 * ReviewSubHolderCheckListener passes true.
 */
public final class ReviewSubHolderClickListener implements android.view.View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;

    @Override
    public final void onClick(android.view.View v) {
        // Runs ahead of the throttle, so the swipe helper's current item is cleared for every tap.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                // The DragSubHolder supplies both the list index and the reported position. The
                // listener must be a ReviewListingActivity for the cast below to succeed.
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                int layoutPosition = holder.getLayoutPosition();
                ((ReviewListingActivity) listener).showArchiveDialog(item, layoutPosition, false);
            }
        }
    }

    public ReviewSubHolderClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
