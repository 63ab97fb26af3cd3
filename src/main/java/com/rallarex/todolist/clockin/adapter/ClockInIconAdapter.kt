/*
 * Shows habit icons: each row passes its model's iconUrl and the clock_in_icon view to
 * AppUtils.loadHabitImage. Nothing about selection is kept here.
 */
package com.rallarex.todolist.clockin.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.HabitIconModel
import app.presenter.AppUtils

class ClockInIconAdapter : BaseQuickAdapter<HabitIconModel, BaseViewHolder>(R.layout.item_clock_in_icon) {
    override fun convert(holder: BaseViewHolder, item: HabitIconModel) {
        AppUtils.loadHabitImage(
            context,
            item.iconUrl,
            holder.itemView.findViewById(R.id.clock_in_icon)
        )
    }
}
