package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

/**
 * @description 卡片监听事件逻辑
 */
public final class PlannedClickListener implements View.OnClickListener {
    public final PlannedAdapter adapter;
    public final PlannedAdapter.PlannedHolder holder;
    public final RecyclerView.ViewHolder secondHolder;

    public PlannedClickListener(PlannedAdapter adapter, PlannedAdapter.PlannedHolder holder, RecyclerView.ViewHolder secondHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.secondHolder = secondHolder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0 || position >= adapter.models.size()) {
            return;
        }
        // The item is looked up by holder's position, but the index passed is secondHolder's
        // position. Throttled by isClickAllowed; without plannedListener nothing happens.
        if (AppUtils.isClickAllowed() && adapter.plannedListener != null)
            adapter.plannedListener.onItemMove(adapter.models.get(position), secondHolder.getLayoutPosition());
    }
}
