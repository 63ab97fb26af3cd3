package app.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.ui.moment.notification.NotificationActivity;
import org.joda.time.DateTime;

/**
 * Stores a changed reminder time for the task, then announces it.
 */
public class UpdateNoticeTimeTask implements Runnable {
    public final NotificationActivity activity;
    public final DateTime time;
    public final String noticeTime;

    public UpdateNoticeTimeTask(NotificationActivity activity, DateTime time, String noticeTime) {
        this.activity = activity;
        this.time = time;
        this.noticeTime = noticeTime;
    }

    @Override
    public void run() {
        // The new time is stored first, so any reload the events below trigger reads it.
        activity.updateTool.updateTaskNoticeTime(activity.taskId, activity.todoEntity.getCreateTime(),
                activity.todoEntity.getTodoTitle(), activity.todoEntity.getRemark(), noticeTime);
        // 通知刷新页面
        LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
        // The payload is "taskId,millis", e.g. taskId 42 and 60000 ms give "42,60000".
        String milliseconds = time.getMillis() + "";
        // 通知提醒时间已变更
        LiveEventBus.get("noticeTimeChange").post(activity.taskId + "," + milliseconds);
    }
}
