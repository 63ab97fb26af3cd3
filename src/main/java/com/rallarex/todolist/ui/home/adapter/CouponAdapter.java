/*
 * Lists coupons in a multi-type adapter, where each CouponModel's id and canUse value pick one of
 * four layouts and convert fills that layout. The item whose uuid matches selectedUuid, which is
 * fixed at construction, is marked checked on every bind and shown with a tick and the active
 * color. The three colors are resolved from resources when the adapter attaches to its
 * RecyclerView.
 */
package com.rallarex.todolist.ui.home.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CouponModel;

import java.util.List;

public class CouponAdapter extends BaseDelegateMultiAdapter {

    public final String selectedUuid;
    /**
     * Ids of the rows laid out with coupon_sub_item_none and coupon_sub_item_unavailable.
     */
    public String noneId="-1",unavailableId = "-2";
    /**
     * Remain 0 until onAttachedToRecyclerView sets them.
     */
    public int activeColor, inactiveColor, footerColor;

    public CouponAdapter(String selectedUuid) {
        super();
        this.selectedUuid = selectedUuid;

        BaseMultiTypeDelegate<CouponModel> multiTypeDelegate = new BaseMultiTypeDelegate<CouponModel>() {
            @Override
            public int getItemType(List<? extends CouponModel> list, int i) {
                CouponModel item = list.get(i);
                String id = item.getId();
                // Mapping: id -1 gives type 1 and id -2 gives type 2. Any other id gives 0 when
                // canUse is 0 and 3 otherwise, so a canUse of 1 gives 3.
                if (TextUtils.equals(id,noneId)){
                    return 1;
                }
                if (TextUtils.equals(id,unavailableId)){
                    return 2;
                }else {
                    if (item.getCanUse() == 0) {
                        return 0;
                    }else {
                        return 3;
                    }
                }
            }
        };
        setMultiTypeDelegate(multiTypeDelegate);

        // Layouts are registered on the delegate just set, one for each type the mapping above can
        // return.
        BaseMultiTypeDelegate<CouponModel> delegate = getMultiTypeDelegate();
        if (delegate != null) {
            delegate.addItemType(1, R.layout.coupon_sub_item_none);
            delegate.addItemType(0, R.layout.coupon_item);
            delegate.addItemType(2, R.layout.coupon_sub_item_unavailable);
            delegate.addItemType(3, R.layout.coupon_item_unavailable);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        CouponModel item = (CouponModel) o;
        String uuid = item.getUuid();
        // The checked flag is rewritten into the model on every bind; TextUtils.equals makes a
        // null selectedUuid match an item whose uuid is also null.
        item.setCheck(TextUtils.equals(this.selectedUuid, uuid));

        boolean isChecked = item.isCheck();
        String price = item.getMoney();
        String amount = item.getRemark();
        String desc = item.getFooter();
        int is_expired=item.getIs_expired();

        // Type 1 sets only the tick and text color. Type 0 fills price, amount and description and
        // colors them by selection. Type 3 fills the same texts and shows the deadline view when
        // is_expired is 1. Type 2 binds nothing.
        if (holder.getItemViewType()==1){
            holder.itemView.setSelected(isChecked);
            holder.setVisible(R.id.tick_image, isChecked);
            if (isChecked) {
                holder.setTextColor(R.id.none_text, activeColor);
            } else {
                holder.setTextColor(R.id.none_text, inactiveColor);
            }
        }
        else if (holder.getItemViewType()==0) {
            holder.setText(R.id.price_text, price);
            holder.setText(R.id.amount_text, amount);
            holder.setText(R.id.desc_text, desc);

            holder.itemView.setSelected(isChecked);
            if (isChecked) {
                holder.setVisible(R.id.tick_image, true);
                holder.setTextColor(R.id.amount_text, activeColor);
                holder.setTextColor(R.id.desc_text, activeColor);
            } else {
                holder.setVisible(R.id.tick_image, false);
                holder.setTextColor(R.id.amount_text, inactiveColor);
                // An unselected row colors its description with footerColor, not inactiveColor.
                holder.setTextColor(R.id.desc_text, footerColor);
            }
        }
        else if (holder.getItemViewType()==3) {
            holder.setText(R.id.price_text, price);
            holder.setText(R.id.amount_text, amount);
            holder.setText(R.id.desc_text, desc);
            holder.setVisible(R.id.deadline, is_expired == 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The colors are read from the context supplied through the adapter once it is attached.
        activeColor = ContextCompat.getColor(getContext(), R.color.colorBlueDefault);
        inactiveColor = ContextCompat.getColor(getContext(), R.color.colorBNeutralD);
        footerColor = ContextCompat.getColor(getContext(), R.color.colorBNeutralLightD);
    }
}
