/*
 * Map step that ignores its input string and stores the held ClockInSituationTb through a fresh
 * DBAddTool instance, returning Unit.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.tool.DBAddTool
import io.reactivex.functions.Function

class ClockInSituationAddTask(private val situation: ClockInSituationTb) : Function<String, Unit> {
    override fun apply(t: String) {
        val addTool = DBAddTool()
        addTool.addClockInSituation(situation)
    }
}
