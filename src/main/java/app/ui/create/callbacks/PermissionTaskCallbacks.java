package app.ui.create.callbacks;

import ui.timepicker.ContactsHost;
import app.presenter.BuyVipPricePresenter;
import app.presenter.VipPriceListCallback;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Contacts callback that stores the phone-notice flag, clears the alarm when the reminder is
 * removed and fetches the price list when more phone reminders are asked for.
 */
public class PermissionTaskCallbacks implements ContactsHost.ContactsCallback {

    public final WithPermissionNewTaskActivity activity;

    public PermissionTaskCallbacks(WithPermissionNewTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneRemindChecked(boolean isPermission) {
        // Stored as the activity's phone-notice flag.
        activity.isPhoneNotice = isPermission;
    }

    @Override
    public void onRemindRemoved() {
        activity.clearAlarm();
    }

    @Override
    public void onPhoneRemindRequested() {
        // The activity's presenter must be a BuyVipPricePresenter, or this cast throws.
        BuyVipPricePresenter presenter = (BuyVipPricePresenter) activity.presenter;
        presenter.subscribe(presenter.api.getDialOrderSetting(), new VipPriceListCallback(presenter));
    }
}
