/*
 * Copies each selected wheel index straight into the owner's selectedHour, with no offset or range
 * check.
 */
package app.ui.dialog;

public class SelectionSyncListener implements com.contrarywind.listener.OnItemSelectedListener {

    public final TimePickerDialog owner;

    public SelectionSyncListener(TimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index) {
        owner.selectedHour = index;
    }
}
