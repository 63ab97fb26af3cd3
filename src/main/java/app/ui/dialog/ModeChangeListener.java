package app.ui.dialog;

/**
 * Copies the wheel index into selectedFutureIndex unless the dialog's hideFuture flag is set.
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
        if (dialog.hideFuture) {
            dialog.selectedFutureIndex = 1;
        } else {
            dialog.selectedFutureIndex = idx;
        }
    }
}
