/*
 * Passes a label tapped in a finished item's flow layout to the adapter's FinishedListener, with
 * no click throttle applied.
 */
package app.ui.home.listener;

import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

public final class FinishedLabelListener implements com.rallarex.todolist.widget.MyFlowLayout.OnFlowItemClickListener {
    public final FinishedAdapter adapter;

    @Override
    public final void onItemClick(com.rallarex.todolist.db.model.LabelData modelVar, int viewIndex) {
        // The listener is read at click time, so a listener cleared after binding makes the tap do
        // nothing.
        FinishedAdapter.FinishedListener listener = adapter.listener;
        if (listener != null) {
            listener.onLabelClick(modelVar);
        }
    }

    public FinishedLabelListener(FinishedAdapter adapter) {
        this.adapter = adapter;
    }
}
