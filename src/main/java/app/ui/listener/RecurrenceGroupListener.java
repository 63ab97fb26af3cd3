package app.ui.listener;

import android.text.TextUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public final class RecurrenceGroupListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final RecurrenceActivity activity;
    public final FinishedModel model;
    public final int position;

    public RecurrenceGroupListener(RecurrenceActivity activity, FinishedModel model, int position) {
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    @Override public void onGroupItemSelected(GroupItem item) {
        RecurrenceActivity act = activity;
        int pos = position;
        if (item != null) {
            TaskListModel task = model.getModel();
            String sourceId = model.getListingId();
            if (TextUtils.equals(sourceId, item.getId())) {
                CommonUtils.showCenteredToast(act.getString(R.string.move_a_group_hint, item.getContent()));
            } else if (item.getItemType() == 1) {
                act.pendingPosition = pos;
                act.presenter.loadTasks(model.getTaskId(), item.getId());
                act.dbDeleteTool.deleteTaskToCompany(model.getTaskId());
            } else if (item.getItemType() == 2) {
                act.pendingPosition = pos;
                act.presenter.loadTaskItems(model.getTaskId(), item.getId());
                act.dbDeleteTool.deleteTaskToCompany(model.getTaskId());
            } else {
                TodoEntity todo = CommonUtils.toTodoEntityFromTask(task);
                AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(item, todo), "yyyy-MM-dd HH:mm:ss", todo);
                act.dbUpdateTool.updateTask(todo);
                StringBuilder sb = new StringBuilder(task.getTodoId());
                String targetGroupId = item.getId();
                act.hasPendingRefresh = false;
                act.dbSelectTool.getOrderSetting(targetGroupId)
                    .observe(act, new RecurrenceOrderObserver(act, sb, targetGroupId));
                ArrayList<FinishedModel> moved = new ArrayList<>();
                moved.add(model);
                // The source listing id goes last, so the request holds both the old and the new
                // listing ids; the date and other text fields are empty.
                act.submitBatchAction("move", moved, null, item.getId(), "", "", sourceId);
                FinishedAdapter adapt = act.adapter;
                // With no adapter, only storage and the request change, and the toast still shows.
                if (adapt != null) {
                    adapt.moveToListing(item, pos);
                }
                CommonUtils.showCenteredToast(act.getString(R.string.task_moved));
            }
        }
    }
}
