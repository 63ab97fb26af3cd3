/*
 * Connects the label delete dialog to the database for the second-level screen. Confirming deletes
 * the bound label by its id through the activity's delete tool, and cancelling does nothing.
 */
package app.model.order;

import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;

public class Level2DeleteCallback implements app.ui.dialog.LabelDeleteConfirmDialog.OnDeleteListener {
    public final Level2LabelActivity activity;
    /**
     * The label is captured when the dialog is shown, so a confirm deletes the row that was
     * tapped.
     */
    public final LabelListModel label;

    public Level2DeleteCallback(Level2LabelActivity a, LabelListModel label) {
        this.activity = a;
        this.label = label;
    }

    @Override
    public void onConfirm() {
        this.activity.dbDeleteTool.deleteLabel(this.label.getLabelId());
    }

    @Override
    public void onCancel() {
    }
}
