/*
 * Renders gift packages. Each AppUpdateModel row shows its name, its money with a yuan sign in
 * front, and a selected flag from isChoose, plus a nested horizontal list of the gift items. That
 * list comes from splitting the product name on '+' and handing the pieces to a fresh
 * AgentGiftAdapter.
 */
package com.rallarex.todolist.ui.setting.sale.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;

import java.util.Arrays;

public class AgentSaleGiftAdapter extends BaseQuickAdapter<AppUpdateModel, BaseViewHolder> {

    public AgentSaleGiftAdapter() {
        super(R.layout.item_agent_sale_gift_item, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, AppUpdateModel item) {
        AppUpdateModel model = (AppUpdateModel) item;
        helper.setText(R.id.tv_package_name, model.getName());
        // The price is shown as-is after the sign, with no number formatting.
        helper.setText(R.id.tv_price, "￥" + model.getMoney());
        ((ImageView) helper.getView(R.id.iv_gift_status)).setSelected(model.isChoose());
        RecyclerView rv = helper.getView(R.id.rv_package);
        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous package's items.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        AgentGiftAdapter giftAdapter = new AgentGiftAdapter();
        rv.setAdapter(giftAdapter);
        // The plus sign is escaped because split takes a regex; for example "A+B+C" gives three
        // gift rows, and a name with no plus gives one row holding the whole name.
        String[] gifts = model.getProduct_name().split("\\+");
        giftAdapter.setList(Arrays.asList(gifts));
    }

}
