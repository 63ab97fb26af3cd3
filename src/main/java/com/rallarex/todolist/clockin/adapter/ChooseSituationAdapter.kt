/*
 * Lists clock-in situations as name chips, marking selected the one whose situation_uuid equals
 * selectedUuid. DraggableModule adds the library's drag support.
 */
package com.rallarex.todolist.clockin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.db.entity.ClockInSituationTb
import com.chad.library.adapter.base.module.DraggableModule

class ChooseSituationAdapter : BaseQuickAdapter<ClockInSituationTb, BaseViewHolder>(R.layout.item_situation_choose),
    DraggableModule {
    /**
     * convert reads this only while binding, so changing it does not restyle rows already bound
     * until the adapter is notified.
     */
    var selectedUuid = ""
    override fun convert(holder: BaseViewHolder, item: ClockInSituationTb) {
        holder.itemView.findViewById<TextView>(R.id.item_situation_name).apply {
            text = item.name
            isSelected = item.situation_uuid == selectedUuid
        }

    }
}
