/*
 * Builds and posts the ongoing play-control notification for the course player. The constructor
 * registers a PlayReceiverManager receiver for screen-on, screen-off and user-present broadcasts.
 * show creates the channel on Android 8.0 and later, builds the notification with two RemoteViews
 * from createRemoteViews, and posts it under a fixed id. The views read the title, video id and
 * play state from the CoursePlayerManager singleton at build time, so show must run again before
 * the notification reflects any change.
 */
package app.notification;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.course.player.CoursePlayerManager;

import com.rallarex.todolist.model.CoursePlayModel;

import com.rallarex.todolist.R;

public class PlayNotificationController{
    public Context context;
    public Notification notification;
    public NotificationManager notificationManager;
    /**
     * Owns the screen receiver that the constructor registers through the receiver manager's
     * context; unregistering has to go through that same context.
     */
    public PlayReceiverManager receiverManager;

    public PlayNotificationController(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) context .getSystemService(Context.KEYGUARD_SERVICE);
        receiverManager = new PlayReceiverManager(context);
        receiverManager.callback = new PlayReceiverManager.ScreenCallback() {

        };
        // 监听亮屏、锁屏和解锁广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        receiverManager.context.registerReceiver(receiverManager.receiver, filter);

        PowerManager pm = (PowerManager) receiverManager.context.getSystemService(Context.POWER_SERVICE);

        boolean screenOn = pm.isScreenOn();
        if (screenOn) {
            if (receiverManager.callback != null) {
                // 读取当前课程
                CoursePlayModel course = CoursePlayerManager.getInstance().currentCourse;
            }

        } else {
            if (receiverManager.callback != null) {
                // 读取当前课程
                CoursePlayModel course = CoursePlayerManager.getInstance().currentCourse;
            }

        }
    }


    /**
     * 创建RemoteViews
     */
    public final RemoteViews createRemoteViews() {
        // The four broadcasts share request code 0 but differ in action, and PendingIntent
        // matching compares actions, so each button keeps its own intent rather than replacing the
        // others.
        PendingIntent close_intent = PendingIntent.getBroadcast(context, 0, new Intent("play_close"), 0);
        PendingIntent previous_intent = PendingIntent.getBroadcast(context, 0, new Intent("play_previous"), 0);
        PendingIntent start_intent = PendingIntent.getBroadcast(context, 0, new Intent("play_start"), 0);
        PendingIntent next_intent = PendingIntent.getBroadcast(context, 0, new Intent("play_next"), 0);

        // A fresh RemoteViews is built on each call, so each view holds a snapshot of the course
        // at that moment.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_play_controller);
        // With no current course, the title and video text stay as the layout defines them.
        if (CoursePlayerManager.getInstance().currentCourse != null) {
            remoteViews.setTextViewText(R.id.notic_txt_title, CoursePlayerManager.getInstance().currentCourse.getTitle());
            remoteViews.setTextViewText(R.id.notic_txt_video, CoursePlayerManager.getInstance().videoId);

        }

        remoteViews.setOnClickPendingIntent(R.id.notic_img_close, close_intent);

        remoteViews.setOnClickPendingIntent(R.id.notic_img_previous, previous_intent);

        remoteViews.setOnClickPendingIntent(R.id.notic_img_start, start_intent);

        remoteViews.setOnClickPendingIntent(R.id.notic_img_next, next_intent);


        // 按播放状态切换播放按钮图标
        int flag = CoursePlayerManager.getInstance().playState;
        // A playState of 3 shows the turn-off icon; any other value shows the turn-on icon.
        if (flag == 3) {
            remoteViews.setImageViewResource(R.id.notic_img_start, R.drawable.ic_audio_player_turnoff);
        } else {
            remoteViews.setImageViewResource(R.id.notic_img_start, R.drawable.ic_audio_player_turnon);
        }
        return remoteViews;
    }

    /**
     * 点击通知时启动的目标
     *
     * @param flag PendingIntent的flags
     */
    public final PendingIntent createContentIntent(int flag) {
        // The intent names no component or action; tapping the notification fires it through
        // request code 1 with the given flags.
        Intent intent = new Intent();
        return PendingIntent.getActivity(context, 1, intent, flag);
    }

    /**
     * 显示方法
     */
    public void show() {

        // 通知构造器
        NotificationCompat.Builder builder_compat = new NotificationCompat.Builder(context, "channel_1todos");
        //大于等于8.0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same id as the builder's constructor. Calling createNotificationChannel again with
            // an existing id does not throw, so show can be called repeatedly.
            String channelId = "channel_1todos";
            String channelName = context.getString(skin.support.R.string.app_name);
            // 等级
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("通知栏");
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait before the first vibration.
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            notificationManager.createNotificationChannel(channel);
            // The collapsed and expanded views come from separate createRemoteViews calls, so they
            // are independent objects built from the same state.
            builder_compat.setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.ic_app_logo).setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT)).setCustomBigContentView(createRemoteViews())// 给Notification设置大视图
                    .setCustomContentView(createRemoteViews())     // 给Notification设置小视图
                    .setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setTicker("正在播放").setOngoing(true).setChannelId(channel.getId()).build();

        } else {
            // Below 8.0 there are no channels, so the priority set here decides how the
            // notification is presented.
            builder_compat.setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.ic_app_logo)  //设置小图标
                    .setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT)).setCustomBigContentView(createRemoteViews())// 给Notification设置大视图
                    .setCustomContentView(createRemoteViews())     // 给Notification设置小视图
                    .setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setTicker("正在播放").setOngoing(true).build();
        }

        // The notification built here becomes its own public version, so the lock screen shows the
        // same custom views rather than a redacted form.
        builder_compat.setPublicVersion(notification = builder_compat.build());
        // Id 10003 is also used by PlayNotifier, so posting from either class replaces the other's
        // notification.
        notificationManager.notify(10003, notification);
        // The stored field is rebuilt after setPublicVersion so that it carries the public
        // version.
        notification = builder_compat.build();
    }

}
