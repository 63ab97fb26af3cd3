/*
 * Screen callbacks for the clock-in log: habits as tree nodes, a log detail, a map from string
 * keys to calendar entries, and an empty state.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.ClockInLogModel
import com.chad.library.adapter.base.entity.node.BaseNode

interface ClockInLogView : BaseView {
    fun showHabitList(taskList: List<BaseNode>)
    fun showLogDetail(clockInLog: ClockInLogModel?)
    fun dismissLoading()
    fun showStatistics(calendarDateList: Map<String?, com.haibin.calendarview.Calendar?>?)
    fun showEmptyView()
}
