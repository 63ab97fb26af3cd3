package app.ui.dialog;

import android.view.View;

public class EditActionClickListener implements View.OnClickListener {
    public final ActionRepeatPickerDialog host;

    @Override
    public void onClick(View view) {
        ActionRepeatPickerDialog dlg = host;
        ActionRepeatPickerDialog.RepeatChooseListener listener = dlg.listener;
        if (listener != null) {
            // The selected value goes to the listener. The dialog closes even without a listener.
            listener.onDateChoose(dlg.selectedValue);
        }
        host.dismiss();
    }

    public EditActionClickListener(ActionRepeatPickerDialog host) {
        this.host = host;
    }
}
