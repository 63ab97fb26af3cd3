/*
 * Builds the shared-list groups that the quick-cleaning move-to picker offers once the
 * shared-with-me data has loaded. Each ShareWithMeModel of type "1" or "2" becomes a GroupItem
 * carrying the model's permission flags and common fields. Other types are skipped. Groups are
 * collected in the activity's tagGroups and then expanded. When the move-to adapter exists, a
 * fixed header item is added, the groups are appended to groupList and the adapter is refreshed. A
 * null list returns before any of this.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ShareListCallback;
import app.ui.widget.AppHelper;

/**
 * 快速整理页面：
 * 加载共享清单数据
 */
public final class QuickCleaningShareCallback implements ShareListCallback {
    public final QuickCleaningActivity activity;
    public final ArrayList groupList;

    public QuickCleaningShareCallback(QuickCleaningActivity quickCleaningActivity, ArrayList groupList) {
        this.activity = quickCleaningActivity;
        this.groupList = groupList;
    }

    @Override
    public final void onShareListLoaded(List list) {
        QuickCleaningActivity quickCleaningActivity = this.activity;
        if (list == null) {
            return;
        }

        for (ShareWithMeModel shareWithMeModel : (List<ShareWithMeModel>) list) {
            String type = shareWithMeModel.getType();
            int level = shareWithMeModel.getLevel();
            GroupItem tag = null;
            if (TextUtils.equals(type, "1")) {
                tag = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 2, null, false);
                tag.setPermission(shareWithMeModel.getPermission());
                tag.setModify_project(shareWithMeModel.getModify_project());
                tag.setDel_project(shareWithMeModel.getDel_project());
                tag.setAdd_list_per(shareWithMeModel.getAdd_list_per());
                tag.setModify_list_per(shareWithMeModel.getModify_list_per());
                tag.setDel_list_per(shareWithMeModel.getDel_list_per());
            } else if (TextUtils.equals(type, "2")) {
                tag = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 0, null, false);
                tag.setType(1);
                tag.setPermission(shareWithMeModel.getPermission());
                tag.setModify_list_per(shareWithMeModel.getModify_list_per());
                tag.setDel_list_per(shareWithMeModel.getDel_list_per());
                tag.setAdd_todo_per(shareWithMeModel.getAdd_todo_per());
                tag.setModify_todo_per(shareWithMeModel.getModify_todo_per());
                tag.setDel_todo_per(shareWithMeModel.getDel_todo_per());
            }
            if (tag == null) {
                continue;
            }
            tag.setLevel(level);
            // listingType is parsed from type, so it is 1 or 2 here. getIs_share must also be a
            // decimal integer string, or Integer.parseInt throws NumberFormatException and stops
            // the loop.
            tag.setListingType(Integer.parseInt(type));
            tag.setBelongProId(shareWithMeModel.getP_uuid());
            tag.setBackground(shareWithMeModel.getBackground());
            tag.setIsShared(Integer.parseInt(shareWithMeModel.getIs_share()));
            List children = shareWithMeModel.getLists();
            if (TextUtils.equals(type, "1") && children == null) {
                ArrayList tipsList = new ArrayList<>();
                children = tipsList;
                ShareWithMeModel tips = AppHelper.createShareModel("TIPS");
                AppHelper.shareLevelAndAdd(shareWithMeModel, 1, tips, tipsList, tips);
            }
            // Only a type "2" entry with no lists can reach here. It is added as a leaf group with
            // no sub-items.
            if (children == null) {
                quickCleaningActivity.tagGroups.add(tag);
                continue;
            }
            // A type "1" group is added only when buildShareGroups returns at least one sub-group.
            // A type "2" entry that carries its own lists fails this check and is not added.
            if (tag.getListingType() == 1) {
                ArrayList sharePros = quickCleaningActivity.buildShareGroups(shareWithMeModel);
                if (sharePros != null && sharePros.size() > 0) {
                    tag.setSubItems(sharePros);
                    quickCleaningActivity.tagGroups.add(tag);
                }
            }
        }

        quickCleaningActivity.expandSubItems(quickCleaningActivity.tagGroups);

        // The header item with id "-2" goes into the adapter's items before the groups are
        // appended to groupList. Nothing here is shown when moveToAdapter is still null.
        if (quickCleaningActivity.moveToAdapter != null) {
            GroupItem oneShareModel = new GroupItem("-2", "企业清单", "", 0, null, false);
            quickCleaningActivity.moveToAdapter.items.add(oneShareModel);
            groupList.addAll(quickCleaningActivity.tagGroups);
            quickCleaningActivity.moveToAdapter.notifyDataSetChanged();
        }
    }
}
