/*
 * Click handler for a fixed row of the move-to list. It makes the clicked row the checked one,
 * shows that on the row's checkbox, and passes the change to the adapter's item and multi-select
 * callbacks. It reads and writes the adapter's items and selectedItems directly, so it shares that
 * state with the adapter's other row listeners.
 */
package ui.dialog.moveto.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class FixedCheckListener implements View.OnClickListener {
    public final MoveToAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final MoveToAdapter.FixedHolder fixedHolder;
    public final GroupItem groupItem;

    @Override
    public final void onClick(View v) {
        int position = viewHolder.getLayoutPosition();
        // The adapter's checks are cleared before this row's flag is flipped and read back.
        adapter.uncheckAll();
        adapter.items.get(position).setCheck(!adapter.items.get(position).isCheck());
        fixedHolder.checkBox.setChecked(adapter.items.get(position).isCheck());
        if (adapter.items.get(position).isCheck())
            adapter.items.get(position);
        // The item callback fires only while the adapter is selectable; the multi-select reporting
        // below does not depend on that.
        if (adapter.listClickListener != null && adapter.selectable)
            adapter.listClickListener.onItemClick(groupItem, viewHolder.getLayoutPosition());

        if (adapter.multiSelectListener != null) {
            if (fixedHolder.checkBox.isChecked())
                adapter.selectedItems.add(groupItem);
            else
                adapter.selectedItems.remove(groupItem);
            adapter.multiSelectListener.onMultiSelected(adapter.selectedItems);
        }
    }

    public FixedCheckListener(MoveToAdapter adapter, RecyclerView.ViewHolder viewHolder, MoveToAdapter.FixedHolder fixedHolder, GroupItem groupItem) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.fixedHolder = fixedHolder;
        this.groupItem = groupItem;
    }
}
