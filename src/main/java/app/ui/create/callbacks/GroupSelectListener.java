package app.ui.create.callbacks;

import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.ui.dialog.GroupListPresenter;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * Applies a group picked from the list dialog to the new-task screen: group id, tag views, icon
 * and name.
 */
public final class GroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public GroupSelectListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // app.ui.dialog.GroupListPresenter.OnGroupItemSelectListener
    public final void onGroupItemSelected(GroupItem groupItem) {
        WithPermissionNewTaskActivity activity = this.activity;
        // A null selection leaves the screen unchanged.
        if (groupItem != null) {
            activity.groupId = groupItem.getId();
            // Must run before isCompanyGroup is updated below, since the old flag is compared.
            // Tags are reset only when the company flag changes.
            if (activity.isCompanyGroup != groupItem.isCompany()) {
                activity.resetTags();
            }
            if (groupItem.isCompany()) {
                activity.isCompanyGroup = true;
                // company groups only show the tag views when tags may be edited
                if (activity.canEditTags) {
                    // The delete icon and tag row are shown only when tags exist. With no tags,
                    // their visibility stays as it was.
                    if (activity.taskTagLayout.getChildCount() > 0) {
                        activity.delTagIv.setVisibility(0);
                        activity.taskTagLayout.setVisibility(0);
                    }
                    activity.ivAddTag.setVisibility(0);
                } else {
                    activity.delTagIv.setVisibility(8);
                    activity.ivAddTag.setVisibility(8);
                    activity.taskTagLayout.setVisibility(8);
                }
            } else {
                activity.isCompanyGroup = false;
                if (activity.taskTagLayout.getChildCount() > 0) {
                    activity.delTagIv.setVisibility(0);
                    activity.taskTagLayout.setVisibility(0);
                }
                activity.ivAddTag.setVisibility(0);
            }
            // The default group gets a fixed image resource and leaves the task's parent item name
            // untouched. Any other group sets both from the group.
            if (!TextUtils.equals(activity.groupId, AppPrefs.getDefaultGroupId())) {
                activity.taskModel.setParentItemName(groupItem.getContent());
                AppUtils.loadIcon(activity, groupItem.getIcon(), activity.selectedGroupIv);
            } else {
                activity.selectedGroupIv.setImageResource(2131231222);
            }
            // The name label is set for every group, the default one included.
            activity.selectedGroupTv.setText(groupItem.getContent());
        }
    }
}
