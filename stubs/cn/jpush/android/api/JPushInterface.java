// Stand-in for JPush's JPushInterface (JPush SDK, not served): no push connection; a local notification is a real alarm that posts it at its broadcast time.
package cn.jpush.android.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {

    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The action the app's JPushMessageReceiver is declared with in the manifest. */
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static void init(Context context) {
    }

    /** Without the push service there is no registration, so the id is empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int num) {
    }

    /** No pushes arrive here, so the builder is never used. */
    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    /**
     * At the broadcast time the alarm reaches the app's JPushMessageReceiver, which posts the
     * notification and calls onNotifyMessageArrived. A later notification with the same id
     * replaces this one.
     */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        long id = notification.getNotificationId();
        Intent intent = alarmIntent(context)
                .putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_NOTIFICATION_TITLE, notification.getTitle())
                .putExtra(EXTRA_ALERT, notification.getContent())
                .putExtra(EXTRA_EXTRA, notification.getExtras());
        PendingIntent alarm = PendingIntent.getBroadcast(context, (int) (id ^ (id >>> 32)), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, notification.getBroadcastTime(), alarm);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, notification.getBroadcastTime(), alarm);
        }
    }

    /** Cancels the alarm of a local notification that has not been posted yet. */
    public static void removeLocalNotification(Context context, long notificationId) {
        PendingIntent alarm = PendingIntent.getBroadcast(context, (int) (notificationId ^ (notificationId >>> 32)), alarmIntent(context),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarm != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
            alarm.cancel();
        }
    }

    private static Intent alarmIntent(Context context) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
    }
}
