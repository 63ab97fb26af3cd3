/*
 * Starts cloud speech recognition when the permission action fires, but only while the voice view
 * is still pressed. The view's recognizer is created on first use and reused after that. Each
 * start attaches a new VoiceRecognizerListener, clears the text left over from the previous
 * session, sets the recognizer parameters, and then calls startListening, so the settings apply to
 * the session that follows.
 */
package app.common;

import com.yanzhenjie.permission.Action;

import app.util.VoiceRecognizer;

import com.rallarex.todolist.widget.VoiceInputView;

public final class VoiceStartCallback implements Action {
  public final VoiceInputView view;

    public VoiceStartCallback(VoiceInputView voiceInputView) {
        this.view = voiceInputView;
    }

  @Override
  public final void onAction(Object data) {
    VoiceInputView voiceView = this.view;
    if (voiceView.isPressed) {
      if (voiceView.speechController == null) {
        // Created lazily and stored on the view, so later presses reuse the same recognizer
        // instance.
        voiceView.speechController = new VoiceRecognizer();
      }
      if (voiceView.isPressed) {
        VoiceRecognizer controller = voiceView.speechController;
        controller.callback = new VoiceRecognizerListener(voiceView);
        // Emptying the shared builder stops text from an earlier session from being mixed into
        // this session's result.
        if (controller.resultBuilder.length() > 0) {
          controller.resultBuilder.setLength(0);
        }
        // All parameters are written again on every start, before startListening, so edits here
        // take effect on the next session.
        controller.recognizer.setParameter("cloud_grammar", null);
        controller.recognizer.setParameter("subject", null);
        controller.recognizer.setParameter("result_type", "plain");
        controller.recognizer.setParameter("engine_type", "cloud");
        controller.recognizer.setParameter("language", "zh_cn");
        controller.recognizer.setParameter("accent", "mandarin");
        controller.recognizer.setParameter("vad_bos", "4000");
        controller.recognizer.setParameter("vad_eos", "10000");
        controller.recognizer.setParameter("asr_ptt", "0");
        controller.recognizer.startListening(controller.recognizerListener);
      }
    }
  }
}
