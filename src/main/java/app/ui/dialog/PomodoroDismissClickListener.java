/*
 * Click handler that closes a PomodoroPickerDialog without reporting a number.
 */
package app.ui.dialog;

import android.view.View;

public class PomodoroDismissClickListener implements View.OnClickListener {

    public final PomodoroPickerDialog owner;

    public PomodoroDismissClickListener(PomodoroPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
