package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;

/**
 * Forwards a tap on a row's title as onItemTitleClick. The item is taken from the item holder's
 * layout position and the position argument from the second holder. Without a listener the tap is
 * ignored, and no click throttle applies.
 */
public final class WithPermissionMoreClickListener implements View.OnClickListener {
  public final WithPermissionTaskAdapter adapter;
  public final WithPermissionTaskAdapter.ItemViewHolder itemHolder;
  public final RecyclerView.ViewHolder viewHolder;

  public WithPermissionMoreClickListener(WithPermissionTaskAdapter adapter, WithPermissionTaskAdapter.ItemViewHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    WithPermissionTaskAdapter adapter = this.adapter;
    RecyclerView.ViewHolder itemHolder = this.itemHolder;
    RecyclerView.ViewHolder viewHolder = this.viewHolder;
    if (adapter.listener == null)
      return;
    adapter.listener.onItemTitleClick(adapter.items.get(itemHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
  }
}
