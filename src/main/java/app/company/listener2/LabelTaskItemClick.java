/*
 * Click handler that opens a label task row by passing its item and layout position to the adapter
 * listener's onItemOpen. With no listener set, it does nothing.
 */
package app.company.listener2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;

public final class LabelTaskItemClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final RecyclerView.ViewHolder viewHolder;

  public LabelTaskItemClick(CompanyLabelTaskAdapter adapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    RecyclerView.ViewHolder viewHolder = this.viewHolder;
    if(adapter.listener != null) {
      // Both values come from the same holder at click time.
      adapter.listener.onItemOpen(adapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
    }
  }
}
