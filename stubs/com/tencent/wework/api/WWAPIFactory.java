// Stand-in for the WeWork (WeCom) SDK's WWAPIFactory (vendor SDK, not served): an API that behaves as when WeWork is not installed, so nothing is sent.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.WWBaseMessage;

public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return false;
            }

            @Override
            public boolean sendMessage(WWBaseMessage message) {
                return false;
            }
        };
    }
}
