/*
 * Applies a chosen action to every checked item of the multi-select screen, copies the resulting
 * entity state back onto each item, and then hands off to CalendarSyncTask on the UI thread.
 * ActionSelectListener starts it on a worker executor. It reads and changes the activity's
 * checkedItems list. That list must stay unchanged until CalendarSyncTask has run, because
 * CalendarSyncTask reads it again and finally clears it.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.util.action.ActionHelper;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

public class ActionApplyTask implements Runnable {
    public final ActionSelectListener selectListener;
    public final ActionModel actionModel;
    public ActionApplyTask(ActionSelectListener listener, ActionModel model) {
        selectListener = listener;
        actionModel = model;
    }
    @Override
    public void run() {
        ActionHelper executor = ActionHelper.getInstance();
        MultiSelectActivity activity = selectListener.multiSelectActivity;
        ArrayList<InboxItemModel> checkedItems = activity.checkedItems;
        ActionModel model = actionModel;
        // Each checked item gets one applyAction call. The returned entities update both the
        // InboxItemModel and the TaskListModel it wraps, so the row and its detail model end up
        // with the same date, listing and finish state.
        for (int i = 0; i < checkedItems.size(); i++) {
            // first entity is the updated task, a second one carries the previous belong date
            ArrayList<TodoEntity> entities = (ArrayList<TodoEntity>) executor.applyAction(activity, checkedItems.get(i).getModel(), model);
            TodoEntity entity = entities.get(0);
            InboxItemModel itemModel = checkedItems.get(i);
            itemModel.setBelongDate(entity.getBelongDate());
            // Project fields are copied only when the action names a project. An empty project
            // uuid leaves the item's current listing unchanged.
            if (!TextUtils.isEmpty(model.getProject_uuid())) {
                itemModel.setListingId(model.getProject_uuid());
                itemModel.setListingName(model.getProjectName());
            }
            itemModel.setIsFinish(entity.getIsFinish());
            // When no previous date comes back, lastBelongDate is reset to an empty string.
            // CalendarSyncTask treats that empty value as "use the new belong date".
            if (entities.size() == 2) {
                itemModel.setLastBelongDate(entities.get(1).getBelongDate());
            } else {
                itemModel.setLastBelongDate("");
            }
            itemModel.setNotice_time(entity.getNoticeTime());
            TaskListModel taskModel = itemModel.getModel();
            taskModel.setBelongDate(entity.getBelongDate());
            taskModel.setNoticeTime(entity.getNoticeTime());
            if (!TextUtils.isEmpty(model.getProject_uuid())) {
                taskModel.setListingId(model.getProject_uuid());
                taskModel.setListingName(model.getProjectName());
            }
            taskModel.setIsFinish(entity.getIsFinish());
            itemModel.setEntity(entity);
            itemModel.getModel().setFinish_tomato(entity.getFinish_tomato());
        }
        // Posted with runOnUiThread because the follow-up step redraws adapter rows and touches
        // dialog and button views.
        selectListener.multiSelectActivity.runOnUiThread(new CalendarSyncTask(this));

    }
}
