package app.ui.dialog;

import android.view.View;

/**
 * Closes the pomodoro picker without calling its listener.
 */
public class DismissClickListener6 implements View.OnClickListener {

    public final PomodoroPickerDialog owner;

    public DismissClickListener6(PomodoroPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
