/*
 * Rebuilds the review screen's listing rows whenever the listing data changes. Every listing
 * except the inbox becomes a GroupItem in activity.allItems, and each parent is followed by its
 * child rows. The list is then sorted and either bound to a new ReviewListDragAdapter or refreshed
 * in the existing one, and an inbox GroupItem is set as selectedItem. Last, while pendingRefresh
 * is still false, it subscribes a TaskNumObserver that fills in task counts for these rows.
 */
package app.review.callback;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 清单数据变化时重建清单条目 (含子清单), 绑定或刷新适配器,
 * 并在尚未订阅时订阅各清单的任务数量.
 */
public final class ListingDataObserver implements Observer<List<ListingData>> {
    public final ReviewListingActivity activity;

    public ListingDataObserver(ReviewListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ListingData> list) {
        // With no listings at all, the placeholder image replaces the list and nothing is rebuilt,
        // so the rows from the previous emission stay in allItems.
        if (list == null || list.size() <= 0) {
            activity.proDefaultIv.setVisibility(View.VISIBLE);
            activity.projRecycler.setVisibility(View.GONE);
        } else {
            // A list holding only the inbox listing also shows the placeholder, because the inbox
            // is never turned into a row below.
            if (list.size() == 1 && list.get(0).getUuid().equals(AppPrefs.getInboxListingId())) {
                activity.proDefaultIv.setVisibility(View.VISIBLE);
                activity.projRecycler.setVisibility(View.GONE);
            } else {
                activity.projRecycler.setVisibility(View.VISIBLE);
                activity.proDefaultIv.setVisibility(View.GONE);
            }

            // All four row lists are emptied so the rebuild starts from scratch instead of
            // appending to the previous emission's rows.
            if (activity.allItems.size() > 0) {
                activity.allItems.clear();
            }

            if (activity.listItems.size() > 0) {
                activity.listItems.clear();
            }

            if (activity.expandedItems.size() > 0) {
                activity.expandedItems.clear();
            }

            if (activity.collapsedItems.size() > 0) {
                activity.collapsedItems.clear();
            }

            if (list.size() > 0) {
                if (list.size() > 0) {
                    GroupItem item;
                    ListingData data;
                    for(int i = 0; i < list.size(); ++i) {
                        data = list.get(i);
                        if (!TextUtils.equals(data.getUuid(), AppPrefs.getInboxListingId())) {
                            int type = data.getType();
                            data.getParentId();
                            item = null;
                            // Listing type 1 becomes a row built with 2, and type 2 a row built
                            // with 0 and item type 0; any other type yields no row and is skipped.
                            if (type == 1) {
                                item = new GroupItem(data.getUuid(), data.getListingName(), data.getListingIcon(), 2, null, false);
                            } else if (type == 2) {
                                item = new GroupItem(data.getUuid(), data.getListingName(), data.getListingIcon(), 0, null, false);
                                item.setType(0);
                            }

                            if (item != null) {
                                item.setLevel(1);
                                item.setListingType(data.getType());
                                item.setBelongProId(data.getParentId());
                                item.setBackground(data.getBackground());
                                item.setIsShared(data.getIsShared());
                                item.setIsFirstPage(data.getIsFirstPage());
                                item.setReviewFreq(data.getReviewFreq());
                                item.setLastReviewDate(data.getLastReviewDate());
                                item.setNextReviewDate(data.getNextReviewDate());
                                item.setCreateTime(data.getCreateTime());
                                // 没有下次回顾日期时取创建日期
                                if (TextUtils.isEmpty(data.getNextReviewDate())) {
                                    // The create time must match "yyyy-MM-dd HH:mm:ss", or the
                                    // Joda parse throws. Only its day part is kept, so a listing
                                    // created at 14:30 is due for review on that same day.
                                    DateTime dt = DateTime.parse(data.getCreateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                                    String date = dt.toString("yyyy-MM-dd");
                                    item.setNextReviewDate(date);
                                }

                                // The helper's return value replaces the loop index, so the helper
                                // decides where the scan of list continues after this row is
                                // added.
                                i = AppHelper.addItemRemoveData(activity.allItems, item, list, data, i, -1);
                            }
                        }
                    }

                    ArrayList<GroupItem> groups = null;
                    // Child rows come from the saved home group data when it is non-empty, and
                    // otherwise are collected from each row's own sub-items.
                    if ((groups = AppPrefs.getHomeGroupData()) != null && groups.size() > 0) {
                        // Walking allItems from the end means children inserted right after index
                        // i only shift positions already visited, so inserted children are never
                        // revisited as parents. Example: with parents at 0 and 1, index 1 gets its
                        // children at 2 and 3 first; then index 0 gets its children at 1, which
                        // pushes the later rows further down.
                        for(int i = activity.allItems.size(); --i >= 0; ) {
                            item = activity.allItems.get(i);
                            if (item.getSubItems() != null) {
                                List<GroupItem> tmpList = activity.findChildItems(item, groups);
                                if (tmpList.size() > 0) {
                                    activity.allItems.addAll(i + 1, tmpList);
                                }
                            }
                        }
                    } else {
                        for(int i = activity.allItems.size(); --i >= 0; ) {
                            item = activity.allItems.get(i);
                            if (item.getSubItems() != null) {
                                List<GroupItem> tmpList = activity.collectAllSubItems(item);
                                activity.allItems.addAll(i + 1, tmpList);
                            }
                        }
                    }

                    activity.sortItems();

                    // The first non-empty emission creates the layout manager and the adapter, and
                    // registers the activity as click, data-change and position-change listener.
                    // Later emissions refill allItems and only call notifyDataSetChanged.
                    if (activity.adapter == null) {
                        activity.projRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        activity.adapter = new ReviewListDragAdapter(activity, activity.allItems);
                        activity.projRecycler.setAdapter(activity.adapter);
                        activity.adapter.setOnListClickListener(activity);
                        activity.adapter.setOnDataChangeListener(activity);
                        activity.adapter.setOnPositionChangeListener(activity);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }

            // Each non-empty emission offers the inbox as the selected group, using a fresh
            // GroupItem with the inbox id and label.
            activity.selectedItem = new GroupItem(AppPrefs.getInboxListingId(),
                    activity.getString(R.string.label_inbox), "", 0, null, true);
            String folderId = "";
            if (!TextUtils.isEmpty(folderId)) {
                activity.selectedItem.setBackground("");
            } else {
                activity.selectedItem.setBackground(AppUtils.findAssetName(activity, "bg", "pic1.png"));
            }
        }

        // TaskNumObserver sets pendingRefresh on each delivery, so once counts have arrived, later
        // emissions add no further count subscription; this check also runs for an empty list.
        if (!activity.pendingRefresh) {
            activity.selectTool.getTaskNumListByListingId().observe(activity, new TaskNumObserver(activity));
        }

    }
}
