/*
 * Map step whose result depends only on its constructor arguments: it fetches annual clock-in data
 * for that key, year and page, ignoring the upstream value.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.AnnualYearModel
import io.reactivex.functions.Function

class AnnualClockInYearQuery(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, List<AnnualYearModel>> {
    override fun apply(t: String) = KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
