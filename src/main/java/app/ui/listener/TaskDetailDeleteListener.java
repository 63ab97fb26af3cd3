/*
 * On confirmed deletion, removes the edited task from the local database, returns RESULT_OK to the
 * caller with the "result_del_task" extra set to true, and closes the detail screen; cancelling
 * does nothing.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.ui.dialog.DeleteConfirmDialog;

// 删除监听器
public class TaskDetailDeleteListener implements DeleteConfirmDialog.DeleteListener {
    public final TaskDetailActivity activity;

    public TaskDetailDeleteListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.dbDeleteTool.deleteTask(activity.editedTask.getTodoId());
        Intent intent = new Intent();
        intent.putExtra("result_del_task", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
