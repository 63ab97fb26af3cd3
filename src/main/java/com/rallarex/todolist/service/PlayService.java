/*
 * Runs as a started, non-bindable service that opens the fast-add-task screen whenever the screen
 * turns off. onCreate registers an inner receiver kept in a field, and onDestroy unregisters that
 * same instance, so the two calls must stay paired. The receiver reaches the service through the
 * outer instance to launch the activity.
 */
package com.rallarex.todolist.service;

import app.ui.widget.AppHelper;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

/**
 * 屏幕关闭时弹出快速添加任务界面的服务
 */
public class PlayService extends Service {

    public static final int defaultFlag = 0;

    public ScreenBroadcastReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenReceiver = new ScreenBroadcastReceiver();
        // Screen-off is delivered only to receivers registered at runtime, which is why
        // registration happens here in code.
        IntentFilter screenFilter = AppHelper.createActionFilter(Intent.ACTION_SCREEN_OFF);
        this.registerReceiver(screenReceiver, screenFilter);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
    }

    public class ScreenBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                Intent intentActivity = new Intent(PlayService.this, FastAddTaskActivity.class);
                // A service is not an Activity context, so starting an activity from it requires
                // FLAG_ACTIVITY_NEW_TASK.
                intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PlayService.this.startActivity(intentActivity);
            }
        }
    }
}
