/*
 * Cancel handler: hides the voice input overlay and resets its views without passing anything to
 * the create-event callback.
 */
package app.common;

import android.view.View;

import com.rallarex.todolist.widget.VoiceInputView;

public class VoiceCancelClickListener implements View.OnClickListener {
  public final VoiceInputView view;

  public VoiceCancelClickListener(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View v) {
    this.view.setVisibility(View.INVISIBLE);
    VoiceInputView.resetViews(this.view);
  }
}
