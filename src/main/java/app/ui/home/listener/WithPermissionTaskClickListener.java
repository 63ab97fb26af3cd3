package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;

/**
 * Forwards a task tap to onItemStar with the item and its position read at click time. Without a
 * listener nothing happens.
 */
public final class WithPermissionTaskClickListener implements View.OnClickListener {
    public final WithPermissionTaskAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public WithPermissionTaskClickListener(WithPermissionTaskAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        WithPermissionTaskAdapter.TaskItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemStar(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
        }
    }
}
