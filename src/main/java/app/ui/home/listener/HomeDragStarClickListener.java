/*
 * Unlike the sub-row listeners, this one makes no fast-click check. The only guards are the "-1"
 * id test and a non-null listener.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * Forwards a tap on a group row to onItemStarred after closing swipe menus.
 */
public final class HomeDragStarClickListener implements View.OnClickListener {
    public final HomeDragAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final GroupItem group;
    public HomeDragStarClickListener(HomeDragAdapter adapter, RecyclerView.ViewHolder holder, GroupItem group) {
        this.adapter = adapter;
        this.holder = holder;
        this.group = group;
    }
    @Override
    public final void onClick(View v) {
        // This runs before the id check, so taps on "-1" rows still reset the swipe helper.
        adapter.swipeHelper.markNoCurrent();
        // items with id "-1" do not forward the click
        if (!adapter.items.get(holder.getLayoutPosition()).getId().equals("-1")) {
            HomeDragAdapter.ListClickListener listener = adapter.listClickListener;
            if (listener != null) {
                // The id is tested on the item at the current position, but the group passed on is
                // the one captured at construction; the two may differ if the list changed after
                // binding.
                listener.onItemStarred(group, holder.getLayoutPosition());
            }
        }
    }
}
