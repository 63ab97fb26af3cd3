/*
 * Loads clock-in points for the month the detail calendar has scrolled to, for the activity's
 * current clockUuid. It builds the first day of that month and lets the activity turn it into the
 * start and end strings for the range.
 */
package app.clockin.listener

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity

class MonthChangeListener(private val activity: ClockInDetailActivity) : CalendarView.OnMonthChangeListener {

    override fun onMonthChange(year: Int, month: Int) {
        // initialized is false until YearMonthChangeListener's onMonthChange sets it, so month
        // changes before that load nothing.
        if (!activity.initialized) {
            return
        }
        val startCal = Calendar()
        startCal.year = year
        startCal.month = month
        startCal.day = 1

        val startDate = activity.getStartDateString(startCal, 1)
        val endDate = activity.getEndDateString(startCal, 1)
        val presenter = activity.presenter
        presenter.loadMonthPoints(activity.clockUuid, startDate, endDate)
    }
}
