/*
 * Cancel handler for OptionPickerDialog. It reports index -1 with the text "cancel" to the
 * dialog's listener as the selection, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final OptionPickerDialog owner;

    public DialogCancelListener(OptionPickerDialog owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // The listener is called without a null check, so one must be set before this button can
        // be clicked.
        owner.listener.onSelected(-1, "cancel");
        owner.dismiss();
    }
}
