package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class SituationByIdMapper(private val clockInUuid: String) : Function<String, Any> {
    /**
     * The incoming item is ignored. The lookup uses only the clockInUuid captured at construction.
     */
    override fun apply(it: String): Any {
        return KDbSelectTool.selectClockInSituationTbById(clockInUuid)
    }

}
