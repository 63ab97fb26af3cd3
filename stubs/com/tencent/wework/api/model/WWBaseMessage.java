// Stand-in for the WeWork (WeCom) SDK's WWBaseMessage (vendor SDK, not served): the sending app's details.
package com.tencent.wework.api.model;

public class WWBaseMessage {

    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
