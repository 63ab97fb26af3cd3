package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;

import app.util.AppUtils;

/**
 * Edit action on a sub row: closes swipe menus, then, unless the fast-click check fails, sends the
 * row item and its current position to onItemChecked.
 */
public final class HomeDragSubItemClickListener implements View.OnClickListener {
    public final HomeDragAdapter adapter;
    public final HomeDragAdapter.DragSubHolder holder;
    public HomeDragSubItemClickListener(HomeDragAdapter adapter, HomeDragAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        if (AppUtils.isClickAllowed()) {
            HomeDragAdapter.ListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                listener.onItemChecked(adapter.items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        }
    }
}
