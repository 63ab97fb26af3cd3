package app.ui.listener;

import com.yanzhenjie.permission.Action;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity.GalleryCallback;

import java.util.List;

/**
 * Runs when storage permission is granted and opens the album picker from the scan screen.
 */
public final class StoragePermissionGrantListener implements Action {

    public final GalleryCallback owner;

    public StoragePermissionGrantListener(GalleryCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(Object o) {
        GalleryCallback callback = this.owner;
        List<String> granted = (List<String>) o;

        ScanQrCodeActivity.openAlbum(callback.parent.activity);
    }
}
