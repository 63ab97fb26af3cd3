/*
 * Function object that Kotlin code can invoke to request the RECORD_AUDIO permission through
 * XXPermissions, using the voice view's context, with the result handled by
 * RecordPermissionCallback.
 */
package app.common;

import com.hjq.permissions.XXPermissions;
import com.rallarex.todolist.widget.VoiceInputView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RecordPermissionRequester implements Function0<Unit> {
  public final VoiceInputView view;

    public RecordPermissionRequester(VoiceInputView voiceInputView) {
        this.view = voiceInputView;
    }

  @Override
  public Unit invoke() {
    requestRecordPermission();
    return null;
  }

  private void requestRecordPermission() {
    // The view's context is used for the request, so the view must be attached when invoke runs.
    XXPermissions permissions = XXPermissions.with(this.view.getContext());
    permissions.permission("android.permission.RECORD_AUDIO");
    permissions.request(new RecordPermissionCallback(this));
  }
}
