/*
 * Builds the move-to list for the quick cleaning screen from emitted listing rows. While
 * hasPermission is true, an emission clears the group lists, turns top-level listings into groups,
 * sorts them and attaches child trees. Every non-empty emission then rebuilds groupItems, stores
 * listGroups as JSON and shows listGroups through MoveToAdapter. Company accounts also get a
 * leading personal row and a later network call whose result goes to QuickCleaningShareCallback
 * with the same items list.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListingDataObserver implements Observer {
    public final QuickCleaningActivity activity;

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        Objects.requireNonNull(activity);
        // A null or empty emission changes nothing, not even the adapter.
        if (list != null && list.size() > 0) {
            if (activity.hasPermission) {
                // The flag is cleared before rebuilding. Later emissions therefore skip this block
                // and reuse the current listGroups until something sets the flag again.
                activity.hasPermission = false;
                if (activity.projectGroups.size() > 0) {
                    activity.projectGroups.clear();
                }
                if (activity.listGroups.size() > 0) {
                    activity.listGroups.clear();
                }
                if (activity.tagGroups.size() > 0) {
                    activity.tagGroups.clear();
                }
                if (activity.todayGroups.size() > 0) {
                    activity.todayGroups.clear();
                }
                if (activity.overdueGroups.size() > 0) {
                    activity.overdueGroups.clear();
                }
                if (activity.laterGroups.size() > 0) {
                    activity.laterGroups.clear();
                }
                if (list.size() > 0) {
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            ListingData data = (ListingData) list.get(i);
                            // The inbox listing is left out, and only rows without a parent id
                            // become top-level groups. Child rows stay in list for
                            // buildListingTree.
                            if (!TextUtils.equals(data.getUuid(), AppPrefs.getInboxListingId())) {
                                int type = data.getType();
                                if (TextUtils.isEmpty(data.getParentId())) {
                                    GroupItem item = null;
                                    // Type 1 rows are built with 2 as the fourth GroupItem
                                    // argument and type 2 rows with 0. Rows of any other type are
                                    // skipped.
                                    if (type == 1) {
                                        item = new GroupItem(data.getUuid(), data.getListingName(),
                                                data.getListingIcon(), 2, null, false);
                                    } else if (type == 2) {
                                        item = new GroupItem(data.getUuid(), data.getListingName(),
                                                data.getListingIcon(), 0, null, false);
                                        item.setType(0);
                                    }
                                    if (item != null) {
                                        AppHelper.copyGroupItemData(item, 1, data);
                                        // The helper receives the source list, the row and the
                                        // index, and returns the index the loop continues from. It
                                        // decides where the scan resumes after it changes the
                                        // list.
                                        i = AppHelper.addItemRemoveData(activity.listGroups, item, list, data, i, -1);
                                    }
                                }
                            }
                        }
                        activity.sortByOrder("", activity.listGroups);
                        // Each group of listing type 1 gets its children from buildListingTree,
                        // with nestLevel set to 2 first. A group with no children is removed, and
                        // the i-- keeps the next group from being skipped.
                        for (int i = 0; i < activity.listGroups.size(); i++) {
                            GroupItem item = activity.listGroups.get(i);
                            if (item.getListingType() == 1) {
                                activity.nestLevel = 2;
                                ArrayList<GroupItem> subItems = activity.buildListingTree(item.getId(), list);
                                if (subItems.size() <= 0) {
                                    activity.listGroups.remove(item);
                                    i--;
                                } else {
                                    item.setSubItems(subItems);
                                }
                            }
                        }
                    }
                    activity.expandSubItems(activity.listGroups);
                }
            }
            if (activity.groupItems == null) {
                activity.groupItems = new ArrayList<>();
            }
            if (activity.groupItems.size() > 0) {
                activity.groupItems.clear();
            }
            // groupItems takes type 1 groups from projectGroups only when they have children, plus
            // type 2 or fixed groups. All others are skipped.
            for (GroupItem item : activity.projectGroups) {
                if (item.getListingType() == 1) {
                    if (item.getSubItems() != null && item.getSubItems().size() > 0) {
                        activity.groupItems.add(item);
                    }
                    continue;
                }
                if (item.getListingType() != 2 && !item.isFixed()) {
                    continue;
                }
                activity.groupItems.add(item);
            }
            // The JSON is saved before the company row below is prepended, so the stored data
            // never contains it. Rows an earlier emission added for a company account (the "-2"
            // rows and the company lists) are taken out first, so none is saved or shown twice.
            activity.listGroups.removeAll(activity.tagGroups);
            activity.tagGroups.clear();
            for (int i = activity.listGroups.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(activity.listGroups.get(i).getId(), "-2")) {
                    activity.listGroups.remove(i);
                }
            }
            AppPrefs.saveHomeAllData(new Gson().toJson(activity.listGroups));
            ArrayList<GroupItem> items = activity.listGroups;
            // A zero change duration means no change animation runs when rows are rebound by
            // notifyDataSetChanged.
            RecyclerView.ItemAnimator itemAnimator = activity.quickRecycler.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setChangeDuration(0L);
            }
            int isCompany = AppPrefs.getIsCompany();
            if (isCompany == 1) {
                // The personal row with id "-2" is prepended to the same list object that was just
                // saved. The next emission must take it out again, which the loop above does.
                items.add(0, new GroupItem("-2", "个人清单", "", 0, null, false));
            }
            RecyclerView.Adapter currentAdapter = activity.moveToAdapter;
            // The first emission attaches a vertical LinearLayoutManager and a new adapter, with
            // hideCheck set and the activity as click listener. Later emissions only call
            // notifyDataSetChanged on the existing adapter.
            if (currentAdapter == null) {
                activity.quickRecycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                MoveToAdapter newAdapter = new MoveToAdapter(activity, items, false);
                activity.moveToAdapter = newAdapter;
                newAdapter.hideCheck = true;
                activity.quickRecycler.setAdapter(newAdapter);
                activity.moveToAdapter.setOnListClickListener(activity);
            } else {
                currentAdapter.notifyDataSetChanged();
            }
            // For company accounts the company lists are fetched asynchronously after the adapter
            // exists, and the dialog gets the same items list.
            if (isCompany == 1) {
                ApiClient apiClient = ApiClient.getInstance();
                QuickCleaningShareCallback dialog = new QuickCleaningShareCallback(activity, items);
                apiClient.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(apiClient, dialog));
            }
        }
    }

    public ListingDataObserver(QuickCleaningActivity activity) {
        this.activity = activity;
    }
}
