/*
 * Turns the daily alarm broadcasts into a greeting notification. onReceive first starts
 * LongRunningService, then, for the "oooo" action, reads the "type" extra and calls
 * showNotification with true for "am" or false for "pm". showNotification acts only when the login
 * state is 1: it builds a JPush local notification with a morning or evening greeting and the
 * user's nickname, plus Gson JSON extras carrying the action "quick_cleaning".
 */
package com.rallarex.todolist.tool.alarm;

import app.util.AppPrefs;
import app.ui.widget.AppHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.JPushModel;

import java.util.Date;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    public void showNotification(boolean who) {
        if (AppPrefs.getUserLoginState() == 1) {
            //到时间了，显示通知栏
            JPushLocalNotification localNotification = new JPushLocalNotification();
            // The id is the string "79234893" with a random 0 to 14 appended, e.g. 7 gives
            // 792348937 and 14 gives 7923489314.
            localNotification.setNotificationId(Long.parseLong(AppHelper.newStringBuilder("79234893").append(new Random().nextInt(15)).toString()));
            if (who) {
                localNotification.setTitle(AppPrefs.getUserNickname() + "，早上好，整理下今天的清单，开始有意义的一天吧。");
            } else {
                localNotification.setTitle(AppPrefs.getUserNickname() + "，晚上好，美好一天就要结束了，您的收件箱清空了吗？");
            }
            localNotification.setContent("  ");
            // The broadcast time is the current moment, so the notification is due at once.
            localNotification.setBroadcastTime(new Date().getTime());

            JPushModel pushModel = new JPushModel();
            pushModel.setAction("quick_cleaning");
            localNotification.setExtras(new Gson().toJson(pushModel));
            JPushInterface.addLocalNotification(MyApplication.appContext, localNotification);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        new Date().toString();
        // Runs on every broadcast whatever its action, so the service is created again if it is
        // not running, and its onCreate resets the alarms.
        Intent i = new Intent(context, LongRunningService.class);
        context.startService(i);

        if ("oooo".equals(intent.getAction())) {
            new Date().toString();
            if (intent.getStringExtra("type").equals("am")) {
                showNotification(true);
            } else if (intent.getStringExtra("type").equals("pm")) {
                showNotification(false);
            }

        }
    }
}
