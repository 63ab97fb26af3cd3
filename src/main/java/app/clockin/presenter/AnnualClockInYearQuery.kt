package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class AnnualClockInYearQuery(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, Any?> {
    /**
     * The emitted value is unused; the year query uses only constructor values.
     */
    override fun apply(t: String): Any = KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
