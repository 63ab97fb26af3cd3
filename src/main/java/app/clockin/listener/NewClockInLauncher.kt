/*
 * Chooses which screen opens when the user adds a clock-in. run counts all stored clock-ins, then
 * posts the choice to the UI thread: VIP users, and anyone with fewer than 5 clock-ins, get
 * NewClockInActivity, and everyone else gets BuyVIPActivity.
 */
package app.clockin.listener

import android.app.Activity
import android.content.Intent
import app.util.AppUtils
import com.rallarex.todolist.clockin.activity.NewClockInActivity
import com.rallarex.todolist.db.tool.KDbSelectTool
import com.rallarex.todolist.ui.setting.BuyVIPActivity

class NewClockInLauncher(private val activity: Activity?) : Runnable {
    override fun run() {
        val clockInCount = KDbSelectTool.selectAllClockInCount()
        // When activity is null, no runnable is posted and nothing opens.
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                val intent = when {
                    // For example, a non-VIP user with 4 clock-ins gets the editor, and one with 5
                    // gets the purchase screen.
                    AppUtils.isVip() || clockInCount < 5 -> {
                        Intent(activity, NewClockInActivity::class.java)
                    }
                    else -> {
                        activity?.run {
                            Intent(activity, BuyVIPActivity::class.java)
                        }
                    }
                }
                activity?.startActivity(intent)
            }
        })
    }
}
