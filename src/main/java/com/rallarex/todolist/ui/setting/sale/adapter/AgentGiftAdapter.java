/*
 * Binds each item, a plain string, to one row of item_agent_gift_item by writing it into
 * tv_package; AgentSaleGiftAdapter fills it with the parts of a package's product name.
 */
package com.rallarex.todolist.ui.setting.sale.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;

public class AgentGiftAdapter extends BaseQuickAdapter {

    public AgentGiftAdapter() {
        super(R.layout.item_agent_gift_item, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException if an item is not a String.
        helper.setText(R.id.tv_package, (String) item);
    }

}
