/*
 * Opens the QR code scan screen from the home screen once the requested permissions are reported
 * as granted; no denial handler is overridden here.
 */
package app.ui.listener;

import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity;

import java.util.List;

public class PermissionRequestCallback implements OnPermissionCallback {
  public final HomeActivity activity;

  public PermissionRequestCallback(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted(List<String> permissions, boolean all) {
    // The all flag is not checked, so the scan screen opens even when only some of the permissions
    // were granted.
    HomeActivity home = this.activity;
    Intent intent = new Intent(home, ScanQrCodeActivity.class);
    home.startActivity(intent);
  }

}
