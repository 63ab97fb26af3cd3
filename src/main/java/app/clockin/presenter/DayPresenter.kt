/*
 * Loads the clock-ins that KDbSelectTool selects for a start and end date, and hands the result to
 * the attached ClockInLogView as a habit list.
 */
package app.clockin.presenter

import app.clockin.view.ClockInLogView
import app.network.TodoApi
import app.base.BasePresenter
import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.Observable

class DayPresenter(private val systemApi: TodoApi) :
    BasePresenter<ClockInLogView>() {


    fun loadDayClockIns(
        startDate: String,
        endDate: String
    ) {
        // The emitted string only starts the chain, so the query inside map runs when the chain is
        // subscribed, not when it is built.
        val observable = Observable.just("")
            .map {
                KDbSelectTool.selectClockInByDay(
                    startDate,
                    endDate
                )
            }
        // If the view is gone by the time the result arrives, the result is dropped.
        subscribe(observable) { habitModels ->
            view?.showHabitList(habitModels)
        }
    }

}
