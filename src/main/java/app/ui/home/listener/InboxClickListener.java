/*
 * Click handler for inbox rows: once the click throttle allows the click, it reports the clicked
 * item and its position to the adapter's action listener as a detail request.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

public final class InboxClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ItemHolder holder;
    public final RecyclerView.ViewHolder viewHolder;

    public InboxClickListener(InboxAdapter inboxAdapter, InboxAdapter.ItemHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = inboxAdapter;
        this.holder = itemHolder;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (AppUtils.isClickAllowed()) {
            InboxAdapter.OnItemActionListener listener = this.adapter.listener;
            // With no listener set, the click is dropped after passing the throttle.
            if (listener != null) {
                // Both positions are read at click time.
                listener.onItemDetail(this.adapter.items.get(this.holder.getLayoutPosition()), this.viewHolder.getLayoutPosition());
            }
        }
    }
}
