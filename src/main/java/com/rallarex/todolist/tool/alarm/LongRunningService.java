/*
 * Schedules the two daily reminders. onCreate registers an AlarmReceiver for the "oooo" action,
 * then sets two RTC_WAKEUP alarms that repeat every day. One fires at 08:38 with type "am" and the
 * other at 20:43 with type "pm". Each alarm targets AlarmReceiver through a broadcast
 * PendingIntent, and that receiver starts this service again each time it fires.
 */
package com.rallarex.todolist.tool.alarm;

import app.ui.widget.AppHelper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Locale;

public class LongRunningService extends Service {
    public AlarmReceiver alarmReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service runs only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        alarmReceiver = new AlarmReceiver();
        IntentFilter filter = AppHelper.createActionFilter("oooo");
        registerReceiver(alarmReceiver, filter);

        new Date().toString();

        AlarmManager amManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long currentTime = System.currentTimeMillis();
        java.util.Calendar amCalendar = java.util.Calendar.getInstance(Locale.getDefault());
        amCalendar.setTimeInMillis(currentTime);
        amCalendar.set(java.util.Calendar.HOUR_OF_DAY, 8); //小时
        amCalendar.set(java.util.Calendar.MINUTE, 38);  //分钟
        amCalendar.set(java.util.Calendar.SECOND, 0); //秒
        amCalendar.set(java.util.Calendar.MILLISECOND, 0); //毫秒

        // If today's 08:38 has already passed, the first trigger moves to tomorrow, e.g. created
        // at 09:00 it first fires the next day at 08:38. A past start time would make the
        // repeating alarm fire right away.
        if (currentTime > amCalendar.getTimeInMillis()) {
            amCalendar.setTimeInMillis(amCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000L);
        }

        Intent amIntent = new Intent(LongRunningService.this, AlarmReceiver.class);
        amIntent.setAction("oooo");
        amIntent.putExtra("type", "am"); //判断上午和下午

        // Request code 0 here and 1 for the evening alarm keep the two PendingIntents apart.
        // FLAG_CANCEL_CURRENT replaces an earlier one with the same code, so creating the service
        // again resets the alarm instead of adding a second one.
        PendingIntent amPendingIntent = PendingIntent.getBroadcast(LongRunningService.this, 0, amIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Starts at the next 08:38 computed above and repeats every 86,400,000 ms, one day. On
        // current Android versions setRepeating may deliver late by some minutes.
        amManager.setRepeating(AlarmManager.RTC_WAKEUP, amCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000, amPendingIntent);


        AlarmManager pmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        java.util.Calendar pmCalendar = java.util.Calendar.getInstance(Locale.getDefault());
        pmCalendar.setTimeInMillis(currentTime);
        pmCalendar.set(java.util.Calendar.HOUR_OF_DAY, 20); //小时
        pmCalendar.set(java.util.Calendar.MINUTE, 43);  //分钟
        pmCalendar.set(java.util.Calendar.SECOND, 0); //秒
        pmCalendar.set(java.util.Calendar.MILLISECOND, 0); //毫秒
        // Same roll-forward as the morning alarm: a service created at 21:00 first fires the next
        // day at 20:43.
        if (currentTime > pmCalendar.getTimeInMillis()) {
            pmCalendar.setTimeInMillis(pmCalendar.getTimeInMillis() + 24 * 60 * 60 * 1000L);
        }

        Intent pmIntent = new Intent(LongRunningService.this, AlarmReceiver.class);
        pmIntent.setAction("oooo");
        pmIntent.putExtra("type", "pm"); //判断上午和下午
        PendingIntent pmPendingIntent = PendingIntent.getBroadcast(LongRunningService.this, 1, pmIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        pmManager.setRepeating(AlarmManager.RTC_WAKEUP, pmCalendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pmPendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
        // Keeps Service's default restart mode, START_STICKY on current SDK levels, so the system
        // may create the service again after killing it, which runs onCreate and sets both alarms
        // again.
        return super.onStartCommand(intent, flags, startId);
    }
}
