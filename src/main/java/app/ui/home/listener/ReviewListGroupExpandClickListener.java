/*
 * Expands or collapses a group row by editing the adapter's flat items list in place; the branches
 * treat itemState 1 as expanded and 2 as collapsed. Collapsing clears the rows after the group, up
 * to countExpandedSub of them. Expanding inserts flattenExpanded of its subitems right after the
 * group. Each change is followed by the matching RecyclerView range notification and an arrow
 * update. If a data change listener is set, saveSortOrder is then called with true after expanding
 * and false after collapsing.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import java.util.ArrayList;
import java.util.List;

public final class ReviewListGroupExpandClickListener implements View.OnClickListener {
    public final ReviewListDragAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ReviewListDragAdapter.DragGroupHolder groupHolder;
    public ReviewListGroupExpandClickListener(ReviewListDragAdapter adapter, RecyclerView.ViewHolder holder, ReviewListDragAdapter.DragGroupHolder groupHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.groupHolder = groupHolder;
    }
    @Override
    public final void onClick(View v) {
        // This runs before any check, so taps on fixed groups or on groups without subitems still
        // reset the swipe helper.
        adapter.swipeHelper.markNoCurrent();
        // Fixed groups and groups whose getSubItems() is null ignore the tap, and any itemState
        // other than 1 or 2 also leaves everything unchanged.
        if (!adapter.items.get(holder.getLayoutPosition()).isFixed() && adapter.items.get(holder.getLayoutPosition()).getSubItems() != null) {
            if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 1) {
                // expanded: remove the visible children to collapse the group
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                int layoutPosition = holder.getLayoutPosition();
                // subCount is reset to 0 before the size check, so it changes even when nothing is
                // removed.
                adapter.subCount = 0;
                ArrayList<GroupItem> subItems = item.getSubItems();
                if (subItems != null && subItems.size() > 0) {
                    // lastPosition is the group's position plus countExpandedSub(item): with the
                    // group at 3 and a count of 4 it is 7, and rows 4 to 7 are removed below.
                    int lastPosition = adapter.countExpandedSub(item) + layoutPosition;
                    // A count of 0 leaves lastPosition equal to the group position, so nothing is
                    // removed, the state stays 1 and no save happens.
                    if (lastPosition > layoutPosition) {
                        ArrayList<GroupItem> dataList = adapter.items;
                        int start = layoutPosition + 1;
                        // The end of subList is exclusive, hence lastPosition + 1: for 3 and 7
                        // this clears indices 4 through 7, four rows, which matches
                        // notifyItemRangeRemoved(4, 7 - 3).
                        dataList.subList(start, lastPosition + 1).clear();
                        item.setItemState(2);
                        // The removed count must equal the cleared range, or RecyclerView's idea
                        // of the list drifts from items.
                        adapter.notifyItemRangeRemoved(start, lastPosition - layoutPosition);
                        adapter.updateGroupArrow(groupHolder, 2);
                        ReviewListDragAdapter.OnDataChangeListener expandListener = adapter.dataChangeListener;
                        // The listener is cast to ReviewListingActivity, so another implementation
                        // would throw ClassCastException.
                        if (expandListener != null) {
                            ((ReviewListingActivity) expandListener).saveSortOrder(false);
                        }
                    }
                }
            } else if (adapter.items.get(holder.getLayoutPosition()).getItemState() == 2) {
                // collapsed: insert the children to expand the group
                GroupItem item = adapter.items.get(holder.getLayoutPosition());
                int layoutPosition = holder.getLayoutPosition();
                // Expanding needs at least one subitem; an empty list leaves the group collapsed
                // and sends no notification.
                if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                    // The length of the inserted range is the size of the flattenExpanded result,
                    // not the direct subitem count: for a group at 3 and a list of 5, rows 4 to 8
                    // are inserted and notifyItemRangeInserted(4, 5) follows.
                    List<GroupItem> list = adapter.flattenExpanded(item.getSubItems());
                    ArrayList<GroupItem> dataList = adapter.items;
                    int start = layoutPosition + 1;
                    // addAll at start shifts every following row down by list.size(), which the
                    // range insertion below reports.
                    dataList.addAll(start, list);
                    item.setItemState(1);
                    adapter.notifyItemRangeInserted(start, list.size());
                    adapter.updateGroupArrow(groupHolder, 1);
                    ReviewListDragAdapter.OnDataChangeListener expandListener = adapter.dataChangeListener;
                    if (expandListener != null) {
                        ((ReviewListingActivity) expandListener).saveSortOrder(true);
                    }
                }
            }
        }
    }
}
