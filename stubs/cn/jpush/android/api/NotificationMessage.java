// Stand-in for JPush's NotificationMessage (JPush SDK, not served): the title, content and extras JSON of a notification.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
