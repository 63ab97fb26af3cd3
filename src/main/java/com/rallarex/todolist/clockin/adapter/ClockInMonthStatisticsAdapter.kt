/*
 * Builds one card per habit for a monthly clock-in summary, with a coloured icon, title,
 * completion rate, finished-day count and a nested seven-column day grid. Each bind creates a new
 * MonthGridAdapter and a non-scrolling GridLayoutManager. The grid's highlighted dates come from
 * the item's own finishLogDates, while its cells come from this adapter's finishLogDates field.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.widget.CircleView
import app.presenter.AppUtils

class ClockInMonthStatisticsAdapter : BaseQuickAdapter<ClockInNodeModel, BaseViewHolder>(R.layout.item_clock_in_monty_statistics) {
    /**
     * Cell list passed as-is to every card's grid, so it needs to be assigned before rows bind.
     */
    var finishLogDates: MutableList<String>? = null

    init {
        AppUtils.intDpToPx(8)
    }

    override fun convert(holder: BaseViewHolder, item: ClockInNodeModel) {
        val finishTime = item.finish_times
        val totalNeedTime = item.total_need_times
        holder.itemView.findViewById<CircleView>(R.id.item_clock_in_icon_bg)
            .setCircleBg(item.color)
        AppUtils.loadHabitImage(context, item.logo_url, holder.itemView.findViewById(R.id.item_clock_in_icon))
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_title).text = item.title
        // Example: 12 finished out of 20 needed gives 12f/20 = 0.6, times 100 = 60. Float division
        // keeps the fraction before toInt truncates it. With a total of 0, the result is Infinity
        // or NaN, which toInt turns into Int.MAX_VALUE or 0.
        val clockInRate = ((finishTime.toFloat() / totalNeedTime) * 100).toInt()
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_rate).text = "打卡率:${clockInRate}%"
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_finish_days).text = "完成天数:${item.finish_times}"
        val itemAdapter = MonthGridAdapter()
        itemAdapter.clockInDates = item.finishLogDates
        // Seven columns, and scrolling is disabled both ways so the nested grid does not take
        // scroll gestures from the outer list.
        val layoutManager = object : GridLayoutManager(context, 7) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        holder.itemView.findViewById<RecyclerView>(R.id.item_clock_in_month_recycler).apply {
            this.layoutManager = layoutManager
            adapter = itemAdapter
            itemAdapter.setNewData(finishLogDates)
        }
    }
}
