/*
 * RxJava map function that discards its input string and queries annual clock-in data by the key,
 * year and page index it was constructed with.
 */
package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.model.clockin.AnnualYearModel
import io.reactivex.functions.Function

class AnnualClockInYearLoader(private val key: String, private val year: Int, private val pageIndex: Int) : Function<String, List<AnnualYearModel>> {
    override fun apply(t: String) =KDbSelectTool.selectAnnualClockInDataByYear(key, year, pageIndex)

}
