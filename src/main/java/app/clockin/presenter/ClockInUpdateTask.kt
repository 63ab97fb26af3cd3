/*
 * Map step that ignores its upstream string and writes the held ClockInTb through a newly created
 * DBUpdateTool, returning Unit.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInTb
import com.rallarex.todolist.db.tool.DBUpdateTool
import io.reactivex.functions.Function

class ClockInUpdateTask(private val clockIn: ClockInTb) : Function<String, Unit> {
    override fun apply(t: String) {
        val updateTool = DBUpdateTool()
        updateTool.updateClockIn(clockIn)
    }
}
