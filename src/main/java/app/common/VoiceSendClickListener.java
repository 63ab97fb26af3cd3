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
    // With no callback set, the text is dropped but the panel still resets.
    if (callback != null) {
      callback.onCreateEvent(this.view.resultText.getText().toString(), this.view.selectedDate, this.view.selectedText, true);
    }
    this.view.setVisibility(4);
    this.view.resultText.setText("");
    this.view.tipText.setVisibility(0);
    this.view.promptText.setVisibility(0);
    VoiceInputView.resetViews(this.view);
  }
}
