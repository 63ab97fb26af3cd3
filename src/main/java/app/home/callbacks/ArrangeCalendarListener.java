package app.home.callbacks;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

public final class ArrangeCalendarListener implements CalendarView.i_2 {
    public final ArrangePagerFragment fragment;

    public ArrangeCalendarListener(ArrangePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void q2(boolean b) {
        // Year, month and day are read from getmDelegate().B0 each time the callback fires.
        fragment.updateCalendar(b, fragment.calendarView.getmDelegate().B0.getYear(),
                fragment.calendarView.getmDelegate().B0.getMonth(),
                fragment.calendarView.getmDelegate().B0.getDay());
    }
}
