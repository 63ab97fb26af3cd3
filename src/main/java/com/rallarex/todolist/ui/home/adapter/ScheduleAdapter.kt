/*
 * Binds ScheduleModel items to item_schedule_layout rows through BaseAdapter. createItemHolder
 * inflates a row into a Holder that looks up its views once. onBindItem then fills that holder
 * from the item at the given position: it tints the dot and the date badge with the item's color,
 * and shows either an all-day label or a start-to-end time range.
 */
package com.rallarex.todolist.ui.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import com.rallarex.todolist.R
import com.rallarex.todolist.model.ScheduleModel
import com.rallarex.todolist.widget.BgTextView
import com.rallarex.todolist.widget.CircleView
import java.util.TimeZone

class ScheduleAdapter(context: Context, datas: List<ScheduleModel>?) : BaseAdapter<ScheduleModel, RecyclerView.ViewHolder>(context, datas) {

    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val h = holder as Holder?
        val item = items[position] as ScheduleModel
        // item.color must be a string that Color.parseColor accepts, such as "#FF8800", or the
        // call throws IllegalArgumentException.
        h?.colorView?.setCircleBg(Color.parseColor(item.color))
        h?.titleView?.text = item.title
        h?.dateView?.setBg(Color.parseColor(item.color))
        // Only an allDay value of 1 gives the fixed label; any other value shows the time range.
        h?.dateView?.text = if (item.allDay == 1) {
            "全天"
        } else {
            val sb = StringBuilder()
            val functionDateUtilsCompat = DateUtils.getInstance()
            TimeZone.getDefault().displayName
            // Start and end are both converted from ISO 8601 with the pattern "M.dd H:mm" and
            // joined by "-" into one "start-end" string.
            sb.append(functionDateUtilsCompat.convertIso8601(item.startDate, "M.dd H:mm"))
            sb.append("-")
            val dateUtils = DateUtils.getInstance()
            TimeZone.getDefault().displayName
            sb.append(dateUtils.convertIso8601(item.endDate, "M.dd H:mm"))
            sb.toString()
        }
    }

    override fun createItemHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return Holder(inflateItem(R.layout.item_schedule_layout, group))
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val colorView: CircleView = view.findViewById(R.id.v_color)
        val titleView: TextView = view.findViewById(R.id.tv_schedule_title)
        val dateView: BgTextView = view.findViewById(R.id.tv_schedule_date)
    }
}
