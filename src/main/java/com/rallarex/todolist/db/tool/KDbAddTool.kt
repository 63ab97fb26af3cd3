/*
 * Records one clock-in for an item on a given day and reports whether that tap completes the
 * item's goal for the current week or month. addClockInLog first raises or creates the per-day log
 * row, saves it and passes it to ActivityStack.syncClockInLog. It then copies display fields from
 * the clock-in record into a ClockInLogModel. Last, it counts logged days in the
 * Sunday-to-Saturday week or calendar month around that day and compares the count with the item's
 * recurrence_rule to set isFinish.
 */
package com.rallarex.todolist.db.tool

import app.presenter.AppUtils
import app.util.DateUtils
import com.rallarex.todolist.db.ToDoDataBase
import com.rallarex.todolist.db.entity.ClockInLogTb
import com.rallarex.todolist.model.clockin.ClockInCountModel
import com.rallarex.todolist.model.clockin.ClockInLogModel
import app.helper.ActivityStack
import java.util.Calendar
import java.util.LinkedHashMap

object KDbAddTool {

    /**
     * Returns a new model on each call; total_finish_times is set only when the period count
     * reaches the target, otherwise isFinish stays false.
     */
    fun addClockInLog(clockInUuid: String, clockInDate: String) : ClockInLogModel {
        val model = ClockInLogModel()

        // Looks up the row for this uuid on this date; a null result means this is the first tap
        // of that day.
        var clockInLogTb : ClockInLogTb? = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogById(clockInDate, clockInUuid)
        // Update the table clock_in_log
        if (clockInLogTb == null) {
            clockInLogTb= ClockInLogTb()
            clockInLogTb.clock_in_uuid = clockInUuid
            clockInLogTb.belong_date = clockInDate
            clockInLogTb.clock_in_times = 1
            clockInLogTb.create_time = DateUtils.getInstance().getCurrentDateTime()
            clockInLogTb.update_time = DateUtils.getInstance().getCurrentDateTime()
        } else {
            // Repeat taps on the same day add to the existing row instead of creating another, so
            // a second tap gives clock_in_times 2.
            clockInLogTb.clock_in_times++
            clockInLogTb.update_time = DateUtils.getInstance().getCurrentDateTime()
        }
        // New and updated rows both go through insert, and the saved row is the one that gets
        // synced.
        ToDoDataBase.getInstance().clockInLogDao().insert(clockInLogTb)
        ActivityStack.syncClockInLog(clockInLogTb, "1")

        val calendar: Calendar = Calendar.getInstance()
        // clockInDate must be in yyyy-MM-dd form; the period bounds below come from this day, not
        // from today.
        calendar.timeInMillis = DateUtils.getInstance().parseMillis(clockInDate, "yyyy-MM-dd")

        // Find corresponded ClockInModel so that add all referenced field of ClockInModel to ClockInLogModel
        val clockInTb = ToDoDataBase.getInstance().clockInDao().selectClockInById(clockInUuid)

        // add all referenced field of ClockInModel to ClockInLogModel
        model.clock_in_uuid = clockInUuid
        model.belong_date = clockInDate
        model.title = clockInTb.title
        model.recurrence_type = clockInTb.recurrence_type
        model.encourage = clockInTb.encourage
        model.clock_in_times = clockInTb.clock_in_times
        model.logo_url = clockInTb.logo_url
        model.color = clockInTb.color
        model.isFinish = false
        model.finish_times = clockInLogTb.clock_in_times

        // Reach the total clock-in times limit?
        val totalClockInCountMap = LinkedHashMap<String, Int>()
        val periodCalendar = Calendar.getInstance()

        // must set as sunday
        periodCalendar.firstDayOfWeek = Calendar.SUNDAY

        // Copies the parsed day so periodCalendar can be moved to the period bounds without changing
        // it.
        periodCalendar.timeInMillis = calendar.timeInMillis
        if (clockInTb.recurrence_type == 3) {  // Monthly-Set, count the total days belong to this clock-in uuid between this month
            // Moving from day 1 to getActualMaximum spans the whole month, e.g. 1 to 30 for a
            // 30-day month or 1 to 29 for a leap February.
            periodCalendar.set(Calendar.DATE, 1)
            val startDateStr: String = AppUtils.toDateString(periodCalendar, "yyyy-MM-dd")

            periodCalendar.set(Calendar.DATE, periodCalendar.getActualMaximum(Calendar.DATE))
            val endDateStr: String = AppUtils.toDateString(periodCalendar, "yyyy-MM-dd")

            val list: List<ClockInCountModel> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(clockInUuid, startDateStr, endDateStr)
            for (item in list) {
                // Counts are keyed by uuid; if the query returns no row, the checks below fall
                // back to 0.
                totalClockInCountMap[item.clock_in_uuid] = item.count
            }
        } else {  // Weekly-Set, count the total days belong to this clock-in uuid between this week
            // With the week starting on Sunday, a Wednesday moves back to the Sunday before it,
            // and adding 6 days reaches the Saturday of the same week.
            periodCalendar.set(Calendar.DAY_OF_WEEK, periodCalendar.firstDayOfWeek)
            val startDateStr: String = AppUtils.toDateString(periodCalendar, "yyyy-MM-dd")

            periodCalendar.add(Calendar.DAY_OF_YEAR, 6)
            val endDateStr: String = AppUtils.toDateString(periodCalendar, "yyyy-MM-dd")

            // Every type other than 3, including RepeatTimes (type 2), is counted over this week.
            val list = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(clockInUuid, startDateStr, endDateStr)
            for (item in list) {
                totalClockInCountMap[item.clock_in_uuid] = item.count
            }
        }
        if (clockInTb.recurrence_type == 1) { // For Weekly-Set
            // The rule here is a comma-separated list of days, so the target is its entry count: a
            // rule with three entries finishes on the third logged day of the week.
            val daysSet: List<String> = clockInTb.recurrence_rule.split(",")
            if ((totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0) >= daysSet.size) {
                model.isFinish = true
                model.total_finish_times = totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0
            }
        } else if (clockInTb.recurrence_type == 2) { // For RepeatTimes
            // The rule is a plain number here, and a non-numeric rule makes toInt throw
            // NumberFormatException; rule 4 finishes once the week holds 4 logged days.
            val dayLimit: Int = clockInTb.recurrence_rule.toInt()
            if ((totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0) >= dayLimit) {
                model.isFinish = true
                model.total_finish_times = totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0
            }
        } else if (clockInTb.recurrence_type == 3) { // For Monthly
            // Uses the same numeric target, but checks it against the month count built above.
            val dayLimit: Int = clockInTb.recurrence_rule.toInt()
            if ((totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0) >= dayLimit) {
                model.isFinish = true
                model.total_finish_times = totalClockInCountMap[clockInTb.clock_in_uuid] ?: 0
            }
        }

        return model
    }
}
