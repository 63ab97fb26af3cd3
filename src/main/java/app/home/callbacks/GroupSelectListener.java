package app.home.callbacks;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import app.util.CommonUtils;
import app.util.DateUtils;

/**
 * Moves a planned task to the group picked in GroupListPresenter.
 */
public final class GroupSelectListener implements GroupListPresenter.OnGroupItemSelectListener {
    public final PlannedFragment fragment;
    public final PlannedModel model;
    /**
     * Adapter row of the task; it is passed to changeListing.
     */
    public final int position;

    public GroupSelectListener(PlannedFragment plannedFragment, PlannedModel plannedModel, int position) {
        this.fragment = plannedFragment;
        this.model = plannedModel;
        this.position = position;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        PlannedModel plannedModel;
        PlannedFragment plannedFragment = this.fragment;
        plannedModel = this.model;
        int i = this.position;
        // A null group item does nothing.
        if (groupItem != null) {
            TaskListModel model = plannedModel.getModel();
            String listingId = model.getListingId();
            // Picking the group the task already belongs to does nothing: nothing is saved or
            // queued.
            if (!listingId.equals(groupItem.getId())) {
                TodoEntity todoEntity = new TodoEntity();
                todoEntity.setIsMark(plannedModel.getIsMark());
                todoEntity.setLocation(plannedModel.getLocation());
                todoEntity.setStructuredLocation(plannedModel.getStructuredLocation());
                todoEntity.setTodoId(model.getTodoId());
                todoEntity.setParentId(model.getParentId());
                todoEntity.setTodoTitle(model.getTodoTitle());
                todoEntity.setRemark(model.getRemark());
                todoEntity.setIsFinish(model.getIsFinish());
                todoEntity.setFiles(model.getFiles());
                todoEntity.setCreateTime(model.getCreateTime());
                todoEntity.setNoticeTime(model.getNoticeTime());
                todoEntity.setBelongDate(model.getBelongDate());
                // The picked group's id replaces the old listing id, which is kept in listingId
                // for the batch call.
                todoEntity.setListingId(groupItem.getId());
                AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", todoEntity);
                plannedFragment.updateTool.updateTask(todoEntity);
                StringBuilder sb = new StringBuilder(model.getTodoId());
                String id = groupItem.getId();
                plannedFragment.hasSelectionFlag = false;
                // The observer gets the task id and the target listing id.
                PastGroupSelectListener.observeOnce(plannedFragment.dbSelectTool.getOrderSetting(id), plannedFragment.activity, new PlannedOrderSettingObserver(plannedFragment, sb, id));
                ArrayList<PlannedModel> arrayList = new ArrayList<>();
                arrayList.add(plannedModel);
                // The old listing id goes last, after the target id and "".
                plannedFragment.submitBatch("move", arrayList, groupItem.getId(), "", listingId);
                // With no adapter only the row update is skipped; the save, batch and toast still
                // happen.
                if (plannedFragment.adapter != null) {
                    plannedFragment.adapter.changeListing(groupItem, i);
                }
                CommonUtils.showCenteredToast(plannedFragment.getString(R.string.move_success));
            }
        }
    }
}
