package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * For a tap on a group row of the review list, asks the listing activity's presenter to pull paged
 * data for that group's id, passing 2. The listener must be a ReviewListingActivity, or the cast
 * throws.
 */
public final class ReviewGroupClickListener implements View.OnClickListener {
  public final ReviewListDragAdapter adapter;
  public final ReviewListDragAdapter.DragGroupHolder holder;

  public ReviewGroupClickListener(ReviewListDragAdapter adapter, ReviewListDragAdapter.DragGroupHolder holder) {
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
    // The layout position is read at click time, so the lookup uses the row's current place in the
    // adapter's items.
    int position = holder.getLayoutPosition();
    GroupItem groupItem = adapter.items.get(position);
    if (adapter.listClickListener == null)
      return;
    ((ReviewListingActivity) adapter.listClickListener).presenter.pullDatasPaged(groupItem.getId(), 2);
  }
}
