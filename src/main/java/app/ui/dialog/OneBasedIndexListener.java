package app.ui.dialog;

/**
 * Maps the wheel's zero-based index to a one-based day: index 0 stores selectedDay 1, and index 6
 * stores 7.
 */
public final class OneBasedIndexListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final DayPickerDialog state;

    public OneBasedIndexListener(DayPickerDialog state) {
        this.state = state;
    }

    @Override
    public final void onItemSelected(int idx) {
        this.state.selectedDay = idx + 1;
    }
}
