/*
 * Handles a tap on a review sub row. It clears the swipe helper's current item, then, if the click
 * is allowed and a listClickListener exists, asks that listener's presenter to load the row's list
 * by id from page 1.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

public final class ReviewSubClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;

    public ReviewSubClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		ReviewListDragAdapter adapter = this.adapter;
		ReviewListDragAdapter.DragSubHolder holder = this.holder;
		// markNoCurrent runs before the throttle check, so even rejected clicks clear it.
		adapter.swipeHelper.markNoCurrent();
		if (AppUtils.isClickAllowed()) {
			if (adapter.listClickListener != null) {
				// listClickListener is cast to ReviewListingActivity; any other implementation
				// would throw ClassCastException here.
				GroupItem item = adapter.items.get(holder.getLayoutPosition());
				int position = holder.getLayoutPosition();
				((ReviewListingActivity) adapter.listClickListener).presenter.pullDatasPaged(item.getId(), 1);
			}
		}
	}
}
