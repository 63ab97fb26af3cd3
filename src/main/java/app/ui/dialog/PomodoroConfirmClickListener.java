/*
 * Confirm handler for PomodoroPickerDialog. It reports the dialog's selectedValue to
 * chooseListener when one is set, then always dismisses.
 */
package app.ui.dialog;

import android.view.View;

public class PomodoroConfirmClickListener implements View.OnClickListener {

    public final PomodoroPickerDialog owner;

    public PomodoroConfirmClickListener(PomodoroPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.chooseListener != null) {
            // selectedValue is read at click time, so it holds whatever the dialog last stored.
            owner.chooseListener.onNumberChosen(owner.selectedValue);
        }
        owner.dismiss();
    }
}
