/*
 * Moves one planned task to the group the user picks, and does nothing when the pick is null or is
 * the task's current group. The task is turned into an entity, given the new listing id and a
 * fresh update time, and saved through the fragment's updateTool. The fragment is marked not
 * loaded and a one-time observer waits for the target group's order setting. A batch "move" then
 * runs, the adapter row changes listing, and a toast confirms the move.
 */
package app.home.callbacks;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;

import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;

/**
 * 分组选择-移动
 */
public final class ArrangeGroupMoveListener implements GroupListPresenter.OnGroupItemSelectListener {
    /**
     * The fragment whose tools, adapter and isLoaded flag each move uses and changes.
     */
    public final ArrangeFragment fragment;
    public final PlannedModel model;
    /**
     * Adapter position of the moved row, passed to changeListing.
     */
    public final int position;

    public ArrangeGroupMoveListener(ArrangeFragment fragment, PlannedModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        if (groupItem != null) {
            TaskListModel taskListModel = model.getModel();
            String listingId = taskListModel.getListingId();
            // 仅在目标分组与当前分组不同时移动
            if (!listingId.equals(groupItem.getId())) {
                TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskListModel);
                // The listing id and the update time, in "yyyy-MM-dd HH:mm:ss", are both written
                // onto the same entity before it is saved.
                AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(groupItem, entity), "yyyy-MM-dd HH:mm:ss", entity);
                fragment.updateTool.updateTask(entity);
                StringBuilder builder = new StringBuilder(taskListModel.getTodoId());
                String id = groupItem.getId();
                fragment.isLoaded = false;
                PastGroupSelectListener.observeOnce(fragment.selectTool.getOrderSetting(id), fragment, new OrderSettingObserver(fragment, builder, id));
                ArrayList<PlannedModel> list = new ArrayList<>();
                list.add(model);
                // The batch gets the target id as the new group and the previous listingId as the
                // old one, for a list holding just this model.
                fragment.batchUpdate("move", list, groupItem.getId(), "", listingId);
                PlannedAdapter adapter = fragment.plannedAdapter;
                // Without an adapter the database is still updated and the toast still shows; only
                // the visible row is left unchanged.
                if (adapter != null) {
                    adapter.changeListing(groupItem, position);
                }
                CommonUtils.showCenteredToast(fragment.getString(R.string.move_success));
            }
        }
    }
}
