/*
 * Binds weekday choices as text chips. Each chip's selected state is copied from the model's
 * isSelected flag, so toggling a choice means changing the model and rebinding that row.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInWeekModel

class ClockInChooseWeekAdapter : BaseQuickAdapter<ClockInWeekModel, BaseViewHolder>(R.layout.item_clock_in_situation) {
    override fun convert(holder: BaseViewHolder, item: ClockInWeekModel) {
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_situation).apply {
            text = item.weekName
            isSelected = item.isSelected
        }
    }
}
