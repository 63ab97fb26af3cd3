/*
 * Handles the choice of a destination group for an inbox task row. Item types 1 and 2 hand the
 * move to the presenter and the delete tool. Any other type is a move between local listings: it
 * rewrites the task entity, updates the target's order setting through an observer, patches or
 * drops the adapter row, then runs a batch "move" for the single model. A null item does nothing,
 * and needsRefresh is raised for any non-null item.
 */
package app.ui.listener;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.Objects;

public final class InboxGroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final SameBaseActivity activity;
    public final int position;
    public final InboxItemModel model;

    @Override
    public final void onGroupItemSelected(GroupItem item) {
        // Fails with NullPointerException when the listener was built without an activity.
        Objects.requireNonNull(activity);
        if (item != null) {
            // Item types 1 and 2 move the task on the server to a company group or project, then
            // delete it locally. selectedIndex is set before both calls so it already holds this
            // row when they run.
            if (item.getItemType() == 1) {
                activity.selectedIndex = position;
                activity.presenter.loadTasks(model.getTodoId(), item.getId());
                activity.deleteTool.deleteTaskToCompany(model.getTodoId());
            } else if (item.getItemType() == 2) {
                activity.selectedIndex = position;
                activity.presenter.loadTaskItems(model.getTodoId(), item.getId());
                activity.deleteTool.deleteTaskToCompany(model.getTodoId());
            } else {
                TaskListModel taskModel = model.getModel();
                // The entity update, order-setting write and row change run only when the target
                // differs from the current listing. The batch move below runs in both cases.
                if (!taskModel.getListingId().equals(item.getId())) {
                    TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskModel);
                    AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(item, entity), "yyyy-MM-dd HH:mm:ss", entity);
                    activity.updateTool.updateTask(entity);
                    StringBuilder builder = new StringBuilder(model.getTodoId());
                    String id = item.getId();
                    // isSyncing is cleared before the target listing's order setting is observed.
                    // The observer gets the task id in builder and the target id.
                    activity.isSyncing = false;
                    activity.selectTool.getOrderSetting(id).observe(activity, new InboxGroupOrderSettingObserver(activity, builder, id));
                    InboxAdapter adapter = activity.adapter;
                    // Without an adapter the row change and toast are skipped, but the database
                    // and order updates above have already run.
                    if (adapter != null) {
                        // On a label page the row stays and shows its new listing. On other pages
                        // the row is removed from this list.
                        if (activity.pageType == activity.labelType) {
                            model.setListingName(item.getContent());
                            model.setListingId(item.getId());
                            activity.adapter.notifyItemChanged(position);
                        } else {
                            adapter.removeItem(position);
                        }
                        CommonUtils.showCenteredToast(activity.getString(R.string.add_new_item));
                    }
                }
                // batchUpdateTasks takes a list, so the single model is wrapped in a one-element
                // list. The trailing arguments are passed as null and empty strings.
                ArrayList<InboxItemModel> list = new ArrayList<>();
                list.add(model);
                activity.batchUpdateTasks("move", list, null, item.getId(), "", "");
            }
            activity.needsRefresh = true;
        }
    }

    public InboxGroupSelectListener(SameBaseActivity activity, int position, InboxItemModel model) {
        this.activity = activity;
        this.position = position;
        this.model = model;
    }
}
