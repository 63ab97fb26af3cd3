/*
 * Runs when a recognition session ends. It shows any non-null message as a toast, hides the voice
 * view only when the error code is 10118, and stops the recognizer if the view has one. The
 * success flag is not read.
 */
package app.common;

import android.view.View;

import app.util.CommonUtils;
import app.util.VoiceRecognizer;

import com.rallarex.todolist.widget.VoiceInputView;

public class VoiceRecognizerListener implements VoiceRecognizer.RecognizerCallback {
  public final VoiceInputView view;

  public VoiceRecognizerListener(VoiceInputView voiceInputView) {
    this.view = voiceInputView;
  }

  @Override // app.util.VoiceRecognizer.RecognizerCallback
  public void onFinished(boolean success, String message, int errorCode) {
    if (message != null) {
      CommonUtils.showCenteredToast(message);
    }
    // Any other error code leaves the view's visibility unchanged.
    if (10118 == errorCode) {
      this.view.setVisibility(View.INVISIBLE);
    }
    VoiceRecognizer controller = this.view.speechController;
    if (controller != null) {
      controller.recognizer.stopListening();
    }
  }
}
