/*
 * Shows habit names as chips and highlights the one whose iconUrl equals selectedIconUrl. That
 * chip gets the theme's accent tint and white text, while the others get the secondary background
 * and dark label colour, so selection is matched by icon URL, not by name.
 */
package com.rallarex.todolist.clockin.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.HabitIconModel
import app.presenter.AppUtils
import app.util.CommonUtils

class ClockInHabitAdapter : BaseQuickAdapter<HabitIconModel, BaseViewHolder>(R.layout.item_clock_in_habit) {
    /**
     * Read only during convert, so after changing it the affected rows must be rebound to
     * recolour.
     */
    var selectedIconUrl = ""
    override fun convert(holder: BaseViewHolder, item: HabitIconModel) {
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_habit_name).apply {
            text = item.habitName
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The first row gets no start margin and every later row gets 13dp, so gaps fall
                // only between chips. Both branches assign because recycled views keep their old
                // margins.
                marginStart = if (holder.layoutPosition==0){
                   0
                }else{
                    AppUtils.intDpToPx(13)
                }
            }.also { this.layoutParams = it }

            backgroundTintList = this@ClockInHabitAdapter.context.getColorStateList(
                if (item.iconUrl == selectedIconUrl) {
                    CommonUtils.getAltThemeResId()
                } else {
                    R.color.secondaryBackgroundColor
                }
            )
            setTextColor(this@ClockInHabitAdapter.context.getColor(
                if (item.iconUrl == selectedIconUrl)  R.color.colorWhite
                 else R.color.sLabelPrimaryDark
            ))
        }
    }
}
