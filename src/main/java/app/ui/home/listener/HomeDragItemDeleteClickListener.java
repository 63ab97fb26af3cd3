package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

import app.util.AppUtils;

/**
 * Delete action on a sub row: closes swipe menus, then, unless the fast-click check fails, passes
 * the item and its current position to onItemDeleted.
 */
public final class HomeDragItemDeleteClickListener implements View.OnClickListener {
    public final HomeDragAdapter adapter;
    public final HomeDragAdapter.DragSubHolder holder;
    public HomeDragItemDeleteClickListener(HomeDragAdapter adapter, HomeDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            HomeDragAdapter.ListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                listener.onItemDeleted(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        }
    }
}
