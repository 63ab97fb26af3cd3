package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

import app.util.AppUtils;

/**
 * Opens a finished row: the row at the holder's current position goes to the listener's
 * onItemClick. Rapid repeated taps are dropped.
 */
public final class FinishedRootClickListener implements android.view.View.OnClickListener {
    public final FinishedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FinishedRootClickListener(FinishedAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(android.view.View view) {
        int position = holder.getLayoutPosition();
        if (AppUtils.isClickAllowed() && adapter.listener != null && position >= 0) {
            adapter.listener.onItemClick(adapter.items.get(position), position);
        }
    }
}
