/*
 * Receives the action picked in ActionPickerDialog and starts an ActionApplyTask for it on the
 * shared worker executor. It passes itself so the task can reach the multi-select activity.
 */
package app.ui.listener;

import app.ui.dialog.ActionPickerDialog;
import app.util.ThreadPools;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.home.MultiSelectActivity;

public class ActionSelectListener implements ActionPickerDialog.ActionChooseListener {
    public final MultiSelectActivity multiSelectActivity;

    public ActionSelectListener(MultiSelectActivity activity) {
        this.multiSelectActivity = activity;
    }

    @Override
    public void onActionChosen(ActionModel actionModel) {
        ThreadPools.getInstance().workerExecutor.execute(new ActionApplyTask(this, actionModel));
    }
}
