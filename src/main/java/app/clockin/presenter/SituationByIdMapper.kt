/*
 * RxJava map step that ignores its string input and returns the ClockInSituationTb selected for
 * the stored clock-in uuid.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.db.entity.ClockInSituationTb
import io.reactivex.functions.Function

class SituationByIdMapper(private val clockInUuid: String) : Function<String, ClockInSituationTb> {
    override fun apply(it: String): ClockInSituationTb {
        return KDbSelectTool.selectClockInSituationTbById(clockInUuid)
    }

}
