/*
 * Moves one planned task on the arrange page into the group chosen in a group list dialog. Tasks
 * without a TaskListModel are only sent to the server through the fragment's PlannedTaskPresenter.
 * Tasks with one go to addTodoToCompany for item type 1 and to addTodoToShare for item type 2. Any
 * other type is moved locally: the database row is rewritten, the target listing's order setting
 * is read once, a move batch is sent and the adapter row is updated.
 */
package app.home.callbacks;

import app.presenter.DefaultListCallback;
import app.presenter.ListCompleteCallback;
import app.presenter.ListRefreshCallback;
import app.presenter.PullDatasCallback;
import app.presenter.PlannedTaskPresenter;
import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;

/**
 * @Desc 安排页任务的分组选择回调
 */

public final class ArrangeGroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {

    /**
     * position is handed to changeListing together with the selected item.
     */
    public final ArrangePagerFragment fragment;
    /**
     * The task being moved. Its tid names it in every server request, and whether getModel returns
     * null decides between the server-only branch and the others.
     */
    public final PlannedModel model;
    public final int position;

    public ArrangeGroupSelectListener(ArrangePagerFragment fragment, PlannedModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        if (item != null) {
            // Without a TaskListModel, the move is only sent as a request. Company targets use the
            // batch API, and the others use moveTodoToPerson.
            if (model.getModel() == null) {
                if (item.isCompany()) {
                    PlannedTaskPresenter presenter = fragment.presenter;
                    String tid = model.getTid();
                    String id = item.getId();
                    // batchTaskParams lives on the presenter and is reused across calls, so it is
                    // created on first use and emptied before this single task is added; without
                    // the clear, tasks from an earlier call would be sent again.
                    if (presenter.batchTaskParams == null) {
                        presenter.batchTaskParams = new ArrayList<>();
                    }
                    if (presenter.batchTaskParams.size() > 0) {
                        presenter.batchTaskParams.clear();
                    }
                    BatchTaskParams params = new BatchTaskParams();
                    params.uuid = tid;
                    // project_uuid stays unset when the group id is empty.
                    if (TextUtils.equals("move", "move") && !TextUtils.isEmpty(id)) {
                        params.project_uuid = id;
                    }
                    presenter.batchTaskParams.add(params);
                    BatchParams batchParams = new BatchParams();
                    batchParams.op_type = "move";
                    if (presenter.gson == null) {
                        presenter.gson = new Gson();
                    }
                    batchParams.todos = presenter.gson.toJson(presenter.batchTaskParams);
                    presenter.subscribe(presenter.api.batchCommitCompanyTodo(batchParams), new DefaultListCallback(presenter));
                } else {
                    PlannedTaskPresenter presenter = fragment.presenter;
                    String tid = model.getTid();
                    String id = item.getId();
                    TaskParams params = new TaskParams();
                    params.uuid = tid;
                    params.project_uuid = id;
                    presenter.subscribe(presenter.api.moveTodoToPerson(params), new PullDatasCallback(presenter));
                }
            } else if (item.getItemType() == 1) {
                PlannedTaskPresenter presenter = fragment.presenter;
                String tid = model.getTid();
                String id = item.getId();
                TaskParams params = new TaskParams();
                params.uuid = tid;
                params.project_uuid = id;
                presenter.subscribe(presenter.api.addTodoToCompany(params), new ListCompleteCallback(presenter));
            } else if (item.getItemType() == 2) {
                PlannedTaskPresenter presenter = fragment.presenter;
                String tid = model.getTid();
                String id = item.getId();
                TaskParams params = new TaskParams();
                params.uuid = tid;
                params.project_uuid = id;
                presenter.subscribe(presenter.api.addTodoToShare(params), new ListRefreshCallback(presenter));
            } else {
                TaskListModel taskListModel = model.getModel();
                String listingId = taskListModel.getListingId();
                // Picking the group the task already belongs to does nothing: no write, no
                // request, no toast.
                if (!listingId.equals(item.getId())) {
                    // The local path runs in a fixed order: database row, order setting of the
                    // target listing, server batch, then the on-screen row.
                    TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskListModel);
                    AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(item, entity), "yyyy-MM-dd HH:mm:ss", entity);
                    fragment.dbUpdateTool.updateTask(entity);
                    StringBuilder builder = new StringBuilder(taskListModel.getTodoId());
                    String id = item.getId();
                    // With an empty group id no order setting is looked up, but the move is still
                    // saved and sent.
                    if (!TextUtils.isEmpty(id)) {
                        fragment.hasPendingRefresh = false;
                        PastGroupSelectListener.observeOnce(fragment.dbSelectTool.getOrderSetting(id), fragment,
                                new ArrangePagerOrderSettingObserver(fragment, id, builder));
                    }
                    // sendBatchUpdate takes a list, so this one task is wrapped with the new and old
                    // listing ids.
                    ArrayList<PlannedModel> list = new ArrayList<>();
                    list.add(model);
                    fragment.sendBatchUpdate("move", list, item.getId(), "", listingId);
                    PlannedAdapter adapter = fragment.adapter;
                    // The adapter may not exist yet; the database and server changes above still
                    // happen in that case.
                    if (adapter != null) {
                        adapter.changeListing(item, position);
                    }
                    CommonUtils.showCenteredToast(fragment.getString(R.string.move_success));
                }
            }
        }
    }
}
