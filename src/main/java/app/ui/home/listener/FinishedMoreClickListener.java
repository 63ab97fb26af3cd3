/*
 * Sends a tap on a finished item's more control to the adapter's FinishedListener as onItemMore.
 * It passes the model bound to this row and the holder's layout position as read at tap time.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class FinishedMoreClickListener implements android.view.View.OnClickListener {
    public final FinishedAdapter adapter;
    public final FinishedModel model;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Clicks that AppUtils.isClickAllowed rejects are dropped, and the listener is not called.
        if (AppUtils.isClickAllowed()) {
            FinishedAdapter.FinishedListener listener = adapter.listener;
            if (listener != null) {
                // Uses the same pairing as the check listener for finished rows, a fixed model
                // with a live position; only the callback differs.
                listener.onItemMore(model, viewHolder.getLayoutPosition());
            }
        }
    }

    public FinishedMoreClickListener(FinishedAdapter adapter, FinishedModel model, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = model;
        this.viewHolder = viewHolder;
    }
}
