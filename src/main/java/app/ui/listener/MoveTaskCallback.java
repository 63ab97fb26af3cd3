/*
 * Moves one task row into the listing picked in the group chooser and brings local storage, the
 * batch sync and the on-screen list in line with the move. Picking the listing the task already
 * belongs to only shows a toast. Item types 1 and 2 hand the move to the presenter and delete the
 * local copy. Any other type is moved locally: the entity is rewritten, the listing order is
 * updated through LevelOrderObserver, a "move" batch is prepared with the old listing id, and the
 * adapter rows are rearranged under the target listing's header.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;
import java.util.List;

public final class MoveTaskCallback implements GroupListPresenter.OnGroupItemSelectListener {
    public final Level1TaskAllActivity activity;
    public final FinishedModel finishedModel;
    public final int position;

    public MoveTaskCallback(Level1TaskAllActivity activity, FinishedModel finishedModel, int position) {
        this.activity = activity;
        this.finishedModel = finishedModel;
        this.position = position;
    }

    @Override
    public final void onGroupItemSelected(GroupItem groupItem) {
        FinishedModel taskModel = this.finishedModel;
        int itemPos = this.position;
        // A null selection does nothing.
        if (groupItem != null) {
            TaskListModel listModel = taskModel.getModel();
            String oldId = taskModel.getListingId();
            if (!TextUtils.equals(oldId, groupItem.getId())) {
                if (groupItem.getItemType() == 1) {
                    // For both remote item types, the row position is recorded on the activity,
                    // tasks are requested for the target id, and the task is deleted locally by
                    // its id.
                    activity.itemPosition = itemPos;
                    activity.presenter.loadTasks(taskModel.getTaskId(), groupItem.getId());
                    activity.dbDeleteTool.deleteTaskToCompany(taskModel.getTaskId());
                } else if (groupItem.getItemType() == 2) {
                    activity.itemPosition = itemPos;
                    activity.presenter.loadTaskItems(taskModel.getTaskId(), groupItem.getId());
                    activity.dbDeleteTool.deleteTaskToCompany(taskModel.getTaskId());
                } else {
                    // Before saving, the entity gets the target listing id and a current update
                    // time in the form yyyy-MM-dd HH:mm:ss.
                    TodoEntity entity = CommonUtils.toTodoEntityFromTask(listModel);
                    AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(groupItem, entity), "yyyy-MM-dd HH:mm:ss", entity);
                    activity.dbUpdateTool.updateTask(entity);
                    // The order string starts with the moved task's id. hasPendingUpdate is
                    // cleared first so that the observer writes on its first emission.
                    StringBuilder builder = new StringBuilder(listModel.getTodoId());
                    String targetId = groupItem.getId();
                    activity.hasPendingUpdate = false;
                    activity.dbSelectTool.getOrderSetting(targetId).observe(activity, new LevelOrderObserver(activity, builder, targetId));
                    
                    ArrayList<FinishedModel> list = new ArrayList<>();
                    list.add(taskModel);
                    activity.prepareBatch("move", list, null, groupItem.getId(), "", "", oldId);
                    Level1TaskAllAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        int targetIndex = 0;
                        boolean found = false;
                        FinishedModel groupModel = null;
                        // The target header is the row whose task id equals the adapter's
                        // rootTaskId and whose listing id equals the target. The moved row belongs
                        // directly below it, at i + 1.
                        for (int i = 0; i < adapter.items.size(); i++) {
                            FinishedModel item = adapter.items.get(i);
                            if (item.getTaskId().equals(adapter.rootTaskId) && item.getListingId().equals(groupItem.getId())) {
                                groupModel = item;
                                targetIndex = i + 1;
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            // Removing the moved row shifts every later row up by one, so a target
                            // below it is decremented. For row 2 moving under a header at 5, the
                            // target is 6, then 5, which is directly under the header once the
                            // header sits at 4.
                            if (targetIndex > itemPos) {
                                targetIndex--;
                            }
                            adapter.items.get(itemPos).getModel().setListingId(groupItem.getId());
                            adapter.notifyItemChanged(itemPos);
                            int status = groupModel.getStatus();
                            int isFinish = adapter.defaultStatus;
                            // If the header's status equals the adapter's default status, the row
                            // is moved under it and added to the header's child models. If the
                            // header's status is 0, the row leaves the visible list but is added
                            // to the header's child models. Any other status leaves the row where
                            // it is, with only its listing id changed. In the first two cases
                            // removeFromGroups is called before the row is added to the header.
                            if (status == isFinish) {
                                List<FinishedModel> items = adapter.items;
                                FinishedModel removed = items.remove(itemPos);
                                items.add(targetIndex, removed);
                                adapter.notifyItemMoved(itemPos, targetIndex);
                                adapter.removeFromGroups(adapter.items.get(targetIndex));
                                groupModel.getModels().add(adapter.items.get(targetIndex));
                            } else if (groupModel.getStatus() == 0) {
                                FinishedModel removedRow = adapter.items.remove(itemPos);
                                adapter.notifyItemRemoved(itemPos);
                                adapter.removeFromGroups(removedRow);
                                groupModel.getModels().add(removedRow);
                            }
                        } else {
                            // No header exists for the target, so a new one is appended at the end
                            // with the default status and an empty child list. The moved row is
                            // then moved to the last position, after the new header, and added to
                            // its child models.
                            FinishedModel newParent = new FinishedModel(adapter.rootTaskId, groupItem.getId(), groupItem.getContent(), 1, "", adapter.defaultStatus, new ArrayList<>(), false);
                            List<FinishedModel> items = adapter.items;
                            items.add(items.size(), newParent);
                            adapter.notifyItemInserted(adapter.items.size() - 1);
                            FinishedModel movedRow = adapter.items.remove(itemPos);
                            movedRow.getModel().setListingId(groupItem.getId());
                            List<FinishedModel> rows = adapter.items;
                            rows.add(rows.size(), movedRow);
                            adapter.notifyItemMoved(itemPos, adapter.items.size() - 1);
                            adapter.notifyItemChanged(adapter.items.size() - 1);
                            adapter.removeFromGroups(movedRow);
                            newParent.getModels().add(movedRow);
                        }
                    }
                    CommonUtils.showCenteredToast(activity.getString(R.string.task_have_moved));
                }
            } else {
                CommonUtils.showCenteredToast(activity.getString(R.string.task_in_the_folder, groupItem.getContent()));
            }
        }
    }
}
