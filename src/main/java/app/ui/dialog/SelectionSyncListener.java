package app.ui.dialog;

public class SelectionSyncListener implements a.i.c.b {

    public final TimePickerDialog owner;

    public SelectionSyncListener(TimePickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(int index) {
        owner.selectedHour = index;
    }
}
