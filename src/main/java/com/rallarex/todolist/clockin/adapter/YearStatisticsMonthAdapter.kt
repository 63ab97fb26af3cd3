/*
 * Renders one row per month of a year, each with a month title and a ClockInMonthPointView of that
 * month's days. When clockInDateStrings is set, convert scans every string in it for each row and
 * picks out the days that fall in the row's month. It writes those days into the model and hands
 * them, with item.endDay as the day count, to the point view.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.widget.ClockInMonthPointView

class YearStatisticsMonthAdapter : BaseQuickAdapter<AnnualMonthLogModel, BaseViewHolder>(R.layout.item_annual_statistics_month) {
    private val itemTopPadding = AppUtils.intDpToPx(4)
    //整年的打卡时间
    var clockInDateStrings: List<String>? = null
    /**
     * Binding mutates the item: its clockInDays is rebuilt from the year-wide strings each time,
     * but is left as it was when clockInDateStrings is null.
     */
    override fun convert(holder: BaseViewHolder, item: AnnualMonthLogModel) {
        //设置点点
        if (clockInDateStrings != null) {
            val res: MutableList<Int> = ArrayList()
            clockInDateStrings!!.forEach {
                // Only strings with exactly three dash-separated parts count, and the second and
                // third must parse as integers or toInt throws. For example, parts "03" and "15"
                // give checkMonth 2 and checkDay 15, so 15 is added only on the row whose
                // item.month is 2.
                val temp = it.split("-")
                if (temp.size == 3) {
                    //月 日
                    val checkMonth = temp[1].toInt() - 1
                    val checkDay = temp[2].toInt()
                    if (checkMonth == item.month)
                        res.add(checkDay)
                }
            }
            item.clockInDays = res
        }
        // item.month is zero-based, so month 0 is shown as "1月".
        holder.itemView.findViewById<TextView>(R.id.item_annual_statistics_month).text = "${item.month + 1}月"
        val pointView = holder.itemView.findViewById<ClockInMonthPointView>(R.id.item_annual_statistics_month_point_view)
        pointView.dayCount = item.endDay
        pointView.clockInDays = item.clockInDays
        // Forces a redraw, because the point view's fields were changed directly.
        pointView.invalidate()
        // Every row except the first gets a top gap, and the first is reset to zero so a reused
        // view doesn't keep the gap.
        if (holder.layoutPosition != 0)
            holder.itemView.setPadding(0, itemTopPadding, 0, 0)
        else
            holder.itemView.setPadding(0, 0, 0, 0)
    }
}
