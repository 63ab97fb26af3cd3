/*
 * Applies a parent listing picked in the group list to the task detail screen: it stores the
 * listing id, shows the listing's name and sets its icon. A null item leaves everything unchanged.
 */
package app.ui.listener;

import app.presenter.AppUtils;
import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.Objects;

public final class ParentItemSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final TaskDetailActivity activity;

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        Objects.requireNonNull(activity);
        if (item != null) {
            activity.listingId = item.getId();
            activity.listingItem.setParentItemName(item.getContent());
            activity.detailListTv.setText(item.getContent());
            // The inbox listing uses a fixed drawable chosen by the theme-12 preference. Any other
            // listing loads its own icon string into the same view.
            if (activity.listingId.equals(AppPrefs.getInboxListingId())) {
                if (AppPrefs.isTheme12()) {
                    activity.detailListIv.setImageResource(R.drawable.bg_task_inbox_theme12);
                } else {
                    activity.detailListIv.setImageResource(R.drawable.bg_task_inbox);
                }
            } else {
                AppUtils.loadEmojiImage(activity, item.getIcon(), activity.detailListIv);
            }
        }
    }

    public ParentItemSelectListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
