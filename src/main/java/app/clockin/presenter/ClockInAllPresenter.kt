/*
 * Reads every clock-in node from the local database and shows the list in the node list view.
 * loadAllClockIns seeds an Observable with an empty string, maps it through the
 * ClockInAllDataLoader singleton, and hands it to execute with a NodeListCallback that forwards
 * the result.
 */
package app.clockin.presenter

import app.clockin.view.ClockInNodeListView
import app.network.TodoApi
import app.base.BasePresenter
import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class ClockInAllPresenter(val systemApi: TodoApi) : BasePresenter<ClockInNodeListView>() {

    fun loadAllClockIns() {
        val request = Observable.just("")
                .map(ClockInAllDataLoader)
        execute(request, NodeListCallback())
    }

    object ClockInAllDataLoader : Function<String, MutableList<ClockInNodeModel>> {
        /**
         * The cast requires the query to return a MutableList; any other list type throws
         * ClassCastException here.
         */
        override fun apply(t: String) = KDbSelectTool.selectClockInAllData() as MutableList<ClockInNodeModel>
    }

    inner class NodeListCallback : Function1<MutableList<ClockInNodeModel>, Unit> {
        override fun invoke(nodes: MutableList<ClockInNodeModel>) {
            view?.showNodeList(nodes)
        }
    }
}
