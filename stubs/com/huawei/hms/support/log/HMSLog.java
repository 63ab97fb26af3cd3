// Stand-in for Huawei HMS's HMSLog (HMS SDK, not served): writes to android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
