/*
 * Binds each ChatDataListModel to an item_ai_event_list row, showing its title, showing its remark
 * only when there is one, and showing a check image whose selected state follows isChoose.
 */
package com.rallarex.todolist.ui.activity.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.ui.home.model.ChatDataListModel

class AiListingAdapter : BaseQuickAdapter<ChatDataListModel, BaseViewHolder>(R.layout.item_ai_event_list) {

    override fun convert(holder: BaseViewHolder, item: ChatDataListModel) {
        val model = item
        // A null or empty remark hides the remark view instead of leaving a blank line.
        holder.setGone(R.id.item_ai_event_remark, model.remark.isNullOrEmpty())
        holder.itemView.findViewById<TextView>(R.id.item_ai_event_title).text = model.title
        holder.itemView.findViewById<TextView>(R.id.item_ai_event_remark).text = model.remark
        holder.itemView.findViewById<ImageView>(R.id.item_ai_event_check).isSelected = model.isChoose
    }
}
