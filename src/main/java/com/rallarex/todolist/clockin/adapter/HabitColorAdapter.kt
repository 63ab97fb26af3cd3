/*
 * Shows each color swatch from a hex string item, parsing it with Color.parseColor. Only a swatch
 * whose string equals selectedColor shows the check mark.
 */
package com.rallarex.todolist.clockin.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.widget.CircleView

class HabitColorAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_habit_color_layout) {

    /**
     * Compared by exact string match, so letter case must agree: "#cb8cff" would not match this
     * default.
     */
    var selectedColor = "#CB8CFF"

    override fun convert(holder: BaseViewHolder, item: Any) {
        val color = item as String
        // INVISIBLE rather than GONE keeps the mark's space, so selected and unselected swatches
        // have the same layout.
        holder.itemView.findViewById<ImageView>(R.id.habit_color_selected).visibility = if (color == selectedColor) View.VISIBLE else View.INVISIBLE
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder.itemView.findViewById<CircleView>(R.id.habit_color).setCircleBg(Color.parseColor(color))
    }
}
