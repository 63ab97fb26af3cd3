package ui.timepicker;

import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Attached to each wheel of a DateWheelPicker: whenever one settles, the picker's date is
 * re-synced through its change listener.
 */
public final class WheelSelectListener implements OnItemSelectedListener {
    public final DateWheelPicker picker;

    public WheelSelectListener(DateWheelPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index) {
        DateParser listener = picker.changeListener;
        if (listener != null) {
            listener.applyParsedDate();
        }
    }
}
