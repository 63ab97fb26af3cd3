package app.ui.listeners.edit;

import app.ui.dialog.TagSelectDialog;

import com.rallarex.todolist.ui.action.EditActionActivity;

import java.util.ArrayList;

/**
 * Applies the selected labels returned from {@link TagSelectDialog} to the editor via
 * {@code setLabels(...)}.
 */
public final class ActionListCallback implements TagSelectDialog.OnTagsConfirmListener {
    /**
     * Host activity that receives the confirmed list.
     */
    public final EditActionActivity activity;

    /**
     * @param activity host activity.
     */
    public ActionListCallback(EditActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmed(ArrayList selected) {
        int defaultFlag = EditActionActivity.DEFAULT_FLAG;
        // The list is passed straight through with no null or empty check, so setLabels receives
        // exactly what the dialog confirmed.
        activity.setLabels(selected);
    }
}
