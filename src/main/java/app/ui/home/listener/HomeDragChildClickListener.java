/*
 * Turns a tap on a row of the home drag list into onItemClicked, passing the item at the holder's
 * current layout position. The swipe helper's markNoCurrent runs first, even when the tap is then
 * dropped by the click throttle or because no listener is set.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

public final class HomeDragChildClickListener implements View.OnClickListener {
  public final HomeDragAdapter adapter;
  public final RecyclerView.ViewHolder holder;

  public HomeDragChildClickListener(HomeDragAdapter adapter, RecyclerView.ViewHolder holder) {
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
    adapter.listClickListener.onItemClicked(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
  }
}
