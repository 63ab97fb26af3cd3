/*
 * Confirm handler: passes the result text, the selected date and the recurrence rule to the view's
 * create-event callback with the last flag false, then hides and resets the overlay; without a
 * callback the result is dropped.
 */
package app.common;

import android.view.View;

import com.rallarex.todolist.widget.VoiceInputView;

public class VoiceConfirmClickListener implements View.OnClickListener {
  public final VoiceInputView view;

  public VoiceConfirmClickListener(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override // android.view.View.OnClickListener
  public void onClick(View v) {
    VoiceInputView.CreateEventCallback callback = view.createEventCallback;
    if (callback != null) {
      callback.onCreateEvent(this.view.resultText.getText().toString(), this.view.selectedDate, this.view.selectedText, false);
    }
    this.view.setVisibility(View.INVISIBLE);
    VoiceInputView.resetViews(this.view);
  }
}
