/*
 * Wraps KDbAddTool.addClockInLog as an RxJava Function: the incoming string is ignored, and the
 * ClockInLogModel returned for the stored uuid and date is emitted.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbAddTool
import com.rallarex.todolist.model.clockin.ClockInLogModel
import io.reactivex.functions.Function

class AddClockInLogMapper(
    private val clockInUuid: String,
    private val belongDate: String
) : Function<String, ClockInLogModel> {
    override fun apply(it: String): ClockInLogModel {
        return KDbAddTool.addClockInLog(clockInUuid, belongDate)
    }

}
