package ui.timepicker;

import android.widget.CompoundButton;

import app.ui.dialog.PermissionDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;

import com.hjq.permissions.XXPermissions;

/**
 * Reacts to the contacts toggle. Only a change to checked is handled, and the permission check
 * runs on each such change.
 */
public final class ContactsCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    public final ContactsHost owner;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked)
            return;

        // With both contact permissions granted, the contact write runs on a new thread to keep it
        // off the main thread. Otherwise a dialog explains the need and continues through
        // DialogCallback.
        if (XXPermissions.isGranted(owner.context, "android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"))
            (new Thread(new PrivacyHelpRunnable(owner))).start();
        else {
            PermissionDialog dialog = new PermissionDialog(owner.context);
            dialog.setHint("需要打开读写通讯录权限才能更好的使用电话提醒功能。");
            dialog.onContinue = new DialogCallback(owner);
            dialog.show();
        }
        // With no phone reminders left the switch is reset to unchecked. In company mode only a
        // manager (getIsManager() == 1) reaches onPhoneRemindRequested; everyone else gets a toast.
        if (owner.count == 0) {
            owner.phoneSwitch.setChecked(false);
            if (owner.companyMode) {
                if (AppPrefs.getIsManager() == 1) {
                    ContactsHost.ContactsCallback callback = owner.callback;
                    if (callback != null)
                        callback.onPhoneRemindRequested();
                } else
                    CommonUtils.showCenteredToast("请联系管理员购买次数");
            } else {
                ContactsHost.ContactsCallback callback = owner.callback;
                if (callback != null)
                    callback.onPhoneRemindRequested();
            }
        }
    }

    public ContactsCheckListener(ContactsHost owner) {
        this.owner = owner;
    }
}
