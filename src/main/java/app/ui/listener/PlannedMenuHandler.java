/*
 * Handles the planned screen's title bar buttons. Left finishes the activity, the right-one button
 * opens search, and the right-three button does nothing. The right button toggles a menu popup.
 */
package app.ui.listener;

import app.util.AppUtils;
import app.common.EmptyHomeTitleListener;
import app.ui.popup.MenuPopup;

import com.rallarex.todolist.ui.home.PlannedActivity;

public class PlannedMenuHandler extends EmptyHomeTitleListener {
    public final PlannedActivity activity;

    public PlannedMenuHandler(PlannedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClicked() {
        // Clicks rejected by isClickAllowed are ignored.
        if (!AppUtils.isClickAllowed()) return;
        // The popup is created once and reused, with the activity as its operation listener.
        if (activity.popupWindow == null) {
            activity.popupWindow = new MenuPopup(activity);
            activity.popupWindow.setOnOperationListener(activity);
        }
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        } else {
            activity.popupWindow.showItems(4);
            activity.popupWindow.showAt(activity.plannedTitle);
        }
    }

    @Override
    public void onLeftClicked() {
        activity.finish();
    }

    @Override
    public void onROneClicked() {
        app.presenter.AppUtils.startSearch(activity);
    }

    @Override
    public void onRight3Clicked() {
    }
}
