package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbAddTool
import io.reactivex.functions.Function

class AddClockInLogMapper(
    private val clockInUuid: String,
    private val belongDate: String
) : Function<String, Any> {
    /**
     * The incoming item is ignored, and the result of addClockInLog becomes the emitted value.
     */
    override fun apply(it: String): Any {
        return KDbAddTool.addClockInLog(clockInUuid, belongDate)
    }

}
