/*
 * Lazily created singleton that posts a simple ongoing notification with a custom layout; tapping
 * it opens the quick-add task screen. getInstance creates the object only when a user id is
 * stored, and it keeps the context and system services in static fields. show then builds the
 * notification, creating a channel on Android 8.0 and later, and posts it.
 */
package app.notification;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.job.JobQueueManager;
import app.util.AppPrefs;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import com.rallarex.todolist.R;

public class PlayNotifier {
    /**
     * Marked volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile PlayNotifier instance;
    /**
     * Holds the context passed by the call that created the instance; an application context keeps
     * no activity alive through this static.
     */
    public static Context appContext;
    public static KeyguardManager keyguardManager;
    public static NotificationManager notificationManager;
    public Notification notification;

    public static PlayNotifier getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock keeps two threads from both creating it.
        if (instance == null) {
            synchronized (JobQueueManager.class) {
                // With no stored user id nothing is created and null is returned, and a later call
                // tries again, so callers must handle null.
                if (instance == null && !AppPrefs.getUserId().equals("")) {
                    instance = new PlayNotifier();
                    // appContext and both managers are set only by the creating call; contexts
                    // passed to later calls are ignored.
                    appContext = context;
                    notificationManager = (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    keyguardManager = (KeyguardManager) context
                            .getSystemService(Context.KEYGUARD_SERVICE);
                }
            }
        }
        return instance;
    }

    /**
     * 创建RemoteViews
     */
    public final RemoteViews createRemoteViews() {
        // The layout is used as inflated, with no text or click handlers set on it.
        RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.notification_play);
        return remoteViews;
    }

    /**
     * 点击通知时启动的目标
     *
     * @param flag PendingIntent的flags
     */
    public final PendingIntent createContentIntent(int flag) {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a notification,
        // outside any existing activity task.
        Intent intent = new Intent(appContext, FastAddTaskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(appContext, 1, intent, flag);
    }

    /**
     * 显示方法
     */
    public void show() {
        // 通知构造器
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "channel_1todoss");
        //大于等于8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This differs from the channel id used by PlayNotificationController, so the two
            // notifications have separate channel settings.
            String channelId = "channel_1todoss";
            String channelName = appContext.getString(skin.support.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("通知栏");
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            notificationManager.createNotificationChannel(channel);
            builder.setSmallIcon(R.drawable.ic_app_logo);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT));
            // 使用RemoteViews
            builder.setCustomBigContentView(createRemoteViews());  // 给Notification设置大视图
            builder.setCustomContentView(createRemoteViews());     // 给Notification设置小视图
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setSmallIcon(R.drawable.ic_app_logo);  //设置小图标
            builder.setTicker("正在播放");
            builder.setOngoing(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setChannelId(channel.getId());
            builder.build();
        } else {
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT));
            // 使用RemoteViews
            builder.setCustomBigContentView(createRemoteViews());  // 给Notification设置大视图
            builder.setCustomContentView(createRemoteViews());     // 给Notification设置小视图
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setSmallIcon(R.drawable.ic_app_logo);  //设置小图标
            builder.setTicker("正在播放");
            builder.setOngoing(true);
            builder.build();
        }
        // The notification is its own public version, so the lock screen shows the custom layout;
        // id 10003 is shared with PlayNotificationController, so each post replaces the other's.
        builder.setPublicVersion(notification = builder.build());
        notificationManager.notify(10003, notification);
        // The field keeps a build taken after the public version was set.
        notification = builder.build();
    }
}
