package ui.timepicker;

import com.contrarywind.adapter.WheelAdapter;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Wheel items for the whole numbers from min to max. Once a year and month are given, each day
 * number is followed by its weekday.
 */
public class NumberRange implements WheelAdapter<Object> {
    public final int min;
    public final int max;
    public String year;
    public String month;

    public NumberRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Year and month (as text) of the days listed; a value that is not a number leaves the plain
     * numbers.
     */
    public void setLabels(String year, String month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return 0;
        }
        int value = min + index;
        if (year == null || month == null) {
            return value;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, value);
            String weekday = DateFormatSymbols.getInstance().getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
            return String.format("%02d %s", value, weekday);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
