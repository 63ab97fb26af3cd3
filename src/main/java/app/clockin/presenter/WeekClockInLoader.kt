package app.clockin.presenter

import app.presenter.AppUtils
import com.rallarex.todolist.db.tool.KDbSelectTool
import kotlin.jvm.internal.Ref
import java.util.Calendar
import io.reactivex.functions.Function

/**
 * Advances the shared week calendar one week at a time and collects the clock-in data
 * of the five following weeks into one map.
 */
class WeekClockInLoader(private val weekCalendarRef: Ref.ObjectRef<Calendar>) : Function<String, MutableMap<String?, com.haibin.calendarview.Calendar?>> {
    override fun apply(it: String): MutableMap<String?, com.haibin.calendarview.Calendar?> {
        val allCalendar = mutableMapOf<String?, com.haibin.calendarview.Calendar?>()
        for (i in 0 until 5) {
            // Advances before each query, so the starting week itself is never loaded; the shared
            // calendar is left five weeks ahead.
            weekCalendarRef.element.add(Calendar.WEEK_OF_YEAR, 1)
            val week = weekCalendarRef.element
            val weekStart = AppUtils.toDateString(week, "yyyy-MM-dd")
            val calendar = KDbSelectTool.selectClockInByWeekPointDate(weekStart)
            // A later week overwrites an earlier week's entry with the same key.
            allCalendar.putAll(calendar)
        }
        return allCalendar
    }
}
