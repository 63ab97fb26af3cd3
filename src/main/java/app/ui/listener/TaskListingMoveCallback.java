/*
 * Moves one task shown on a nearby screen to a group chosen from a group list, taking a different
 * path for each item type. For types 1 and 2 it records the row position as errorPosition, asks
 * the presenter to load the task into the chosen id by one of two calls, and deletes it through
 * deleteTaskToCompany. For any other type it saves an updated local entity, observes the new
 * listing's order setting, submits a batch move and relabels the row in place. Choosing the task's
 * own listing does nothing for types 1 and 2 and shows a same-group toast for the others.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.dialog.GroupListPresenter;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;

public final class TaskListingMoveCallback implements GroupListPresenter.OnGroupItemSelectListener {
  public final NearbyActivity activity;
  public final FinishedModel model;
  public final int position;

  public TaskListingMoveCallback(NearbyActivity activity, FinishedModel model, int position) {
    this.activity = activity;
    this.model = model;
    this.position = position;
  }

  @Override
  public final void onGroupItemSelected(GroupItem groupItem) {
      NearbyActivity nearby = this.activity;
      FinishedModel finishedModel = this.model;
      int pos = this.position;
      if (groupItem != null){
          if (groupItem.getItemType() == 1){
              if (!TextUtils.equals(finishedModel.getListingId(), groupItem.getId())){
                  nearby.errorPosition = pos;
                  // The row index is stored in errorPosition before the load and delete calls are
                  // made.
                  String taskId = finishedModel.getTaskId();
                  nearby.presenter.loadTasks(taskId, groupItem.getId());
                  nearby.deleteTool.deleteTaskToCompany(finishedModel.getTaskId());
              }
          }else if (groupItem.getItemType() == 2){
              if (!TextUtils.equals(finishedModel.getListingId(), groupItem.getId())){
                  nearby.errorPosition = pos;
                  nearby.presenter.loadTaskItems(finishedModel.getTaskId(), groupItem.getId());
                  nearby.deleteTool.deleteTaskToCompany(finishedModel.getTaskId());
              }
          }else {
              TaskListModel task = finishedModel.getModel();
              // The old listing id is read before the row's model is relabelled below, so the
              // batch move still gets the original id.
              String oldListingId = task.getListingId();
              if (!TextUtils.equals(oldListingId, groupItem.getId())){
                  TodoEntity entity = CommonUtils.toTodoEntityFromTask(task);
                  // The entity is built from the task, passed through
                  // AppHelper.setListingIdFromItem with the chosen group item, stamped with an
                  // update time in yyyy-MM-dd HH:mm:ss form, and then saved.
                  AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(groupItem, entity), "yyyy-MM-dd HH:mm:ss", entity);
                  nearby.updateTool.updateTask(entity);
                  StringBuilder todoIds = new StringBuilder(task.getTodoId());
                  String newListingId = groupItem.getId();
                  // isRefreshing is cleared just before the order-setting observer is attached
                  // with the task's id and the new listing id.
                  nearby.isRefreshing = false;
                  nearby.selectTool.getOrderSetting(newListingId).observe(nearby, new NearbyOrderByObserver(nearby, todoIds, newListingId));
                  ArrayList<FinishedModel> moved = new ArrayList<>();
                  moved.add(finishedModel);
                  // The move is submitted with a list holding just this row, the new listing id,
                  // an empty string and the old listing id.
                  nearby.submitBatchTasks("move", moved, groupItem.getId(), "", oldListingId);
                  FinishedAdapter adapter = nearby.adapter;
                  if (adapter != null){
                      // The row at the stored position gets the new listing name and id on its
                      // task model and the new id on itself, and only that row is redrawn.
                      FinishedModel item = adapter.items.get(pos);
                      TaskListModel itemTask = item.getModel();
                      itemTask.setListingName(groupItem.getContent());
                      itemTask.setListingId(groupItem.getId());
                      item.setListingId(groupItem.getId());
                      adapter.notifyItemChanged(pos);
                  }

                  CommonUtils.showCenteredToast(nearby.getString(R.string.tips_move_success));
              }else{
                  CommonUtils.showCenteredToast(nearby.getString(R.string.today_tips_same_group, groupItem.getContent()));
              }
          }
      }
  }

}
