/*
 * Tap handler for a label task row. When a listener is set, it passes the row's item and layout
 * position to the adapter listener's onItemEdit.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;

public final class ItemTap implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final CompanyLabelTaskAdapter.ItemViewHolder itemHolder;

  public ItemTap(CompanyLabelTaskAdapter adapter, CompanyLabelTaskAdapter.ItemViewHolder itemHolder) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    final RecyclerView.ViewHolder itemHolder = this.itemHolder;
    if(adapter.listener != null) {
      // A single holder supplies both the item lookup and the position, so the two always refer to
      // the same row.
      adapter.listener.onItemEdit(adapter.items.get(itemHolder.getLayoutPosition()), itemHolder.getLayoutPosition());
    }
  }
}
