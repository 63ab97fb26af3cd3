/*
 * When the permission request succeeds, opens the system contact picker from the send screen and
 * waits for its result.
 */
package app.model.order;

import android.content.Intent;
import android.provider.ContactsContract;

import com.rallarex.todolist.ui.setting.SendActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class SendPermissionCallback implements OnPermissionCallback {

    public final SendActivity activity;

    public SendPermissionCallback(SendActivity sendActivity) {
        this.activity = sendActivity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // The result comes back to the activity's onActivityResult with request code 1231, so that
        // handler must check for the same number. The allGranted flag is not read.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1231);
    }

}
