/*
 * Binds one habit row: the icon on its colored circle, the title, a description and a finished
 * tag. The description is built in a fixed order: an opening phrase, then either a day count or an
 * end-type label, then the number of days already finished. The finished tag compares end_date
 * with today as strings.
 */
package com.rallarex.todolist.clockin.adapter

import android.view.View
import android.widget.TextView
import app.clockin.adapter.ClockInEndTypes
import app.presenter.AppUtils
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInNodeModel
import com.rallarex.todolist.widget.CircleView

class HabitListAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_habit_list_layout) {

    private val mDoneImageMargin = AppUtils.intDpToPx(8)

    /**
     * Compared with end_date by string order, which matches date order only when both use the same
     * fixed-width year-month-day form.
     */
    var today = ""

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as ClockInNodeModel
        holder.itemView.findViewById<CircleView>(R.id.item_habit_icon_bg).setCircleBg(model.color)
        AppUtils.loadHabitImage(context,model.logo_url,holder.itemView.findViewById(R.id.item_habit_icon))
        holder.itemView.findViewById<TextView>(R.id.item_habit_title).text = model.title

        val desc = StringBuilder()
        desc.append("坚持打卡")
        // End type 6 gets a day count worked out from begin_date and end_date; any other type
        // takes its text from endTypeLabels at index end_type, so that value must have an entry
        // there.
        if (model.end_type == 6) {
            val startTime = DateUtils.getInstance().parseDate(model.begin_date)
            val endTime = DateUtils.getInstance().parseDate(model.end_date)
            desc.append(DateUtils.getInstance().daysBetween(startTime,endTime))
            desc.append("天")
        }else {
            desc.append(ClockInEndTypes.endTypeLabels[model.end_type])
        }
        // Appended after either branch, so every description ends with the finished-days count.
        desc.append("，已坚持").append(model.finish_times).append("天")

        holder.itemView.findViewById<TextView>(R.id.item_habit_title_desc).text = desc.toString()

        // shown only once the habit's end date lies before today
        holder.itemView.findViewById<TextView>(R.id.item_habit_finish).visibility = if (model.end_date.isNotEmpty() && model.end_date < today) View.VISIBLE else View.GONE
    }

}
