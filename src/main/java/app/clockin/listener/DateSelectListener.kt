/*
 * Handles a day being picked in the calendar. It shows that day's year and month in the header,
 * stores the formatted date on the activity, and asks the presenter to load clock-ins for that one
 * day.
 */
package app.clockin.listener

import com.haibin.calendarview.Calendar
import android.widget.TextView
import app.util.DateUtils
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.ClockInActivity

class DateSelectListener(private val activity: ClockInActivity) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // The library can pass null here, and then nothing is changed.
        calendar ?: return

        activity.findViewById<TextView>(R.id.clock_in_week_date).text = "${calendar.year}年${calendar.month}月"
        val date = DateUtils.getInstance().formatDate(calendar.timeInMillis)
        activity.clockInDate = date
        // The same date is passed as start and end, so the range covers one day.
        activity.presenter.loadDayClockIns(date, date)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }
}
