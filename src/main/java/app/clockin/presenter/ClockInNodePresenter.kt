/*
 * Loads clock-in statistics for a date range and shows them as nodes in ClockInNodeView.
 * loadClockInNodes starts an Observable from an empty string, maps it through a
 * ClockInStatisticsMapper carrying all four query arguments, and passes it to execute with an
 * anonymous callback that forwards the nodes to the view.
 */
package app.clockin.presenter

import app.clockin.view.ClockInNodeView
import app.network.TodoApi
import app.base.BasePresenter
import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class ClockInNodePresenter(val systemApi: TodoApi) : BasePresenter<ClockInNodeView>() {

    fun loadClockInNodes(startDate: String, endDate: String, maxDay: Int, type: Int) {
        val request = Observable.just("")
                .map(ClockInStatisticsMapper(startDate, endDate, maxDay, type))
        // The callback expects the query result to be a List of ClockInNodeModel.
        execute(request, object : Function1<List<ClockInNodeModel>, Unit> {
            override fun invoke(nodes: List<ClockInNodeModel>) {
                view?.showNodes(nodes)
            }
        })
    }

    class ClockInStatisticsMapper(
            private val startDate: String,
            private val endDate: String,
            private val maxDay: Int,
            private val type: Int
    ) : Function<String, List<ClockInNodeModel>> {
        /**
         * The upstream string is ignored; startDate, endDate, maxDay and type are passed unchanged
         * to the select tool.
         */
        override fun apply(t: String) = KDbSelectTool.selectClockInStatisticsByDate(startDate, endDate, maxDay, type)
    }
}
