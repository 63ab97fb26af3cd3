package app.util;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.rallarex.basisframe.MyApplication;

/**
 * Holds one iFlytek recognizer for the voice input view. Recognized text is collected in
 * resultBuilder; the end of a session, with its error if any, goes to callback.
 */
public final class VoiceRecognizer {

    public interface RecognizerCallback {
        void onFinished(boolean success, String message, int errorCode);
    }

    public final SpeechRecognizer recognizer;
    public final StringBuilder resultBuilder = new StringBuilder();
    public RecognizerCallback callback;

    public final RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onResult(RecognizerResult result, boolean isLast) {
            resultBuilder.append(result.getResultString());
            if (isLast && callback != null) {
                callback.onFinished(true, null, 0);
            }
        }

        @Override
        public void onError(SpeechError error) {
            if (callback != null) {
                callback.onFinished(false, error.getPlainDescription(true), error.getErrorCode());
            }
        }
    };

    public VoiceRecognizer() {
        recognizer = SpeechRecognizer.createRecognizer(MyApplication.appContext, null);
    }
}
