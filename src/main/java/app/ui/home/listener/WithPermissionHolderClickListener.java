package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;

/**
 * Reports a tap on a row as onItemCheck with the item at the holder's current layout position.
 * This happens only while the adapter's isOpenDrawer flag is true and a listener is set; otherwise
 * the tap is ignored.
 */
public final class WithPermissionHolderClickListener implements View.OnClickListener {
  public final WithPermissionTaskAdapter adapter;
  public final RecyclerView.ViewHolder holder;

  public WithPermissionHolderClickListener(WithPermissionTaskAdapter adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    WithPermissionTaskAdapter adapter = this.adapter;
    RecyclerView.ViewHolder holder = this.holder;
    if (!adapter.isOpenDrawer)
      return;
    if (adapter.listener == null)
      return;
    adapter.listener.onItemCheck(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
  }
}
