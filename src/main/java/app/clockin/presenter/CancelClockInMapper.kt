package app.clockin.presenter

import com.rallarex.todolist.db.entity.ClockInLogTb
import com.rallarex.todolist.db.tool.DBUpdateTool
import io.reactivex.functions.Function

class CancelClockInMapper(
    private val clockInUuid: String,
    private val belongDate: String
) : Function<String, Unit> {
    /**
     * The implicit Unit return is the emitted item, so map still gets a non-null item.
     */
    override fun apply(name: String) {
        val tb = ClockInLogTb()
        tb.clock_in_uuid = clockInUuid
        tb.belong_date = belongDate
        tb.clock_in_times = 0
        DBUpdateTool().cancelClockInLog(tb)
    }

}
