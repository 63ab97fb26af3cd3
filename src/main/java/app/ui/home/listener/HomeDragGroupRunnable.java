package app.ui.home.listener;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * Delivers the group item to the adapter's positionChangeListener, which must be set before this
 * runs.
 */
public final class HomeDragGroupRunnable implements Runnable {
  public final HomeDragAdapter adapter;
  public final GroupItem item;

  public HomeDragGroupRunnable(HomeDragAdapter adapter, GroupItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void run() {
    adapter.positionChangeListener.onPositionChanged(item);
  }
}
