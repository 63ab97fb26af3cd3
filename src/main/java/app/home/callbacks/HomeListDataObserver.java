/*
 * Rebuilds the home listing tree from each emitted list of listings, then re-registers the count
 * observers. Every emission recounts the non-inbox type-2 listings into pendingCount. Only when
 * the fragment's needsReload flag is set does it clear the four item lists, build top-level items,
 * sort them, attach children to folders, expand the children, and put the inbox first. It then
 * creates the drag adapter or just notifies it. The count observers are kept in two parallel
 * lists, so each emission can detach the previous set before adding the new one.
 */
package app.home.callbacks;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.drag.ITHCallBack;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class HomeListDataObserver implements Observer {
    public final HomeListFragment fragment;
    /**
     * Parallel to countObservers: the entry at index i of one list pairs with index i of the
     * other, and each pair is detached on the next emission.
     */
    private final List<LiveData> countSources = new ArrayList<>();
    private final List<Observer> countObservers = new ArrayList<>();

    public HomeListDataObserver(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object listings) {
        HomeListFragment fragment = this.fragment;
        List list = (List) listings;
        AppPrefs.defaultStore.getInt("SAVE_pullprolisting_NUM", 0);
        // pendingCount restarts at 0 on every emission, so it reflects only the latest list.
        fragment.pendingCount = 0;
        // A null or empty list skips the rebuild and leaves pendingCount at 0, but the count
        // observers are still registered.
        if (list != null && list.size() > 0) {
            // 统计收集箱以外的清单数
            for (int i = 0; i < list.size(); i++) {
                if (((ListingData) list.get(i)).getType() == 2
                        && !TextUtils.equals(((ListingData) list.get(i)).getUuid(), AppPrefs.getInboxListingId())) {
                    fragment.pendingCount++;
                }
            }
            // needsReload is cleared once the rebuild starts, so later emissions only recount
            // until it is set again.
            if (fragment.needsReload) {
                if (fragment.rootItems.size() > 0) {
                    fragment.rootItems.clear();
                }
                if (fragment.mAllList.size() > 0) {
                    fragment.mAllList.clear();
                }
                if (fragment.projectItems.size() > 0) {
                    fragment.projectItems.clear();
                }
                if (fragment.listItems.size() > 0) {
                    fragment.listItems.clear();
                }
                fragment.needsReload = false;
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ListingData data = (ListingData) list.get(i);
                            if (!TextUtils.equals(data.getUuid(), AppPrefs.getInboxListingId())) {
                                int type = data.getType();
                                // 只处理顶层的文件夹和清单
                                if (TextUtils.isEmpty(data.getParentId())) {
                                    GroupItem item = null;
                                    // Type 1 rows get 2 as the fourth argument. Type 2 rows get 0,
                                    // along with type 0 and their order type. Any other type makes
                                    // no item and is skipped.
                                    if (type == 1) {
                                        item = new GroupItem(data.getUuid(), data.getListingName(),
                                                data.getListingIcon(), 2, null, false);
                                    } else if (type == 2) {
                                        item = new GroupItem(data.getUuid(), data.getListingName(),
                                                data.getListingIcon(), 0, null, false);
                                        item.setType(0);
                                        item.setOrder_type(data.getOrder_type());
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
                                        // With no next review date, the date part of createTime is
                                        // used. createTime must match "yyyy-MM-dd HH:mm:ss", or
                                        // Joda throws IllegalArgumentException.
                                        if (TextUtils.isEmpty(data.getNextReviewDate())) {
                                            item.setNextReviewDate(DateTime.parse(data.getCreateTime(),
                                                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyy-MM-dd"));
                                        }
                                        // addItemRemoveData returns the loop index, so i may move past
                                        // entries it has already taken.
                                        i = AppHelper.addItemRemoveData(fragment.rootItems, item, list, data, i, -1);
                                    }
                                }
                            }
                        }
                        // Sorting happens before children are attached and expanded, so only the
                        // top-level order is set here.
                        fragment.sortByOrder("", fragment.rootItems);
                        for (GroupItem item : fragment.rootItems) {
                            if (item.getListingType() == 1) {
                                // level becomes 2 as soon as any folder exists. It is not reset
                                // here when there is none.
                                fragment.level = 2;
                                item.setSubItems(fragment.buildChildItems(item, item.getId(), list));
                            }
                        }
                    }
                    ArrayList<GroupItem> expandedGroups = AppPrefs.getHomeGroupData();
                    if (expandedGroups != null && expandedGroups.size() > 0) {
                        int size = fragment.rootItems.size();
                        // The walk goes backward, so inserting children after index size does not
                        // shift the items still to be visited.
                        while (--size >= 0) {
                            GroupItem item = fragment.rootItems.get(size);
                            if (item.getSubItems() != null) {
                                // Saved groups decide which children are shown; an empty result
                                // adds nothing for that root.
                                ArrayList<GroupItem> children = fragment.collectSubItems(item, expandedGroups);
                                if (children.size() > 0) {
                                    fragment.rootItems.addAll(size + 1, children);
                                }
                            }
                        }
                    } else {
                        int size = fragment.rootItems.size();
                        while (--size >= 0) {
                            GroupItem item = fragment.rootItems.get(size);
                            if (item.getSubItems() != null) {
                                // With no saved groups, every root that has sub-items gets its
                                // flattened children inserted after it.
                                fragment.rootItems.addAll(size + 1, fragment.flattenSubItems(item));
                            }
                        }
                    }
                }
                GroupItem inboxItem = new GroupItem(AppPrefs.getInboxListingId(), fragment.getString(R.string.inbox_name), "", 0, null, true);
                if (!TextUtils.isEmpty("")) {
                    inboxItem.setBackground("");
                } else {
                    inboxItem.setBackground(AppUtils.findAssetName(fragment.context, "bg", "pic1.png"));
                }
                // The inbox is added after sorting and expansion, so it always sits at index 0.
                fragment.rootItems.add(0, inboxItem);
                RecyclerView.Adapter adapter = fragment.homeDragAdapter;
                // The first rebuild creates the adapter, attaches drag handling and sets listeners.
                // Later rebuilds only notify.
                if (adapter == null) {
                    HomeDragAdapter dragAdapter = new HomeDragAdapter(fragment.getContext(), fragment.rootItems);
                    fragment.homeDragAdapter = dragAdapter;
                    fragment.recyclerView.setAdapter(dragAdapter);
                    HomeDragAdapter homeDragAdapter = fragment.homeDragAdapter;
                    RecyclerView recyclerView = fragment.recyclerView;
                    ITHCallBack callBack = new ITHCallBack(homeDragAdapter);
                    // Drag handling wraps the adapter in an ITHCallBack and attaches it to the
                    // same RecyclerView.
                    new ItemTouchHelper(callBack).attachToRecyclerView(recyclerView);
                    fragment.homeDragAdapter.setOnListClickListener(fragment);
                    fragment.homeDragAdapter.setOnFixedClickListener(fragment);
                    fragment.homeDragAdapter.setOnDataChangeListener(fragment);
                    fragment.homeDragAdapter.setOnPositionChangeListener(fragment);
                } else {
                    // The adapter was built on rootItems, so clearing and refilling that list in
                    // place is enough before notifying.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The count observers are registered on every emission, whether or not the list was
        // rebuilt, replacing the previous ones, and are tied to the fragment's lifecycle.
        for (int i = 0; i < countSources.size(); i++) {
            countSources.get(i).removeObserver(countObservers.get(i));
        }
        countSources.clear();
        countObservers.clear();
        LiveData taskNumByListingId = fragment.dbSelectTool.getTaskNumByListingId(AppPrefs.getInboxListingId());
        FragmentActivity activity = fragment.getActivity();
        // Throws NullPointerException when the fragment has no activity, and this happens before
        // any new observer is registered.
        Objects.requireNonNull(activity);
        register(taskNumByListingId, new HomeListTaskNumObserver(fragment));
        register(fragment.dbSelectTool.getTaskNumByNearby(), new HomeListNearbyCountObserver(fragment));
        // Today's date is fixed when the query is built, so each emission rebuilds these sources
        // with the current day.
        register(fragment.dbSelectTool.getTaskNumByPlanned(DateUtils.getInstance().getTodayDate()), new HomeListRemainObserver(fragment));
        register(fragment.dbSelectTool.getTaskNumByMark(), new HomeListCountObserver(fragment));
        register(fragment.dbSelectTool.getNeedReviewListingNum(), new HomeListTotalObserver(fragment));
        register(fragment.dbSelectTool.getTaskNumByFinish(), new HomeListDoneObserver(fragment));
        register(fragment.dbSelectTool.getTaskNumByBeforePlanned(DateUtils.getInstance().getTodayDate()), new HomeListPlanObserver(fragment));
        register(fragment.dbSelectTool.getTaskNumListByListingId(), new HomeListTaskCountsObserver(fragment));
    }

    /**
     * Observes with the fragment as LifecycleOwner and records the pair, so it can be removed on
     * the next emission.
     */
    private void register(LiveData source, Observer observer) {
        source.observe(this.fragment, observer);
        countSources.add(source);
        countObservers.add(observer);
    }
}
