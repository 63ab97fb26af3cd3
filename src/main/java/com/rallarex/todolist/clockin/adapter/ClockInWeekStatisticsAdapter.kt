/*
 * Binds one habit row of a weekly statistics list: the icon on its colored circle, the title, and
 * seven day slots ordered Sunday to Saturday. Each string in finishLogDates is parsed to
 * milliseconds by DateUtils, turned into a weekday, and marks the matching slot with the head
 * icon. Only the weekday is used, so a date from any other week still marks the slot for its
 * weekday. Slots are cleared before marking, so a recycled row never keeps another habit's marks,
 * and a duplicate date sets the same slot twice with no other effect.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.ImageView
import android.widget.TextView
import app.presenter.AppUtils
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.widget.CircleView
import java.util.Calendar

class ClockInWeekStatisticsAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_clock_in_week_statistics_list_layout) {

    private val mDoneImageMargin = AppUtils.intDpToPx(8)

    override fun convert(holder: BaseViewHolder, item: Any) {
       val model = item as ClockInNodeModel
        val finish_times = model.finish_times
        val total_need_times = model.total_need_times
        holder.itemView.findViewById<CircleView>(R.id.item_clock_in_icon_bg).setCircleBg(model.color)
        AppUtils.loadHabitImage(context,model.logo_url,holder.itemView.findViewById(R.id.item_clock_in_icon))
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_title).text = model.title
        // A null or empty list leaves all seven slots blank; they are cleared here as well because
        // the view may hold marks from an earlier bind.
        if (model.finishLogDates == null || model.finishLogDates.isEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day1).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day2).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day3).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day4).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day5).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day6).setImageBitmap(null)
            holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day7).setImageBitmap(null)
        }else {
            // All slots are reset first, so afterwards only the weekdays of this model's dates
            // carry an icon.
            listOf(R.id.item_clock_week_day1, R.id.item_clock_week_day2, R.id.item_clock_week_day3, R.id.item_clock_week_day4, R.id.item_clock_week_day5, R.id.item_clock_week_day6, R.id.item_clock_week_day7).forEach { holder.itemView.findViewById<ImageView>(it).setImageBitmap(null) }
            for (i in model.finishLogDates) {
                // A new Calendar in the default time zone is made for each date, and the weekday
                // is read in that zone from the parsed milliseconds.
                val instance = Calendar.getInstance()
                // The slot chosen below depends only on DAY_OF_WEEK, whose values are fixed
                // constants, so Sunday always goes to day1 whatever firstDayOfWeek is.
                instance.firstDayOfWeek = Calendar.SUNDAY
                instance.timeInMillis = DateUtils.getInstance().parseDate(i)
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); shift it to a zero-based column
                when(instance.get(Calendar.DAY_OF_WEEK) - 1) {
                    // Worked example: a date that falls on a Wednesday has DAY_OF_WEEK 4, giving
                    // index 3, so item_clock_week_day4 gets the icon.
                    0->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day1).setImageResource(R.drawable.ui_cattle_head_icon)
                    1->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day2).setImageResource(R.drawable.ui_cattle_head_icon)
                    2->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day3).setImageResource(R.drawable.ui_cattle_head_icon)
                    3->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day4).setImageResource(R.drawable.ui_cattle_head_icon)
                    4->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day5).setImageResource(R.drawable.ui_cattle_head_icon)
                    5->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day6).setImageResource(R.drawable.ui_cattle_head_icon)
                    6->holder.itemView.findViewById<ImageView>(R.id.item_clock_week_day7).setImageResource(R.drawable.ui_cattle_head_icon)
                }
            }
        }
    }

}
