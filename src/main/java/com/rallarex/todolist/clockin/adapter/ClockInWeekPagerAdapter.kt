/*
 * Shows one week per page item, laying that week's days out in a grid through a new
 * ClockInWeekAdapter. The inner adapter is filled from the page model's weekList, and its
 * selectedDate is left at its default.
 */
package com.rallarex.todolist.clockin.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.ClockInWeekModel

class ClockInWeekPagerAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.ui_item_week_pager_layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = item as ClockInWeekModel
        // Each page gets its own adapter, so every page shows the days of its own week.
        val weekAdapter = ClockInWeekAdapter()
        // Seven spans put up to seven days on one row; a weekList with more than seven items wraps
        // onto another row.
        holder.itemView.findViewById<RecyclerView>(R.id.item_week_recycler).layoutManager = GridLayoutManager(context,7)
        holder.itemView.findViewById<RecyclerView>(R.id.item_week_recycler).adapter = weekAdapter
        weekAdapter.setList(model.weekList)
    }
}
