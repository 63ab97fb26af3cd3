/*
 * Forwards an action picked in the action page adapter to the owning ActionPickerDialog's
 * chooseListener, when one is set; the dialog is not dismissed here.
 */
package app.ui.dialog;

import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.quick.adapter.SelectActionPageAdapter;

public class ActionSelectListener implements SelectActionPageAdapter.OnChooseListener {
    /**
     * The dialog whose chooseListener is read at each choice, so a listener set after construction
     * is still used.
     */
    public final ActionPickerDialog owner;

    public ActionSelectListener(ActionPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onChoose(ActionModel actionModel) {
        actionModel.getTitle();
        if (owner.chooseListener != null) {
            owner.chooseListener.onActionChosen(actionModel);
        }
    }
}
