/*
 * Forwards a tap on a planned item's menu control to the adapter's OnPlannedListener, after
 * checking the position and click permission.
 */
package app.ui.home.listener;

import android.view.View;


import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

import java.util.Objects;

/**
 * Click handler that reports through plannedListener.onItemLongPress. It passes the model at the
 * holder's current adapter position.
 */
public final class PlannedMenuClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;

    public PlannedMenuClickListener(PlannedAdapter plannedAdapter, PlannedAdapter.PlannedHolder plannedHolder) {
        this.adapter = plannedAdapter;
        this.holder = plannedHolder;
    }

    @Override
    public final void onClick(View view) {
        PlannedAdapter.OnPlannedListener plannedListener;
        PlannedAdapter plannedAdapter = this.adapter;
        Objects.requireNonNull(plannedAdapter);
        // getAdapterPosition() gives -1 when the holder has no current position; that and any
        // index past the list end make the tap return early.
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= plannedAdapter.models.size()) {
            return;
        }
        // A refused click or a null listener drops the tap.
        if (AppUtils.isClickAllowed() && (plannedListener = plannedAdapter.plannedListener) != null) {
            plannedListener.onItemLongPress(plannedAdapter.models.get(position), position);
        }
    }
}
