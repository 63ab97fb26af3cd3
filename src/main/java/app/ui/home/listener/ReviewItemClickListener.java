package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * Opens a review item by passing the group at the holder's current layout position, the listing
 * activity and the value 5 to AppUtils.startShared. The swipe helper's markNoCurrent runs first;
 * the click throttle or a missing listener then drops the tap.
 */
public final class ReviewItemClickListener implements View.OnClickListener {
  public final ReviewListDragAdapter adapter;
  public final RecyclerView.ViewHolder holder;

  public ReviewItemClickListener(ReviewListDragAdapter adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    ReviewListDragAdapter adapter = this.adapter;
    RecyclerView.ViewHolder holder = this.holder;
    adapter.swipeHelper.markNoCurrent();
    if (!AppUtils.isClickAllowed())
      return;
    if (adapter.listClickListener == null)
      return;
    GroupItem item = adapter.items.get(holder.getLayoutPosition());
    holder.getLayoutPosition();
    // The click listener must be a ReviewListingActivity, or this cast throws ClassCastException.
    app.presenter.AppUtils.startShared((ReviewListingActivity) adapter.listClickListener, item, 5);
  }
}
