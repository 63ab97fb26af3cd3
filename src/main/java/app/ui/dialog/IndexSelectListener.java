/*
 * Wheel listener that stores the chosen index as selectedMinute, which the confirm handler later
 * uses as an index into the minutes list.
 */
package app.ui.dialog;

public class IndexSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
    public final TimePickerDialog host;

    public IndexSelectListener(TimePickerDialog host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int index) {
        host.selectedMinute = index;
    }
}
