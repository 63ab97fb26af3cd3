package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class WeekPointMapper(private val weekPointDate: String) : Function<String, Any> {
    /**
     * The incoming item is ignored, and the query depends only on weekPointDate.
     */
    override fun apply(data: String): Any {
        return KDbSelectTool.selectClockInByWeekPointDate(weekPointDate)
    }

}
