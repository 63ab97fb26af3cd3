package app.ui.dialog;

/**
 * Copies the wheel index into selectedMode unless the dialog's modeLocked flag is set.
 */
public final class ModeChangeListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final DayPickerDialog state;

    public ModeChangeListener(DayPickerDialog state) {
        this.state = state;
    }

    @Override
    public final void onItemSelected(int idx) {
        DayPickerDialog dialog = this.state;
        // A locked dialog always stays on mode 1
        if (dialog.modeLocked) {
            dialog.selectedMode = 1;
        } else {
            dialog.selectedMode = idx;
        }
    }
}
