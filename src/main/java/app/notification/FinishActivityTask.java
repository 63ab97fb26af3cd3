/*
 * Runnable that closes the notification screen; NotificationLoadTask posts it to the UI thread
 * when the task it loads no longer exists.
 */
package app.notification;

import com.rallarex.todolist.ui.moment.notification.NotificationActivity;

/**
 * @description: 结束Activity
 */
public class FinishActivityTask implements Runnable {
    public final NotificationActivity activity;

    public FinishActivityTask(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
