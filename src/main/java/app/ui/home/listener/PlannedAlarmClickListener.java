/*
 * Click handler for the alarm icon on a planned row. It passes the row's model and adapter
 * position to the adapter's listener, after a bounds check and the click throttle.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

/**
 * Alarm icon of a planned row: reports the row through plannedListener.onItemDelete, which opens
 * the move-to-list dialog.
 */
public final class PlannedAlarmClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedAlarmClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition can return -1 (NO_POSITION) for a row that is no longer bound. A
        // negative or out-of-range index ends the click before models.get could throw.
        if (position < 0 || position >= adapter.models.size()) {
            return;
        }
        if (AppUtils.isClickAllowed() && adapter.plannedListener != null) {
            adapter.plannedListener.onItemDelete(adapter.models.get(position), position);
        }
    }
}
