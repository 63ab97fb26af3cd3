/*
 * Click listener for a BaseTitleDialog that dismisses the dialog first and then, when a
 * TitleClickListener is set, calls its onCancel, so cancel handlers run on an already dismissed
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final BaseTitleDialog dialog;

    public DialogDismissListener(BaseTitleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseTitleDialog titleDialog = this.dialog;
        titleDialog.dismiss();
        BaseTitleDialog.TitleClickListener listener = titleDialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
