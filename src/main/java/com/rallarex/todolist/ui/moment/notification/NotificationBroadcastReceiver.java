/*
 * Handles taps on the course player's notification by matching the intent action against four
 * fixed strings. Each action calls the shared CoursePlayerManager singleton to close, skip or
 * toggle playback, and an action matching none of the strings does nothing.
 */
package com.rallarex.todolist.ui.moment.notification;

import app.course.player.CoursePlayerManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aliyun.player.IPlayer;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String playerAction = intent.getAction();
        switch (playerAction) {
            // Closing pauses any active player and then cancels the notifications through the
            // manager's inner notification manager.
            case "play_close": {//关闭歌曲
                CoursePlayerManager manager = CoursePlayerManager.getInstance();
                IPlayer player = manager.player;
                if (player != null) {
                    player.pause();
                }
                manager.notificationManager.notificationManager.cancelAll();
                break;
            }
            case "play_previous"://播放上一首
                CoursePlayerManager.getInstance().playPrevious();
                break;
            case "play_start": {
                CoursePlayerManager manager = CoursePlayerManager.getInstance();
                IPlayer player = manager.player;
                // Without a player nothing is toggled and the notification is not refreshed.
                if (player == null) {
                    break;
                }
                // player state 3 is playing, 4 is paused
                int playerState = manager.playState;
                if (playerState == 3) {
                    player.pause();
                } else if (playerState == 4) {
                    player.start();
                }
                // Re-shows the notification after a toggle; states other than 3 and 4 only lead to
                // this refresh.
                manager.notificationManager.show();
                break;
            }
            case "play_next"://播放下一首
                CoursePlayerManager.getInstance().playNext();
                break;
        }
    }
}
