package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class AnnualClockInByYearTask(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, Any?> {
    /**
     * Ignores its input; queries by the key, year and pageIndex given at construction.
     */
    override fun apply(t: String): Any = KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
