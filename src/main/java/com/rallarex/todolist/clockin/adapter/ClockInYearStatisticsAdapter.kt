/*
 * Binds one habit row of a yearly statistics list: the icon on its colored circle, the title, the
 * completion percentage and the number of finished days. Each row builds its own
 * YearStatisticsMonthAdapter in a vertical list. That adapter gets this habit's finishLogDates,
 * while the month list comes from annualMonthLogs, which this adapter holds and shares with every
 * row.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.widget.CircleView

class ClockInYearStatisticsAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_clock_in_year_statistics_layout) {

    private val mDoneImageMargin = AppUtils.intDpToPx(8)


    /**
     * One month list is handed to every row's month adapter, so it must be set before rows bind;
     * rows differ only in the finish dates passed along with it.
     */
    var annualMonthLogs: List<AnnualMonthLogModel>? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
       val model = item as ClockInNodeModel
        val finish_times = model.finish_times
        val total_need_times = model.total_need_times
        holder.itemView.findViewById<CircleView>(R.id.item_clock_in_icon_bg).setCircleBg(model.color)
        AppUtils.loadHabitImage(context,model.logo_url,holder.itemView.findViewById(R.id.item_clock_in_icon))
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_title).text = model.title
        // Float division, then truncation toward zero: 7 finished out of 30 needed gives 23.33,
        // which is shown as 23.
        val percentage = (finish_times.toFloat() / total_need_times * 100).toInt()
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_rate).text = "打卡率:${percentage}%"
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_finish_days).text = "完成天数:${model.finish_times}"
        val yearStatisticsMonthAdapter = YearStatisticsMonthAdapter()
        // Assigned before setList, so the dates are already in place when the months are bound.
        yearStatisticsMonthAdapter.clockInDateStrings = model.finishLogDates
        holder.itemView.findViewById<RecyclerView>(R.id.item_clock_in_month_recycler).layoutManager = LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.item_clock_in_month_recycler).adapter = yearStatisticsMonthAdapter
        yearStatisticsMonthAdapter.setList(annualMonthLogs)
    }

}
