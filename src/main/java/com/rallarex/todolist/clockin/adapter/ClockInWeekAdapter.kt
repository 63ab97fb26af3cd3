/*
 * Binds one day cell of a week strip, showing its weekday name and day number and drawing it as
 * selected when model.date equals selectedDate. Selection swaps three colors: the day text, the
 * background circle and the marker dot. The dot is shown only for days whose model has isHaveDate
 * set. Every item is cast to ClockInWeekModel, so an item of any other type throws
 * ClassCastException.
 */
package com.rallarex.todolist.clockin.adapter

import android.view.View
import android.widget.TextView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInWeekModel
import com.rallarex.todolist.widget.CircleView

class ClockInWeekAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_calendar_day_layout) {

    /**
     * Matched against model.date by plain string equality, so both must use the same date format;
     * changing it redraws nothing until the adapter is notified and convert runs again.
     */
    var selectedDate: String = ""

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as ClockInWeekModel
        holder.itemView.findViewById<TextView>(R.id.week_name).text = model.weekName
        holder.itemView.findViewById<TextView>(R.id.day).text = model.day
        // Both branches set all three colors because cells are recycled; a branch that skipped one
        // would keep the previous day's colors.
        if (model.date == selectedDate) {
            holder.itemView.findViewById<TextView>(R.id.day).setTextColor(context.getColor(R.color.color_white))
            holder.itemView.findViewById<CircleView>(R.id.select_day_bg).setCircleBg(context.getColor(CommonUtils.getAltThemeResId()))
            // On the selected cell the dot turns white so it stays visible against the themed
            // circle.
            holder.itemView.findViewById<CircleView>(R.id.markers_point).setCircleBg(context.getColor(R.color.color_white))
        }else {
            holder.itemView.findViewById<TextView>(R.id.day).setTextColor(context.getColor(R.color.color_6B6B6B))
            holder.itemView.findViewById<CircleView>(R.id.select_day_bg).setCircleBg(context.getColor(R.color.color_F9F8F7))
            holder.itemView.findViewById<CircleView>(R.id.markers_point).setCircleBg(context.getColor(CommonUtils.getAltThemeResId()))
        }
        // Set on every bind, outside the branches, so a recycled cell never keeps another day's
        // marker state.
        holder.itemView.findViewById<CircleView>(R.id.markers_point).visibility = if (model.isHaveDate) View.VISIBLE else View.GONE
    }

}
