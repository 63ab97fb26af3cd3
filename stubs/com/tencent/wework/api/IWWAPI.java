// Stand-in for the WeWork (WeCom) SDK's IWWAPI (vendor SDK, not served): the interface the app shares through.
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWBaseMessage;

public interface IWWAPI {

    boolean registerApp(String schema);

    boolean sendMessage(WWBaseMessage message);
}
