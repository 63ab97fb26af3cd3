// Stand-in for JCore's JCollectionAuth (JPush SDK, not served): the stand-in collects no device data, so the consent call has nothing to switch.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean enable) {
    }
}
