/*
 * Handles a click that closes a BaseTitleDialog, then calls onCancel on the dialog's
 * TitleClickListener when one is set. dismiss runs first, so the callback always sees an already
 * dismissed dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class TitleDismissClickListener implements View.OnClickListener {
    public final BaseTitleDialog dialog;

    @Override
    public final void onClick(View v) {
        BaseTitleDialog dialog = this.dialog;
        dialog.dismiss();
        BaseTitleDialog.TitleClickListener titleClickListener = dialog.listener;
        if (titleClickListener != null) {
            titleClickListener.onCancel();
        }
    }

    public TitleDismissClickListener(BaseTitleDialog dialog) {
        this.dialog = dialog;
    }
}
