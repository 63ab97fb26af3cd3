package app.common;

import com.rallarex.todolist.widget.VoiceInputView;

public class RecordPermissionRequester implements q.r.b.a_2<q.m_2> {
  public final VoiceInputView view;

    public RecordPermissionRequester(VoiceInputView voiceInputView) {
        this.view = voiceInputView;
    }

  @Override
  public q.m_2 invoke() {
    requestRecordPermission();
    return null;
  }

  private void requestRecordPermission() {
    // Asks for RECORD_AUDIO. RecordPermissionCallback handles the outcome.
    a.m.a.h_2 permissions = new a.m.a.h_2(this.view.getContext());
    permissions.b("android.permission.RECORD_AUDIO");
    permissions.c(new RecordPermissionCallback(this));
  }
}
