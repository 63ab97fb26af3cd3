/*
 * Receives the action picked in the action dialog and runs an ActionRunnable for it on the shared
 * worker executor. That runnable then posts the screen update back to the UI thread.
 */
package app.company.listener;

import app.ui.dialog.ActionPickerDialog;
import app.util.ThreadPools;

import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.model.action.ActionModel;

public class MultiSelectActionListener implements ActionPickerDialog.ActionChooseListener {
    public final CompanyMultiSelectActivity activity;

    public MultiSelectActionListener(CompanyMultiSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionChosen(ActionModel actionModel) {
        ThreadPools.getInstance().workerExecutor.execute(new ActionRunnable(this, actionModel));
    }
}
