package ui.timepicker;

/**
 * Month-wheel change handler for the lunar picker. It refills the day wheel for the new month,
 * clamps the day, then re-syncs the picker date.
 */
public class WheelScrollListener implements a.i.c.b {
    public final DateWheelPicker picker;


    public WheelScrollListener(DateWheelPicker host) {
        this.picker = host;
    }

    @Override
    public void a(int newIndex) {
        int year = this.picker.yearWheel.getCurrentItem() + this.picker.minYear;
        int day = this.picker.dayWheel.getCurrentItem();

        // Refill the day wheel with the length of the selected lunar month
        int total;
        // When d(year) is non-zero and newIndex passes it, e gets newIndex instead of newIndex +
        // 1. The index one past d(year) uses c(year) instead.
        if (a.e.a.c.a_2.d(year) != 0 && newIndex > a.e.a.c.a_2.d(year) - 1) {
            if (this.picker.monthWheel.getCurrentItem() == a.e.a.c.a_2.d(year) + 1) {
                this.picker.dayWheel.setAdapter(new a.e.a.a.a_2<>(a.e.a.c.a_2.a(a.e.a.c.a_2.c(year))));
                total = a.e.a.c.a_2.c(year);
            } else {
                this.picker.dayWheel.setAdapter(new a.e.a.a.a_2<>(a.e.a.c.a_2.a(
                        a.e.a.c.a_2.e(year, newIndex))));
                total = a.e.a.c.a_2.e(year, newIndex);
            }
        } else {
            this.picker.dayWheel.setAdapter(new a.e.a.a.a_2<>(a.e.a.c.a_2.a(
                    a.e.a.c.a_2.e(year, (newIndex + 1)))));
            total = a.e.a.c.a_2.e(year, (newIndex + 1));
        }

        // Keeps the day inside the new month. For example, day index 29 in a 29-day month becomes
        // 28.
        if (day > total - 1) {
            this.picker.dayWheel.setCurrentItem(total - 1);
        }

        DateParser listener = this.picker.changeListener;
        if (listener != null) {
            listener.applyParsedDate();
        }

    }
}
