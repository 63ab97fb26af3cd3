// Stand-in for Bugly's CrashReport (served, but its native part and its upload to Bugly's servers cannot run here): reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String userId) {
    }
}
