package app.ui.dialog;

public final class OneBasedIndexListener implements a.i.c.b {
    public final DayPickerDialog state;

    public OneBasedIndexListener(DayPickerDialog state) {
        this.state = state;
    }

    @Override
    public final void a(int idx) {
        // The wheel index is zero-based and days one-based: index 6 gives day 7.
        this.state.selectedDay = idx + 1;
    }
}
