/*
 * Shows each BuyVipPriceModel's active_header as a text option, and disables the option for the
 * model marked chosen.
 */
package com.rallarex.todolist.ui.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;

public class LifelongTypeAdapter extends BaseQuickAdapter<BuyVipPriceModel,BaseViewHolder> {
    public LifelongTypeAdapter() {
        super(R.layout.item_act_lifelong_type, null);
    }
    @Override
    public void convert(BaseViewHolder holder, BuyVipPriceModel item) {
        // A chosen item is disabled, so the view's enabled state drives its look. isChoosed true
        // gives a disabled view and false gives an enabled one.
        holder.setEnabled(R.id.txt_act_life_long,!item.isChoosed());
        holder.setText(R.id.txt_act_life_long,item.getActive_header());
    }
}
