/*
 * Map step that ignores its input string and passes the stored clock-in id and situation id to
 * DBUpdateTool.updateClockInSituationId.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.DBUpdateTool
import io.reactivex.functions.Function

class ClockInSituationUpdater(private val clockInId: String, private val situationId: String) : Function<String, Unit> {
    override fun apply(t: String) {
        val updateTool = DBUpdateTool()
        updateTool.updateClockInSituationId(clockInId, situationId)
    }

}
