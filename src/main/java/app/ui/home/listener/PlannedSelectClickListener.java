/*
 * Forwards a tap on a planned row to the adapter's plannedListener as an item click. It does
 * nothing when no listener is set.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

/**
 * Selection click on a planned row. It skips AppUtils.isClickAllowed, so every tap reaches
 * onItemClick.
 */
public final class PlannedSelectClickListener implements android.view.View.OnClickListener {
    public final PlannedAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        PlannedAdapter.OnPlannedListener listener = adapter.plannedListener;
        if (listener != null) {
            // The row is read from items, not models, at the holder's layout position, which
            // matches the list on screen at the tap. The same index is passed on.
            listener.onItemClick(adapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
        }
    }

    public PlannedSelectClickListener(PlannedAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
