/*
 * Expands or collapses a shared group in WithPermissionShareWithMeAdapter's flat items list. State
 * 1 means open: the rows after the group counted by countExpandedChildren are removed and the
 * state becomes 2. State 2 rebuilds the visible children, including those of sub-groups still
 * marked open, into adapter.flattenedItems and inserts them after the group. Fixed groups, groups
 * with null sub-items and any other state are ignored. Each change animates the arrow and calls
 * saveGroupData with the new open flag.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 共享给我的分组-展开/收起：通过点击展开/收起二级列表
 */
public final class GroupExpandClickListener implements View.OnClickListener {
    public final WithPermissionShareWithMeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final WithPermissionShareWithMeAdapter.DragGroupHolder dragHolder;

    public GroupExpandClickListener(WithPermissionShareWithMeAdapter adapter, RecyclerView.ViewHolder holder, WithPermissionShareWithMeAdapter.DragGroupHolder dragHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.dragHolder = dragHolder;
    }

    @Override
    public void onClick(View v) {
        // This runs on every tap, before the fixed and null checks.
        adapter.swipeHelper.markNoCurrent();
        if (adapter.items.get(holder.getLayoutPosition()).isFixed() || adapter.items.get(holder.getLayoutPosition()).getSubItems() == null)
            return;
        if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 1) {
            GroupItem groupItem = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();
            // expandedTotal is reset before countExpandedChildren is called on the same adapter.
            adapter.expandedTotal = 0;
            ArrayList<GroupItem> models = groupItem.getSubItems();
            if (models != null && models.size() > 0) {
                int finalSize = adapter.countExpandedChildren(groupItem) + position;
                if (finalSize > position) {
                    // This removes finalSize - position rows; for example, a group at 4 with 5
                    // counted rows clears indices 5 to 9.
                    adapter.items.subList(position + 1, finalSize + 1).clear();
                    groupItem.setItemState(2);
                    adapter.notifyItemRangeRemoved(position + 1, finalSize - position);
                    adapter.animateArrow(dragHolder, 2);
                    // dataChangeListener must be a ShareWithMeActivity, or the cast throws
                    // ClassCastException.
                    if (adapter.dataChangeListener != null)
                        ((ShareWithMeActivity) adapter.dataChangeListener).saveGroupData(false);
                }
            }
        } else if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 2) {
            GroupItem groupItem = adapter.items.get(holder.getLayoutPosition());
            int position = holder.getLayoutPosition();
            ArrayList<GroupItem> models = groupItem.getSubItems();
            if (models != null && models.size() > 0) {
                // 把已展开的子分组的子项一并展开
                if (adapter.flattenedItems == null)
                    adapter.flattenedItems = new ArrayList<>();
                if (adapter.flattenedItems.size() > 0)
                    adapter.flattenedItems.clear();
                adapter.flattenedItems.addAll(models);
                // The size is re-read on each pass, so entries that collectFlatChildren adds to
                // the list are also visited, and their own open sub-groups are expanded in turn.
                for (int k = 0; k < adapter.flattenedItems.size(); k++) {
                    GroupItem sub = adapter.flattenedItems.get(k);
                    if (sub.getSubItems() != null && sub.getItemState() == 1)
                        adapter.collectFlatChildren(sub, k, adapter.flattenedItems);
                }
                // tmpModels is the same list object as adapter.flattenedItems, not a copy.
                List<GroupItem> tmpModels = adapter.flattenedItems;
                adapter.items.addAll(position + 1, tmpModels);
                groupItem.setItemState(1);
                adapter.notifyItemRangeInserted(position + 1, tmpModels.size());
                adapter.animateArrow(dragHolder, 1);
                if (adapter.dataChangeListener != null)
                    ((ShareWithMeActivity) adapter.dataChangeListener).saveGroupData(true);
            }
        }
    }
}
