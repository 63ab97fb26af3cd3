/*
 * Runnable posted to the UI thread after NotificationLoadTask has filled the activity; it writes
 * the task title and list name into their views.
 */
package app.notification;

import com.rallarex.todolist.ui.moment.notification.NotificationActivity;

/**
 * @description: 更新标题
 */
public class UpdateTitleTask implements Runnable {
    public final NotificationActivity activity;

    public UpdateTitleTask(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.titleView.setText(activity.todoEntity.getTodoTitle());
        activity.projectView.setText(activity.projectName);
    }
}
