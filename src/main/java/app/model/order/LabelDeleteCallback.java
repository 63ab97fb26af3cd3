/*
 * Connects the label delete dialog to the database. Confirming deletes the bound label by its id
 * through the activity's delete tool, and cancelling does nothing.
 */
package app.model.order;

import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.setting.LabelActivity;

public class LabelDeleteCallback implements app.ui.dialog.LabelDeleteConfirmDialog.OnDeleteListener {
    public final LabelActivity activity;
    /**
     * The label is captured when the dialog is shown, so a confirm acts on the label that was
     * tapped.
     */
    public final LabelListModel label;

    public LabelDeleteCallback(LabelActivity a, LabelListModel label) {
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
