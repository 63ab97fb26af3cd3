/*
 * Updates the week-view header and reloads week data when the calendar scrolls to another week.
 * The header takes its year and month from the last day of the new week, and the load starts from
 * the first day, formatted as yyyy-MM-dd, through the presenter's subscribe with a mapper and a
 * callback.
 */
package app.clockin.listener

import android.widget.TextView
import app.clockin.presenter.ClockInSituationMapCallback
import app.clockin.presenter.WeekPointMapper
import app.presenter.AppUtils
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.ClockInActivity
import io.reactivex.Observable
import java.util.Calendar

class CalendarWeekListener(private val activity: ClockInActivity) : CalendarView.OnWeekChangeListener {

    override fun onWeekChange(calendars: MutableList<com.haibin.calendarview.Calendar>) {
        // The last day sets the label, so a week running from one month into the next shows the
        // later month.
        val date = calendars[calendars.size-1]
        activity.findViewById<TextView>(R.id.clock_in_week_date).text = "${date.year}年${date.month}月"
        val startCal = Calendar.getInstance().apply {
            timeInMillis = calendars[0].timeInMillis
        }
        val startDate = AppUtils.toDateString(startCal, "yyyy-MM-dd")
        val presenter = activity.presenter
        presenter.subscribe(Observable.just("").map(WeekPointMapper(startDate)), ClockInSituationMapCallback(presenter))
    }

}
