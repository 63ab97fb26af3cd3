/*
 * Renders a list of AgentTypes cards for choosing a membership level. Each row compares the item's
 * agent_type with the currentType passed in. The matching card shows a fixed label instead of a
 * price, and cards below the current type hide the amount. The buy view appears only on higher
 * types the holder may move to. The card frame image depends on the row's position in the list,
 * and types 0, 1 and 2 each get their own icon, card art and colors. Clicks on the buy view go to
 * the function given to the constructor.
 */
package com.rallarex.todolist.ui.promotion.adapter

import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallarex.todolist.R
import com.rallarex.todolist.model.promotion.AgentTypes

/**
 * currentType may be null, and the visibility check treats it as 0. function receives the bound
 * AgentTypes when that row's buy view is tapped.
 */
class MemberTypesAdapter(val currentType: Int?, val function: (item: AgentTypes) -> Unit)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_member_types) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as AgentTypes
        if (currentType == data.agent_type) {
            holder.setText(R.id.tv_item_member_types_amount, "当前类型")
        } else {
            holder.setText(R.id.tv_item_member_types_amount, StringBuilder().append("¥").append(data.money).toString())
        }
        // Elvis binds tighter than <=, so this reads (currentType ?: 0) <= (agent_type ?: 0). For
        // example, current 1 and item 0 gives 1 <= 0, which hides the amount.
        holder.setVisible(R.id.tv_item_member_types_amount, currentType ?: 0 <= data.agent_type ?: 0)
        // The listener is set again on every bind and replaces the one left by the row's previous
        // item, so it passes the item now shown.
        holder.getView<TextView>(R.id.tv_item_member_types_buy).setOnClickListener {
            function(data)
        }
        holder.setText(R.id.tv_item_member_types_rate,
                String.format(context.resources.getString(R.string.item_tips_1), data.agent_rate)+"%")
        holder.getView<CheckBox>(R.id.cb_item_member_types_check).isChecked = data.isChecked
        // Picks the top, bottom or center frame by list position. A one-item list takes the top
        // frame, since position 0 is tested first.
        if (getItemPosition(data) == 0) {
            holder.setImageResource(R.id.iv_item_member_types, R.drawable.default_cardv_top_bg);
        } else if (getItemPosition(data) == this.data.size - 1) {
            holder.setImageResource(R.id.iv_item_member_types, R.drawable.default_cardv_bottom_bg);
        } else {
            holder.setImageResource(R.id.iv_item_member_types, R.drawable.default_cardv_center_bg);
        }
        // Agent types other than 0, 1 and 2 match no branch and leave these views as they were.
        when (data.agent_type) {
            0 -> {
                holder.setImageResource(R.id.iv_item_member_types_icon, R.drawable.ic_card_graded_5_title)
                holder.setImageResource(R.id.iv_item_member_types_card, R.drawable.default_card_bg_5)
                holder.setVisible(R.id.v_item_member_types_rate, false)
                holder.setTextColor(R.id.tv_item_member_types_rate, Color.parseColor("#FFEB672F"))
                holder.setVisible(R.id.tv_item_member_types_buy, false)
                holder.setTextColor(R.id.tv_item_member_types_amount, Color.parseColor("#FFEB672F"))
            }
            1 -> {
                holder.setImageResource(R.id.iv_item_member_types_icon, R.drawable.ic_card_graded_4_title);
                holder.setImageResource(R.id.iv_item_member_types_card, R.drawable.default_card_bg_4);
                holder.setVisible(R.id.v_item_member_types_rate, true)
                holder.setTextColor(R.id.tv_item_member_types_rate, Color.parseColor("#FFFFFF"))
                holder.setVisible(R.id.tv_item_member_types_buy, true)
                holder.setTextColor(R.id.tv_item_member_types_buy, Color.parseColor("#FFFFFF"))
                holder.setTextColor(R.id.tv_item_member_types_amount, Color.parseColor("#FFFFFF"))
                // Overrides the true set just above: type 1 is offered only when the current type
                // is 0.
                holder.setVisible(R.id.tv_item_member_types_buy,
                        currentType == 0)
                holder.setBackgroundResource(R.id.tv_item_member_types_buy, R.drawable.gradient_vip_buy_bg_ds);
            }
            2 -> {
                holder.setImageResource(R.id.iv_item_member_types_icon, R.drawable.ic_card_graded_3_title);
                holder.setImageResource(R.id.iv_item_member_types_card, R.drawable.default_card_bg_3);
                holder.setVisible(R.id.v_item_member_types_rate, true)
                holder.setTextColor(R.id.tv_item_member_types_rate, Color.parseColor("#FFFFFF"))
                holder.setVisible(R.id.tv_item_member_types_buy, true)
                holder.setTextColor(R.id.tv_item_member_types_buy, Color.parseColor("#FFFF671F"))
                holder.setTextColor(R.id.tv_item_member_types_amount, Color.parseColor("#FFFFFF"))
                // Type 2 is offered when the current type is 0 or 1.
                holder.setVisible(R.id.tv_item_member_types_buy,
                        currentType == 0 || currentType == 1)
                holder.setBackgroundResource(R.id.tv_item_member_types_buy, R.drawable.gradient_vip_buy_bg_ways);
            }
        }
    }
}
