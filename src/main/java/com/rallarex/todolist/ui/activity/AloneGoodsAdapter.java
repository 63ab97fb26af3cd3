/*
 * Lists VIP price options, each row showing a header and a price plus a buy button. Taps on that
 * button reach the adapter's child-click listener, and the tag view is hidden on the first row
 * only.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;

public class AloneGoodsAdapter extends BaseQuickAdapter {

    public AloneGoodsAdapter() {
        super(R.layout.layout_alone_goods_item,null);
        // Registering txtBuy routes taps on it to the child-click listener rather than the
        // item-click listener.
        addChildClickViewIds(R.id.txtBuy);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        BuyVipPriceModel model = (BuyVipPriceModel) item;

        // INVISIBLE rather than GONE keeps the first row's layout the same height as the others.
        if (helper.getLayoutPosition() == 0){
            helper.getView(R.id.txtGoodTag).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.txtGoodTag).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.txtTitle,model.getActive_header())
                .setText(R.id.txtPrice,model.getMoney());
    }
}
