package ui.timepicker;

import java.text.ParseException;
import java.util.Date;

/**
 * Pushes the wheels' date into the picker view by formatting and then re-parsing it. A parse
 * failure is only logged, and the view keeps its old date.
 */
public final class DateParser {
    public final PickerController pickerHost;

    public final void applyParsedDate() {
        PickerController controller = this.pickerHost;

        try {
            String timeStr = controller.dateWheel.formatDate();
            Date targetDate = DateWheelPicker.dateFormat.parse(timeStr);
            controller.pickerView.wheelPicker.setDate(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public DateParser(PickerController pickerHost) {
        this.pickerHost = pickerHost;
    }
}
