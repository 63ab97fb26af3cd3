/*
 * Permission callback for SharedPhoneActivity. Once permission is granted, it opens the system
 * contact picker with ACTION_PICK on the contacts URI. The chosen contact comes back to the
 * activity with request code 1231.
 */
package app.ui.shared.listener;

import android.content.Intent;
import android.provider.ContactsContract;

import com.rallarex.todolist.ui.shared.SharedPhoneActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class ContactPickPermissionListener implements OnPermissionCallback {

    public final SharedPhoneActivity sharedPhoneActivity;
    public ContactPickPermissionListener(SharedPhoneActivity sharedPhoneActivity) {
        this.sharedPhoneActivity = sharedPhoneActivity;
    }

    @Override
    public void onGranted(List<String> grantedList, boolean all) {
        // 权限已授予，打开通讯录选择联系人
        sharedPhoneActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                1231);
    }

}
