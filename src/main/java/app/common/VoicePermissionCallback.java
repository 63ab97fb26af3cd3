/*
 * Handles a permission result list: when AndPermission reports any of the permissions as always
 * denied, it shows a toast pointing the user to app management and hides the voice view; otherwise
 * it does nothing.
 */
package app.common;

import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import app.util.CommonUtils;

import com.rallarex.todolist.widget.VoiceInputView;

import java.util.List;

public final class VoicePermissionCallback implements Action {
  public final VoiceInputView view;

  public VoicePermissionCallback(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override
  public final void onAction(Object permissions) {
    // The raw Object is cast to a raw List, so the caller must deliver the permission list as the
    // action's data.
    List list = (List) permissions;
    if (AndPermission.hasAlwaysDeniedPermission(this.view.getContext(), list)) {
      CommonUtils.showCenteredToast("请到应用管理打开权限哦～");
      this.view.setVisibility(View.INVISIBLE);
    }
  }
}
