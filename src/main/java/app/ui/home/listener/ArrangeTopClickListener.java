/*
 * Forwards a click on a week row to the adapter's item click listener, passing the row's item cast
 * to PlannedModel along with its layout position; nothing happens when no listener is set.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.ArrangeTopAdapter;
import com.rallarex.todolist.ui.home.model.PlannedModel;

/**
 * @description 顶部排列项点击事件
 */
public final class ArrangeTopClickListener implements View.OnClickListener {
    public final ArrangeTopAdapter adapter;
    public final ArrangeTopAdapter.WeekViewHolder holder;

    public ArrangeTopClickListener(ArrangeTopAdapter adapter, ArrangeTopAdapter.WeekViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The layout position indexes adapter.items, so the entry there must be a PlannedModel or
        // the cast throws.
        int position = holder.getLayoutPosition();
        if(adapter.itemClickListener != null) {
            adapter.itemClickListener.onPlannedClick((PlannedModel) adapter.items.get(position), position);
        }
    }
}
