/*
 * Each pager page fills its inner RecyclerView with a new week, month or year adapter chosen by
 * displayMode, then hands it the page's pageDataList. The month adapter also gets monthLabels and
 * the year adapter gets annualLogs, so these fields and displayMode must be set before pages are
 * bound. For any other mode, the inner list is left as it was.
 */
package com.rallarex.todolist.clockin.adapter

import app.presenter.AppUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.model.clockin.HabitPageModel

class ClockInStatisticsPagerAdapter : BaseQuickAdapter<HabitPageModel, BaseViewHolder>(R.layout.item_statistics_pager) {

    override fun convert(proto: BaseViewHolder, item: HabitPageModel) {
        // 根据显示模式选择相应的适配器
        when (displayMode) {
            1 -> {
                // 周显示模式
                val weekAdapter = ClockInWeekStatisticsAdapter()
                proto.itemView.findViewById<RecyclerView>(R.id.item_statistics_recycler).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = weekAdapter
                }
                weekAdapter.setList(item.pageDataList)
            }
            2 -> {
                // 月显示模式
                val monthAdapter = ClockInMonthStatisticsAdapter()
                proto.itemView.findViewById<RecyclerView>(R.id.item_statistics_recycler).apply {
                    // The month view lays its cells out in two columns.
                    layoutManager = GridLayoutManager(context, 2)
                    adapter = monthAdapter
                }
                // monthLabels is passed as the month adapter's finishLogDates; when it is still
                // null, the adapter receives null.
                monthAdapter.finishLogDates = monthLabels
                monthAdapter.setList(item.pageDataList)
            }
            3 -> {
                // 年显示模式
                val yearAdapter = ClockInYearStatisticsAdapter()
                proto.itemView.findViewById<RecyclerView>(R.id.item_statistics_recycler).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = yearAdapter
                }
                yearAdapter.annualMonthLogs = annualLogs
                yearAdapter.setList(item.pageDataList)
            }
        }
    }

/** 1: 周 2: 月 3: 年 */
var displayMode = 0
var monthLabels: MutableList<String>? = null
/**
 * These annual logs are shared by every year page and are read only when a page is bound in mode
 * 3.
 */
var annualLogs: MutableList<AnnualMonthLogModel>? = null
private val textPadding8 = AppUtils.intDpToPx(8)
}
