/*
 * Selection listener for lunar dates. On each selection it refills the day wheel with lunar day
 * names for that month's length from ChinaDate and keeps the day index inside the new list. It
 * then asks the picker's change listener to publish the date.
 */
package ui.timepicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelScrollListener implements OnItemSelectedListener {
    public final DateWheelPicker picker;


    public WheelScrollListener(DateWheelPicker host) {
        this.picker = host;
    }

    @Override
    public void onItemSelected(int newIndex) {
        // The year is the year wheel's index plus minYear; for example, index 120 with minYear
        // 1900 gives 2020.
        int year = this.picker.yearWheel.getCurrentItem() + this.picker.minYear;
        int day = this.picker.dayWheel.getCurrentItem();

        // Refill the day wheel with the length of the selected lunar month
        int total;
        // When leapMonth(year) is non-zero and newIndex passes it, monthDays gets newIndex instead
        // of newIndex + 1. The index one past leapMonth(year) uses leapDays(year) instead.
        if (ChinaDate.leapMonth(year) != 0 && newIndex > ChinaDate.leapMonth(year) - 1) {
            // Example with leapMonth(year) = 4: newIndex 5 passes the check above. A month wheel
            // current item of 5 then selects leapDays, and any other item selects monthDays(year,
            // 5).
            if (this.picker.monthWheel.getCurrentItem() == ChinaDate.leapMonth(year) + 1) {
                this.picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year))));
                total = ChinaDate.leapDays(year);
            } else {
                this.picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(
                        ChinaDate.monthDays(year, newIndex))));
                total = ChinaDate.monthDays(year, newIndex);
            }
        } else {
            this.picker.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(
                    ChinaDate.monthDays(year, (newIndex + 1)))));
            total = ChinaDate.monthDays(year, (newIndex + 1));
        }

        // day is a zero-based index, so with 29 days an index of 29 moves to 28.
        if (day > total - 1) {
            this.picker.dayWheel.setCurrentItem(total - 1);
        }

        DateParser listener = this.picker.changeListener;
        if (listener != null) {
            listener.applyParsedDate();
        }

    }
}
