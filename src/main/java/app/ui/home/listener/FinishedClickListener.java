/*
 * Click handler for rows in the finished list. Once the click throttle allows the click, it
 * toggles the mark on the clicked item through the adapter and, for listing type 0, refreshes that
 * row.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

public final class FinishedClickListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    public final FinishedAdapter.ItemHolder holder;
    public final RecyclerView.ViewHolder viewHolder;

    public FinishedClickListener(FinishedAdapter finishedAdapter, FinishedAdapter.ItemHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = finishedAdapter;
        this.holder = itemHolder;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            // The position is read at click time, not at bind time, so it follows rows that have
            // moved since binding.
            this.adapter.toggleMark(this.adapter.items.get(this.holder.getLayoutPosition()), this.holder.getLayoutPosition());
            if (this.adapter.listingType == 0) {
                // Other listing types get no row refresh from this listener.
                this.adapter.notifyItemChanged(this.viewHolder.getLayoutPosition());
            }
        }
    }
}
