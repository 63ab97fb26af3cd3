/*
 * Click handler that dismisses the duration picker it was built with; DurationPickerDialog
 * attaches it to its cancel button.
 */
package app.ui.dialog;

import android.view.View;

public class DurationDismissClickListener implements View.OnClickListener {

    public final DurationPickerDialog dialog;

    public DurationDismissClickListener(DurationPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
