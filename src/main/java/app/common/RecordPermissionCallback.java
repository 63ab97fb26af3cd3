/*
 * Handles the outcome of a microphone permission request, telling the user through a centered
 * toast to enable recording in app management when the request is denied.
 */
package app.common;

import app.util.CommonUtils;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class RecordPermissionCallback implements OnPermissionCallback {

  public RecordPermissionCallback(RecordPermissionRequester requester) {
  }

  /**
   * Only this method reacts; onGranted does nothing.
   */
  @Override
  public void onDenied(List<String> list, boolean never) {
    // The never flag is not checked, so the same toast appears whether or not the system will ask
    // again.
    CommonUtils.showCenteredToast("请到应用管理打开录音权限哦～");
  }

  @Override
  public void onGranted(List<String> list, boolean all) {
  }
}
