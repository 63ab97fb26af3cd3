package app.presenter;

import app.ui.dialog.ActionSheetDialog;

/**
 * The pasted clipboard text offered by ActionSheetDialog, with the presenter whose view takes it.
 */
public class ActionCallback implements ActionSheetDialog.ActionSheetListener {
    public final TaskEditPresenter presenter;
    public final String text;

    public ActionCallback(TaskEditPresenter presenter, String text) {
        this.presenter = presenter;
        this.text = text;
    }
}
