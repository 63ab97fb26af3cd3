/*
 * Click handler that dismisses the QrCodeDialog given to its constructor and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final QrCodeDialog dialog;

    public CloseClickListener(QrCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
