/*
 * Wheel selection listener that does nothing; the dialog passed to its constructor is not kept.
 */
package app.ui.dialog;

public class EmptyPageListener implements com.contrarywind.listener.OnItemSelectedListener {
    public EmptyPageListener(PomodoroPickerDialog paramPomodoroPickerDialog) {}

    @Override
    public void onItemSelected(int paramInt) {}
}
