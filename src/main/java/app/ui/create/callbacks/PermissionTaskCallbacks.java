package app.ui.create.callbacks;

import ui.timepicker.ContactsHost;
import app.presenter.BuyVipPricePresenter;
import app.presenter.VipPriceListCallback;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Contacts callback that stores the permission flag, clears the alarm on retry and fetches the
 * price list on request.
 */
public class PermissionTaskCallbacks implements ContactsHost.ContactsCallback {

    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskCallbacks(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setPermissionFlag(boolean isPermission) {
        // Stored as the activity's phone-notice flag.
        activity.isPhoneNotice = isPermission;
    }

    @Override
    public void onRetry() {
        activity.clearAlarm();
    }

    @Override
    public void onRequestPermission() {
        // The activity's presenter must be a BuyVipPricePresenter, or this cast throws.
        BuyVipPricePresenter presenter = (BuyVipPricePresenter) activity.presenter;
        presenter.request(presenter.api.getDialOrderSetting(), new VipPriceListCallback(presenter));
    }
}
