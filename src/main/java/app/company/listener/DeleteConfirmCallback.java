/*
 * Handles the answer to a delete-confirmation dialog for one task row in a first-level label list.
 * Confirming stores the row position on the activity and sends a delete request through the
 * activity's presenter, and cancelling clears the swipe helper's current row; both do nothing
 * while the activity has no task adapter.
 */
package app.company.listener;

import app.ui.dialog.DeleteConfirmDialog;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.company.presenter.QrCodeCallback;
import app.company.presenter.TaskPresenter;

/**
 * 删除任务确认回调。
 * 记录点击位置并提交删除请求。
 */
public class DeleteConfirmCallback implements DeleteConfirmDialog.DeleteListener {

    public final Level1LabelTaskListActivity activity;
    public final int position;
    public final FinishedModel model;

    public DeleteConfirmCallback(Level1LabelTaskListActivity activity, int position, FinishedModel model) {
        this.activity = activity;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        if (activity.taskAdapter != null) {
            // This is set before subscribing, so the activity already holds the row index whenever
            // the request's callback runs.
            activity.pendingPosition = position;
            TaskPresenter presenter = activity.presenter;
            boolean isCompanyDetail = activity.isCompanyDetail;
            TaskParams params = new TaskParams();
            params.uuid = model.getTaskId();
            params.op_type = "del";
            // isCompanyDetail picks commitCompanyTodo over commitTodo; both get the same "del"
            // params and a QrCodeCallback.
            presenter.subscribe(isCompanyDetail ? presenter.api.commitCompanyTodo(params) : presenter.api.commitTodo(params), new QrCodeCallback(presenter));
        }
    }

    @Override
    public void onCancel() {
        if (activity.taskAdapter != null) {
            activity.taskAdapter.swipeHelper.markNoCurrent();
        }
    }
}
