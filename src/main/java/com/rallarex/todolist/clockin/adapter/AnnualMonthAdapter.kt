/*
 * Binds one row per month of an annual clock-in summary, with a label and a point view fed that
 * month's day count and clocked-in days. The adapter keeps no per-row state beyond a spacing value
 * it computes once.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.AnnualMonthLogModel
import com.rallarex.todolist.widget.ClockInMonthPointView
import app.presenter.AppUtils

class AnnualMonthAdapter : BaseQuickAdapter<AnnualMonthLogModel, BaseViewHolder>(R.layout.item_annual_statistics_month) {
    /**
     * Top gap in pixels, computed once when the adapter is built and applied to every row after
     * the first.
     */
    val itemSpacing = AppUtils.intDpToPx(8)
    override fun convert(holder: BaseViewHolder, item: AnnualMonthLogModel) {
        holder.itemView.findViewById<TextView>(R.id.item_annual_statistics_month)
            .text = "${item.month + 1}月"
        holder.itemView.findViewById<ClockInMonthPointView>(R.id.item_annual_statistics_month_point_view)
            .apply {
                dayCount = item.endDay
                clockInDays = item.clockInDays
                invalidate()
            }
        // Padding is set in both branches because recycled views keep the previous row's padding;
        // without the else branch, a reused view at position 0 would keep its gap.
        if (holder.layoutPosition !=0){
            holder.itemView.setPadding(0,itemSpacing,0,0)
        }else{
            holder.itemView.setPadding(0,0,0,0)
        }
    }
}
