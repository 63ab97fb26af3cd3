/*
 * Forwards a click to the TitleClickListener of a BaseTitleDialog, calling onConfirm only when one
 * is set; it does not dismiss the dialog, leaving that to onConfirm.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogConfirmListener implements View.OnClickListener {

    public final BaseTitleDialog dialog;

    public DialogConfirmListener(BaseTitleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseTitleDialog.TitleClickListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
