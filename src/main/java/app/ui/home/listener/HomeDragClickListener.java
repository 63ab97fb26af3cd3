/*
 * Forwards a tap on a home list row to listClickListener.onItemMoved with the row's item and
 * layout position, after clearing the swipe helper's current row.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

/**
 * @description 首页拖拽列表项点击事件
 */
public final class HomeDragClickListener implements View.OnClickListener {
    public final HomeDragAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HomeDragClickListener(HomeDragAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The swipe state is cleared even when the throttle rejects the tap or no listener is set.
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed() && adapter.listClickListener != null)
            adapter.listClickListener.onItemMoved(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
    }
}
