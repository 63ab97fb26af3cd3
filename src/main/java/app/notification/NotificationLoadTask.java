/*
 * Background load for the notification screen that reads the task by its id. If the task is gone,
 * a finish of the screen is posted. Otherwise the activity's subtasks, labels, entity, list name
 * and icon are filled in, and a title update is then posted to the UI thread.
 */
package app.notification;

import app.util.CommonUtils;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.moment.notification.NotificationActivity;

public final class NotificationLoadTask implements Runnable {
    public final NotificationActivity activity;

    public NotificationLoadTask(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // These database reads block the calling thread, which is why every view change below is
        // handed to runOnUiThread.
        TaskListModel taskModel = activity.selectTool.selectTaskByTaskId(activity.taskId);
        // 任务不存在时在UI线程结束页面
        if (taskModel == null) {
            activity.runOnUiThread(new FinishActivityTask(activity));
        } else {
            // 查询子任务数据并转成列表
            activity.todoEntities = activity.selectTool.selectChildTaskListByTaskId(activity.taskId);
            // 加载任务标签
            activity.todoLabels = ToDoDataBase.getInstance(activity).todoLabelDao().selectTodoLabelRefByTaskId(activity.taskId);
            // 将taskModel转成todoEntity
            activity.todoEntity = CommonUtils.toTodoEntityFromTask(taskModel);
            // 获得清单名并记录之
            activity.projectName = taskModel.getListingName();
            activity.imageUrl = taskModel.getListingIcon();
            // 更新标题和清单名称
            activity.runOnUiThread(new UpdateTitleTask(activity));
        }
    }
}
