package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class ClockInByIdLoader(private val clockInId: String) : Function<String, Any?> {
    /**
     * Ignores its input and looks up the row by clockInId alone.
     */
    override fun apply(t: String): Any  = KDbSelectTool.selectClockInTbById(clockInId)

}
