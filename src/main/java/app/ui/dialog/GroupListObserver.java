/*
 * Observes listing rows and builds the group list shown by MoveToDialog. Only the first non-empty
 * emission, guarded by dialog.firstLoad, rebuilds shareItems. It keeps top-level rows of types 1
 * and 2, sorts them, attaches child trees to type-1 items and drops those with no children, and
 * puts a create entry first. Every non-empty emission then saves shareItems as JSON in AppPrefs
 * and passes it to showMoveToList.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;

public final class GroupListObserver implements Observer {
    public final MoveToDialog dialog;

    @Override
    public final void onChanged(Object listings) {
        MoveToDialog dialog = this.dialog;
        List<ListingData> lvDatas = (List) listings;
        // A null or empty emission returns before firstLoad is cleared, so the first real data
        // still builds the list.
        if (lvDatas == null || lvDatas.size() <= 0) {
            return;
        }
        if (dialog.firstLoad) {
            dialog.firstLoad = false;
            if (dialog.shareItems.size() > 0) {
                dialog.shareItems.clear();
            }
            if (lvDatas.size() > 0) {
                if (lvDatas.size() > 0) {
                    for (int i = 0; i < lvDatas.size(); i++) {
                        ListingData lvData = lvDatas.get(i);
                        // The row whose uuid equals currentUserId is skipped here, and a separate
                        // entry with that id is added at the top later.
                        if (TextUtils.equals(lvData.getUuid(), dialog.currentUserId)) {
                            continue;
                        }
                        int listingType = lvData.getType();
                        // Rows with a parent id are left for buildListingTree, which attaches them
                        // under their parent.
                        if (!TextUtils.isEmpty(lvData.getParentId())) {
                            continue;
                        }
                        GroupItem item = null;
                        // Type 1 becomes a GroupItem with 2 in the fourth argument and type 2 one
                        // with 0. Any other type is skipped.
                        if (listingType == 1) {
                            item = new GroupItem(lvData.getUuid(), lvData.getListingName(),
                                    lvData.getListingIcon(), 2, null, false);
                        } else if (listingType == 2) {
                            item = new GroupItem(lvData.getUuid(), lvData.getListingName(),
                                    lvData.getListingIcon(), 0, null, false);
                            item.setType(0);
                        }
                        if (item != null) {
                            AppHelper.copyGroupItemData(item, 1, lvData);
                            // The loop goes on from the index the helper returns, because the
                            // helper is given lvDatas and the current index.
                            i = AppHelper.addItemRemoveData(dialog.shareItems, item, lvDatas, lvData, i, -1);
                        }
                    }
                    dialog.sortByOrder("", dialog.shareItems);
                    for (int i = 0; i < dialog.shareItems.size(); i++) {
                        GroupItem item = dialog.shareItems.get(i);
                        if (item.getListingType() == 1) {
                            dialog.currentLevel = 2;
                            ArrayList<GroupItem> subItems = dialog.buildListingTree(item.getId(), lvDatas);
                            // A type-1 item without children is removed, and i is decremented so
                            // the item that shifts into this slot is not skipped.
                            if (subItems.size() <= 0) {
                                dialog.shareItems.remove(item);
                                i--;
                            } else {
                                item.setSubItems(subItems);
                            }
                        }
                    }
                }
                dialog.expandSubItems(dialog.shareItems);
            }
            GroupItem addItem = new GroupItem(dialog.currentUserId, dialog.hostActivity.getString(R.string.new_create_label), "",
                    0, null, true);

            String url = "";
            if (!TextUtils.isEmpty(url)){
                addItem.setBackground(url);
            }else {
                addItem.setBackground(AppUtils.findAssetName(dialog.activity, "bg", "pic1.png"));
            }
            // Inserted at index 0 after sorting, so the create entry always comes first.
            dialog.shareItems.add(0, addItem);
        }
        AppPrefs.saveHomeAllData(new Gson().toJson(dialog.shareItems));
        dialog.showMoveToList(dialog.shareItems);
    }

    public GroupListObserver(MoveToDialog dialog) {
        this.dialog = dialog;
    }
}
