/*
 * Deletes a clock-in by its stored uuid as an RxJava map step, ignores the input string and emits
 * Unit.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbDeleteTool
import io.reactivex.functions.Function

class DeleteClockInMapper(private val clockInUuid: String) : Function<String, Unit> {

    override fun apply(it: String): Unit {
        KDbDeleteTool.deleteClockInById(clockInUuid)
        return Unit
    }

}
