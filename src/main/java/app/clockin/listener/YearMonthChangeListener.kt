/*
 * Records the year and month shown on the detail calendar in the activity and writes them into the
 * clock_in_detail_month header.
 */
package app.clockin.listener

import android.widget.TextView
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity

class YearMonthChangeListener(private val activity: ClockInDetailActivity) : CalendarView.OnMonthChangeListener {

    override fun onMonthChange(year: Int, month: Int) {
        // Setting this flag lets MonthChangeListener load points on later month changes.
        activity.initialized = true
        activity.year = year
        activity.month = month
        activity.findViewById<TextView>(R.id.clock_in_detail_month).text = "$year" + "年" + month + "月"
    }

}
