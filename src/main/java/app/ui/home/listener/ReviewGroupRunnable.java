package app.ui.home.listener;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * Reports a group item to the review listing activity's onDataChangeEvent when run. The adapter's
 * positionChangeListener must be that activity and must already be set by then.
 */
public final class ReviewGroupRunnable implements Runnable {
  public final ReviewListDragAdapter adapter;
  public final GroupItem item;

  public ReviewGroupRunnable(ReviewListDragAdapter adapter, GroupItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void run() {
    ((ReviewListingActivity) adapter.positionChangeListener).onDataChangeEvent(item);
  }
}
