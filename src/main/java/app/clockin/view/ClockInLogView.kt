package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.ClockInLogModel

/**
 * Contract for the log screen. Statistics arrive as a map keyed by string.
 */
interface ClockInLogView : BaseView {
    fun showHabitList(taskList: List<a.b.a.a.a.n.c.b>)
    fun showLogDetail(clockInLog: ClockInLogModel)
    fun dismissLoading()
    fun showStatistics(calendarDateList: Map<String, a.l.a.b>)
    fun showEmptyView()
}
