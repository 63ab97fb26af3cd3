/*
 * Opens a time picker seeded with the current clock-in's alarms value and writes the chosen time
 * back onto the clock-in. The notice-time label then shows that time, or 关闭 when the picker
 * returns an empty string. If clockIn is null, the chosen time is dropped, but the label still
 * updates.
 */
package app.clockin.listener

import android.view.View
import android.widget.TextView
import app.ui.dialog.TimePickerDialog
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.NewClockInActivity

class AlarmClickListener(private val activity: NewClockInActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val alarm = activity.clockIn?.alarms
        val timeChooseDialog = TimePickerDialog(activity, alarm)
        timeChooseDialog.setOnChooseTimeListener(object : TimePickerDialog.TimeChooseListener {
            override fun onTimeChosen(time: String) {
                activity.clockIn?.alarms = time
                if (time.isNotEmpty()) {
                    val tvNoticeTime = activity.findViewById<TextView>(R.id.clock_in_notice_value)
                    tvNoticeTime.text = time
                } else {
                    val tvNoticeTime = activity.findViewById<TextView>(R.id.clock_in_notice_value)
                    tvNoticeTime.text = "关闭"
                }
            }
        })
        timeChooseDialog.show()
    }
}
