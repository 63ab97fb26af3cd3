// Stand-in for iFlytek's RecognizerListener (vendor SDK, not served): the results and errors of a listening session.
package com.iflytek.cloud;

public interface RecognizerListener {

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);
}
