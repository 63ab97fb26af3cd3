/*
 * Does nothing when the week changes, for calendars that need a listener but no reaction.
 */
package app.clockin.listener

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

object EmptyWeekListener : CalendarView.OnWeekChangeListener {

    override fun onWeekChange(calendars: MutableList<Calendar>) {
    }
}
