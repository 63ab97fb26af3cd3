package ui.timepicker;

import java.text.ParseException;
import java.util.Date;

/**
 * Hands the wheels' date to the picker's time-change listener by formatting and then re-parsing
 * it. A parse failure is only logged, and the listener is not told.
 */
public final class DateParser {
    public final PickerController pickerHost;

    public final void applyParsedDate() {
        PickerController controller = this.pickerHost;

        try {
            String timeStr = controller.dateWheel.formatDate();
            Date targetDate = DateWheelPicker.dateFormat.parse(timeStr);
            controller.config.timeSelectChangeListener.onTimeSelectChanged(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public DateParser(PickerController pickerHost) {
        this.pickerHost = pickerHost;
    }
}
