package app.ui.dialog;

/**
 * Page listener that does nothing.
 */
public class EmptyPageListener implements a.i.c.b {
    /**
     * The dialog argument is ignored.
     */
    public EmptyPageListener(PomodoroPickerDialog paramPomodoroPickerDialog) {}

    @Override
    public void a(int paramInt) {}
}
