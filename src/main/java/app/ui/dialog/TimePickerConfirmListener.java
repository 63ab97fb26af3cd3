/*
 * Attached to the time_picker_clear view: it reports an empty string through the
 * TimeChooseListener, when one is set, and then dismisses the TimePickerDialog.
 */
package app.ui.dialog;

import android.view.View;

public class TimePickerConfirmListener implements View.OnClickListener {

    public final TimePickerDialog dialog;

    public TimePickerConfirmListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TimePickerDialog.TimeChooseListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onTimeChosen("");
        }
        dialog.dismiss();
    }
}
