package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class DetailClockInLoader(private val key: String) : Function<String, Any?> {
    /**
     * Ignores its input; queries only by the key given at construction.
     */
    override fun apply(t: String): Any = KDbSelectTool.selectDetailClockInData(key)

}
