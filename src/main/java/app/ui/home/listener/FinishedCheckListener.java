/*
 * Forwards a tap on a finished item's check control to the adapter's FinishedListener. It passes
 * the model captured when the row was bound, together with the row's layout position as read at
 * tap time.
 */
package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

public final class FinishedCheckListener implements android.view.View.OnClickListener {
    public final FinishedAdapter adapter;
    public final FinishedModel model;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View v) {
        // Throttled by AppUtils.isClickAllowed, and a no-op without a listener.
        if (AppUtils.isClickAllowed()) {
            // The listener is read from the adapter on every click, so a listener that is set or
            // cleared after binding is respected.
            FinishedAdapter.FinishedListener listener = adapter.listener;
            if (listener != null) {
                listener.onCheckClick(model, viewHolder.getLayoutPosition());
            }
        }
    }

    /**
     * The model is fixed here at construction, while the position is read live from the view
     * holder on each click.
     */
    public FinishedCheckListener(FinishedAdapter adapter, FinishedModel model, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.model = model;
        this.viewHolder = viewHolder;
    }
}
