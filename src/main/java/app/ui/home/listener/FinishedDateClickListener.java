/*
 * Forwards a tap on a finished row's date to the adapter's FinishedListener, passing the row's
 * model and layout position as read at click time.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;

public final class FinishedDateClickListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FinishedDateClickListener(FinishedAdapter finishedAdapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = finishedAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FinishedAdapter.FinishedListener finishedListener;
        FinishedAdapter finishedAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // The listener is read once into a local; if none is set, the tap is ignored.
        if ((finishedListener = finishedAdapter.listener) != null) {
            finishedListener.onDateClick(finishedAdapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
        }
    }
}
