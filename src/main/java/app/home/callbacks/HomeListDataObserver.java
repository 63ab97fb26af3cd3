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

    public HomeListDataObserver(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        HomeListFragment fragment = this.fragment;
        List list = (List) o;
        AppPrefs.defaultStore.getInt("SAVE_pullprolisting_NUM", 0);
        // listCount restarts at 0 on every emission, so it reflects only the latest list.
        fragment.listCount = 0;
        if (list != null && list.size() > 0) {
            // 统计收集箱以外的清单数
            for (int i = 0; i < list.size(); i++) {
                // Only type-2 listings other than the inbox are counted.
                if (((ListingData) list.get(i)).getType() == 2
                        && !TextUtils.equals(((ListingData) list.get(i)).getUuid(), AppPrefs.getInboxListingId())) {
                    fragment.listCount++;
                }
            }
            // The group list is rebuilt only while needRefresh is set. Once it is cleared below,
            // later emissions only re-register the counts.
            if (fragment.needRefresh) {
                if (fragment.groupItems.size() > 0) {
                    fragment.groupItems.clear();
                }
                if (fragment.cachedGroups.size() > 0) {
                    fragment.cachedGroups.clear();
                }
                if (fragment.cachedFolders.size() > 0) {
                    fragment.cachedFolders.clear();
                }
                if (fragment.cachedListings.size() > 0) {
                    fragment.cachedListings.clear();
                }
                fragment.needRefresh = false;
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ListingData data = (ListingData) list.get(i);
                            // The inbox is skipped here and added at index 0 after the rebuild, so
                            // it appears exactly once.
                            if (!TextUtils.equals(data.getUuid(), AppPrefs.getInboxListingId())) {
                                int type = data.getType();
                                // 只处理顶层的文件夹和清单
                                if (TextUtils.isEmpty(data.getParentId())) {
                                    GroupItem item = null;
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
                                        // A missing next review date falls back to the creation
                                        // day, parsed as "yyyy-MM-dd HH:mm:ss" and cut to
                                        // "yyyy-MM-dd". A createTime in another form makes parse
                                        // throw.
                                        if (TextUtils.isEmpty(data.getNextReviewDate())) {
                                            item.setNextReviewDate(DateTime.parse(data.getCreateTime(),
                                                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyy-MM-dd"));
                                        }
                                        // addGroupItem returns the loop index, so i may move past
                                        // entries it has already taken.
                                        i = AppHelper.addGroupItem(fragment.groupItems, item, list, data, i, -1);
                                    }
                                }
                            }
                        }
                        // Sorting happens before children are spliced in, so each child list stays
                        // directly after its parent.
                        fragment.sortGroupItems("", fragment.groupItems);
                        for (GroupItem item : fragment.groupItems) {
                            if (item.getListingType() == 1) {
                                // maxLevel becomes 2 as soon as any folder exists. It is not reset
                                // here when there is none.
                                fragment.maxLevel = 2;
                                item.setSubItems(fragment.buildSubItems(item, item.getId(), list));
                            }
                        }
                    }
                    ArrayList<GroupItem> expandedGroups = AppPrefs.getExpandedGroups();
                    // With saved expanded groups, only those children are inserted. Without any,
                    // every folder's children are inserted.
                    if (expandedGroups != null && expandedGroups.size() > 0) {
                        int size = fragment.groupItems.size();
                        // Walks from the end, so inserting children after index size does not
                        // shift items not yet visited.
                        while (--size >= 0) {
                            GroupItem item = fragment.groupItems.get(size);
                            if (item.getSubItems() != null) {
                                ArrayList<GroupItem> children = fragment.getExpandedChildren(item, expandedGroups);
                                if (children.size() > 0) {
                                    fragment.groupItems.addAll(size + 1, children);
                                }
                            }
                        }
                    } else {
                        int size = fragment.groupItems.size();
                        while (--size >= 0) {
                            GroupItem item = fragment.groupItems.get(size);
                            if (item.getSubItems() != null) {
                                fragment.groupItems.addAll(size + 1, fragment.getChildItems(item));
                            }
                        }
                    }
                }
                GroupItem inboxItem = new GroupItem(AppPrefs.getInboxListingId(), fragment.getString(2131820737), "", 0, null, true);
                // isEmpty("") is always true, so the inbox always gets pic1.png from the "bg"
                // folder.
                if (!TextUtils.isEmpty("")) {
                    inboxItem.setBackground("");
                } else {
                    inboxItem.setBackground(AppUtils.getFilePath(fragment.context, "bg", "pic1.png"));
                }
                fragment.groupItems.add(0, inboxItem);
                RecyclerView.Adapter adapter = fragment.adapter;
                // The first rebuild creates the adapter, copies the fragment's colors, attaches
                // drag handling and sets listeners. Later rebuilds only notify.
                if (adapter == null) {
                    HomeDragAdapter dragAdapter = new HomeDragAdapter(fragment.getContext(), fragment.groupItems);
                    fragment.adapter = dragAdapter;
                    int titleColor = fragment.titleColor;
                    int countColor = fragment.countColor;
                    int iconColor = fragment.iconColor;
                    int arrowColor = fragment.arrowColor;
                    int selectedColor = fragment.selectedColor;
                    int lineColor = fragment.lineColor;
                    int backgroundColor = fragment.backgroundColor;
                    dragAdapter.titleColor = titleColor;
                    dragAdapter.countColor = countColor;
                    dragAdapter.iconColor = iconColor;
                    dragAdapter.arrowColor = arrowColor;
                    dragAdapter.selectedColor = selectedColor;
                    dragAdapter.lineColor = lineColor;
                    dragAdapter.backgroundColor = backgroundColor;
                    fragment.recyclerView.setAdapter(dragAdapter);
                    HomeDragAdapter homeDragAdapter = fragment.adapter;
                    RecyclerView recyclerView = fragment.recyclerView;
                    ITHCallBack callBack = new ITHCallBack(homeDragAdapter);
                    // ItemTouchHelper with ITHCallBack routes drag reordering to the adapter.
                    new ItemTouchHelper(callBack).attachToRecyclerView(recyclerView);
                    fragment.adapter.setOnListClickListener(fragment);
                    fragment.adapter.setOnFixedClickListener(fragment);
                    fragment.adapter.setOnDataChangeListener(fragment);
                    fragment.adapter.setOnPositionChangeListener(fragment);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The count observers are registered on every emission, whether or not the list was
        // rebuilt, and are tied to the activity's lifecycle.
        LiveData taskNumByListingId = fragment.viewModel.getTaskNumByListingId(AppPrefs.getInboxListingId());
        FragmentActivity activity = fragment.getActivity();
        // getActivity must be non-null here. A detached fragment throws NullPointerException.
        Objects.requireNonNull(activity);
        taskNumByListingId.observe(activity, new HomeListTaskNumObserver(fragment));
        fragment.viewModel.getTaskNumByNearby().observe(fragment.getActivity(), new HomeListCountObserver(fragment));
        fragment.viewModel.getTaskNumByPlanned(DateUtils.getInstance().getTodayDate()).observe(fragment.getActivity(), new HomeListPlanObserver(fragment));
        fragment.viewModel.getTaskNumByMark().observe(fragment.getActivity(), new HomeListCountObserver2(fragment));
        fragment.viewModel.getNeedReviewListingNum().observe(fragment.getActivity(), new HomeListTotalObserver(fragment));
        fragment.viewModel.getTaskNumByFinish().observe(fragment.getActivity(), new HomeListDoneObserver(fragment));
        fragment.viewModel.getTaskNumByBeforePlanned(DateUtils.getInstance().getTodayDate()).observe(fragment.getActivity(), new HomeListRemainObserver(fragment));
        fragment.viewModel.getTaskNumListByListingId().observe(fragment.getActivity(), new HomeListDataObserver2(fragment));
    }
}
