/*
 * Fills the VIP comparison list with one row per BuyVipDescModel, showing for the free tier either
 * a text description or, when there is none, an icon.
 */
package com.rallarex.todolist.ui.setting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.BuyVipDescModel

class VipCompareAdapter(list: List<BuyVipDescModel>?): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vip_compare, list as MutableList<Any>?){
    override fun convert(holder: BaseViewHolder, item: Any) {
        val itemBean = item as BuyVipDescModel
        holder?.itemView?.findViewById<TextView>(R.id.item_compare_name)?.text = itemBean.title
        // Null and empty descriptions both take the icon branch; each branch sets both views so a
        // recycled row does not keep the other state.
        if (itemBean.freeDesc.isNullOrEmpty()){
            holder?.itemView?.findViewById<ImageView>(R.id.item_compare_free_img)?.visibility = View.VISIBLE
            holder?.itemView?.findViewById<TextView>(R.id.item_compare_free_desc)?.visibility = View.GONE
        }else{
            holder?.itemView?.findViewById<ImageView>(R.id.item_compare_free_img)?.visibility = View.GONE
            holder?.itemView?.findViewById<TextView>(R.id.item_compare_free_desc)?.visibility = View.VISIBLE
            holder?.itemView?.findViewById<TextView>(R.id.item_compare_free_desc)?.text = itemBean.freeDesc
        }

        // The divider is hidden only on the last row: with itemCount 5, the row at layoutPosition
        // 4 hides it and rows 0 to 3 show it.
        holder?.setGone(R.id.view_line, holder.layoutPosition == (itemCount-1))
    }
}
