/*
 * Keeps clock-in nodes whose end date is missing, empty, or not earlier than the activity's
 * todayDate.
 */
package app.clockin.listener

import com.rallarex.todolist.clockin.activity.HabitListActivity
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import java.util.function.Predicate

class UnfinishedHabitFilter(private val activity: HabitListActivity) : Predicate<Any?> {

    override fun test(clockInNode: Any?): Boolean {
        // The cast throws for null or for any object that is not a ClockInNodeModel.
        val node = clockInNode as ClockInNodeModel
        val endDate = node.end_date
        return if (endDate.isNullOrEmpty()) {
            // This compares strings, so the order is right only when both dates use the same
            // zero-padded format.
            true
        } else endDate >= activity.todayDate
    }

}
