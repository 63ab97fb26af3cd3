/*
 * Forwards a tap on a planned row's star to onItemMark with the row's model and adapter position.
 * An out-of-range position, a throttled tap or a missing listener ends the call.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

/**
 * Star icon of a planned row: reports the row through plannedListener.onItemMark.
 */
public final class PlannedStarClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedStarClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A position of -1 or past the end of models means no row backs this holder any more, so
        // the tap is dropped.
        if (position < 0 || position >= adapter.models.size()) {
            return;
        }
        if (AppUtils.isClickAllowed() && adapter.plannedListener != null) {
            adapter.plannedListener.onItemMark(adapter.models.get(position), position);
        }
    }
}
