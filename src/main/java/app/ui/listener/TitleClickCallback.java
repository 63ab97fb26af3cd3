/*
 * Handles the screen's title bar: the left button goes back, the extra right button opens search,
 * and the right button toggles a MenuPopup that is created once and kept on the activity.
 */
package app.ui.listener;

import app.common.EmptyHomeTitleListener;
import app.presenter.AppUtils;
import app.ui.popup.MenuPopup;
import app.util.AppPrefs;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;

/**
 * 标题操作链接
 */
public class TitleClickCallback extends EmptyHomeTitleListener {

    public final WithPermissionBFSActivity activity;

    public TitleClickCallback(WithPermissionBFSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        activity.onBackPressed();
    }

    @Override
    public void onRightClicked() {
        if (activity.datePickerHelper == null) {
            activity.datePickerHelper = new MenuPopup(activity);
        }
        // The listener is reattached on every click, whether the popup is new or reused.
        activity.datePickerHelper.setOnOperationListener(activity);

        if (activity.datePickerHelper.isShowing()) {
            activity.datePickerHelper.dismiss();
        } else {
            // Users with getIsManager() == 1 get item set 8 and everyone else gets set 9; the
            // popup is anchored to titleLayout.
            if (AppPrefs.getIsManager() == 1) {
                activity.datePickerHelper.showItems(8);
            } else {
                activity.datePickerHelper.showItems(9);
            }
            activity.datePickerHelper.showAt(activity.titleLayout);
        }
    }

    @Override
    public void onROneClicked() {
        AppUtils.startSearch(activity);
    }
}
