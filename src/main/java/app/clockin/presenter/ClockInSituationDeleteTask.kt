/*
 * Map step that deletes the situation row with the stored id; its upstream string is not used.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbDeleteTool
import io.reactivex.functions.Function

class ClockInSituationDeleteTask(private val situationId: String) : Function<String, Unit> {
    override fun apply(t: String) {
        KDbDeleteTool.deleteClockInSituationById(situationId)
    }
}
