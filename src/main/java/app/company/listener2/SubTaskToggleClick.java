/*
 * Expand and collapse handler for a group row in the label task list. A group whose status equals
 * the adapter's expandState is collapsed by removing its sub-items from the flat items list
 * directly below it. Any other status expands the group by inserting those sub-items there. Each
 * branch updates the group status, notifies the RecyclerView of the changed range, rotates the
 * arrow and sets adapter.swipeEnabled.
 */
package app.company.listener2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class SubTaskToggleClick implements View.OnClickListener {
  public final CompanyLabelTaskAdapter adapter;
  public final String tag;
  public final RecyclerView.ViewHolder viewHolder;
  public final CompanyLabelTaskAdapter.GroupViewHolder arrowHolder;

  public SubTaskToggleClick(CompanyLabelTaskAdapter adapter, String tag, RecyclerView.ViewHolder viewHolder, CompanyLabelTaskAdapter.GroupViewHolder arrowHolder) {
    this.adapter = adapter;
    this.tag = tag;
    this.viewHolder = viewHolder;
    this.arrowHolder = arrowHolder;
  }

  @Override
  public final void onClick(final View view) {
    CompanyLabelTaskAdapter adapter = this.adapter;
    String tag = this.tag;
    final RecyclerView.ViewHolder viewHolder = this.viewHolder;
    final CompanyLabelTaskAdapter.GroupViewHolder arrowHolder = this.arrowHolder;
    // An empty or null tag disables toggling for this row.
    if(!TextUtils.isEmpty(tag)) {
      if(adapter.items.get(viewHolder.getLayoutPosition()).getStatus() == adapter.expandState) {
        // Collapse: remove the sub-items listed below the group
        InboxItemModel groupData = adapter.items.get(viewHolder.getLayoutPosition());

        ImageView arrow = arrowHolder.arrowView;
        InboxItemModel element = groupData;
        int startPosition = viewHolder.getLayoutPosition();
        if((element.getDatas() != null) && ((element.getDatas().size() > 0) && ((startPosition + element.getDatas().size()) > startPosition))) {
          // For example, a group at position 3 with 2 sub-items clears items 4 and 5, using
          // subList(4, 6) with an exclusive end.
          adapter.items.subList(startPosition + 1, element.getDatas().size() + startPosition + 1).clear();
          // Status 0 marks the group as collapsed, so the next click takes the expand branch,
          // provided expandState is not 0.
          element.setStatus(0);
          // The count expression reduces to the sub-item count, which matches the range just
          // cleared.
          adapter.notifyItemRangeRemoved(startPosition + 1, startPosition + element.getDatas().size() - startPosition);
          adapter.rotateArrow(arrow, 0);
          adapter.swipeEnabled = false;
        }
      }else{
        // Expand: insert the sub-items below the group
        InboxItemModel groupData = adapter.items.get(viewHolder.getLayoutPosition());

        ImageView arrow = arrowHolder.arrowView;
        InboxItemModel element = groupData;
        int startPosition = viewHolder.getLayoutPosition();
        if((element.getDatas() != null) && (element.getDatas().size() > 0)) {
          // Sub-items go directly after the group, the same range the collapse branch removes
          // later. Collapse relies on getDatas keeping the same size in between.
          adapter.items.addAll(startPosition + 1, element.getDatas());
          element.setStatus(adapter.expandState);
          // Notifying the exact inserted range lets the RecyclerView animate only the new rows.
          adapter.notifyItemRangeInserted(startPosition + 1, element.getDatas().size());
          adapter.rotateArrow(arrow, adapter.expandState);
          // This handler turns swipe on when it expands a group and off when it collapses one.
          adapter.swipeEnabled = true;
        }
      }

    }
  }
}
