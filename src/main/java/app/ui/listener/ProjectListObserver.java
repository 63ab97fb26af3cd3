/*
 * Reacts to each emission of the listing list on the project screen. It always recounts the
 * projects and subscribes again to per-listing task counts, but rebuilds the home list only while
 * needRefresh is set. The rebuild clears four shared group collections and turns each top-level
 * listing into a level-1 GroupItem. It then sorts them, gives folder rows their children, and
 * splices those children into the flat list, either all of them or as the saved home group state
 * selects. Finally it creates or notifies the drag adapter and resets the selected inbox item.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.drag.ITHCallBack;
import com.rallarex.todolist.ui.home.model.GroupItem;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

public final class ProjectListObserver implements Observer {

    public final ProActivity activity;

    private LiveData taskNumList;

    @Override
    public final void onChanged(Object value) {
        ProActivity proActivity = activity;
        List list = (List) value;
        // The count starts from zero on each emission, so a null or empty list leaves it at 0.
        proActivity.projectCount = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Type 2 listings count as projects; the inbox listing is left out even when it
                // has that type.
                if (((ListingData) list.get(i)).getType() == 2 && !TextUtils.equals(((ListingData) list.get(i)).getUuid(), AppPrefs.getInboxListingId())) {
                    activity.projectCount++;
                }
            }
            if (activity.needRefresh) {
                activity.needRefresh = false;
                // A list that holds only the inbox shows the placeholder image instead of the
                // list.
                if (list.size() == 1 && ((ListingData) list.get(0)).getUuid().equals(AppPrefs.getInboxListingId())) {
                    activity.proDefaultIv.setVisibility(View.VISIBLE);
                    activity.projRecycler.setVisibility(View.GONE);
                } else {
                    activity.projRecycler.setVisibility(View.VISIBLE);
                    activity.proDefaultIv.setVisibility(View.GONE);
                }
                // The collections are cleared in place rather than replaced, so an adapter already
                // built on groupItems keeps working on the same list object.
                if (activity.groupItems.size() > 0) {
                    activity.groupItems.clear();
                }
                if (activity.projectGroups.size() > 0) {
                    activity.projectGroups.clear();
                }
                if (activity.listGroups.size() > 0) {
                    activity.listGroups.clear();
                }
                if (activity.taskGroups.size() > 0) {
                    activity.taskGroups.clear();
                }
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ListingData listingData = (ListingData) list.get(i);
                            // The inbox listing is skipped here; it is represented separately by
                            // selectedItem below.
                            if (!TextUtils.equals(listingData.getUuid(), AppPrefs.getInboxListingId())) {
                                int listingType = listingData.getType();
                                // Only listings with an empty parent id become top-level rows.
                                if (TextUtils.isEmpty(listingData.getParentId())) {
                                    GroupItem groupBean = null;
                                    // Type 1 and type 2 listings get different GroupItem kinds (2
                                    // and 0), and type 2 also keeps its order type; any other type
                                    // yields no row.
                                    if (listingType == 1) {
                                        groupBean = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 2, null, false);
                                    } else if (listingType == 2) {
                                        groupBean = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 0, null, false);
                                        groupBean.setType(0);
                                        groupBean.setOrder_type(listingData.getOrder_type());
                                    }
                                    if (groupBean != null) {
                                        groupBean.setLevel(1);
                                        groupBean.setListingType(listingData.getType());
                                        groupBean.setBelongProId(listingData.getParentId());
                                        groupBean.setBackground(listingData.getBackground());
                                        groupBean.setIsShared(listingData.getIsShared());
                                        groupBean.setIsFirstPage(listingData.getIsFirstPage());
                                        groupBean.setReviewFreq(listingData.getReviewFreq());
                                        groupBean.setLastReviewDate(listingData.getLastReviewDate());
                                        groupBean.setNextReviewDate(listingData.getNextReviewDate());
                                        groupBean.setCreateTime(listingData.getCreateTime());
                                        // Without a next review date, the creation time is parsed
                                        // with the "yyyy-MM-dd HH:mm:ss" pattern and only the day
                                        // part is kept; a creation time in another format makes
                                        // the parse throw.
                                        if (TextUtils.isEmpty(listingData.getNextReviewDate())) {
                                            groupBean.setNextReviewDate(DateTime.parse(listingData.getCreateTime(),
                                                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                                                    .toString("yyyy-MM-dd"));
                                        }
                                        // The helper's return value replaces i, so the scan
                                        // resumes from the index it gives after it has changed the
                                        // lists.
                                        i = AppHelper.addItemRemoveData(activity.groupItems, groupBean, list, listingData, i, -1);
                                    }
                                }
                            }
                        }
                        // Sorting happens before children are attached and flattened, so it orders
                        // only the top-level rows.
                        activity.sortItemsByHomeOrder("", activity.groupItems);
                        for (GroupItem groupBean : activity.groupItems) {
                            // Only folder rows (listing type 1) get children; currentLevel is set
                            // to 2 before buildListingItems runs.
                            if (groupBean.getListingType() == 1) {
                                activity.currentLevel = 2;
                                groupBean.setSubItems(activity.buildListingItems(groupBean, list));
                            }
                        }
                    }
                    ArrayList finishedBeans = AppPrefs.getHomeGroupData();
                    // With no saved group state, the children of every row that has them are
                    // inserted, so all are shown expanded.
                    if (finishedBeans == null || finishedBeans.size() <= 0) {
                        // 遍历 groupItems，并展开所有 SubItems
                        for (int i = activity.groupItems.size() - 1; i >= 0; i--) {
                            GroupItem groupItem = activity.groupItems.get(i);
                            if (groupItem.getSubItems() != null) {
                                activity.groupItems.addAll(i + 1, activity.flattenSubItems(groupItem));
                            }
                        }
                    }
                    else {
                        // 遍历 groupItems，并处理 SubItems
                        for (int i = activity.groupItems.size() - 1; i >= 0; i--) {
                            GroupItem groupItem = activity.groupItems.get(i);
                            if (groupItem.getSubItems() != null) {
                                // With saved state, only the children that collectSubItemsByState
                                // returns are inserted; an empty result inserts nothing.
                                ArrayList<GroupItem> expandedSubItems = activity.collectSubItemsByState(groupItem, finishedBeans);
                                if (expandedSubItems.size() > 0) {
                                    activity.groupItems.addAll(i + 1, expandedSubItems);
                                }
                            }
                        }
                    }
                    // Layout manager, adapter, listeners and drag helper are set up only once;
                    // later rebuilds just notify, since the adapter holds the same groupItems
                    // list.
                    if (activity.dragAdapter == null) {
                        activity.projRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        activity.dragAdapter = new HomeDragAdapter(activity, activity.groupItems);
                        activity.projRecycler.setAdapter(activity.dragAdapter);
                        activity.dragAdapter.setOnListClickListener(activity);
                        activity.dragAdapter.setOnDataChangeListener(activity);
                        activity.dragAdapter.setOnPositionChangeListener(activity);
                        HomeDragAdapter homeDragAdapter = activity.dragAdapter;
                        RecyclerView recyclerView = activity.projRecycler;
                        Objects.requireNonNull(homeDragAdapter);
                        // Attaching an ItemTouchHelper built on ITHCallBack handles row dragging
                        // on the project list.
                        new ItemTouchHelper(new ITHCallBack(homeDragAdapter)).attachToRecyclerView(recyclerView);
                    } else {
                        activity.dragAdapter.notifyDataSetChanged();
                    }
                }
                // selectedItem is rebuilt on every refresh as the inbox listing, titled with the
                // to-do list string.
                activity.selectedItem = new GroupItem(AppPrefs.getInboxListingId(), activity.getString(R.string.to_do_list), "", 0, null, true);
                if (!TextUtils.isEmpty("")) {
                    activity.selectedItem.setBackground("");
                } else {
                    activity.selectedItem.setBackground(AppUtils.findAssetName(activity, "bg", "pic1.png"));
                }
            }
        }
        // Observed anew on every emission, whether or not the list was rebuilt: the new query
        // answers at once, so rebuilt rows get their counts. The previous one is let go first.
        if (taskNumList != null) {
            taskNumList.removeObservers(activity);
        }
        taskNumList = activity.selectTool.getTaskNumListByListingId();
        taskNumList.observe(activity, new ProListObserver(proActivity));
    }

    public ProjectListObserver(ProActivity activity) {
        this.activity = activity;
    }
}
