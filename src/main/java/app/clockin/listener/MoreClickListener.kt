/*
 * Opens the bottom "more" menu on the clock-in detail screen and wires its three actions. Edit
 * opens NewClockInActivity for the activity's clockUuid. Share draws the detail calendar into a
 * bitmap and shows it in a ClockInDialog with the month label and the habit's logo, color and
 * title. Delete asks for confirmation and then runs ClockInDeleteTask through the presenter, with
 * ClockInSituationRefreshCallback handling the result.
 */
package app.clockin.listener

import android.view.View
import android.widget.TextView
import app.clockin.presenter.ClockInDeleteTask
import app.clockin.presenter.ClockInSituationRefreshCallback
import app.ui.dialog.ClockInDialog
import app.ui.dialog.DeleteConfirmDialog
import app.ui.dialog.MoreDialog
import app.util.AppHelper
import com.haibin.calendarview.CalendarView
import com.rallarex.todolist.R
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity
import com.rallarex.todolist.clockin.activity.NewClockInActivity
import io.reactivex.Observable

class MoreClickListener(private val activity: ClockInDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The lambdas run when a menu row is tapped, and MoreDialog dismisses itself after each
        // one runs.
        val dialog = MoreDialog(activity).apply {
            onEditClick = {
                NewClockInActivity.start(activity, activity.clockUuid)
            }
            // The bitmap and the month text are captured when Share is tapped, so they show what
            // the calendar displays at that moment.
            onShareClick = {
                val cacheBitmap = AppHelper.drawViewToBitmap(activity.findViewById<CalendarView>(R.id.clock_in_detail_calendar_view))
                val dateInfo = activity.findViewById<TextView>(R.id.clock_in_detail_month).text.toString()
                ClockInDialog(activity).apply {
                    shareImage = cacheBitmap
                    date = dateInfo
                    // clockInLogModel can be null, and then the icon, color and title are passed
                    // as null.
                    iconUrl = activity.clockInLogModel?.logo_url
                    colorHex = activity.clockInLogModel?.color
                    title = activity.clockInLogModel?.title
                    show()
                }
            }
            onDeleteClick = {
                DeleteConfirmDialog(activity).run {
                    // swapLabels, itemName and title are set before show so the dialog can use
                    // them when it builds its content.
                    swapLabels = true
                    itemName = "确定"
                    title = "删除后打卡数据将全部清除,此操作不可恢复"
                    setOnDeleteListener(object : DeleteConfirmDialog.DeleteListener {
                        override fun onConfirm() {
                            val presenter = activity.presenter
                            // The delete runs only from onConfirm, and onCancel does nothing.
                            presenter.subscribe(Observable.just("").map(ClockInDeleteTask(activity.clockUuid)), ClockInSituationRefreshCallback(presenter))
                        }

                        override fun onCancel() {
                        }

                    })
                    show()
                }
            }
        }
        dialog.show()
    }

}
