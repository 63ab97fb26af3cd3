/*
 * Applies a group chosen in the group list dialog to the WithPermissionNewTaskActivity screen. It
 * records the group id and resets tags when switching between company and non-company groups. It
 * then sets isRemote and the tag view visibility from the group kind and the activity's isCompany
 * flag. Finally it updates the selected group's icon and name.
 */
package app.ui.create.callbacks;

import android.view.View;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.ui.dialog.GroupListPresenter;

import android.text.TextUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class GroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public GroupSelectListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // app.ui.dialog.GroupListPresenter.OnGroupItemSelectListener
    public final void onGroupItemSelected(GroupItem groupItem) {
        WithPermissionNewTaskActivity activity = this.activity;
        // A null selection is ignored and leaves every field as it was.
        if (groupItem != null) {
            activity.listingId = groupItem.getId();
            // Must run before isRemote is updated below, since the old flag is compared.
            // Tags are reset only when the company flag changes.
            if (activity.isRemote != groupItem.isCompany()) {
                activity.clearTags();
            }
            if (groupItem.isCompany()) {
                activity.isRemote = true;
                // company groups only show the tag views when tags may be edited
                if (activity.isCompany) {
                    // The tag list and its delete icon appear only if tags are already present,
                    // while the add icon is always shown in this branch.
                    if (activity.taskTagLayout.getChildCount() > 0) {
                        activity.delTagIv.setVisibility(View.VISIBLE);
                        activity.taskTagLayout.setVisibility(View.VISIBLE);
                    }
                    activity.ivAddTag.setVisibility(View.VISIBLE);
                } else {
                    activity.delTagIv.setVisibility(View.GONE);
                    activity.ivAddTag.setVisibility(View.GONE);
                    activity.taskTagLayout.setVisibility(View.GONE);
                }
            } else {
                // Non-company groups always allow adding tags, and any existing tags stay visible.
                activity.isRemote = false;
                if (activity.taskTagLayout.getChildCount() > 0) {
                    activity.delTagIv.setVisibility(View.VISIBLE);
                    activity.taskTagLayout.setVisibility(View.VISIBLE);
                }
                activity.ivAddTag.setVisibility(View.VISIBLE);
            }
            // The inbox group gets the fixed inbox drawable and does not set the parent item name;
            // any other group loads its icon through AppUtils.loadEmojiImage.
            if (!TextUtils.equals(activity.listingId, AppPrefs.getInboxListingId())) {
                activity.group.setParentItemName(groupItem.getContent());
                AppUtils.loadEmojiImage(activity, groupItem.getIcon(), activity.selectedGroupIv);
            } else {
                activity.selectedGroupIv.setImageResource(R.drawable.ic_inbox_save);
            }
            // The name label is set for every non-null group, the inbox included.
            activity.selectedGroupTv.setText(groupItem.getContent());
        }
    }
}
