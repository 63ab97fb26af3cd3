package app.ui.dialog;

/**
 * Ignores every selection callback; the dialog argument is not kept.
 */
public class NoOpPageListener implements a.i.c.b {
    public NoOpPageListener(RepeatPickerDialog2 dialog) {}

    @Override
    public void a(int index) {}
}
