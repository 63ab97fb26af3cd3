/*
 * Loads the clock-in points for one clock-in over a start and end date, and passes the resulting
 * map to the attached ClockInStatisticsView.
 */
package app.clockin.presenter

import app.clockin.view.ClockInStatisticsView
import app.network.TodoApi
import app.base.BasePresenter
import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.Observable

class MonthPointPresenter(private val systemApi: TodoApi) :
    BasePresenter<ClockInStatisticsView>() {
    fun loadMonthPoints(
        clockInUuid: String,
        startDate: String,
        endDate: String
    ) {
        // The empty string only triggers the chain, and the selection inside map runs again on
        // each subscription.
        val observable = Observable.just("")
            .map {
                KDbSelectTool.selectClockInPointByMonthDate(
                    clockInUuid,
                    startDate,
                    endDate
                )
            }
        // With no view attached, the map is discarded.
        subscribe(observable) { map ->
            view?.showStatisticsMap(map)
        }
    }
}
