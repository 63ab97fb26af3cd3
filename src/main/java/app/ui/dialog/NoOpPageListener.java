package app.ui.dialog;

/**
 * Ignores every selection callback; the dialog argument is not kept.
 */
public class NoOpPageListener implements com.contrarywind.listener.OnItemSelectedListener {
    public NoOpPageListener(ActionRepeatPickerDialog dialog) {}

    @Override
    public void onItemSelected(int index) {}
}
