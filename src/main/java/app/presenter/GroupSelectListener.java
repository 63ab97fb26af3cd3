/*
 * Reacts to a group picked in the group list dialog. It records the choice on TaskEditPresenter
 * and checks whether the choice is the inbox listing stored in AppPrefs. When it is another group,
 * it copies that group's name into defaultGroup's parent name. Finally it tells the TaskGroupView
 * about the item and the flag.
 */
package app.presenter;

import android.text.TextUtils;

import com.rallarex.todolist.ui.home.model.GroupItem;

import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;
import app.view.TaskGroupView;

public final class GroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final TaskEditPresenter presenter;

    public GroupSelectListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.ui.dialog.GroupListPresenter.OnGroupItemSelectListener
    public final void onGroupItemSelected(GroupItem groupItem) {
        TaskEditPresenter taskEditPresenter = this.presenter;
        // A null selection is ignored: nothing is stored and the view is not updated.
        if (groupItem != null) {
            taskEditPresenter.selectedGroup = groupItem;
            // whether the chosen group differs from the default group
            boolean isOtherGroup = !TextUtils.equals(groupItem.getId(), AppPrefs.getInboxListingId());
            if (isOtherGroup) {
                // Only a non-inbox choice renames the parent. Picking the inbox keeps the earlier
                // name, and TextUtils.equals also treats two null ids as the same, giving false.
                taskEditPresenter.defaultGroup.setParentItemName(groupItem.getContent());
            }
            ((TaskGroupView) taskEditPresenter.view).updateGroupItem(groupItem, isOtherGroup);
        }
    }
}
