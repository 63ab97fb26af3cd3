// Stand-in for iFlytek's SpeechRecognizer (vendor SDK, not served): no speech component is installed, so listening ends at once with error 21001.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;

public class SpeechRecognizer {

    /** iFlytek's code for "no speech component installed". */
    private static final int COMPONENT_NOT_INSTALLED = 21001;

    private final HashMap<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(COMPONENT_NOT_INSTALLED);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Reports the missing component to the listener and returns its error code. */
    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onError(new SpeechError(COMPONENT_NOT_INSTALLED));
        }
        return COMPONENT_NOT_INSTALLED;
    }

    public void stopListening() {
        listener = null;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        parameters.clear();
        return true;
    }
}
