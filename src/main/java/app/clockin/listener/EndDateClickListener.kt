/*
 * Opens the continue-days dialog seeded with the activity's start calendar and the clock-in's
 * current end type and end date, then applies the user's choice. The chosen type code is stored on
 * the clock-in, and the end label is set from the activity's name list. For fixed periods, the end
 * date is that period added to a copy of the start calendar, formatted as yyyy-MM-dd. For a custom
 * choice, the dialog's time is formatted instead, and the label shows a day count.
 */
package app.clockin.listener

import android.view.View
import android.widget.TextView
import app.presenter.AppUtils
import app.ui.dialog.ClockInContinueDialog
import app.util.DateUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.NewClockInActivity
import java.util.Calendar

class EndDateClickListener(private val activity: NewClockInActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val startCalendar = activity.startCalendar
        // A missing clock-in falls back to type 0, the unlimited code, with an empty end date.
        val endType = activity.clockIn?.end_type ?: 0
        val endDate = activity.clockIn?.end_date ?: ""
        val clockInContinueDialog =
                ClockInContinueDialog(activity, "坚持天数", startCalendar, endType, endDate)
        clockInContinueDialog.setOnChooseTypeListener(object : ClockInContinueDialog.OnTypeChosenListener {
            override fun onTypeChosen(typeCode: Int, timeMill: Long) {
                // 0：无限期  1：21天   2：一个月  3：3个月  4：6个月   5：1年[365/366]  6：自定义
                activity.clockIn?.end_type = typeCode
                val calendar = Calendar.getInstance()
                // Works on a copy so that adding days or months never moves startCalendar
                // itself.
                calendar.timeInMillis = activity.startCalendar.timeInMillis
                val tvEndDate = activity.findViewById<TextView>(R.id.habit_continue_day)
                // This runs for every code; case 6 later overwrites this same view with a day
                // count, so custom ends show days instead of the label.
                tvEndDate.text = activity.endTypeNames[typeCode]
                when (typeCode) {
                    // Unlimited stores an empty end date instead of a computed one.
                    0 -> activity.clockIn?.end_date = ""
                    1 -> {
                        // Adds 21 days; for example, a start on the 15th of a 30-day month ends on
                        // the 6th of the following month.
                        calendar.add(Calendar.DAY_OF_MONTH, 21)
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    2 -> {
                        // Month arithmetic clamps to the target month's length, so a start on day
                        // 31 plus one month lands on that month's last day.
                        calendar.add(Calendar.MONTH, 1)
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    3 -> {
                        calendar.add(Calendar.MONTH, 3)
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    4 -> {
                        calendar.add(Calendar.MONTH, 6)
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    5 -> {
                        // One year on from a leap day lands on the 28th of February.
                        calendar.add(Calendar.YEAR, 1)
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    6 -> {
                        // 自定义
                        calendar.timeInMillis = timeMill
                        activity.clockIn?.end_date = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                        //计算天数
                        val interval = DateUtils.instance.daysBetween(
                                activity.startCalendar.timeInMillis, calendar.timeInMillis)
                        val tvDays = activity.findViewById<TextView>(R.id.habit_continue_day)
                        tvDays.text = interval.toString() + "天"
                    }
                }
            }
        })
        clockInContinueDialog.show()
    }

}
