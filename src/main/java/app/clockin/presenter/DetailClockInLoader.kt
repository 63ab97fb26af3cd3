/*
 * Map step that discards its input string and returns the ClockInLogModel that
 * selectDetailClockInData yields for the stored key.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.ClockInLogModel
import io.reactivex.functions.Function

class DetailClockInLoader(private val key: String) : Function<String, ClockInLogModel> {
    override fun apply(t: String): ClockInLogModel = KDbSelectTool.selectDetailClockInData(key)

}
