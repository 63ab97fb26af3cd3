/*
 * Opens a row from the review listing through app.presenter.AppUtils.startShared, passing the
 * ReviewListingActivity, the tapped GroupItem and the constant 6. This happens after the swipe
 * helper is reset and the fast-click check passes.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import app.util.AppUtils;

public final class ReviewListTaskOpenClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;
    public ReviewListTaskOpenClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                holder.getLayoutPosition();
                // Two AppUtils classes are in use: isClickAllowed comes from app.util and
                // startShared from app.presenter, which is written out in full because only the
                // former is imported.
                app.presenter.AppUtils.startShared((ReviewListingActivity) listener, item, 6);
            }
        }
    }
}
