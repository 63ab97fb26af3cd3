/*
 * Called when the QR scanning screen is granted storage permission; it ignores the list of granted
 * permissions and opens the image picker for that activity.
 */
package app.ui.listener;

import com.yanzhenjie.permission.Action;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity;

import java.util.List;

public final class StoragePermissionGrantListener implements Action {

    public final ScanQrCodeActivity owner;

    public StoragePermissionGrantListener(ScanQrCodeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(Object o) {
        List<String> granted = (List<String>) o;

        ScanQrCodeActivity.openImagePicker(owner);
    }
}
