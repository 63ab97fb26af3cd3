/*
 * Wheel listener that parses the selected day entry as an integer and stores it as both lastValue
 * and selectedValue; a non-numeric entry throws NumberFormatException.
 */
package app.ui.dialog;

public class ListPickerListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final ActionRepeatPickerDialog host;

    public ListPickerListener(ActionRepeatPickerDialog host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int index) {
        int value = Integer.parseInt(host.dayItems.get(index));
        host.lastValue = value;
        host.selectedValue = host.lastValue;
    }
}
