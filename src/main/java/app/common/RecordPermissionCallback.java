package app.common;

import app.util.CommonUtils;

import java.util.List;

public class RecordPermissionCallback implements a.m.a.d {

  /**
   * The requester argument is not kept.
   */
  public RecordPermissionCallback(RecordPermissionRequester requester) {
  }

  /**
   * Only this method reacts; b() does nothing.
   */
  @Override
  public void a(List<String> list, boolean never) {
    CommonUtils.showCenteredToast("请到应用管理打开录音权限哦～");
  }

  @Override
  public void b(List<String> list, boolean all) {
  }
}
