/*
 * Dismisses the SpeedPickerDialog it was created with, whichever view was clicked.
 */
package app.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SpeedPickerDialog dialog;

    public DismissClickListener(SpeedPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
