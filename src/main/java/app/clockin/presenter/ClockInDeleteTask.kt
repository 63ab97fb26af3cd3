/*
 * Map step that ignores its input string and deletes the clock-in with the stored id through
 * KDbDeleteTool.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbDeleteTool
import io.reactivex.functions.Function

class ClockInDeleteTask(private val clockInId: String) : Function<String, Unit> {
    override fun apply(t: String) {
        KDbDeleteTool.deleteClockInById(clockInId)
    }

}
