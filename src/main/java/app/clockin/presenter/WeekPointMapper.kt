/*
 * RxJava map step that ignores its string input and returns KDbSelectTool's map of calendar
 * entries for the stored weekPointDate.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class WeekPointMapper(private val weekPointDate: String) : Function<String, Map<String?, com.haibin.calendarview.Calendar?>> {
    override fun apply(data: String): Map<String?, com.haibin.calendarview.Calendar?> {
        return KDbSelectTool.selectClockInByWeekPointDate(weekPointDate)
    }

}
