package app.ui.dialog;

/**
 * Wheel callback for PomodoroPickerDialog.
 */
public class PageChangeListener implements a.i.c.b {
    public final PomodoroPickerDialog owner;

    public PageChangeListener(PomodoroPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position) {

        PomodoroPickerDialog dialog=this.owner;
        // Each valueItems entry must be an integer string, or parseInt throws.
        dialog.selectedValue = Integer.parseInt(dialog.valueItems.get(position));
    }
}
