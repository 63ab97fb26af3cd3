/*
 * Renders a list of AppUpdateModel products. Each row shows the image from getImg, loaded by
 * Glide, the product name, and a selected state on iv_status taken from isChoose, so the selector
 * drawable decides how a chosen row looks. The adapter starts empty and the host supplies the
 * list.
 */
package com.rallarex.todolist.ui.setting.sale.adapter;

import com.bumptech.glide.Glide;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;

public class AgentSaleAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {

    public AgentSaleAdapter() {
        super(R.layout.item_agent_sale_item, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, AppUpdateModel item) {
        // The cast is a no-op because the generic type already fixes item to AppUpdateModel.
        AppUpdateModel model = (AppUpdateModel) item;
        ImageView ivPic = helper.getView(R.id.im_agent_sale_item_pic);
        // getContext is the adapter's context, so Glide ties the load to that context's lifecycle.
        Glide.with(getContext()).load(model.getImg()).into(ivPic);
        helper.setText(R.id.tv_product_name, model.getProduct_name());
        ((ImageView) helper.getView(R.id.iv_status)).setSelected(model.isChoose());
    }

}
