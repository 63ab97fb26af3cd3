// Stand-in for JPush's BasicPushNotificationBuilder (JPush SDK, not served): the icon and flags for pushed notifications, which never arrive here.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;

    public BasicPushNotificationBuilder(Context context) {
    }
}
