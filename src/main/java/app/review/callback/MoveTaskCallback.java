/*
 * Moves a task after the user picks a target in the group list. Targets of item type 1 or 2 go
 * through the presenter and deleteTool. Any other target is treated as a local listing: the task
 * is rewritten with the new listing id, removed from the visible list, queued for the target's
 * order setting and sent as a "move" batch update. Every non-null choice also sets reloadOnStop.
 */
package app.review.callback;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

import java.util.ArrayList;

/**
 * 用户选择目标清单/分组后移动任务的回调.
 */
public final class MoveTaskCallback implements GroupListPresenter.OnGroupItemSelectListener {

    public final ReviewBaseActivity activity;
    public final int position;
    public final InboxItemModel item;

    public MoveTaskCallback(ReviewBaseActivity activity, int position, InboxItemModel item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onGroupItemSelected(GroupItem groupItem) {
        // A null choice returns early and leaves reloadOnStop untouched.
        if (groupItem == null) {
            return;
        }
        if (groupItem.getItemType() == 1) {
            // failedPosition records the moved row before the presenter call, for both non-local
            // kinds of target.
            activity.failedPosition = position;
            activity.presenter.loadTasks(item.getTodoId(), groupItem.getId());
            activity.deleteTool.deleteTaskToCompany(item.getTodoId());
        } else if (groupItem.getItemType() == 2) {
            activity.failedPosition = position;
            activity.presenter.loadTaskItems(item.getTodoId(), groupItem.getId());
            activity.deleteTool.deleteTaskToCompany(item.getTodoId());
        } else {
            TaskListModel taskModel = item.getModel();
            // Picking the listing the task already belongs to skips the rewrite and the row
            // removal, but the "move" batch update below is still sent.
            if (!taskModel.getListingId().equals(groupItem.getId())) {
                TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(taskModel);
                AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(groupItem, todoEntity), "yyyy-MM-dd HH:mm:ss", todoEntity);
                activity.updateTool.updateTask(todoEntity);
                StringBuilder order = new StringBuilder(item.getTodoId());
                String groupId = groupItem.getId();
                // isLoading is cleared before observing, because OrderSettingUpdateObserver
                // ignores deliveries while it is true and LiveData may deliver a stored value
                // during the observe call itself.
                activity.isLoading = false;
                activity.selectTool.getOrderSetting(groupId).observe(
                    activity,
                    new OrderSettingUpdateObserver(activity, order, groupId));
                // Without an adapter, the row is not removed and no toast is shown, but the task
                // update and the order change still go ahead.
                if (activity.adapter != null) {
                    activity.adapter.removeItem(position);
                    CommonUtils.showCenteredToast(activity.getString(R.string.toast_task_moved));
                }
            }
            ArrayList<InboxItemModel> items = new ArrayList<>();
            items.add(item);
            activity.sendBatchUpdate("move", items, null, groupItem.getId(), "", "");
        }
        activity.reloadOnStop = true;
    }
}
