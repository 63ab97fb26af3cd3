package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class AnnualClockInYearLoader(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, Any?> {
    /**
     * The input is unused; the query depends only on key, year and pageIndex.
     */
    override fun apply(t: String): Any =KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
