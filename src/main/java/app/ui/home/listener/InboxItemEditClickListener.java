/*
 * Sends a tap on an inbox item's edit control to the adapter's OnItemActionListener.onItemEdit
 * with the item and its layout position at click time.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;

import java.util.Objects;

public final class InboxItemEditClickListener implements View.OnClickListener {
    public final InboxAdapter adapter;
    public final InboxAdapter.ItemHolder holder;

    public InboxItemEditClickListener(InboxAdapter inboxAdapter, InboxAdapter.ItemHolder itemHolder) {
        this.adapter = inboxAdapter;
        this.holder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        InboxAdapter.OnItemActionListener onItemActionListener;
        InboxAdapter inboxAdapter = this.adapter;
        RecyclerView.ViewHolder itemHolder = this.holder;
        // A null adapter throws NullPointerException.
        Objects.requireNonNull(inboxAdapter);
        // The listener is read only after isClickAllowed() passes, because && short-circuits; a
        // null listener drops the tap.
        if (AppUtils.isClickAllowed() && (onItemActionListener = inboxAdapter.listener) != null) {
            onItemActionListener.onItemEdit(inboxAdapter.items.get(itemHolder.getLayoutPosition()), itemHolder.getLayoutPosition());
        }
    }
}
