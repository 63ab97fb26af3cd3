/*
 * Binds one CashListBean per row of a list that supports load-more paging: each item is cast to
 * CashListBean, and its money, its status_str and one time go into the row's three text views.
 */
package com.rallarex.todolist.ui.promotion.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.promotion.CashListBean

class CashListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_cash_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as CashListBean
        var tvCashListItemAmount=holder.itemView.findViewById<TextView>(R.id.item_cash_money)
        tvCashListItemAmount.text=bean.money
        var tvCashListItemStatus=holder.itemView.findViewById<TextView>(R.id.item_cash_status)
        tvCashListItemStatus.text=bean.status_str
        // The cashed time is shown when present, otherwise the creation time. Either value is cut
        // to its first 16 characters, so it must be at least that long or substring throws.
        if (bean.cashed_time.isNullOrEmpty()){
            var tvCashListItemDate=holder.itemView.findViewById<TextView>(R.id.item_cash_time)
            tvCashListItemDate.text=bean.create_time?.substring(0,16)
        }else{
            var tvCashListItemDate=holder.itemView.findViewById<TextView>(R.id.item_cash_time)
            tvCashListItemDate.text=bean.cashed_time?.substring(0,16)
        }
    }
}
