/*
 * Applies a list chosen in the group dialog to the quick-add screen: it records the list id, sets
 * the list icon and shows the list name. The inbox list gets a fixed postbox drawable chosen by
 * isTheme12, while any other list loads its own emoji icon.
 */
package app.notification;

import app.presenter.AppUtils;
import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;

import android.text.TextUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

public final class GroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final FastAddTaskActivity activity;

    public GroupSelectListener(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        // A null selection leaves the current list id, icon and name untouched.
        if (item != null) {
            // 判断所选分组是否为收件箱
            String id = item.getId();
            // TextUtils.equals treats two nulls as equal, so an item with a null id counts as the
            // inbox only when the stored inbox id is also null.
            if (!TextUtils.equals(id, AppPrefs.getInboxListingId())) {
                // 记录下已选择清单的id值
                activity.listingId = id;
                // 并加载此分组的图标
                AppUtils.loadEmojiImage(activity, item.getIcon(), activity.ivListIcon);
            } else {
                // 记录下收件箱清单的id
                activity.listingId = AppPrefs.getInboxListingId();
                if (AppPrefs.isTheme12()) {
                    activity.ivListIcon.setImageResource(R.drawable.ic_postbox_old);
                } else {
                    activity.ivListIcon.setImageResource(R.drawable.ic_postbox);
                }
            }
            activity.tvListName.setText(item.getContent());
        }
    }
}
