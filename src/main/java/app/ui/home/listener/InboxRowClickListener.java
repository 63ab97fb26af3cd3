package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

/**
 * Row click on an inbox item, reading data and position from the same holder. It skips
 * AppUtils.isClickAllowed, so repeated taps all reach onItemPriority.
 */
public final class InboxRowClickListener implements android.view.View.OnClickListener {
    public final com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        InboxAdapter.OnItemActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemPriority(adapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
        }
    }

    public InboxRowClickListener(com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
