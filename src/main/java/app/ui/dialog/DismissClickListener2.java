package app.ui.dialog;

import android.view.View;

/**
 * Closes the duration picker without reporting a choice.
 */
public class DismissClickListener2 implements View.OnClickListener {

    public final DurationPickerDialog dialog;

    public DismissClickListener2(DurationPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
