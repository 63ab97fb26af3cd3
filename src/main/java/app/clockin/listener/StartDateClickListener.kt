/*
 * Lets the user choose a habit's start date. A tap opens a compact DateRangeDialog titled "开始时间",
 * seeded with the activity's startCalendar, and a chosen date is written back into that calendar
 * and shown in the habit_start_date label as yyyy年MM月dd日.
 */
package app.clockin.listener

import android.view.View
import android.widget.TextView
import app.ui.dialog.DateRangeDialog
import app.util.DateUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class StartDateClickListener(private val activity: NewClockInActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val calendar = activity.startCalendar
        // The same calendar object is passed as both arguments.
        DateRangeDialog(activity, "开始时间", calendar, calendar).run {
            setOnSelectedDateListener(object : DateRangeDialog.OnDateSelectedListener {
                override fun onDateSelected(startDate: Long, endDate: Long) {
                    // This changes the calendar object read from activity.startCalendar in place,
                    // and endDate is ignored.
                    calendar.timeInMillis = startDate
                    activity.findViewById<TextView>(R.id.habit_start_date).text = DateUtils.getInstance().formatMillis(startDate, "yyyy年MM月dd日")
                }
            })
            compact = true
            show()
        }
    }
}
