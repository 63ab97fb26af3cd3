/*
 * Holds the context, an optional callback and the broadcast receiver that
 * PlayNotificationController registers for screen-on, screen-off and user-present events; the
 * receiver records the last action it got.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.course.player.CoursePlayerManager;

import com.rallarex.todolist.model.CoursePlayModel;

public class PlayReceiverManager{
    public ScreenCallback callback;
    public Context context;
    public ScreenReceiver receiver;

    public interface ScreenCallback {

    }

    public PlayReceiverManager(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * Inner, non-static class, so each receiver holds a reference to the PlayReceiverManager that
     * created it.
     */
    public class ScreenReceiver extends BroadcastReceiver {


        /**
         * Last received action; it is null until the first broadcast arrives.
         */
        public String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {  // 开屏
                CoursePlayModel course = CoursePlayerManager.getInstance().currentCourse;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                CoursePlayModel course = CoursePlayerManager.getInstance().currentCourse;
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
            }
        }

    }
}
