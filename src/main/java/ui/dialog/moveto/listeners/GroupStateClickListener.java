/*
 * Click handler for a group row's state control that only toggles expansion, whatever hideCheckBox
 * says. A row with sub-items is collapsed in state 1 and expanded in state 2; otherwise nothing
 * happens.
 */
package ui.dialog.moveto.listeners;

import android.view.View;

import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

public final class GroupStateClickListener implements View.OnClickListener {
    public final MoveToAdapter adapter;
    public final MoveToAdapter.DragGroupHolder holder;

    @Override
    public final void onClick(View v) {
        // Each lookup uses the holder's current layout position, so the row acted on follows the
        // holder if rows shifted after binding.
        if (adapter.items.get(holder.getLayoutPosition()).getSubItems() != null) {
            if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 1) {
                adapter.collapse(holder, adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            } else if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 2) {
                adapter.expand(holder, adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        }
    }

    public GroupStateClickListener(MoveToAdapter adapter, MoveToAdapter.DragGroupHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
