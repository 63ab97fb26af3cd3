/*
 * Closes the SendTimeDialog on any click, leaving its selected model and choose listener
 * untouched.
 */
package app.ui.dialog;

import android.view.View;

public class SendTimeDismissClickListener implements View.OnClickListener {
    public final SendTimeDialog dialog;

    public SendTimeDismissClickListener(SendTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
