/*
 * Opens a delete confirmation for a review list row. The adapter's swipe helper is told there is
 * no current item on every tap, before the click gate; when the click is allowed and a list
 * listener is set, the hosting activity's dialog is titled and armed with a DeleteProjectCallback
 * for the tapped row.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.review.callback.DeleteProjectCallback;
import app.util.AppUtils;
import app.ui.dialog.DeleteConfirmDialog;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

public final class ReviewDeleteClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ReviewDeleteClickListener(ReviewListDragAdapter reviewListDragAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = reviewListDragAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ReviewListDragAdapter.OnListClickListener onListClickListener;
        ReviewListDragAdapter reviewListDragAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        reviewListDragAdapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed() && (onListClickListener = reviewListDragAdapter.listClickListener) != null) {
            GroupItem item = reviewListDragAdapter.items.get(viewHolder.getLayoutPosition());
            int layoutPosition = viewHolder.getLayoutPosition();
            // The listener is the hosting activity; show its delete confirmation dialog
            ReviewListingActivity activity = (ReviewListingActivity) onListClickListener;
            // The dialog is made once and reused by later taps.
            if (activity.secondHelper == null) {
                activity.secondHelper = new DeleteConfirmDialog(activity);
            }
            activity.secondHelper.title = activity.getString(R.string.delete_folder_name);
            // Item and position are captured now, when the dialog opens, not when deletion is
            // confirmed.
            activity.secondHelper.setOnDeleteListener(new DeleteProjectCallback(activity, item, layoutPosition));
            activity.secondHelper.show();
        }
    }
}
