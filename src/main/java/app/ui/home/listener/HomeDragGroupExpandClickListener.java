package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

/**
 * Reports a tap on a group's expand control as onItemExpanded, with the item at the holder's
 * current layout position. Like the other home drag listeners, it first calls markNoCurrent and
 * then applies the click throttle.
 */
public final class HomeDragGroupExpandClickListener implements View.OnClickListener {
  public final HomeDragAdapter adapter;
  public final RecyclerView.ViewHolder holder;

  public HomeDragGroupExpandClickListener(HomeDragAdapter adapter, RecyclerView.ViewHolder holder) {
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
    if (adapter.listClickListener == null)
      return;
    adapter.listClickListener.onItemExpanded(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
  }
}
