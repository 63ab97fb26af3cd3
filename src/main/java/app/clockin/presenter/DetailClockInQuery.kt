package app.clockin.presenter

import com.rallarex.todolist.db.tool.KDbSelectTool
import io.reactivex.functions.Function

class DetailClockInQuery(private val key: String) : Function<String, Any?> {
    /**
     * Ignores the emitted value; the lookup depends only on key.
     */
    override fun apply(t: String): Any  = KDbSelectTool.selectDetailClockInData(key)
}
