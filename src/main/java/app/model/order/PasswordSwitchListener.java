package app.model.order;

import app.util.AppPrefs;

import android.widget.CompoundButton;

import com.rallarex.todolist.ui.setting.PasswordLockActivity;
import com.tencent.mmkv.MMKV;

/**
 * The password-lock switch. Turning it off drops the lock flag and the stored password; turning
 * it on shows the password rows, or opens the setup screen while no password is stored.
 */
public final class PasswordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordLockActivity activity;

    public PasswordSwitchListener(PasswordLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            AppPrefs.setLocked(false);
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("savelockpassword", "");
        }
        activity.updatePasswordViews(isChecked);
    }
}
