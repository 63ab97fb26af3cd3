// Stand-in for JPush's JPushMessageReceiver (JPush SDK, not served): posts the local notifications whose alarms reach it and reports them to the app's callbacks.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String ACTION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    private static final String CHANNEL_ID = "jpush_local_notification";

    /**
     * Only local notifications come here: their alarm (post it, then onNotifyMessageArrived) and
     * the taps and swipes on the posted notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra(JPushInterface.EXTRA_NOTIFICATION_ID)) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (ACTION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        } else if (ACTION_DISMISSED.equals(intent.getAction())) {
            onNotifyMessageDismiss(context, message);
        } else {
            post(context, intent, message);
            onNotifyMessageArrived(context, message);
        }
    }

    private void post(Context context, Intent alarm, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        long id = alarm.getLongExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_popup_reminder)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setAutoCancel(true)
                .setContentIntent(relay(context, alarm, ACTION_OPENED, id))
                .setDeleteIntent(relay(context, alarm, ACTION_DISMISSED, id));
        manager.notify((int) (id ^ (id >>> 32)), builder.build());
    }

    private PendingIntent relay(Context context, Intent alarm, String action, long id) {
        Intent intent = new Intent(alarm).setAction(action).setClass(context, getClass()).setData(Uri.parse("jpush-local:" + id));
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    /**
     * In this stub, only the three notification callbacks called from onReceive are ever invoked,
     * and only for local notifications. JPush also calls onMessage, onRegister, onConnected and
     * the tag, alias and command callbacks when its push service delivers them.
     */
    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
