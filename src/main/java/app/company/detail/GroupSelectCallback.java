/*
 * Applies a list picked in the group dialog to the company task. It stores the group id and name
 * on the task, shows the name, and sets the list icon.
 */
package app.company.detail;

import app.presenter.AppUtils;
import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class GroupSelectCallback implements GroupListPresenter.OnGroupItemSelectListener {
    public final CompanyTaskDetailActivity activity;

    public GroupSelectCallback(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupItemSelected(GroupItem group) {
        if (group != null) {
            String id = group.getId();
            activity.task.setProject_uuid(id);
            activity.task.setProject_name(group.getContent());
            activity.detailListTv.setText(group.getContent());
            // The inbox listing gets a fixed postbox drawable, picked by theme, and every other
            // group loads its emoji icon. The id must be non-null here, or equals throws
            // NullPointerException.
            if (id.equals(AppPrefs.getInboxListingId())) {
                if (AppPrefs.isTheme12()) {
                    activity.detailListIv.setImageResource(R.drawable.ic_postbox_old);
                } else {
                    activity.detailListIv.setImageResource(R.drawable.ic_postbox);
                }
            } else {
                AppUtils.loadEmojiImage(activity, group.getIcon(), activity.detailListIv);
            }
        }
    }
}
