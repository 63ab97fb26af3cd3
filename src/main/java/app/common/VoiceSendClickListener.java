/*
 * Send handler: passes the result text, date and recurrence rule to the create-event callback with
 * the last flag true, then hides the overlay. Unlike confirm, it also clears the result text and
 * makes the tip and prompt visible again before resetViews runs.
 */
package app.common;

import android.view.View;

import com.rallarex.todolist.widget.VoiceInputView;

public class VoiceSendClickListener implements View.OnClickListener {
  public final VoiceInputView view;

  public VoiceSendClickListener(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View v) {
    VoiceInputView.CreateEventCallback callback = view.createEventCallback;
    if (callback != null) {
      callback.onCreateEvent(this.view.resultText.getText().toString(), this.view.selectedDate, this.view.selectedText, true);
    }
    this.view.setVisibility(View.INVISIBLE);
    this.view.resultText.setText("");
    this.view.tipText.setVisibility(View.VISIBLE);
    this.view.promptText.setVisibility(View.VISIBLE);
    VoiceInputView.resetViews(this.view);
  }
}
