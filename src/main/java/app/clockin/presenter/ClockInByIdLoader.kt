/*
 * Map step that ignores its upstream string and loads the single ClockInTb matching the stored
 * clock-in id.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.db.entity.ClockInTb
import io.reactivex.functions.Function

class ClockInByIdLoader(private val clockInId: String) : Function<String, ClockInTb> {
    override fun apply(t: String): ClockInTb  = KDbSelectTool.selectClockInTbById(clockInId)

}
