package ui.timepicker;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Continue of the contacts permission dialog: asks for both contact permissions and, once both are
 * granted, adds the assistant contact on a new thread, as ContactsCheckListener does.
 */
public final class DialogCallback implements Function0<Unit> {
    public final ContactsHost owner;

    @Override
    public final Unit invoke() {
        XXPermissions.with(owner.context)
                .permission("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all)
                            (new Thread(new PrivacyHelpRunnable(owner))).start();
                    }
                });
        return Unit.INSTANCE;
    }

    public DialogCallback(ContactsHost owner) {
        this.owner = owner;
    }
}
