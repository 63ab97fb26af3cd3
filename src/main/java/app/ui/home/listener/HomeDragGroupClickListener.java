/*
 * Opens or closes a home group in HomeDragAdapter's flat items list. A group in state 1 loses the
 * rows after it counted by countExpandedItems and moves to state 2. A group in state 2 gets the
 * list from flattenExpanded inserted after it and moves to state 1. Fixed groups, groups with null
 * sub-items and any other state are left alone. Each change updates the arrow through
 * setGroupExpandState and informs dataChangeListener.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 首页分组点击：展开/收起子项
 */
public final class HomeDragGroupClickListener implements View.OnClickListener {
    public final HomeDragAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final HomeDragAdapter.DragGroupHolder dragHolder;

    public HomeDragGroupClickListener(HomeDragAdapter adapter, RecyclerView.ViewHolder holder, HomeDragAdapter.DragGroupHolder dragHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.dragHolder = dragHolder;
    }

    @Override
    public void onClick(View v) {
        // This runs on every tap, even when the group is then ignored.
        adapter.swipeHelper.markNoCurrent();
        if (adapter.items.get(holder.getLayoutPosition()).isFixed() || adapter.items.get(holder.getLayoutPosition()).getSubItems() == null)
            return;

        if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 1) {
            GroupItem groupItem = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();
            // expandIndex is reset before countExpandedItems runs.
            adapter.expandIndex = 0;
            ArrayList<GroupItem> list = groupItem.getSubItems();
            if (list != null && list.size() > 0) {
                int end = adapter.countExpandedItems(groupItem) + position;
                if (end > position) {
                    // Example: a group at 1 with end 4 clears indices 2 to 4 and reports 3 removed
                    // rows starting at 2.
                    adapter.items.subList(position + 1, end + 1).clear();
                    groupItem.setItemState(2);
                    adapter.notifyItemRangeRemoved(position + 1, end - position);
                    adapter.setGroupExpandState(dragHolder, 2);
                    if (adapter.dataChangeListener != null)
                        adapter.dataChangeListener.onEditModeChanged(false);
                }
            }
        } else if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 2) {
            GroupItem groupItem = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();

            // An empty sub-item list leaves the state at 2.
            if (groupItem.getSubItems() != null && groupItem.getSubItems().size() > 0) {
                // The inserted rows and the notified count both come from this one list, so they
                // stay in step.
                final List<GroupItem> subList = adapter.flattenExpanded(groupItem.getSubItems());
                adapter.items.addAll(position + 1, subList);
                groupItem.setItemState(1);
                adapter.notifyItemRangeInserted(position + 1, subList.size());
                adapter.setGroupExpandState(dragHolder, 1);
                // onEditModeChanged gets true after expand and false after collapse.
                if (adapter.dataChangeListener != null)
                    adapter.dataChangeListener.onEditModeChanged(true);
            }
        }
    }
}
