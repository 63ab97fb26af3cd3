/*
 * Binds situation rows to a text view and marks as selected the row whose situation_uuid equals
 * selectedSituationUuid.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.db.entity.ClockInSituationTb

/**
 * 情况适配器 (ClockInSituationAdapter)
 */
class ClockInSituationAdapter : BaseQuickAdapter<ClockInSituationTb, BaseViewHolder>(R.layout.item_clock_in_situation) {
    
    /**
     * This value is only read in convert, so rows show a new selection only after they are
     * rebound, for example after a notify call.
     */
    var selectedSituationUuid: String = ""
    
    override fun convert(holder: BaseViewHolder, item: ClockInSituationTb) {
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_situation).text = item.name
        holder.itemView.findViewById<TextView>(R.id.item_clock_in_situation).setSelected(item.situation_uuid == selectedSituationUuid)
    }
}
