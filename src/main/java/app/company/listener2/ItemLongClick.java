/*
 * Click handler that sends a label task row's item and layout position to the adapter listener's
 * onItemCheck. It implements View.OnClickListener, so it reacts to ordinary clicks, and it does
 * nothing when no listener is set.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;

public final class ItemLongClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final CompanyLabelTaskAdapter.ItemViewHolder itemHolder;
  public final RecyclerView.ViewHolder viewHolder;

  public ItemLongClick(CompanyLabelTaskAdapter adapter, CompanyLabelTaskAdapter.ItemViewHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    final CompanyLabelTaskAdapter.ItemViewHolder itemHolder = this.itemHolder;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    if(adapter.listener != null) {
      // The values are read at click time, so a row that has shifted after inserts or removals
      // above it still reports its current item.
      adapter.listener.onItemCheck(adapter.items.get(itemHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
    }
  }
}
