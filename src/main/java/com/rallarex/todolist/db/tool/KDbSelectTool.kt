package com.rallarex.todolist.db.tool

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.presenter.AppUtils
import app.util.AppPrefs
import app.util.ClockInGroupComparator
import app.util.DateUtils
import com.rallarex.todolist.db.ToDoDataBase
import com.rallarex.todolist.db.entity.ClockInLogTb
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.rallarex.todolist.db.entity.ClockInTb
import com.rallarex.todolist.model.YearWeekModel
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.model.clockin.AnnualYearModel
import com.rallarex.todolist.model.clockin.ClockInCountModel
import com.rallarex.todolist.model.clockin.ClockInGroupModel
import com.rallarex.todolist.model.clockin.ClockInLogModel
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.model.clockin.ClockInWeekModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.math.min
import com.chad.library.adapter.base.entity.node.BaseNode
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * 数据库读取工具类
 */
object KDbSelectTool {

    /**
     * 查询所有的
     */
    fun selectClockInAllData(): List<ClockInNodeModel> {
        // Loads every card, then a log count per card, and copies the counts onto the cards by
        // uuid so the caller gets one list with finish_times filled.
        val todoTbList = ToDoDataBase.getInstance().clockInDao().selectClockInAllData()
        val finishCountList = ToDoDataBase.getInstance().clockInLogDao().selectAllClockInLogCountList()
        val finishMap: MutableMap<String, Int> = LinkedHashMap()
        for (finishModel in finishCountList) {
            // If the count list repeats a uuid, the later count replaces the earlier one.
            finishMap[finishModel.clock_in_uuid] = finishModel.count
        }
        for (clockInNode in todoTbList) {
            val finishCount = finishMap[clockInNode.clock_in_uuid]
            // Cards with no log rows get 0 rather than null.
            clockInNode.finish_times = finishCount ?: 0
        }
        return todoTbList
    }

    /**
     * 查询打卡总数
     */
    fun selectAllClockInCount(): Int {
        return ToDoDataBase.getInstance().clockInDao().selectAllClockInCount()
    }

    /**
     * 查询每天需要的打卡
     */
    fun selectClockInByDay(startDate: String, endDate: String): List<BaseNode> {
        val pointCalendar = Calendar.getInstance()
        // Only startDate fixes the day being built; endDate is used only by the DAO query that
        // picks which cards to load.
        pointCalendar.timeInMillis = DateUtils.getInstance().parseMillis(startDate, "yyyy-MM-dd")
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so weekIndex runs 0 to 6 with Sunday
        // as 0, the same numbering the weekday rule strings use; a Wednesday gives 4 - 1 = 3.
        val weekIndex = pointCalendar[Calendar.DAY_OF_WEEK] - 1
        val clockInList: List<ClockInNodeModel>? = ToDoDataBase.getInstance().clockInDao().selectClockInByDate(startDate, endDate)
        // With no cards, an empty list is returned before any log query runs.
        if (clockInList == null || clockInList.isEmpty()) {
            return mutableListOf()
        }
        //记录卡片总完成次数
        val finishCount = ToDoDataBase.getInstance().clockInLogDao().selectAllClockInLogCountList()
        // Lifetime completion count per card, copied onto total_finish_times in the build loop
        // below.
        val totalFinishMap: MutableMap<String, Int> = LinkedHashMap()
        for (finishModel in finishCount) {
            totalFinishMap[finishModel.clock_in_uuid] = finishModel.count
        }


        //两类打卡需要的UUID 周规则 和 按月规则
        val weekRuleIds: MutableList<String> = mutableListOf()
        val monthRuleIds: MutableList<String> = mutableListOf()
        val allClockInIds: MutableList<String> = mutableListOf()
        for (clockInTb in clockInList) {
            allClockInIds.add(clockInTb.clock_in_uuid)
            // Month-target cards are counted over the calendar month; every other type is counted
            // over the Sunday-to-Saturday week.
            if (clockInTb.recurrence_type == RULE_HABIT_MONTH_N) {
                monthRuleIds.add(clockInTb.clock_in_uuid)
            } else {
                weekRuleIds.add(clockInTb.clock_in_uuid)
            }
        }

        //该天的打卡记录
        val todayLogList: MutableList<ClockInLogTb> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogByDay(allClockInIds, startDate)

        //本月(按月规则)或本周(周规则)每个卡片的完成次数
        val periodFinishMap: MutableMap<String, Int> = LinkedHashMap()

        //该天的次数
        val dayNodeMap: MutableMap<String, Int> = LinkedHashMap()

        // One Calendar is reused for both windows: it is first moved to the 1st of startDate's
        // month, then one month forward and one day back gives the month's last day, so the 15th
        // of a 30-day month yields the 1st to the 30th.
        val startMonthCalendar = Calendar.getInstance()
        // Sunday must be set as firstDayOfWeek before the week step below reads it.
        startMonthCalendar.firstDayOfWeek = Calendar.SUNDAY
        startMonthCalendar.timeInMillis = pointCalendar.timeInMillis
        startMonthCalendar[Calendar.DAY_OF_MONTH] = 1
        val createMonthTime = AppUtils.toDateString(startMonthCalendar, "yyyy-MM-dd")

        startMonthCalendar.add(Calendar.MONTH, 1)
        startMonthCalendar.add(Calendar.DATE, -1)
        val monthEndTime = AppUtils.toDateString(startMonthCalendar, "yyyy-MM-dd")


        // Reset to startDate, because the month steps above left the calendar at the month's end.
        startMonthCalendar.timeInMillis = pointCalendar.timeInMillis
        // Setting DAY_OF_WEEK to Sunday moves back to the Sunday of startDate's week, and adding 6
        // days gives its Saturday; a Wednesday yields the Sunday three days earlier through the
        // Saturday three days later.
        startMonthCalendar[Calendar.DAY_OF_WEEK] = startMonthCalendar.firstDayOfWeek
        val createWeekTime = AppUtils.toDateString(startMonthCalendar, "yyyy-MM-dd")
        startMonthCalendar.add(Calendar.DAY_OF_YEAR, 6)
        val weekEndTime = AppUtils.toDateString(startMonthCalendar, "yyyy-MM-dd")

        // Both windows write into the same periodFinishMap; because the id lists are split by
        // type, each card is counted over exactly one window.
        val monthFinishList: List<ClockInCountModel> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(monthRuleIds, createMonthTime, monthEndTime)
        for (model in monthFinishList) {
            periodFinishMap[model.clock_in_uuid] = model.count
        }

        val weekFinishList: List<ClockInCountModel> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(weekRuleIds, createWeekTime, weekEndTime)
        // Keys join uuid and belong_date with no separator, matching the uuid + date lookups in
        // getClockInNodeChild.
        for (model in todayLogList) {
            dayNodeMap[model.clock_in_uuid + model.belong_date] = model.clock_in_times
        }
        for (model in weekFinishList) {
            periodFinishMap[model.clock_in_uuid] = model.count
        }

        // The result list starts with open cards that have no situation, then gets the situation
        // groups and finally the finished group.
        val startDateList: MutableList<BaseNode> = ArrayList() //未完成
        val groupList: MutableList<ClockInGroupModel> = ArrayList() //情景对象

        var childList: MutableList<BaseNode> = ArrayList()
        // This single group collects every card whose target for the day is met, from any
        // situation, and is appended last.
        var newSituation: ClockInGroupModel = ClockInGroupModel()
        var finishChildList: MutableList<BaseNode> = ArrayList()
        newSituation.groupTitle = "已完成"
        newSituation.groupId = "-1"
        newSituation.childList = finishChildList
        // Holds the previous card's situation; a new group starts whenever it changes, so cards of
        // one situation form a single group only when the DAO returns them next to each other.
        var lastSituationId = ""
        for (clockInTb in clockInList) {
            val allFinishTimes: Int = totalFinishMap.get(clockInTb.clock_in_uuid) ?: 0
            clockInTb.total_finish_times = allFinishTimes
            // Each branch first lets getClockInNodeChild decide whether the card is due that day;
            // a card left with an empty show_date is put in no list.
            if (clockInTb.situation_uuid.isNullOrEmpty()) {
                getClockInNodeChild(clockInTb, startDate, weekIndex, dayNodeMap, periodFinishMap)
                if (!clockInTb.show_date.isNullOrEmpty()) {
                    // A card is met when the day's finish count reaches clock_in_times: with a
                    // target of 2, two logs send it to the finished group and one log keeps it
                    // open.
                    if (clockInTb.clock_in_times <= clockInTb.finish_times) {
                        finishChildList.add(clockInTb)
                    } else {
                        startDateList.add(clockInTb)
                    }
                }

            } else {
                // Opening a group: the fresh childList receives this card and any following cards
                // of the same situation.
                if (clockInTb.situation_uuid != lastSituationId) {

                    val groupModel = ClockInGroupModel()
                    groupModel.groupTitle = clockInTb.situation_name
                    groupModel.groupId = clockInTb.situation_uuid
                    lastSituationId = clockInTb.situation_uuid
                    childList = mutableListOf()
                    groupModel.childList = childList
                    groupList.add(groupModel)

                    getClockInNodeChild(clockInTb, startDate, weekIndex, dayNodeMap, periodFinishMap)
                    if (!clockInTb.show_date.isNullOrEmpty()) {
                        if (clockInTb.clock_in_times <= clockInTb.finish_times) {
                            finishChildList.add(clockInTb)
                        } else {
                            childList.add(clockInTb)
                        }
                    }
                } else {
                    // Same situation as the previous card, so it joins the childList opened for
                    // that group.
                    getClockInNodeChild(clockInTb, startDate, weekIndex, dayNodeMap, periodFinishMap)
                    if (!clockInTb.show_date.isNullOrEmpty()) {
                        if (clockInTb.clock_in_times <= clockInTb.finish_times) {
                            finishChildList.add(clockInTb)
                        } else {
                            childList.add(clockInTb)
                        }
                    }
                }
            }
        }
        if (groupList.size > 0) {
            // The stored order is a comma-separated list handed to ClockInGroupComparator; with no
            // stored order, groups keep the DAO order.
            val orderString: String = AppPrefs.getSituationOrder()
            if (!TextUtils.isEmpty(orderString)) {
                val situationOrderList: Array<String?> = orderString.split(",".toRegex()).toTypedArray()
                Collections.sort(groupList, ClockInGroupComparator(situationOrderList))
            }
            // Situation groups follow the ungrouped open cards.
            startDateList.addAll(groupList)
        }
        // The finished group is added only when it has children, and it is always at the end when
        // present.
        if (finishChildList.size > 0) {
            startDateList.add(newSituation)
        }
        // A group is dropped when its childNode is null or empty; removeIf exists only from API
        // 24, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startDateList.removeIf { t -> t is ClockInGroupModel && t.childNode.isNullOrEmpty() }
        }
        return startDateList
    }


    /**
     * Decides whether a card is due on date and, if so, sets show_date to date and finish_times to
     * that day's logged count; a card left untouched keeps an empty show_date and the caller hides
     * it. logMap is keyed by uuid + date, and clockInCountMap holds the card's count for its week
     * or month window. Types other than the three rule constants set nothing.
     */
    fun getClockInNodeChild(clockIn: ClockInNodeModel, date: String, weekIndex: Int, logMap: MutableMap<String, Int>, clockInCountMap: MutableMap<String, Int>) {
        if (clockIn.recurrence_type == RULE_HABIT_WEEK) {
            // Weekday rule: with the rule "1,3,5", a weekIndex of 3 shows the card and a weekIndex
            // of 2 leaves it hidden.
            val recurrenceArray: List<String> = clockIn.recurrence_rule.split(",").toMutableList()
            val weekFinishCount: Int = clockInCountMap.get(clockIn.clock_in_uuid) ?: 0
            // Returns without showing the card when the week's finish count exceeds the number of
            // listed weekdays; an equal count still reaches the weekday check.
            if (recurrenceArray.size < weekFinishCount) {
                return
            }
            if (recurrenceArray.contains(weekIndex.toString())) {
                clockIn.show_date = date
                val finishTimes = logMap.get(clockIn.clock_in_uuid + date) ?: 0
                clockIn.finish_times = finishTimes
                return
            }
        } else if (clockIn.recurrence_type == RULE_HABIT_WEEK_N) {
            // The rule is a single integer, the target per week; toInt throws
            // NumberFormatException for anything else.
            val recurrenceCount: Int = clockIn.recurrence_rule.toInt()
            val weekFinishCount: Int = clockInCountMap.get(clockIn.clock_in_uuid) ?: 0
            val finishTimes = logMap.get(clockIn.clock_in_uuid + date)
            // Once the week's target is met, the card shows only on days that already have a log,
            // so finished days stay visible; with a target of 3, three logs this week and none
            // today, the card is hidden.
            if (weekFinishCount >= recurrenceCount) {
                if (finishTimes != null) {
                    clockIn.show_date = date
                    clockIn.finish_times = finishTimes
                }
                return
            }
            // Target not yet met: the card shows every day, with 0 finished when the date has no
            // log.
            clockIn.show_date = date
            clockIn.finish_times = finishTimes ?: 0
        } else if (clockIn.recurrence_type == RULE_HABIT_MONTH_N) {
            val recurrenceCount: Int = clockIn.recurrence_rule.toInt()
            val allFinishCount = clockInCountMap.get(clockIn.clock_in_uuid) ?: 0
            val finishTimes = logMap.get(clockIn.clock_in_uuid + date)
            // Same scheme as the weekly count rule, but the count covers the calendar month; with
            // a target of 10 and ten logs this month, the card shows only on days already logged.
            if (allFinishCount >= recurrenceCount) {
                if (finishTimes != null) {
                    clockIn.show_date = date
                    clockIn.finish_times = finishTimes
                }
                return
            }
            clockIn.show_date = date
            clockIn.finish_times = finishTimes ?: 0
            return
        }
    }

    /**
     * 查询一周的数据 规则是以传入日期作为起点，向后数6天进行查询
     * 小圆点：当天打卡次数未达标，且当周 / 本月 已打卡次数少于需要的次数时显示
     */
    fun selectClockInByWeekPointDate(startDate: String): Map<String?, com.haibin.calendarview.Calendar?> {
        // One entry per day that still has an unmet due card, added by addWeekScheme; days with
        // nothing pending are absent.
        val pointMap: MutableMap<String?, com.haibin.calendarview.Calendar?> = LinkedHashMap()
        val weekList: MutableList<ClockInWeekModel> = ArrayList()
        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = DateUtils.getInstance().parseMillis(startDate, "yyyy-MM-dd")
        val monthIntList: MutableList<Int> = ArrayList()
        val yearList: MutableList<Int> = ArrayList()
        // Builds seven day models starting at startDate; the calendar advances before every day
        // except the first, so it ends on startDate + 6.
        for (dayIndex in 0..6) {
            val model = ClockInWeekModel()
            if (dayIndex != 0) {
                endCalendar.add(Calendar.DAY_OF_YEAR, 1)
            }
            model.date = AppUtils.toDateString(endCalendar, "yyyy-MM-dd")
            model.weekName = AppUtils.toDateString(endCalendar, "EE")
            // Sunday-based index 0 to 6, matching the weekday rule strings.
            model.dayOfWeek = endCalendar[Calendar.DAY_OF_WEEK] - 1
            model.day = endCalendar[Calendar.DAY_OF_MONTH].toString()
            val currentYear: Int = endCalendar[Calendar.YEAR]
            val currentMonth: Int = endCalendar[Calendar.MONTH]
            // The 0-based Calendar month, later used as part of the month count key.
            model.month = currentMonth.toString()
            // Records each month the seven days touch, with its year, in order; seven consecutive
            // days span at most two months, so a start on the 28th of a 30-day month records that
            // month and the next.
            if (monthIntList.isEmpty()) {
                monthIntList.add(currentMonth)
                yearList.add(currentYear)
            } else {
                val lastMonth = monthIntList.last()
                if (lastMonth != currentMonth) {
                    monthIntList.add(currentMonth)
                    yearList.add(currentYear)
                }
            }
            weekList.add(model)
        }
        val toLastDateString = AppUtils.toDateString(endCalendar, "yyyy-MM-dd")
        // Loads the cards for the whole seven-day span; with none, an empty map is returned.
        val clockInTbList: List<ClockInNodeModel>? = ToDoDataBase.getInstance().clockInDao().selectClockInByDate(startDate, toLastDateString)
        if (clockInTbList == null || clockInTbList.isEmpty()) {
            return pointMap
        }
        val allMonthClockIns: MutableList<String> = mutableListOf()
        val allWeekClockIns: MutableList<String> = mutableListOf()
        val allClockInIds: MutableList<String> = mutableListOf()
        for (clockInTb in clockInTbList) {
            allClockInIds.add(clockInTb.clock_in_uuid)
            // Month-target cards are split from all other types.
            if (clockInTb.recurrence_type == RULE_HABIT_MONTH_N) {
                allMonthClockIns.add(clockInTb.clock_in_uuid)
            } else {
                allWeekClockIns.add(clockInTb.clock_in_uuid)
            }
        }
        val monthLocalMap: MutableMap<String, Int> = LinkedHashMap()
        val weekLocalMap: MutableMap<String, Int> = LinkedHashMap()
        // Every log row of the span, turned below into a per-day count map keyed by uuid +
        // belong_date.
        val weekFinishList: List<ClockInLogTb> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogListByDate(allClockInIds, startDate, toLastDateString)
        // Counts for the non-month cards over the seven days starting at startDate, stored in
        // monthLocalMap under the bare uuid.
        val monthFinishList: List<ClockInCountModel> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(allWeekClockIns, startDate, toLastDateString)
        // For each month touched, counts month-target logs over the whole calendar month and
        // stores them under uuid + the 0-based month index, so month index 4 gives the key uuid +
        // "4".
        for (index in monthIntList.indices) {
            val startCalendar = Calendar.getInstance()
            // Moved to the 1st of the recorded month; one month forward and one day back then
            // gives that month's last day.
            startCalendar[Calendar.YEAR] = yearList.get(index)
            startCalendar[Calendar.MONTH] = monthIntList.get(index)
            startCalendar[Calendar.DAY_OF_MONTH] = 1
            val createTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
            startCalendar.add(Calendar.MONTH, 1)
            startCalendar.add(Calendar.DATE, -1)
            val endTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
            val monthList: List<ClockInCountModel> = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByDate(allMonthClockIns, createTime, endTime)
            for (countModel in monthList) {
                monthLocalMap[countModel.clock_in_uuid + monthIntList[index]] = countModel.count
            }
        }
        for (logTb in weekFinishList) {
            weekLocalMap[logTb.clock_in_uuid+logTb.belong_date] = logTb.clock_in_times
        }
        for (model in monthFinishList) {
            monthLocalMap[model.clock_in_uuid] = model.count
        }

        // For each day, scans the cards in order and stops at the first one that is due and not
        // yet met, so each day gets at most one dot.
        for (weekModel in weekList) {
            val calendarDate = weekModel.date
            val currentMonth = weekModel.month
            for (clockInTb in clockInTbList) {
                // Only cards active on that day count: begin_date on or before it and, when set,
                // end_date on or after it; string comparison works because both sides are
                // "yyyy-MM-dd".
                if (clockInTb.begin_date <= calendarDate) {
                    if (!clockInTb.end_date.isNullOrEmpty()) {
                        if (clockInTb.end_date < calendarDate) {
                            continue
                        }
                    }
                    if (clockInTb.recurrence_type == RULE_HABIT_WEEK) {
                        val recurrenceArray: List<String> = clockInTb.recurrence_rule.split(",").toMutableList()
                        //周需要的次数  和查询出来的 本周完成的次数
                        val weekFinishCount = monthLocalMap[clockInTb.clock_in_uuid] ?: 0
                        // Due when the weekday is in the rule and the seven-day count is below the
                        // number of listed weekdays; with the rule "1,3" and one log so far, a dot
                        // is still possible.
                        if (recurrenceArray.size > weekFinishCount && recurrenceArray.contains(weekModel.dayOfWeek.toString())) {
                            //计算是否达标
                            val userFinishTimes = weekLocalMap[clockInTb.clock_in_uuid+calendarDate] ?: 0
                            // A dot is added only when that day's own logged count is below
                            // clock_in_times.
                            if (userFinishTimes < clockInTb.clock_in_times) {
                                weekModel.setHaveDate(true)
                                addWeekScheme(pointMap, calendarDate)
                                break
                            }
                        }
                    } else if (clockInTb.recurrence_type == RULE_HABIT_WEEK_N) {
                        val recurrenceCount: Int = clockInTb.recurrence_rule.toInt()
                        val weekFinishCount = monthLocalMap[clockInTb.clock_in_uuid] ?: 0
                        // Weekly count rule: the card is pending on any day of the span while the
                        // seven-day count is below the integer target.
                        if (recurrenceCount > weekFinishCount) {
                            val finishTimes = weekLocalMap.get(clockInTb.clock_in_uuid+calendarDate) ?: 0
                            if (finishTimes < clockInTb.clock_in_times) {
                                weekModel.setHaveDate(true)
                                addWeekScheme(pointMap, calendarDate)
                                break
                            }
                        }
                    } else if (clockInTb.recurrence_type == RULE_HABIT_MONTH_N) {
                        val recurrenceCount: Int = clockInTb.recurrence_rule.toInt()
                        // Looked up with the day's own 0-based month, so days on either side of a
                        // month boundary use their own month's count.
                        val finishCount = monthLocalMap.get(clockInTb.clock_in_uuid+currentMonth) ?: 0
                        if (recurrenceCount > finishCount) {
                            val finishTimes = weekLocalMap.get(clockInTb.clock_in_uuid+calendarDate) ?: 0
                            if (finishTimes < clockInTb.clock_in_times) {
                                weekModel.setHaveDate(true)
                                addWeekScheme(pointMap, calendarDate)
                                break
                            }
                        }
                    }
                }
            }
        }
        return pointMap
    }


    /**
     * 查询每月的完成点
     */
    fun selectClockInPointByMonthDate(clockInUuid: String, startDate: String, endDate: String): Map<String?, com.haibin.calendarview.Calendar?> {
        // Loads the card and its finished log dates in the range, then fills the map by the card's
        // recurrence type; any other type returns an empty map.
        val clockInTbData = ToDoDataBase.getInstance().clockInDao().selectClockInById(clockInUuid)
        val schemeDataMap: MutableMap<String?, com.haibin.calendarview.Calendar?> = LinkedHashMap()
        // finishDateList holds "yyyy-MM-dd" strings; each point's finish flag records whether its
        // date appears in this list.
        val finishDateList = ToDoDataBase.getInstance().clockInLogDao().selectClockInFinishLogDateListByIdAndDate(clockInUuid, startDate, endDate)
        if (clockInTbData.recurrence_type == RULE_HABIT_WEEK) {
            addWeekRuleSchemeDate(clockInUuid, clockInTbData.begin_date,clockInTbData.recurrence_rule, startDate, endDate, finishDateList, schemeDataMap)
        } else if (clockInTbData.recurrence_type == RULE_HABIT_WEEK_N) {
            val recurrenceCount: Int = clockInTbData.recurrence_rule.toInt()
            addWeekNRuleSchemeDate(clockInUuid, clockInTbData.begin_date,recurrenceCount, startDate, endDate, finishDateList, schemeDataMap)
        } else if (clockInTbData.recurrence_type == RULE_HABIT_MONTH_N) {
            val recurrenceCount: Int = clockInTbData.recurrence_rule.toInt()
            addMonthNRuleSchemeDate(clockInUuid, clockInTbData.begin_date,recurrenceCount, startDate, endDate, finishDateList, schemeDataMap)
        }
        return schemeDataMap
    }

    /**
     * 每月 完成一定次数的日期
     */
    private fun addMonthNRuleSchemeDate(clockInUUid: String, createData: String, recurrenceCount: Int, startDate: String, endDate: String, finishDateList: List<String>, schemeDateMap: MutableMap<String?, com.haibin.calendarview.Calendar?>) {
        val startCalendar = Calendar.getInstance()
        val startTime: Long = DateUtils.getInstance().parseMillis(startDate, "yyyy-MM-dd")
        startCalendar.timeInMillis = startTime
        startCalendar.firstDayOfWeek = Calendar.SUNDAY
        val monthIntList: MutableList<Int> = ArrayList()
        val yearList: MutableList<Int> = ArrayList()
        var dateString = startDate
        // The first pass walks day by day from startDate to endDate and keeps each distinct month
        // with its year, in order; because the month is read before stepping forward, startDate's
        // own month is recorded first.
        while (dateString <= endDate) {
            val currentYear: Int = startCalendar[Calendar.YEAR]
            val currentMonth: Int = startCalendar[Calendar.MONTH]
            if (monthIntList.isEmpty()) {
                monthIntList.add(currentMonth)
                yearList.add(currentYear)
            } else {
                val lastMonth = monthIntList.last()
                if (lastMonth != currentMonth) {
                    monthIntList.add(currentMonth)
                    yearList.add(currentYear)
                }
            }
            startCalendar.add(Calendar.DAY_OF_MONTH, 1)
            dateString = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
        }
        for (index in monthIntList.indices) {
            val monthCalendar = Calendar.getInstance()
            monthCalendar[Calendar.YEAR] = yearList[index]
            monthCalendar[Calendar.MONTH] = monthIntList[index]
            monthCalendar[Calendar.DAY_OF_MONTH] = 1
            val createTime = AppUtils.toDateString(monthCalendar, "yyyy-MM-dd")
            monthCalendar.add(Calendar.MONTH, 1)
            monthCalendar.add(Calendar.DATE, -1)
            val endTime = AppUtils.toDateString(monthCalendar, "yyyy-MM-dd")
            // Logs are counted over the whole month, including days outside the requested range.
            val finishCount: ClockInCountModel? = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByIdAndDate(clockInUUid, createTime, endTime)
            val weekFinishCount = finishCount?.count ?: 0

            //表示当前 未达完成
            if (recurrenceCount > weekFinishCount) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = DateUtils.getInstance().parseMillis(createTime, "yyyy-MM-dd")
                calendar.firstDayOfWeek = Calendar.SUNDAY
                var diffDate = createTime
                // Both branches step one day, and the condition only decides whether the day gets
                // a point; the loop stops at the month end or at endDate, whichever comes first.
                while (diffDate <= endTime && diffDate <= endDate) {
                    if (diffDate >= startDate && diffDate >= createData) {
                        addScheme(schemeDateMap, diffDate, true, finishDateList.contains(diffDate))
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        diffDate = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        diffDate = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                }
            } else {
                // Target met: only logged dates get points, marked finished; getFinishScheme adds
                // every date in finishDateList, not just this month's, and repeated dates land on
                // the same keys.
                getFinishScheme(schemeDateMap, finishDateList)
            }
        }
    }


    /**
     * 每周 完成一定次数的日期
     */
    private fun addWeekNRuleSchemeDate(clockInUUid: String, createData: String, recurrenceCount: Int, startDate: String, endDate: String, finishDateList: List<String>, schemeDateMap: MutableMap<String?, com.haibin.calendarview.Calendar?>) {
        // One pass per year/week pair that getYearWeeks returns for the range.
        val yearWeekList: List<YearWeekModel> = DateUtils.getInstance().getYearWeeks(startDate, endDate)
        val startCalendar = Calendar.getInstance()
        startCalendar.firstDayOfWeek = Calendar.SUNDAY
        for (yearWeekModel in yearWeekList) {
            startCalendar[Calendar.YEAR] = yearWeekModel.year
            startCalendar[Calendar.WEEK_OF_YEAR] = yearWeekModel.week
            // Setting the year, WEEK_OF_YEAR and then DAY_OF_WEEK to Sunday moves the reused
            // calendar to that week's Sunday; adding 6 days then gives its Saturday.
            startCalendar[Calendar.DAY_OF_WEEK] = startCalendar.firstDayOfWeek
            var monthBeginTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
            startCalendar.add(Calendar.DAY_OF_WEEK, 6)
            val monthEndTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
            // Logs are counted over the whole Sunday-to-Saturday week, including days outside the
            // requested range.
            val finishCount: ClockInCountModel? = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByIdAndDate(clockInUUid, monthBeginTime, monthEndTime)
            val weekFinishCount = finishCount?.count ?: 0

            //表示当前 未达完成
            if (recurrenceCount > weekFinishCount) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = DateUtils.getInstance().parseMillis(monthBeginTime, "yyyy-MM-dd")
                calendar.firstDayOfWeek = Calendar.SUNDAY
                while (monthBeginTime <= monthEndTime && monthBeginTime <= endDate) {
                    if (monthBeginTime >= startDate && monthBeginTime >= createData) {
                        addScheme(schemeDateMap, monthBeginTime, true, finishDateList.contains(monthBeginTime))
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        monthBeginTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        monthBeginTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                }
            } else {
                // Target met: only logged dates are marked, all as finished.
                getFinishScheme(schemeDateMap, finishDateList)
            }
        }
    }


    /**
     * 填充完成点
     */
    private fun addWeekRuleSchemeDate(clockInUUid: String, createData: String, weekRuleString: String, startDate: String, endDate: String, finishDateList: List<String>, schemeDateMap: MutableMap<String?, com.haibin.calendarview.Calendar?>) {
        val weekRuleArray = weekRuleString.split(",").toMutableList()
        val yearWeekList: List<YearWeekModel> = DateUtils.getInstance().getYearWeeks(startDate, endDate)
        val startCalendar = Calendar.getInstance()
        startCalendar.firstDayOfWeek = Calendar.SUNDAY
        for (yearWeekModel in yearWeekList) {
            val currentYear: Int = yearWeekModel.year
            val currentWeek: Int = yearWeekModel.week
            startCalendar[Calendar.YEAR] = currentYear
            startCalendar[Calendar.WEEK_OF_YEAR] = currentWeek
            for (weekString in weekRuleArray) {
                // Rule index + 1 gives Calendar's DAY_OF_WEEK value, so "0" becomes SUNDAY (1) and
                // "6" becomes SATURDAY (7).
                val dayOfWeek = weekString.toInt() + 1
                startCalendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                val createTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
                // Leaves this week's remaining rule days once a date passes endDate, while later
                // weeks are still visited; with the rule days in ascending order, only dates past
                // the range are skipped.
                if (createTime > endDate) {
                    break
                }
                // Marks every listed weekday in range and on or after the begin date, whatever the
                // week's log count, and flags logged days as finished.
                if (createTime >= startDate) {
                    if (createTime >= createData) {
                        addScheme(schemeDateMap, createTime, true, finishDateList.contains(createTime))
                    }
                }
            }
        }
    }


    /**
     * Dot for the week strip: a calendar view Calendar at the parsed date with scheme "isHave",
     * keyed by its toString(), so a second call for the same day replaces the first.
     */
    private fun addWeekScheme(dataMap: MutableMap<String?, com.haibin.calendarview.Calendar?>, scheme: String?) {
        val currentDate = com.haibin.calendarview.Calendar()
        currentDate.timeInMillis = DateUtils.getInstance().parseMillis(scheme, "yyyy-MM-dd")
        currentDate.scheme = "isHave"
        val dateLong = currentDate.toString()
        dataMap[dateLong] = currentDate
    }

    //-----------------月度------------------

    /**
     * 添加一条记录
     */
    private fun addScheme(dataMap: MutableMap<String?, com.haibin.calendarview.Calendar?>, scheme: String?, have: Boolean, finish: Boolean) {
        // Month-view point: have and finish are stored through setHava and setFinish, and the key
        // is the object's toString(), so a later call for the same date overwrites an earlier one.
        val currentDate = com.haibin.calendarview.Calendar()
        currentDate.timeInMillis = DateUtils.getInstance().parseMillis(scheme, "yyyy-MM-dd")
        currentDate.setHava(have)
        currentDate.setFinish(finish)
        val dateLong = currentDate.toString()
        dataMap[dateLong] = currentDate
    }

    /**
     * Marks every date in finishDateList as had and finished.
     */
    private fun getFinishScheme(schemeDate: MutableMap<String?, com.haibin.calendarview.Calendar?>, finishDateList: List<String>) {
        for (date in finishDateList) {
            addScheme(schemeDate, date, true, true)
        }
    }


    /**
     * For each card loaded for the range, finish_times is the number of finished log dates in the
     * range, and total_need_times is the number of check-ins its rule asks for inside both the
     * range and the card's begin and end dates.
     */
    fun selectClockInStatisticsByDate(startDate: String, endDate: String, statisticsType: Int, statisticsCount: Int): List<ClockInNodeModel> {
        val clockTbList: MutableList<ClockInNodeModel>? = ToDoDataBase.getInstance().clockInDao().selectClockInByDate(startDate, endDate)
        if (clockTbList == null || clockTbList.isEmpty()) {
            return mutableListOf()
        }
        // Cards are returned ordered by create_time.
        clockTbList.sortBy { it.create_time }
        val finishMap: MutableMap<String, MutableList<String>> = LinkedHashMap()

        val allIdList: MutableList<String> = mutableListOf()
        val allWeekIdList: MutableList<String> = mutableListOf()
        val allMonthIdList: MutableList<String> = mutableListOf()
        for (clockTb in clockTbList) {
            allIdList.add(clockTb.clock_in_uuid)
            if (clockTb.recurrence_type == RULE_HABIT_MONTH_N) {
                allMonthIdList.add(clockTb.clock_in_uuid)
            } else {
                allWeekIdList.add(clockTb.clock_in_uuid)
            }
        }


        // Finished logs in range are grouped into uuid → list of belong_date strings; cards
        // without logs get a null finishLogDates.
        val logTbList = ToDoDataBase.getInstance().clockInLogDao().selectClockInFinishLogListByDate(allIdList, startDate, endDate)
        for (logTb in logTbList) {
            var list = finishMap.get(logTb.clock_in_uuid)
            if (list == null) {
                list = mutableListOf()
            }
            list.add(logTb.belong_date)
            finishMap[logTb.clock_in_uuid] = list
        }

        for (clockInTb in clockTbList) {
            clockInTb.finishLogDates = finishMap.get(clockInTb.clock_in_uuid)
            val logBeginDate = clockInTb.begin_date
            val logEndDate = clockInTb.end_date
            if (clockInTb.recurrence_type == RULE_HABIT_WEEK) {
                val recurrenceArray: List<String> = clockInTb.recurrence_rule.split(",").toMutableList()
                // The number of finished dates in the range, or 0 when there are none.
                clockInTb.finish_times = if (clockInTb.finishLogDates == null) 0 else clockInTb.finishLogDates.size
                // Counts each listed weekday of every week that falls inside the range and inside
                // the card's begin and end dates; the rule "1,3,5" over two full weeks inside both
                // spans gives 6.
                val weekList: List<YearWeekModel> = DateUtils.getInstance().getYearWeeks(startDate, endDate)
                val startCalendar = Calendar.getInstance()
                startCalendar.firstDayOfWeek = Calendar.SUNDAY
                var dayTotalTimes = 0
                for (yearWeekModel in weekList) {
                    val currentYear: Int = yearWeekModel.year
                    val currentWeek: Int = yearWeekModel.week
                    startCalendar[Calendar.YEAR] = currentYear
                    startCalendar[Calendar.WEEK_OF_YEAR] = currentWeek
                    for (s in recurrenceArray) {
                        val dayOfWeek = s.toInt() + 1
                        startCalendar[Calendar.DAY_OF_WEEK] = dayOfWeek
                        val createTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
                        // Past endDate, or past end_date when it is set, this week's remaining
                        // rule days are skipped.
                        if (createTime > endDate) {
                            break
                        }
                        if (!TextUtils.isEmpty(logEndDate)) {
                            if (createTime > logEndDate) {
                                break
                            }
                        }
                        if (createTime >= logBeginDate) {
                            if (createTime >= startDate) {
                                dayTotalTimes++
                            }
                        }
                    }
                }
                clockInTb.total_need_times = dayTotalTimes
            } else if (clockInTb.recurrence_type == RULE_HABIT_WEEK_N) {
                clockInTb.finish_times = if (clockInTb.finishLogDates == null) 0 else clockInTb.finishLogDates.size
                val recurrenceCount: Int = clockInTb.recurrence_rule.toInt()
                val weekList: List<YearWeekModel> = DateUtils.getInstance().getYearWeeks(startDate, endDate)
                val startCalendar = Calendar.getInstance()
                startCalendar.firstDayOfWeek = Calendar.SUNDAY
                // Counts eligible days per Sunday week and adds the smaller of that count and the
                // weekly target: a target of 3 adds 3 for a full week but 2 for a week with only
                // two eligible days.
                var weekTotalTimes = 0
                for (yearWeekModel in weekList) {
                    startCalendar[Calendar.YEAR] = yearWeekModel.year
                    startCalendar[Calendar.WEEK_OF_YEAR] = yearWeekModel.week
                    startCalendar[Calendar.DAY_OF_WEEK] = startCalendar.firstDayOfWeek
                    var monthBeginTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
                    startCalendar.add(Calendar.DAY_OF_WEEK, 6)
                    val monthEndTime = AppUtils.toDateString(startCalendar, "yyyy-MM-dd")
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = DateUtils.getInstance().parseMillis(monthBeginTime, "yyyy-MM-dd")
                    calendar.firstDayOfWeek = Calendar.SUNDAY
                    var weekTimes = 0
                    // Walks the week's days up to endDate and stops at end_date when it is set;
                    // days before begin_date or startDate are skipped, but the walk continues.
                    while (monthBeginTime <= monthEndTime && monthBeginTime <= endDate) {
                        if (!TextUtils.isEmpty(logEndDate)) {
                            if (monthBeginTime > logEndDate) {
                                break
                            }
                        }
                        if (monthBeginTime >= logBeginDate) {
                            if (monthBeginTime >= startDate) {
                                weekTimes++
                            }
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                        monthBeginTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    }
                    weekTotalTimes+= min(weekTimes,recurrenceCount)
                }
                clockInTb.total_need_times = weekTotalTimes
            } else if (clockInTb.recurrence_type == RULE_HABIT_MONTH_N) {
                val recurrenceCount: Int = clockInTb.recurrence_rule.toInt()
                clockInTb.finish_times = if (clockInTb.finishLogDates == null) 0 else clockInTb.finishLogDates.size
                // Builds the month list with Joda: from the 1st of startDate's month through every
                // month whose 1st is on or before endDate; LocalDate.parse throws if either string
                // is not "yyyy-MM-dd".
                val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                val startDateTime: LocalDate = LocalDate.parse(startDate, dateFormatter)
                val settingDate: LocalDate = LocalDate.parse(endDate, dateFormatter)
                val monthList: MutableList<YearWeekModel> = mutableListOf()
                var currentDate: LocalDate = startDateTime.withDayOfMonth(1)
                while (currentDate.isBefore(settingDate) || currentDate.isEqual(settingDate)) {
                    val model = YearWeekModel()
                    model.year = currentDate.getYear()
                    // Joda months run 1 to 12; subtracting 1 gives the 0-based value
                    // Calendar.MONTH expects.
                    model.month = currentDate.getMonthOfYear() - 1
                    monthList.add(model)
                    currentDate = currentDate.plusMonths(1)
                }
                val calendar = Calendar.getInstance()
                calendar.firstDayOfWeek = Calendar.SUNDAY
                var monthTotalTimes = 0
                for (yearWeekModel in monthList) {
                    // The reused calendar is set to the 1st of each month; one month forward and
                    // one day back gives the month's last day.
                    calendar[Calendar.YEAR] = yearWeekModel.year
                    calendar[Calendar.MONTH] = yearWeekModel.month
                    calendar[Calendar.DAY_OF_MONTH] = 1
                    var monthBeginTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    calendar.add(Calendar.MONTH, 1)
                    calendar.add(Calendar.DATE, -1)
                    val monthEndTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
                    val dayCalendar = Calendar.getInstance()
                    dayCalendar.timeInMillis = DateUtils.getInstance().parseMillis(monthBeginTime, "yyyy-MM-dd")
                    dayCalendar.firstDayOfWeek = Calendar.SUNDAY
                    var dayFinishCount = 0
                    // Counts days of the month that are on or before endDate, on or after
                    // begin_date and startDate, and on or before end_date when it is set; every
                    // branch advances one day, so the loop always ends.
                    while (monthBeginTime <= monthEndTime && monthBeginTime <= endDate) {
                        if (monthBeginTime >= logBeginDate && monthBeginTime >= startDate) {
                            if (TextUtils.isEmpty(logEndDate)) {
                                dayFinishCount++
                                dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                monthBeginTime = AppUtils.toDateString(dayCalendar, "yyyy-MM-dd")
                            } else {
                                if (monthBeginTime <= logEndDate) {
                                    dayFinishCount++
                                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                    monthBeginTime = AppUtils.toDateString(dayCalendar, "yyyy-MM-dd")
                                } else {
                                    dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                    monthBeginTime = AppUtils.toDateString(dayCalendar, "yyyy-MM-dd")
                                }
                            }
                        } else {
                            dayCalendar.add(Calendar.DAY_OF_MONTH, 1)
                            monthBeginTime = AppUtils.toDateString(dayCalendar, "yyyy-MM-dd")
                        }
                    }
                    // Each month adds at most the monthly target: a target of 10 adds 10 for 25
                    // eligible days and 6 for 6 eligible days.
                    monthTotalTimes += min(dayFinishCount, recurrenceCount)
                }
                clockInTb.total_need_times = monthTotalTimes
            }
        }


        return clockTbList


    }

    fun selectClockInTbById(clockInUuid: String): ClockInTb {
        val clockInTb = ToDoDataBase.getInstance().clockInDao().selectClockInById(clockInUuid)
        return clockInTb
    }

    fun selectClockInSituationTbById(uuid: String): ClockInSituationTb {
        val clockInTb = ToDoDataBase.getInstance().clockInSituationDao().selectSituationById(uuid)
        return clockInTb
    }

    /**
     * Builds the detail card for today: copies the display fields from the card and adds its log
     * counts for the current month, the current Sunday-to-Saturday week, the current calendar year
     * and all time, with a null count from the DAO becoming 0.
     */
    fun selectDetailClockInData(clockInUuid: String): ClockInLogModel {
        val model = ClockInLogModel()
        val currentCalendar = Calendar.getInstance()
        val currentDate: String = AppUtils.toDateString(currentCalendar, "yyyy-MM-dd")
        val clockTb = ToDoDataBase.getInstance().clockInDao().selectClockInById(clockInUuid)
        model.clock_in_uuid = clockInUuid
        model.clockInTb = clockTb
        model.belong_date = currentDate
        model.title = clockTb.title
        model.recurrence_type = clockTb.recurrence_type
        model.encourage = clockTb.encourage
        model.logo_url = clockTb.logo_url
        model.color = clockTb.color
        model.setFinish(false)

        // One calendar is reused for every window and reset to now before each one, since each
        // window moves it.
        val weekCalendar = Calendar.getInstance()
        weekCalendar.firstDayOfWeek = Calendar.SUNDAY


        weekCalendar.timeInMillis = currentCalendar.timeInMillis
        // The 1st of this month; one month forward and one day back then gives its last day.
        weekCalendar.set(Calendar.DAY_OF_MONTH, 1)
        val monthBeginDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        weekCalendar.add(Calendar.MONTH, 1)
        weekCalendar.add(Calendar.DATE, -1)
        val monthEndDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        val monthData = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByIdAndDate(clockInUuid, monthBeginDate, monthEndDate)
        model.month_finish_times = monthData?.count ?: 0


        weekCalendar.timeInMillis = currentCalendar.timeInMillis
        // Back to this week's Sunday, then 6 days on to Saturday.
        weekCalendar[Calendar.DAY_OF_WEEK] = weekCalendar.firstDayOfWeek
        val weekBeginDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        weekCalendar.add(Calendar.DAY_OF_YEAR, 6)
        val weekEndDate = AppUtils.toDateString(weekCalendar, "yyyy-MM-dd")
        val weekData = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByIdAndDate(clockInUuid, weekBeginDate, weekEndDate)
        model.week_finish_times = weekData?.count ?: 0


        weekCalendar.timeInMillis = currentCalendar.timeInMillis
        val currentYear: Int = weekCalendar[Calendar.YEAR]
        // The year bounds are plain strings that bracket every date of the year in string order.
        val currentYearBeginDate: String = "$currentYear-01-01"
        val currentYearEndDate: String = "$currentYear-12-31"
        val yearData = ToDoDataBase.getInstance().clockInLogDao().selectClockInLogCountByIdAndDate(clockInUuid, currentYearBeginDate, currentYearEndDate)
        model.year_finish_times = yearData?.count ?: 0

        val allData = ToDoDataBase.getInstance().clockInLogDao().selectClockInTotalCountById(clockInUuid)
        model.total_finish_times = allData?.count ?: 0

        return model
    }


    fun selectSituationAllList(): LiveData<List<ClockInSituationTb>> {
        // With no database instance, a bare LiveData is returned on which this code sets no value,
        // so the DAO call below never runs on a null database.
        if (ToDoDataBase.getInstance() == null) {
            val liveData: LiveData<List<ClockInSituationTb>> = object : LiveData<List<ClockInSituationTb>>() {}
            return liveData
        }
        return ToDoDataBase.getInstance().clockInSituationDao().selectSituationAllList()
    }


    /**
     * recurrence_rule is a comma list of weekday indices with Sunday as 0.
     */
    const val RULE_HABIT_WEEK = 1
    /**
     * recurrence_rule is an integer number of check-ins per week.
     */
    const val RULE_HABIT_WEEK_N = 2
    /**
     * recurrence_rule is an integer number of check-ins per calendar month.
     */
    const val RULE_HABIT_MONTH_N = 3
    const val STATISTICS_WEEK = 1
    const val STATISTICS_MOTH = 2
    const val STATISTICS_YEAR = 3

    //-----------------------年度----------------------

    /**
     * 通过年份 查询对应的月份打卡数据
     *
     * @param clockInUuid 卡片id
     * @param startYear   起始年份
     * @param endYear     结束年份
     */
    fun selectAnnualClockInDataByYear(clockInUuid: String, startYear: Int, endYear: Int): List<AnnualYearModel> {
        val yearList: MutableList<AnnualYearModel> = mutableListOf()
        // One model per year with both ends included; a startYear after endYear gives an empty
        // list.
        for (year in startYear..endYear) {
            yearList.add(selectAnnualClockInData(clockInUuid, year))
        }
        return yearList
    }


    /**
     * 年度打卡记录
     *
     * @param clockInUuid 卡片id
     * @param year        指定年份
     */
    fun selectAnnualClockInData(clockInUuid: String, year: Int): AnnualYearModel {
        // For each month 0 to 11, records the month's first and last day and the day numbers of
        // its finished logs.
        val annualYearModel = AnnualYearModel()
        annualYearModel.year = year
        val calendar = Calendar.getInstance()
        val monthList: MutableList<AnnualMonthLogModel> = mutableListOf()
        for (monthIndex in 0..11) {
            val monthModel = AnnualMonthLogModel()
            monthModel.year = year
            monthModel.month = monthIndex
            monthModel.startDay = 1
            // set(year, month, 1) keeps the time of day from getInstance; only the date part
            // reaches the strings.
            calendar.set(year, monthIndex, 1)
            val monthBeginTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
            calendar.add(Calendar.MONTH, 1)
            // One month forward and one day back lands on the month's last day, so endDay is 28 to
            // 31, for example 29 for February in a leap year.
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            monthModel.endDay = calendar[Calendar.DAY_OF_MONTH]
            val monthEndTime = AppUtils.toDateString(calendar, "yyyy-MM-dd")
            val monthFinishList = ToDoDataBase.getInstance().clockInLogDao().selectClockInFinishLogListByIdAndDate(clockInUuid, monthBeginTime, monthEndTime)
            var isEmptyFinish = true
            if (monthFinishList != null && !monthFinishList.isEmpty()) {
                isEmptyFinish = false
            }
            if (!isEmptyFinish) {
                val dayList: MutableList<Int> = mutableListOf()
                for (dayItem in monthFinishList) {
                    // Reads the day from characters 8 and 9 of the "yyyy-MM-dd" string, so "07"
                    // there gives 7.
                    val day: Int = dayItem.belong_date.substring(8, 10).toInt()
                    dayList.add(day)
                }
                // Months without finished logs keep whatever clockInDays the model starts with.
                monthModel.clockInDays = dayList
            }
            monthList.add(monthModel)
        }
        annualYearModel.modelList = monthList
        return annualYearModel
    }
}
