/*
 * RxJava map function that deletes one clock-in by its stored id; the upstream value is unused.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbDeleteTool
import io.reactivex.functions.Function

class ClockInDeleter(private val clockInId: String) : Function<String, Unit> {
    override fun apply(t: String): Unit {
        KDbDeleteTool.deleteClockInById(clockInId)
    }
}
