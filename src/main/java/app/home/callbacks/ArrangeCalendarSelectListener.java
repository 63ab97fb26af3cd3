/*
 * When the calendar's visible week changes, the last calendar in the new week's list becomes the
 * fragment's todayCalendar, and the week title is set from its year and week-of-year number.
 * Planned tasks are then queried again for two DateUtils date strings built from todayCalendar's
 * year and month, plus the calendar's selected day. childTaskObserver is moved from the old
 * LiveData to the new one, so only the latest query feeds it.
 */
package app.home.callbacks;

import com.haibin.calendarview.Calendar;
import app.presenter.PlannedTaskPresenter;
import app.ui.widget.AppHelper;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

import java.util.List;

public final class ArrangeCalendarSelectListener implements com.haibin.calendarview.CalendarView.OnWeekChangeListener {
    public final ArrangePagerFragment fragment;

    public ArrangeCalendarSelectListener(ArrangePagerFragment f) {
        this.fragment = f;
    }

    /**
     * The last entry of list becomes todayCalendar, so list must not be empty. Calendar months
     * are 1-based and DateUtils takes 0-based, e.g. 6 becomes 5.
     */
    @Override public final void onWeekChange(List list) {
        ArrangePagerFragment f = fragment;
        f.todayCalendar = (Calendar)list.get(list.size()-1);

        // The week-of-year number is turned into text so it can fill the title's second format
        // argument, after the year.
        String t = AppHelper.concatIntString(DateUtils.getInstance().getWeekOfYear(f.todayCalendar.getYear(), f.todayCalendar.getMonth() - 1
            , f.todayCalendar.getDay()), "");
        f.calendarView.setWeekViewTitle(f.getString(R.string.other_string19, f.todayCalendar.getYear() + "", t));

        String startDateStr = DateUtils.getInstance().getPreviousMonthStart(f.todayCalendar.getYear(), f.todayCalendar.getMonth() - 1);

        String endDateStr = DateUtils.getInstance().getMonthLastDate(f.todayCalendar.getYear(),
                f.todayCalendar.getMonth() - 1);
        String calendarDateStr = DateUtils.getInstance().formatMillis(
                f.calendarView.getSelectedCalendar().getTimeInMillis(), "yyyy-MM-dd");
        //查询对应的月份代办
        f.todayCalendar.getYear();
        f.todayCalendar.getMonth();
        // Detaching first keeps the superseded LiveData from still delivering to childTaskObserver
        // alongside the new one.
        f.taskLiveData.removeObserver(f.childTaskObserver);
        f.taskLiveData = ((PlannedTaskPresenter) f.presenter).queryPlannedTasks(startDateStr,
                endDateStr, calendarDateStr);
        f.taskLiveData.observe(f.getActivity(), f.childTaskObserver);

        f.todayCalendar.getMonth();
        f.todayCalendar.getDay();
    }
}
