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

/**
 * Builds the move-to target list only on the first non-empty emission. Later emissions just save
 * and show the current list again.
 */
public final class GroupListObserver implements Observer {
    public final MoveToDialog presenter;

    @Override
    public final void onChanged(Object obj) {
        MoveToDialog presenter = this.presenter;
        List<ListingData> lvDatas = (List) obj;
        // Null or empty data is ignored entirely; nothing is saved or shown.
        if (lvDatas == null || lvDatas.size() <= 0) {
            return;
        }
        if (presenter.firstLoad) {
            presenter.firstLoad = false;
            if (presenter.shareItems.size() > 0) {
                presenter.shareItems.clear();
            }
            if (lvDatas.size() > 0) {
                if (lvDatas.size() > 0) {
                    for (int i = 0; i < lvDatas.size(); i++) {
                        ListingData lvData = lvDatas.get(i);
                        // Skips the entry whose uuid equals currentUserId and any child listing
                        // with a non-empty parentId. Only types 1 and 2 become items.
                        if (TextUtils.equals(lvData.getUuid(), presenter.currentUserId)) {
                            continue;
                        }
                        int listingType = lvData.getType();
                        if (!TextUtils.isEmpty(lvData.getParentId())) {
                            continue;
                        }
                        GroupItem item = null;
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
                            // The returned index replaces i, so the loop resumes wherever
                            // addItemRemoveData indicates.
                            i = AppHelper.addItemRemoveData(presenter.shareItems, item, lvDatas, lvData, i, -1);
                        }
                    }
                    presenter.sortByOrder("", presenter.shareItems);
                    // Groups of listing type 1 whose tree comes back empty are removed; i-- keeps
                    // the next item from being skipped.
                    for (int i = 0; i < presenter.shareItems.size(); i++) {
                        GroupItem item = presenter.shareItems.get(i);
                        if (item.getListingType() == 1) {
                            presenter.currentLevel = 2;
                            ArrayList<GroupItem> subItems = presenter.buildListingTree(item.getId(), lvDatas);
                            if (subItems.size() <= 0) {
                                presenter.shareItems.remove(item);
                                i--;
                            } else {
                                item.setSubItems(subItems);
                            }
                        }
                    }
                }
                presenter.expandSubItems(presenter.shareItems);
            }
            GroupItem addItem = new GroupItem(presenter.currentUserId, presenter.activity2.getString(R.string.new_create_label), "",
                    0, null, true);

            String url = "";
            if (!TextUtils.isEmpty(url)){
                addItem.setBackground(url);
            }else {
                addItem.setBackground(AppUtils.findAssetName(presenter.activity, "bg", "pic1.png"));
            }
            // The create-new entry is inserted at index 0 after sorting, so it always comes first.
            presenter.shareItems.add(0, addItem);
        }
        // The list is saved as JSON on every non-empty emission, repeats included.
        AppPrefs.saveHomeAllData(new Gson().toJson(presenter.shareItems));
        presenter.showMoveToList(presenter.shareItems);
    }

    public GroupListObserver(MoveToDialog presenter) {
        this.presenter = presenter;
    }
}
