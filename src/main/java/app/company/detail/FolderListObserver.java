/*
 * Rebuilds the folder choices of SelectProActivity whenever the observed listing data changes. It
 * puts a "无" entry first, then appends the observed folders plus a "新建文件夹" entry when fromType is
 * not 3 or 4. It marks the entry matching folderId as selected and drops the folder under update.
 * It pushes the list to the adapter only in personal mode.
 */
package app.company.detail;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.company.SelectProActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹列表更新情况
 */
public class FolderListObserver implements Observer<List<ListingData>> {

    public final SelectProActivity activity;

    public FolderListObserver(SelectProActivity selectProActivity) {
        this.activity = selectProActivity;
    }

    @Override
    public void onChanged(List<ListingData> listingDataList) {
        SelectProActivity selectProActivity = this.activity;
        selectProActivity.allListings = new ArrayList<>();
        ListingData noneEntry = new ListingData();
        noneEntry.setListingName("无");
        noneEntry.setUuid("");
        // With fromType 1 and no folderId, the "无" entry starts selected and becomes
        // selectedListing.
        if (selectProActivity.fromType == 1 && TextUtils.isEmpty(selectProActivity.folderId)) {
            noneEntry.setSelected(true);
            selectProActivity.selectedListing = noneEntry;
        }
        selectProActivity.allListings.add(noneEntry);
        int fromType = selectProActivity.fromType;

        if (fromType != 3 && fromType != 4) {
            ListingData newFolderEntry = new ListingData();
            newFolderEntry.setShowtype(1);
            newFolderEntry.setListingName("新建文件夹");
            // The entry is added to the observed list itself, so it lands after the folders and
            // the caller's list grows by one on each change.
            listingDataList.add(newFolderEntry);
        }

        if (!TextUtils.isEmpty(selectProActivity.folderId)) {
            for (int j = 0; j < listingDataList.size(); j++) {
                // If several entries share folderId, all are marked selected and the last one
                // becomes selectedListing.
                if (TextUtils.equals(listingDataList.get(j).getUuid(), selectProActivity.folderId)) {
                    listingDataList.get(j).setSelected(true);
                    selectProActivity.selectedListing = listingDataList.get(j);
                }
            }

        }

        for (int j = 0; j < listingDataList.size(); j++) {
            selectProActivity.allListings.add(listingDataList.get(j));
        }
        if (!TextUtils.isEmpty(selectProActivity.updateFolderId)) {
            // i-- after remove keeps the index on the element that shifted into the freed slot.
            // The folder being updated is removed and is not offered, and neither are its
            // descendants.
            for (int i = 0; i < selectProActivity.allListings.size(); i++) {
                if (TextUtils.equals(selectProActivity.allListings.get(i).getUuid(), selectProActivity.updateFolderId)) {
                    selectProActivity.allListings.remove(i);
                    i--;
                    selectProActivity.removeDescendants(selectProActivity.updateFolderId);
                }
            }
        }

        // Outside personal mode, allListings is still rebuilt but is not handed to the adapter
        // here.
        if (selectProActivity.isPersonalMode) {
            selectProActivity.adapter.setList(selectProActivity.allListings);
        }

    }
}
