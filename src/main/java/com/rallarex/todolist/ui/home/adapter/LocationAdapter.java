/*
 * Lists place search results: each PoisBean row shows its name, and its address only when the
 * address is non-empty. Otherwise the address view is hidden, so a recycled row does not show a
 * stale address.
 */
package com.rallarex.todolist.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PoisBean;

public class LocationAdapter extends BaseQuickAdapter<PoisBean, BaseViewHolder> {
    public LocationAdapter() {
        // Passing null as the initial data lets the library start with an empty list.
        super(R.layout.item_location_search_search, null);
    }

    @Override
    public void convert(BaseViewHolder helper, PoisBean item) {
        TextView tvAddress = helper.getView(R.id.search_item_address);

        helper.setText(R.id.search_item_place, item.getName());
        String address = item.getAddress();
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
    }
}
