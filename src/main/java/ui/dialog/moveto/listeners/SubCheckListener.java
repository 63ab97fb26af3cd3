/*
 * Click handler for a sub-item row that flips only that row's check flag, without clearing the
 * others. It shows the flag on the checkbox and reports it to the adapter's item and multi-select
 * callbacks.
 */
package ui.dialog.moveto.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class SubCheckListener implements View.OnClickListener {
    public final MoveToAdapter adapter;
    public final int position;
    public final MoveToAdapter.DragSubHolder subHolder;
    public final GroupItem groupItem;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(View v) {
        // NO_POSITION means the holder has no current adapter position, such as while its row is
        // being removed. In that case the click is dropped rather than indexing items with -1.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        MoveToAdapter.DragSubHolder holder = this.subHolder;

        // Uses the current adapter position of the holder, while the callback gets the
        // current layout position. The two can differ while rows shift.
        adapter.items.get(position).setCheck(!adapter.items.get(position).isCheck());
        holder.checkBox.setChecked(adapter.items.get(position).isCheck());
        // Unlike on fixed rows, the item callback here does not depend on adapter.selectable.
        if (adapter.listClickListener != null)
            adapter.listClickListener.onItemClick(groupItem, viewHolder.getLayoutPosition());

        if (adapter.multiSelectListener != null) {
            // The checkbox state just set decides whether groupItem joins or leaves selectedItems,
            // and the whole collection is then passed on.
            if (holder.checkBox.isChecked())
                adapter.selectedItems.add(groupItem);
            else
                adapter.selectedItems.remove(groupItem);
            adapter.multiSelectListener.onMultiSelected(adapter.selectedItems);
        }
    }

    public SubCheckListener(MoveToAdapter adapter, int position, MoveToAdapter.DragSubHolder subHolder, GroupItem groupItem, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.subHolder = subHolder;
        this.groupItem = groupItem;
        this.viewHolder = viewHolder;
    }
}
