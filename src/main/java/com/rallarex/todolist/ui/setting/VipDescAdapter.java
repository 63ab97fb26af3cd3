/*
 * Fills each item_buy_vip_desc_rv row from a BuyVipDescModel, showing its title, its description
 * and its icon. The list passed to the constructor becomes the adapter's initial data.
 */
package com.rallarex.todolist.ui.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipDescModel;

import java.util.List;

public class VipDescAdapter extends BaseQuickAdapter<BuyVipDescModel,BaseViewHolder> {
    public VipDescAdapter(List<BuyVipDescModel> mList) {
        super(R.layout.item_buy_vip_desc_rv, mList);
    }
    @Override
    public void convert(BaseViewHolder helper, BuyVipDescModel item) {
        // getIconId must return a drawable resource id, because it is passed to setImageResource.
        helper.setText(R.id.txt_vip_desc_title,item.getTitle())
                .setText(R.id.txt_vip_desc_content,item.getDesc())
                .setImageResource(R.id.img_buy_vip_desc,item.getIconId());
    }
}
