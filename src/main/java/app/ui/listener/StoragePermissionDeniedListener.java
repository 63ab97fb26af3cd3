package app.ui.listener;

import app.util.CommonUtils;

import com.rallarex.todolist.ui.home.ScanQrCodeActivity;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity.GalleryCallback;

import java.util.List;

/**
 * Runs when storage permission is denied on the scan screen.
 */
public final class StoragePermissionDeniedListener implements a.r.a.a_2 {

    public final GalleryCallback owner;

    public StoragePermissionDeniedListener(GalleryCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object o) {
        GalleryCallback callback = this.owner;
        List<String> denied = (List<String>) o;

        ScanQrCodeActivity activity = callback.parent.activity;
        // The settings hint is shown only when a.r.a.b.c returns true for the denied permissions;
        // otherwise nothing happens.
        if (a.r.a.b.c(new a.r.a.j.a_2(activity), denied)) {
            CommonUtils.showCenteredToast("没有权限，请到应用管理打开存储权限");
        }
    }
}
