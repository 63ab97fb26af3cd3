/*
 * Once the fast-click check passes, sends the tapped task and its position to the adapter's
 * toggleMark, then redraws the row itself only when viewMode is 0.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;

import app.util.AppUtils;

public final class Level1TaskAllRemoveClickListener implements View.OnClickListener {
    public final Level1TaskAllAdapter adapter;
    public final Level1TaskAllAdapter.TaskViewHolder holder;
    public final RecyclerView.ViewHolder viewHolder;
    public Level1TaskAllRemoveClickListener(Level1TaskAllAdapter adapter, Level1TaskAllAdapter.TaskViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }
    @Override
    public final void onClick(View v) {
        if (AppUtils.isClickAllowed()) {
            adapter.toggleMark(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            // For any other viewMode this listener issues no redraw, so any refresh depends on
            // toggleMark or on other code.
            if (adapter.viewMode == 0) {
                adapter.notifyItemChanged(viewHolder.getLayoutPosition());
            }
        }
    }
}
