/*
 * Binds one habit icon cell of a picker: it loads the image from the model's URL and shows the
 * name only when showHabitName is set. The cell whose iconUrl equals selectedIconUrl gets the
 * check mark on a circle colored by selectedBgColor, and every other cell gets a white circle. The
 * badge depends on the adapter position, not on the model.
 */
package com.rallarex.todolist.clockin.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.presenter.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.HabitIconModel
import com.rallarex.todolist.widget.CircleView

class HabitIconAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_habit_icon_layout) {
    /**
     * Matched by URL string equality, so items sharing a URL are all drawn as selected.
     */
    var selectedIconUrl = ""
    /**
     * Parsed with Color.parseColor only when a cell is selected, so an invalid value throws only
     * when a matching icon binds.
     */
    var selectedBgColor = "#CB8CFF"
    var showHabitName = false
    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as HabitIconModel
        AppUtils.loadHabitImage(context,model.iconUrl,holder.itemView.findViewById(R.id.habit_icon))
        holder.itemView.findViewById<TextView>(R.id.habit_name).visibility = if (showHabitName) View.VISIBLE else View.GONE
        // Positions 0 to 9 never show the badge and positions 10 and later always do, so inserting
        // or reordering items moves the badge to different icons.
        holder.itemView.findViewById<ImageView>(R.id.habit_icon_vip).visibility = if (holder.layoutPosition >= 10) View.VISIBLE else View.GONE
        if (model.iconUrl == selectedIconUrl) {
            holder.itemView.findViewById<ImageView>(R.id.habit_icon_selected).visibility = View.VISIBLE
            holder.itemView.findViewById<CircleView>(R.id.habit_icon_bg).setCircleBg(Color.parseColor(selectedBgColor))
        }else {
            holder.itemView.findViewById<ImageView>(R.id.habit_icon_selected).visibility = View.INVISIBLE
            holder.itemView.findViewById<CircleView>(R.id.habit_icon_bg).setCircleBg(Color.parseColor("#ffffff"))
        }
        holder.itemView.findViewById<TextView>(R.id.habit_name).text = model.habitName
    }
}
