/*
 * Updates the task counts shown on listing rows from per-listing counts. For each count it looks
 * for a matching row: rows in item state 2 have their sub-items checked, while plain rows of
 * listing type 2 without sub-items are matched by id. Matched counts are written, and the rows are
 * then re-sorted. Every delivery first sets pendingRefresh, which ListingDataObserver reads to
 * avoid subscribing again.
 */
package app.review.callback;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务数量变化时更新各清单行 (及其子清单) 显示的任务数, 然后重新排序.
 */
public final class TaskNumObserver implements Observer<List<TaskNumModel>> {
    public final ReviewListingActivity activity;

    public TaskNumObserver(ReviewListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<TaskNumModel> list) {
        // The flag is set even when the list is empty or no adapter exists yet, so it marks that
        // counts have been delivered at least once.
        activity.pendingRefresh = true;
        if (list != null && list.size() > 0 && activity.adapter != null) {
            // The counts are walked from the end because matched entries are removed from list,
            // and a removal only shifts the entries after it, which have already been handled.
            for (int i = list.size() - 1; i >= 0; --i) {
                TaskNumModel taskNumModel = list.get(i);
                // Negative counts are ignored.
                if (taskNumModel.getNum() >= 0) {
                    itemLoop:
                    for (int j = 0; j < activity.adapter.items.size(); ++j) {
                        GroupItem item = activity.adapter.items.get(j);
                        if (!item.isFixed()) {
                            if (item.getItemState() == 2) {
                                ArrayList<GroupItem> subItems = item.getSubItems();
                                if (subItems != null && subItems.size() > 0) {
                                    Iterator<GroupItem> iterator = subItems.iterator();

                                    while(true) {
                                        GroupItem subItem;
                                        do {
                                            // When the sub-items run out, the search moves on to
                                            // the next adapter row; sub-items with another id or
                                            // an unchanged count are skipped.
                                            if (!iterator.hasNext()) {
                                                continue itemLoop;
                                            }

                                            subItem = iterator.next();
                                        } while(!subItem.getId().equals(taskNumModel.getListingId()) || subItem.getTaskCount() == taskNumModel.getNum());

                                        // A sub-item's new count is written without
                                        // notifyItemChanged, and the scan of the remaining rows
                                        // continues for the same count.
                                        subItem.setTaskCount(taskNumModel.getNum());
                                        list.remove(taskNumModel);
                                        break;
                                    }
                                }
                            } else if (item.getListingType() == 2 && item.getSubItems() == null && item.getId().equals(taskNumModel.getListingId()) && item.getTaskCount() != taskNumModel.getNum()) {
                                item.setTaskCount(taskNumModel.getNum());
                                activity.adapter.notifyItemChanged(j);
                                // Updating a plain row notifies only that position and ends the
                                // row scan for this count.
                                list.remove(taskNumModel);
                                break;
                            }
                        }
                    }
                }
            }

            // Sorting runs only when counts were delivered and an adapter exists.
            activity.sortItems();
        }

    }
}
