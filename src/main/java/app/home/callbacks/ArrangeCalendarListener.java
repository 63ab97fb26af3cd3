/*
 * Keeps the arrange page's week title in step with the calendar: each switch between month and
 * week view calls setWeekTitle with the new mode and the selected day's year, month and day.
 */
package app.home.callbacks;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

public final class ArrangeCalendarListener implements CalendarView.OnViewChangeListener {
    public final ArrangePagerFragment fragment;

    public ArrangeCalendarListener(ArrangePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onViewChange(boolean isMonthView) {
        // Year, month and day are read from getSelectedCalendar() each time the callback fires.
        fragment.setWeekTitle(isMonthView, fragment.calendarView.getSelectedCalendar().getYear(),
                fragment.calendarView.getSelectedCalendar().getMonth(),
                fragment.calendarView.getSelectedCalendar().getDay());
    }
}
