/*
 * Moves one inbox task to the group the user picks. A company group goes through a batch commit:
 * the presenter's shared batch list is reset to just this task with its target project, turned
 * into JSON and sent as a "move" operation. A personal target sends a single move request instead.
 * Both requests go through the presenter's subscribe with their own callback.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

import app.presenter.BatchCommitCallback;
import app.presenter.InboxPresenter;
import app.presenter.MoveToPersonCallback;
import app.ui.dialog.GroupListPresenter;

public final class ProjectPickListener implements GroupListPresenter.OnGroupItemSelectListener {

    public final WithPermissionBFSActivity activity; // 持有 Activity 的引用
    public final InboxItemModel inboxItem;

    public ProjectPickListener(WithPermissionBFSActivity activity, InboxItemModel inboxItem) {
        this.activity = activity;
        this.inboxItem = inboxItem;
    }

    @Override
    public void onGroupItemSelected(GroupItem item) {
        // A null selection does nothing.
        if (item != null) {
            if (item.isCompany()) {
                String taskId = inboxItem.getTodoId();
                // The cast expects the activity's presenter to be an InboxPresenter; any other
                // type throws ClassCastException.
                InboxPresenter presenter = (InboxPresenter) activity.presenter;
                String projUUID = item.getId();
                String opType = "move";

                // batchParams lives on the presenter and is reused, so it is created on first use
                // and emptied so the request carries only this task.
                if (presenter.batchParams == null) {
                    presenter.batchParams = new ArrayList<>();
                }
                if (presenter.batchParams.size() > 0) {
                    presenter.batchParams.clear();
                }
                BatchTaskParams taskParams = new BatchTaskParams();
                taskParams.uuid = taskId;
                // opType is always "move" here, so the project uuid is set whenever the picked id
                // is non-empty.
                if (TextUtils.equals(opType, "move") && !TextUtils.isEmpty(projUUID)) {
                    taskParams.project_uuid = projUUID;
                }
                presenter.batchParams.add(taskParams);
                BatchParams batchParams = new BatchParams();
                batchParams.op_type = opType;
                // The presenter's Gson instance is created on first use and kept for later calls.
                if (presenter.gson == null) {
                    presenter.gson = new Gson();
                }
                batchParams.todos = presenter.gson.toJson(presenter.batchParams);
                presenter.subscribe(presenter.api.batchCommitCompanyTodo(batchParams), new BatchCommitCallback(presenter));
            } else {
                InboxPresenter presenter = (InboxPresenter) activity.presenter;
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = inboxItem.getTodoId();
                taskParams.project_uuid = item.getId();
                presenter.subscribe(presenter.api.moveTodoToPerson(taskParams), new MoveToPersonCallback(presenter));
            }
        }
    }
}
