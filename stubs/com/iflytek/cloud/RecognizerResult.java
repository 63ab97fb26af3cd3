// Stand-in for iFlytek's RecognizerResult (vendor SDK, not served): one piece of recognized text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
