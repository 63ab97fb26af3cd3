/*
 * Delete action handler for a label task row. When the handler is enabled and a listener is set,
 * it passes the item at the holder's current layout position, with that position, to the
 * listener's onItemDelete.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;

public final class ItemActionClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final boolean enabled;
  public final RecyclerView.ViewHolder viewHolder;

  public ItemActionClick(CompanyLabelTaskAdapter adapter, boolean enabled, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.enabled = enabled;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    boolean enabled = this.enabled;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    // An instance built with enabled set to false ignores every click.
    if(enabled) {
      if(adapter.listener != null) {
        // The item and the position are both read from the same holder at click time.
        adapter.listener.onItemDelete(adapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
      }
    }

  }
}
