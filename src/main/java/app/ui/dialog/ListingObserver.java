/*
 * Rebuilds the home list from listing rows whenever the observed data changes, then saves it as
 * JSON and hands it to the presenter for display. Only a non-empty list does anything. The full
 * rebuild runs only while the presenter's loadOnShow flag is set, and it clears that flag, so
 * later emissions just re-save and re-show the existing items. The rebuild turns top-level rows
 * into group items and sorts them. It then attaches child trees, expands the result and puts a
 * create-group entry first.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListingObserver implements Observer {
    public final GroupListPresenter owner;

    @Override
    public final void onChanged(Object object) {
        // Unchecked cast: the observed value must be a List of ListingData. A null or empty list
        // leaves the screen and the saved data unchanged.
        List<ListingData> listingDataList = (List<ListingData>) object;
        GroupListPresenter owner = this.owner;
        // Fails fast if the observer was built without a presenter.
        Objects.requireNonNull(owner);
        if (listingDataList != null && listingDataList.size() > 0) {
            if (owner.loadOnShow) {
                owner.loadOnShow = false;
                if (owner.homeItems.size() > 0) {
                    owner.homeItems.clear();
                }

                if (listingDataList.size() > 0) {
                    if (listingDataList.size() > 0) {
                        GroupItem groupItem;
                        for (int i = 0; i < listingDataList.size(); ++i) {
                            ListingData listingData = (ListingData) listingDataList.get(i);
                            // Rows with the root id are skipped; the root entry is added
                            // separately at the top.
                            if (!TextUtils.equals(listingData.getUuid(), owner.rootId)) {
                                int intType = listingData.getType();
                                // Only rows without a parent become top-level items; child rows
                                // are reached later through buildItemTree.
                                if (TextUtils.isEmpty(listingData.getParentId())) {
                                    groupItem = null;
                                    // Types other than 1 and 2 leave groupItem null, so the row
                                    // produces no item.
                                    if (intType == 1) {
                                        groupItem = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 2, null, false);
                                    } else if (intType == 2) {
                                        groupItem = new GroupItem(listingData.getUuid(), listingData.getListingName(), listingData.getListingIcon(), 0, null, false);
                                        groupItem.setType(0);
                                    }
                                    if (groupItem != null) {
                                        AppHelper.copyGroupItemData(groupItem, 1, listingData);
                                        // The helper's return value replaces i, so it decides
                                        // where the scan resumes; the loop increment is applied
                                        // after that.
                                        i = AppHelper.addItemRemoveData(owner.homeItems, groupItem, listingDataList, listingData, i, -1);
                                    }
                                }
                            }
                        }

                        // Sorting happens before the create-group entry is inserted at index 0, so
                        // that entry stays first.
                        owner.sortByOrder("", owner.homeItems);

                        // Groups keep only when they have children; empty ones are dropped
                        for (int i = 0; i < owner.homeItems.size(); ++i) {
                            groupItem = (GroupItem) owner.homeItems.get(i);
                            if (groupItem.getListingType() == 1) {
                                // level is reset to 2 before each buildItemTree call for a group.
                                owner.level = 2;
                                ArrayList<GroupItem> groups = owner.buildItemTree(groupItem.getId(), listingDataList);
                                if (groups.size() <= 0) {
                                    owner.homeItems.remove(groupItem);
                                    // Stepping i back after a removal keeps the item that shifted
                                    // into this index from being skipped.
                                    --i;
                                } else {
                                    groupItem.setSubItems(groups);
                                }
                            }
                        }
                    }

                    owner.expandItems(owner.homeItems);
                }

                // The create-group entry takes rootId as its id, the same id the scan skipped, so
                // the root appears only once.
                GroupItem groupItem = new GroupItem(owner.rootId, owner.activity.getString(R.string.string_create_group), "", 0, null, true);
                if (!TextUtils.isEmpty("")) {
                    groupItem.setBackground("");
                } else {
                    groupItem.setBackground(AppUtils.findAssetName(owner.getContext(), "bg", "pic1.png"));
                }

                owner.homeItems.add(0, groupItem);
            }

            // Runs on every non-empty emission, including those that skip the rebuild, so the
            // saved JSON matches homeItems as shown.
            AppPrefs.saveHomeAllData((new Gson()).toJson(owner.homeItems));
            owner.showItems(owner.homeItems);
        }
    }

    public ListingObserver(GroupListPresenter receiver) {
        owner = receiver;
    }
}
