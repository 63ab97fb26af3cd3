/*
 * Applies a chosen multi-select action to the screen on the UI thread. It adds the checked tasks
 * to a calendar when the action names one, redraws the checked rows and removes finished tasks. It
 * then clears the selection, closes the action dialog and disables the bottom actions. It reaches
 * the action and the activity through the ActionRunnable that posted it.
 */
package app.company.listener;

import android.text.TextUtils;

import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.List;

public class ActionRefreshRunnable implements Runnable {
    public final ActionRunnable actionRunnable;

    public ActionRefreshRunnable(ActionRunnable actionRunnable) {
        this.actionRunnable = actionRunnable;
    }

    @Override
    public void run() {
        ActionModel actionModel = actionRunnable.actionModel;
        // TextUtils.isEmpty treats both null and "" as no calendar, so either skips this step.
        if (!TextUtils.isEmpty(actionModel.getCalendar_uuid())) {
            CompanyMultiSelectActivity multiSelectActivity = actionRunnable.listener.activity;
            multiSelectActivity.addToCalendar(multiSelectActivity.checkedTasks);
        }

        CompanyMultiSelectAdapter multiSelectAdapter = actionRunnable.listener.activity.multiSelectAdapter;
        List<PullTaskModel> checkedTemp = actionRunnable.listener.activity.checkedTasks;
        List<PullTaskModel> items = multiSelectAdapter.getData();
        // A checked row is redrawn once for each checkedTasks entry with the same id, so duplicate
        // ids notify the same position more than once.
        for (int i = 0; i < items.size(); i++) {
            PullTaskModel item = items.get(i);
            if (item.isChecked()) {
                for (int j = 0; j < checkedTemp.size(); j++) {
                    PullTaskModel checkedModel = checkedTemp.get(j);
                    if (item.getId().equals(checkedModel.getId())) {
                        multiSelectAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        // Iterates from the end so that removing an item never shifts the positions still to be
        // visited.
        for (int position = multiSelectAdapter.getData().size() - 1; position >= 0; position--) {
            PullTaskModel deleteTask = multiSelectAdapter.getData().get(position);
            if (deleteTask.getIs_finish() == 1) {
                multiSelectAdapter.getData().remove(deleteTask);
                multiSelectAdapter.notifyItemRemoved(position);
            }
        }
        // The reset comes after both passes because those passes still read the checked flags and
        // the checked list.
        multiSelectAdapter.clearChecked();
        actionRunnable.listener.activity.actionDialog.dismiss();
        actionRunnable.listener.activity.checkedTasks.clear();
        actionRunnable.listener.activity.setBottomActionsEnabled(false);
    }
}
