package app.common;

import a.r.a.a_2;

import app.util.CommonUtils;

import java.util.List;

/**
 * Handles the list passed to a(Object) on the READ_CONTACTS request started from
 * ToMailTextWatcher.
 */
public final class ContactPermissionCallback implements a_2 {
    public final ToMailTextWatcher textWatcher;

    public ContactPermissionCallback(ToMailTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    @Override
    public final void a(Object obj) {
        ToMailTextWatcher watcher = textWatcher;
        List list = (List) obj;
        // Shows the centered toast only when a.r.a.b.c returns true for this list.
        if (a.r.a.b.c(a.r.a.b.b(watcher.editText.getContext()), list)) {
            CommonUtils.showCenteredToast("请到应用管理打开权限哦～");
        }
    }
}
