/*
 * Click handler that only dismisses the ActionPickerDialog it was built with, reporting nothing to
 * any other object.
 */
package app.ui.dialog;

import android.view.View;

public class ActionPickerCancelClickListener implements View.OnClickListener {
    public final ActionPickerDialog dialog;

    public ActionPickerCancelClickListener(ActionPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
