/*
 * Click handler for a group row that works in one of two modes chosen by adapter.hideCheckBox.
 * With the checkbox hidden, the click is passed on as an item click. Otherwise it opens or closes
 * the group's sub-items through the adapter's collapse and expand.
 */
package ui.dialog.moveto.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class GroupItemClickListener implements View.OnClickListener {
    public final MoveToAdapter adapter;
    public final GroupItem groupItem;
    public final RecyclerView.ViewHolder viewHolder;
    public final MoveToAdapter.DragGroupHolder groupHolder;

    @Override
    public final void onClick(View v) {
        MoveToAdapter.DragGroupHolder holder = this.groupHolder;

        if (adapter.hideCheckBox) {
            if (adapter.listClickListener != null)
                adapter.listClickListener.onItemClick(groupItem, viewHolder.getLayoutPosition());
        } else {
            // Rows whose getSubItems() is null are left alone. The row is looked up by the group
            // holder's layout position, not by the viewHolder field used for the item callback.
            if (adapter.items.get(holder.getLayoutPosition()).getSubItems() != null) {
                // State 1 leads to collapse and state 2 to expand; any other state value does
                // nothing.
                if (adapter.items.get(holder.getLayoutPosition()).getItemState()
                        == 1) {
                    adapter.collapse(holder,
                            adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                } else if (adapter.items.get(holder.getLayoutPosition()).getItemState()
                                == 2) {
                    adapter.expand(holder,
                            adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            }
        }
    }

    public GroupItemClickListener(MoveToAdapter adapter, GroupItem groupItem, RecyclerView.ViewHolder viewHolder, MoveToAdapter.DragGroupHolder groupHolder) {
        this.adapter = adapter;
        this.groupItem = groupItem;
        this.viewHolder = viewHolder;
        this.groupHolder = groupHolder;
    }
}
