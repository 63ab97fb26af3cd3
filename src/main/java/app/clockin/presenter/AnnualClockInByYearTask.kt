/*
 * RxJava map step that ignores its upstream string and returns one page of annual clock-in rows
 * for a fixed key and year.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.AnnualYearModel
import io.reactivex.functions.Function

class AnnualClockInByYearTask(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, List<AnnualYearModel>> {
    override fun apply(t: String) = KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
