// Stand-in for iFlytek's InitListener (vendor SDK, not served): told the result code of setting up an engine.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
