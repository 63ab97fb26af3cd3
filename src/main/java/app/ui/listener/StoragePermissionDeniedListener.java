package app.ui.listener;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import app.util.CommonUtils;

import com.rallarex.todolist.ui.home.ScanQrCodeActivity;

import java.util.List;

/**
 * Runs when storage permission is denied on the scan screen.
 */
public final class StoragePermissionDeniedListener implements Action {

    public final ScanQrCodeActivity owner;

    public StoragePermissionDeniedListener(ScanQrCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(Object o) {
        List<String> denied = (List<String>) o;

        ScanQrCodeActivity activity = owner;
        // The settings hint is shown only when one of the denied permissions may no longer be asked
        // for; otherwise nothing happens.
        if (AndPermission.hasAlwaysDeniedPermission(activity, denied)) {
            CommonUtils.showCenteredToast("没有权限，请到应用管理打开存储权限");
        }
    }
}
