package ui.timepicker;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;

/**
 * Collects the settings of a date/time picker in config; build() then makes the picker from them.
 * Settings changed after build() are read again by PickerController.refreshSelectedDate().
 */
public class BasePickerView {
    public final PickerConfig config = new PickerConfig();

    public BasePickerView(Context context, OnTimeSelectListener listener) {
        config.context = context;
        config.timeSelectListener = listener;
    }

    /**
     * The layout is inflated above the wheels when the picker is built, and handed to
     * customListener to wire its views.
     */
    public void setLayoutRes(int layoutRes, CustomListener customListener) {
        config.layoutRes = layoutRes;
        config.customListener = customListener;
    }

    /** Units drawn beside the year, month, day, hour, minute and second items; null or "" draws none. */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        config.labelYear = year;
        config.labelMonth = month;
        config.labelDay = day;
        config.labelHours = hours;
        config.labelMinutes = minutes;
        config.labelSeconds = seconds;
    }

    /**
     * Builds the picker; minuteOptions fills the minute wheel (for example MinuteOptions in steps of
     * five minutes).
     */
    public PickerController build(WheelAdapter minuteOptions) {
        return new PickerController(config, minuteOptions);
    }
}
