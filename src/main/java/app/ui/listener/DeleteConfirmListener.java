/*
 * Handles the delete dialog's confirmation on the task detail screen. It submits a "del" operation
 * for the activity's current task through the presenter. It then finishes the activity with
 * RESULT_OK and an intent whose result_del_task flag is true, so the calling screen can tell a
 * deletion happened. Cancelling does nothing.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import app.ui.dialog.DeleteConfirmDialog;

public class DeleteConfirmListener implements DeleteConfirmDialog.DeleteListener {
    public final WithPermissionTaskDetailActivity activity;

    public DeleteConfirmListener(WithPermissionTaskDetailActivity withPermissionTaskDetailActivity) {
        this.activity = withPermissionTaskDetailActivity;
    }

    @Override // app.ui.dialog.DeleteConfirmDialog.DeleteListener
    public void onConfirm() {
        activity.presenter.submitTaskOperation("del", activity.taskModel);
        Intent intent = new Intent();
        intent.putExtra("result_del_task", true);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    @Override // app.ui.dialog.DeleteConfirmDialog.DeleteListener
    public void onCancel() {
    }
}
