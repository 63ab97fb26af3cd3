/*
 * Refreshes the arrange fragment's per-day task cache and calendar marks each time the observed
 * task list changes, ignoring the first emission. Each later list first clears the cached entries
 * for the day selected in the calendar. The list is then handed to the fragment to redistribute by
 * date and to the presenter to mark days.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.List;
import app.presenter.PlannedTaskPresenter;
import app.util.DateUtils;

public final class ArrangeLiveDataObserver implements Observer {
    public final ArrangePagerFragment fragment;

    public ArrangeLiveDataObserver(ArrangePagerFragment arrangePagerFragment) {
        this.fragment = arrangePagerFragment;
    }

    @Override
    public final void onChanged(Object tasks) {
        ArrangePagerFragment arrangePagerFragment = this.fragment;
        List list = (List) tasks;
        // The first emission is skipped
        if (!arrangePagerFragment.isSortReady) {
            // Setting the flag here lets every later emission through while it stays true.
            arrangePagerFragment.isSortReady = true;
            return;
        }
        // The selected calendar day, formatted as yyyy-MM-dd, is the key into tasksByDate.
        String date = DateUtils.getInstance().formatMillis(arrangePagerFragment.calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        // Clearing rather than removing keeps the same list object in the map, and a missing key
        // is simply skipped.
        if (arrangePagerFragment.tasksByDate.get(date) != null) {
            arrangePagerFragment.tasksByDate.get(date).clear();
        }
        String logMessage = "\u7ea2\u70b9\uff1a\u4eca\u65e5livedata:" + list;
        arrangePagerFragment.fillTasksByDate(list);
        ((PlannedTaskPresenter) arrangePagerFragment.presenter).showCalendarMarks(list, true);
    }
}
