/*
 * Binds one IncomeListBean per row of a load-more list. Glide loads product_image into the icon
 * view, and the product name, nickname, money, rebate_money and a shortened creation time go into
 * five text views. An item of any other type fails the cast in convert.
 */
package com.rallarex.todolist.ui.promotion.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.promotion.IncomeListBean

class IncomeListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_income_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        var bean = item as IncomeListBean
        // Glide is tied to the adapter's context and loads in the background, so the image may
        // appear after the texts are already set.
        Glide.with(context).load(bean.product_image).into(holder.itemView.findViewById<ImageView>(R.id.item_income_app_icon))
        var tvItemIncomeAppName=holder.itemView.findViewById<TextView>(R.id.item_income_app_name)
        tvItemIncomeAppName.text=bean.product_str
        var tvItemIncomeUserName=holder.itemView.findViewById<TextView>(R.id.item_income_user_name)
        tvItemIncomeUserName.text=bean.nickname
        var tvItemIncomeAppPrice=holder.itemView.findViewById<TextView>(R.id.item_income_app_price)
        tvItemIncomeAppPrice.text=bean.money
        var tvItemIncomeAppIncome=holder.itemView.findViewById<TextView>(R.id.item_income_app_rebate)
        tvItemIncomeAppIncome.text=bean.rebate_money
        var tvItemIncomeTime=holder.itemView.findViewById<TextView>(R.id.item_income_time)
        // Keeps the first 16 characters of create_time. A null value leaves the text null, and a
        // shorter string makes substring throw.
        tvItemIncomeTime.text=bean.create_time?.substring(0,16)

    }
}
