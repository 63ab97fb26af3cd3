package app.company.listener;

import app.ui.dialog.GroupListPresenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;

import app.company.presenter.PullCompletedCallback;
import app.company.presenter.PullDatasCallback;
import app.company.presenter.TaskPresenter;

/**
 * Moves a finished task to the group picked in GroupListPresenter. Company groups go through the batch
 * endpoint; all other groups get a single task update.
 */
public final class GroupMoveCallback implements GroupListPresenter.OnGroupItemSelectListener {

    public final Level1LabelTaskListActivity activity;
    public final FinishedModel finishedModel;

    public GroupMoveCallback(Level1LabelTaskListActivity activity, FinishedModel finishedModel) {
        this.activity = activity;
        this.finishedModel = finishedModel;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        // A null selection does nothing.
        if (groupItem != null) {
            if (groupItem.isCompany()) {
                // company groups are moved through the batch API
                String taskId = finishedModel.getTaskId();
                TaskPresenter presenter = (TaskPresenter) activity.presenter;
                String groupId = groupItem.getId();
                // batchParams belongs to the presenter and is shared. It is emptied before
                // adding, so the request carries only this task and no earlier entries are sent
                // again.
                if (presenter.batchParams == null) {
                    presenter.batchParams = new ArrayList<>();
                }
                if (presenter.batchParams.size() > 0) {
                    presenter.batchParams.clear();
                }
                BatchTaskParams params = new BatchTaskParams();
                params.uuid = taskId;
                // project_uuid is set only for a non-empty groupId. With an empty id, the batch
                // entry names no target group.
                if (TextUtils.equals("move", "move") && !TextUtils.isEmpty(groupId)) {
                    params.project_uuid = groupId;
                }
                presenter.batchParams.add(params);
                BatchParams batchParams = new BatchParams();
                batchParams.op_type = "move";
                // Gson is created on first use and then reused through the presenter.
                if (presenter.gson == null) {
                    presenter.gson = new Gson();
                }
                batchParams.todos = presenter.gson.toJson(presenter.batchParams);
                presenter.subscribe(presenter.api.batchCommitCompanyTodo(batchParams), new PullCompletedCallback(presenter));
            } else {
                TaskPresenter presenter = (TaskPresenter) activity.presenter;
                String taskId = finishedModel.getTaskId();
                String groupId = groupItem.getId();
                TaskParams params = new TaskParams();
                params.uuid = taskId;
                // This path copies groupId as it is, even when it is empty or null.
                params.project_uuid = groupId;
                presenter.subscribe(presenter.api.moveTodoToPerson(params), new PullDatasCallback(presenter));
            }
        }
    }
}
