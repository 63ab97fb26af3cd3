package app.ui.home.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;

/**
 * Selection click on a planned row. It skips AppUtils.canClick, so every tap reaches onItemSelect.
 */
public final class PlannedClickListener2 implements android.view.View.OnClickListener {
    public final PlannedAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(android.view.View onClickListener) {
        PlannedAdapter.OnItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemSelect(adapter.items.get(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
        }
    }

    public PlannedClickListener2(PlannedAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
