/*
 * RxJava map step that writes the given ClockInSituationTb through a new DBUpdateTool on each
 * call, ignores its string input and emits Unit.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.tool.DBUpdateTool
import io.reactivex.functions.Function

class UpdateSituationMapper(private val situation: ClockInSituationTb) :
    Function<String, Unit> {
    override fun apply(data: String) {
        val dbUpdateTool = DBUpdateTool()
        dbUpdateTool.updateClockInSituation(situation)
    }

}
