package app.common;

import a.r.a.a_2;

import app.util.CommonUtils;

import com.rallarex.todolist.widget.VoiceInputView;

import java.util.List;

public final class VoicePermissionCallback implements a_2 {
  public final VoiceInputView view;

  public VoicePermissionCallback(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override
  public final void a(Object obj) {
    List list = (List) obj;
    if (a.r.a.b.c(a.r.a.b.b(this.view.getContext()), list)) {
      CommonUtils.showCenteredToast("请到应用管理打开权限哦～");
      this.view.setVisibility(4);
    }
  }
}
