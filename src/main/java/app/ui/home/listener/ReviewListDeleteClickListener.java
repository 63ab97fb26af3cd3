/*
 * Asks for confirmation before a review listing row is deleted. It clears the swipe helper and
 * passes the fast-click check, then sets up the activity's shared DeleteConfirmDialog with a title
 * and a DeleteListingCallback bound to the tapped item and position, and shows it.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import app.review.callback.DeleteListingCallback;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppUtils;

public final class ReviewListDeleteClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;
    public ReviewListDeleteClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // This runs before the fast-click check, so a rejected tap still resets the swipe helper.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            ReviewListDragAdapter.OnListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                // The position captured here is the one DeleteListingCallback later receives, even
                // if the dialog is confirmed after rows have moved.
                int layoutPosition = holder.getLayoutPosition();
                ReviewListingActivity activity = (ReviewListingActivity) listener;
                // One dialog per activity is kept in firstHelper and reused; its title and delete
                // listener are overwritten on every tap, so it always acts on the latest row.
                if (activity.firstHelper == null) {
                    activity.firstHelper = new DeleteConfirmDialog(activity);
                }
                activity.firstHelper.title = activity.getString(R.string.delete_listing_name);
                activity.firstHelper.setOnDeleteListener(new DeleteListingCallback(activity, item, layoutPosition));
                activity.firstHelper.show();
            }
        }
    }
}
