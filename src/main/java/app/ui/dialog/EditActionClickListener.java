package app.ui.dialog;

import android.view.View;

import com.rallarex.todolist.ui.action.EditActionActivity;

public class EditActionClickListener implements View.OnClickListener {
    public final RepeatPickerDialog2 host;

    @Override
    public void onClick(View view) {
        RepeatPickerDialog2 dlg = host;
        RepeatPickerDialog2.RepeatChooseListener listener = dlg.listener;
        if (listener != null) {
            int value = dlg.selectedValue;
            // The listener must be EditActionActivity's RepeatChoiceListener. The selected value
            // becomes delayDay and is displayed. The dialog closes even without a listener.
            EditActionActivity editActionActivity = ((EditActionActivity.RepeatChoiceListener) listener).activity;
            editActionActivity.delayDay = value;
            editActionActivity.showDelayDay(value);
        }
        host.dismiss();
    }

    public EditActionClickListener(RepeatPickerDialog2 host) {
        this.host = host;
    }
}
