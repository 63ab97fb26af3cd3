/*
 * Shows up to three company plan cards from Order_settings items, each with a title, a price and a
 * struck-through activation fee. The card at selectedPosition is drawn selected and shows its
 * extra group. The other cards are drawn unselected with that group gone. Rows are created by
 * createItemHolder through createHolder and filled by onBindItem, using items and context from
 * BaseAdapter. Whoever changes selectedPosition must also refresh the list, because the highlight
 * is only applied on bind.
 */
package com.rallarex.todolist.ui.setting.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.Order_settings;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;

import java.util.List;

public class CompanyVipAdapter extends BaseAdapter {
    /**
     * Index of the highlighted card, starting at 0 for the first card. It is compared against the
     * position on each bind.
     */
    public int selectedPosition = 0;

    public CompanyVipAdapter(Context context, List myData) {
        super(context, null);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        VipViewHolder viewHolder = (VipViewHolder) holder;
        // With no items, getItemCount still reports 3, so three empty card shells bind and keep
        // their layout defaults.
        if (items.size() > 0) {
            Order_settings modelSettings = (Order_settings) items.get(position);
            if (selectedPosition == position) {
                viewHolder.view.setSelected(true);
                viewHolder.iconView.setSelected(true);
                viewHolder.group.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view.setSelected(false);
                viewHolder.iconView.setSelected(false);
                viewHolder.group.setVisibility(View.GONE);
            }
            viewHolder.titleView.setText(modelSettings.getContent_header());
            // The fee string is parsed and divided by 100 with integer division, so "2990" shows
            // "29". A null or non-numeric fee throws NumberFormatException.
            viewHolder.priceView.setText(String.valueOf(Integer.parseInt(modelSettings.getFee()) / 100));
            // The activation fee goes through the same integer division before it is put into the
            // activation_fee_discount string, so "9900" gives "99".
            viewHolder.activeFeeView.setText(context.getString(R.string.activation_fee_discount, String.valueOf(Integer.parseInt(modelSettings.getActive_fee())/100)));
        }

    }

    @Override
    public int getItemCount() {
        // Caps the list at three cards. For example, 0 items gives 3 placeholders, 2 items gives 2
        // cards and 5 items gives 3 cards.
        return items.isEmpty() ? 3 : Math.min(items.size(), 3);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public VipViewHolder createHolder(ViewGroup parent) {
        return new VipViewHolder(inflateItem(R.layout.item_company_vip, parent));
    }


    public static class VipViewHolder extends RecyclerView.ViewHolder {
        public final Group group;
        public final View view;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView priceView;
        public final TextView activeFeeView;


        public VipViewHolder(@NonNull View view) {
            super(view);
            group = view.findViewById(R.id.group_vip);
            this.view = view.findViewById(R.id.view_vip_company);
            iconView = view.findViewById(R.id.img_vip_company);
            titleView = view.findViewById(R.id.txt_act_company_service);
            priceView = view.findViewById(R.id.txt_price_company_yuan);
            activeFeeView = view.findViewById(R.id.txt_act_company_price_yuan);
            // setFlags replaces all of the paint's flags with just strike-through and anti-alias,
            // so the fee always shows as a crossed-out price.
            activeFeeView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
