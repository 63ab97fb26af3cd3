/*
 * Routes a tap on a finished row to FinishedListener.onItemDelete when AppUtils.isClickAllowed()
 * returns true and the adapter has a listener; otherwise the tap is dropped.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.Objects;

public final class FinishedRowClickListener implements View.OnClickListener {
    public final FinishedAdapter adapter;
    /**
     * Model fixed at construction and passed to onItemDelete unchanged.
     */
    public final FinishedModel model;
    public final RecyclerView.ViewHolder holder;

    public FinishedRowClickListener(FinishedAdapter finishedAdapter, FinishedModel finishedModel, RecyclerView.ViewHolder viewHolder) {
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
                // Pairs the stored model with the holder's layout position as it is at the moment
                // of the tap.
                finishedListener.onItemDelete(finishedModel, viewHolder.getLayoutPosition());
            }
        }
    }
}
