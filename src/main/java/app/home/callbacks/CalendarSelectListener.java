/*
 * Reloads the arrange fragment's tasks when the calendar switches month, but only while the
 * calendar layout is expanded. It updates the week title and asks DateUtils for the start and end
 * of a date range. It then replaces the fragment's task LiveData with a fresh presenter query and
 * attaches the same child observer to it, scoped to the hosting activity.
 */
package app.home.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.Objects;
import app.presenter.PlannedTaskPresenter;
import app.util.DateUtils;

public final class CalendarSelectListener implements CalendarView.OnMonthChangeListener {
    public final ArrangePagerFragment fragment;

    public CalendarSelectListener(ArrangePagerFragment arrangePagerFragment) {
        this.fragment = arrangePagerFragment;
    }

    @Override
    public final void onMonthChange(int year, int month) {
        ArrangePagerFragment arrangePagerFragment = this.fragment;
        // Everything is skipped when calendarView is null or the check on calendarLayout fails.
        if (arrangePagerFragment.calendarView != null) {
            // expanded ends up true only when calendarLayout exists and reports itself expanded.
            boolean expanded = true;
            if (arrangePagerFragment.calendarLayout == null || !arrangePagerFragment.calendarLayout.isExpanded()) {
                expanded = false;
            }
            if (expanded) {
                // A year of 0 is treated as no real selection, so todayCalendar keeps its previous
                // value.
                if (arrangePagerFragment.calendarView.getSelectedCalendar().getYear() != 0) {
                    arrangePagerFragment.todayCalendar = arrangePagerFragment.calendarView.getSelectedCalendar();
                }
                boolean isExpanded = arrangePagerFragment.calendarLayout != null && arrangePagerFragment.calendarLayout.isExpanded();
                arrangePagerFragment.setWeekTitle(isExpanded, year, month, arrangePagerFragment.calendarView.getCurDay());
                // Both DateUtils helpers get month - 1, e.g. a month value of 3 is passed as 2.
                String previousMonthStart = DateUtils.getInstance().getPreviousMonthStart(year, month - 1);
                String monthLastDate = DateUtils.getInstance().getMonthLastDate(year, month - 1);
                // The observer is removed from the old LiveData before the reference is replaced;
                // otherwise the old query would keep feeding childTaskObserver alongside the new
                // one.
                arrangePagerFragment.taskLiveData.removeObserver(arrangePagerFragment.childTaskObserver);
                arrangePagerFragment.taskLiveData = ((PlannedTaskPresenter) arrangePagerFragment.presenter).queryPlannedTasks(previousMonthStart, monthLastDate, "");
                FragmentActivity activity = arrangePagerFragment.getActivity();
                // A detached fragment has no activity, and this throws NullPointerException rather
                // than passing a null owner to observe.
                Objects.requireNonNull(activity);
                arrangePagerFragment.taskLiveData.observe(activity, arrangePagerFragment.childTaskObserver);
            }
        }
    }
}
