/*
 * Handles title-bar taps on a second-level label task list: the left button goes back, the first
 * right button opens search, and the right button toggles a sort menu popup.
 */
package app.company.listener;

import app.common.EmptyHomeTitleListener;
import app.presenter.AppUtils;
import app.ui.popup.MenuPopup;
import app.util.AppPrefs;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;

/**
 * 二级标签页 Title 操作回调。
 */
public class Level2ActionCallback extends EmptyHomeTitleListener {

    public final Level2LabelTaskListActivity activity;

    public Level2ActionCallback(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onROneClicked() {
        AppUtils.startSearch(activity);
    }

    @Override
    public void onRightClicked() {
        // The popup is built once, stored on the activity and given the activity as its operation
        // listener.
        if (activity.sortBar == null) {
            activity.sortBar = new MenuPopup(activity);
            activity.sortBar.setOnOperationListener(activity);
        }

        // A tap while the popup is showing only closes it.
        if (activity.sortBar.isShowing()) {
            activity.sortBar.dismiss();
            return;
        }

        // A modifyPermission of 1 shows item set 6, and any other value shows set 10.
        if (activity.modifyPermission == 1) {
            activity.sortBar.showItems(6);
        } else {
            activity.sortBar.showItems(10);
        }

        // The order type saved for this label's uuid is preselected before the popup is shown at
        // the title layout.
        activity.sortBar.setSelectedIndex(AppPrefs.getCompanyLabelOrderType(activity.label.getUuid()));
        activity.sortBar.showAt(activity.titleLayout);
    }
}
