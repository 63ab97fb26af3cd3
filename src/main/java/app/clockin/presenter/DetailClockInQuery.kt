/*
 * RxJava map function that loads detailed clock-in log data for its fixed key, ignoring the
 * upstream value.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.ClockInLogModel
import io.reactivex.functions.Function

class DetailClockInQuery(private val key: String) : Function<String, ClockInLogModel> {
    override fun apply(t: String): ClockInLogModel  = KDbSelectTool.selectDetailClockInData(key)
}
