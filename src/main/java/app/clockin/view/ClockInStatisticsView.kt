/*
 * Screen callbacks for statistics: a non-null log, a nullable map from string keys to calendar
 * entries, and dismissing loading.
 */
package app.clockin.view

import app.ui.base.BaseView
import com.rallarex.todolist.model.clockin.ClockInLogModel

interface ClockInStatisticsView : BaseView {
    fun showClockInLog(log: ClockInLogModel)
    fun showStatisticsMap(statisticsMap: Map<String?, com.haibin.calendarview.Calendar?>?)
    fun dismissLoading()
}
