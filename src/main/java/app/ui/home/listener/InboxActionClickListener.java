/*
 * Turns a tap on an inbox row's action control into an onItemMove callback on the adapter's
 * listener. Unlike the finished-row listeners, it keeps no model and reads the item from the
 * adapter's list at tap time.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

public final class InboxActionClickListener implements android.view.View.OnClickListener {
    public final com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter;
    public final com.rallarex.todolist.ui.home.adapter.InboxAdapter.ItemHolder item;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Throttled by AppUtils.isClickAllowed, and nothing is sent without a listener.
        if (AppUtils.isClickAllowed()) {
            InboxAdapter.OnItemActionListener listener = adapter.listener;
            if (listener != null) {
                // The list index comes from the inbox item holder, and the reported position comes
                // from the separate view holder. Both are layout positions, so when the same
                // holder is passed for both, the values match.
                listener.onItemMove(adapter.items.get(item.getLayoutPosition()), viewHolder.getLayoutPosition());
            }
        }
    }

    public InboxActionClickListener(com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter, com.rallarex.todolist.ui.home.adapter.InboxAdapter.ItemHolder item, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
