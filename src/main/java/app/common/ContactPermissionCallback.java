package app.common;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.util.CommonUtils;

import java.util.List;

/**
 * Handles the list passed to onAction(Object) on the READ_CONTACTS request started from
 * ToMailTextWatcher.
 */
public final class ContactPermissionCallback implements Action {
    public final ToMailTextWatcher textWatcher;

    public ContactPermissionCallback(ToMailTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public final void onAction(Object permissions) {
        List list = (List) permissions;
        // Shows the centered toast only when a permission in this list may no longer be asked for.
        if (AndPermission.hasAlwaysDeniedPermission(textWatcher.editText.getContext(), list)) {
            CommonUtils.showCenteredToast("请到应用管理打开权限哦～");
        }
    }
}
