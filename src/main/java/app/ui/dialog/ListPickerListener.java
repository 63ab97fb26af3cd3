package app.ui.dialog;

public class ListPickerListener implements a.i.c.b {
    public final RepeatPickerDialog2 host;

    public ListPickerListener(RepeatPickerDialog2 host) {
        this.host = host;
    }

    @Override
    public void a(int index) {
        // Entries must be numeric strings, or parseInt throws. Both lastValue and selectedValue
        // take the parsed number.
        int value = Integer.parseInt(host.dayItems.get(index));
        host.lastValue = value;
        host.selectedValue = host.lastValue;
    }
}
