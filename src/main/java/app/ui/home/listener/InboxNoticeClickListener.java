/*
 * Turns a tap on an inbox row's notice control into an onItemSchedule callback on the adapter's
 * listener, looking up the item in the adapter's list at tap time.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

public final class InboxNoticeClickListener implements android.view.View.OnClickListener {
    public final com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter;
    public final com.rallarex.todolist.ui.home.adapter.InboxAdapter.ItemHolder item;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Taps that AppUtils.isClickAllowed rejects are dropped, and nothing happens while the
        // adapter has no listener.
        if (AppUtils.isClickAllowed()) {
            InboxAdapter.OnItemActionListener listener = adapter.listener;
            if (listener != null) {
                // The item is found through the item holder's layout position, and the reported
                // position comes from the view holder's.
                listener.onItemSchedule(adapter.items.get(item.getLayoutPosition()), viewHolder.getLayoutPosition());
            }
        }
    }

    public InboxNoticeClickListener(com.rallarex.todolist.ui.home.adapter.InboxAdapter adapter, com.rallarex.todolist.ui.home.adapter.InboxAdapter.ItemHolder item, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }
}
