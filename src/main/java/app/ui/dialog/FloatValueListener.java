package app.ui.dialog;

/**
 * Turns a speed-wheel selection into a number: the item at the chosen index in speedItems is
 * parsed into currentSpeed, so a non-numeric item would throw NumberFormatException.
 */
public class FloatValueListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final SpeedPickerDialog dialog;

    public FloatValueListener(SpeedPickerDialog speedPickerDialog) {
        this.dialog = speedPickerDialog;
    }

    @Override
    public void onItemSelected(int index) {
        SpeedPickerDialog speedPickerDialog = this.dialog;
        speedPickerDialog.currentSpeed = Float.parseFloat(speedPickerDialog.speedItems.get(index));
    }
}
