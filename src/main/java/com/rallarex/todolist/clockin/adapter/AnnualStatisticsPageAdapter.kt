/*
 * Shows one page per year, each holding a vertical list of month rows. Every bind gives the page's
 * inner RecyclerView a new LinearLayoutManager and a new AnnualMonthAdapter filled with that
 * year's month models.
 */
package com.rallarex.todolist.clockin.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.clockin.AnnualYearModel

class AnnualStatisticsPageAdapter : BaseQuickAdapter<AnnualYearModel,BaseViewHolder>(R.layout.item_annual_statistics_page) {
    override fun convert(holder: BaseViewHolder, item: AnnualYearModel) {
        holder.itemView.findViewById<RecyclerView>(R.id.item_week_recycler).apply {
            layoutManager = LinearLayoutManager(this@AnnualStatisticsPageAdapter.context)
            adapter = AnnualMonthAdapter().apply {
                // setNewData swaps the inner list to this year's months.
                setNewData(item.modelList)
            }
        }
    }
}
