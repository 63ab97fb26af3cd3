package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * Reports a tap on a group's edit control as onItemEdited. Before that, the swipe helper's
 * markNoCurrent runs and the click throttle is checked.
 */
public final class HomeDragGroupEditClickListener implements View.OnClickListener {
  public final HomeDragAdapter adapter;
  public final HomeDragAdapter.DragGroupHolder holder;

  public HomeDragGroupEditClickListener(HomeDragAdapter adapter, HomeDragAdapter.DragGroupHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    HomeDragAdapter adapter = this.adapter;
    RecyclerView.ViewHolder holder = this.holder;
    adapter.swipeHelper.markNoCurrent();
    if (!AppUtils.isClickAllowed())
      return;
    // The position is read once, at click time, and used both to look up the group and as the
    // callback argument. The group is fetched before the listener check.
    int position = holder.getLayoutPosition();
    GroupItem groupItem = adapter.items.get(position);
    if (adapter.listClickListener == null)
      return;
    adapter.listClickListener.onItemEdited(groupItem, position);
  }
}
