/*
 * Forwards a tap on a finished row's action control to FinishedListener.onItemAction, only when
 * AppUtils.isClickAllowed() returns true and the adapter has a listener.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.Objects;

public final class FinishedItemActionListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    /**
     * Model captured when the listener was built; it is sent as is, even if the row's position has
     * moved since.
     */
    public final FinishedModel model;
    public final RecyclerView.ViewHolder holder;

    public FinishedItemActionListener(FinishedAdapter finishedAdapter, FinishedModel finishedModel, RecyclerView.ViewHolder viewHolder) {
        this.adapter = finishedAdapter;
        this.model = finishedModel;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        FinishedAdapter finishedAdapter = this.adapter;
        FinishedModel finishedModel = this.model;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Objects.requireNonNull(finishedAdapter);
        if (AppUtils.isClickAllowed()) {
            FinishedAdapter.FinishedListener finishedListener = finishedAdapter.listener;
            if (finishedListener != null) {
                // The position, unlike the model, is read from the holder at click time.
                finishedListener.onItemAction(finishedModel, viewHolder.getLayoutPosition());
            }
        }
    }
}
