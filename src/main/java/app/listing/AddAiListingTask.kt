/*
 * Runs off the main thread to store the project and its items through the add tool, then switches
 * to the UI thread to show a toast and close the activity.
 */
package app.listing

import app.util.CommonUtils
import com.rallarex.todolist.db.entity.TodoEntity
import com.rallarex.todolist.db.tool.DBAddTool
import com.rallarex.todolist.model.PullProjectModel
import com.rallarex.todolist.ui.activity.AiListingActivity

class AddAiListingTask(
    private val activity: AiListingActivity,
    private val tool: DBAddTool,
    private val project: PullProjectModel,
    private val items: List<*>?
) : Runnable {

    override fun run() {
        tool.addAiListingData(project, items as MutableList<TodoEntity>?)
        // The toast and finish happen only after the data write above returns.
        activity.runOnUiThread {
            CommonUtils.showCenteredToast("应用成功")
            activity.finish()
        }
    }
}
