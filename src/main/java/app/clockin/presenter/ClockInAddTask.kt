/*
 * Map step that ignores its input string and inserts the held ClockInTb through a newly created
 * DBAddTool.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInTb
import com.rallarex.todolist.db.tool.DBAddTool
import io.reactivex.functions.Function

class ClockInAddTask(private val clockIn: ClockInTb) : Function<String, Unit> {
    override fun apply(t: String) {
        val addTool = DBAddTool()
        addTool.addClockIn(clockIn)
    }
}
