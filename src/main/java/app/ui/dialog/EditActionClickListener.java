package app.ui.dialog;

import android.view.View;

public class EditActionClickListener implements View.OnClickListener {
    public final RepeatPickerDialog2 host;

    @Override
    public void onClick(View view) {
        RepeatPickerDialog2 dlg = host;
        RepeatPickerDialog2.RepeatChooseListener listener = dlg.listener;
        if (listener != null) {
            // The selected value goes to the listener. The dialog closes even without a listener.
            listener.onDateChoose(dlg.selectedValue);
        }
        host.dismiss();
    }

    public EditActionClickListener(RepeatPickerDialog2 host) {
        this.host = host;
    }
}
