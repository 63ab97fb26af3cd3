package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import app.review.callback.DeleteListingCallback;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppUtils;

/**
 * Confirms deleting a listing row in the review screen.
 */
public final class ReviewListDeleteClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final ReviewListDragAdapter.DragSubHolder holder;
    public ReviewListDeleteClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // Swipe menus close before the fast-click check, so they close even for dropped taps.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isNotFastClick()) {
            ReviewListDragAdapter.OnItemActionListener listener = adapter.listener;
            if (listener != null) {
                GroupItem item = adapter.dataList.get(holder.getLayoutPosition());
                int layoutPosition = holder.getLayoutPosition();
                // The listener must be a ReviewListingActivity.
                ReviewListingActivity activity = (ReviewListingActivity) listener;
                // The activity's single dialog is reused. Its message and callback are reset each
                // time so they act on this row.
                if (activity.deleteDialog == null) {
                    activity.deleteDialog = new DeleteConfirmDialog(activity);
                }
                activity.deleteDialog.message = activity.getString(2131820759);
                activity.deleteDialog.setOnDeleteListener(new DeleteListingCallback(activity, item, layoutPosition));
                activity.deleteDialog.show();
            }
        }
    }
}
