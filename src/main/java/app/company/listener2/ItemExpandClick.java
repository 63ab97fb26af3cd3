/*
 * More-action handler for a label task row. It forwards the row's item and position to the adapter
 * listener's onItemMore, and does nothing when no listener is set.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;

public final class ItemExpandClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final CompanyLabelTaskAdapter.ItemViewHolder itemHolder;
  public final RecyclerView.ViewHolder viewHolder;

  public ItemExpandClick(CompanyLabelTaskAdapter adapter, CompanyLabelTaskAdapter.ItemViewHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.itemHolder = itemHolder;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    final CompanyLabelTaskAdapter.ItemViewHolder itemHolder = this.itemHolder;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;

    if(adapter.listener != null) {
      // The item is looked up through itemHolder and the position through viewHolder, so both must
      // refer to the same row for the pair to match.
      adapter.listener.onItemMore(adapter.items.get(itemHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
    }
  }
}
