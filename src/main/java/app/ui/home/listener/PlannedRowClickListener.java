/*
 * Reports a tap on a planned row to the adapter's plannedListener, passing the adapter's item at
 * the holder's layout position along with that position.
 */
package app.ui.home.listener;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

public final class PlannedRowClickListener implements android.view.View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    @Override
    public final void onClick(android.view.View v) {
        // Throttled by AppUtils.isClickAllowed, and ignored when no listener is set.
        if (AppUtils.isClickAllowed()) {
            PlannedAdapter.OnPlannedListener listener = adapter.plannedListener;
            if (listener != null) {
                // The item is fetched by the same position that is passed, so the two match at the
                // moment of the call.
                listener.onItemClick(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        }
    }

    public PlannedRowClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
