/*
 * Shows each BuyVipPriceModel as a chip of its remark text styled by isChoosed: a chosen chip gets
 * a 1 dp stroke and text in the alternate theme color over a theme-color fill, any other chip gets
 * gray stroke and text over a light gray fill.
 */
package com.rallarex.todolist.widget.dialog.adapter;

import app.presenter.AppUtils;
import app.util.CommonUtils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;

public class PhoneNoticeTypeAdapter extends BaseQuickAdapter<BuyVipPriceModel, BaseViewHolder> {
    public PhoneNoticeTypeAdapter() {
        // Starts without a data list; rows are supplied later through the base adapter.
        super(R.layout.item_select_phone_notice_type, null);
    }

    @Override public void convert(BaseViewHolder holder, BuyVipPriceModel item) {
        TextView tv_name = holder.getView(R.id.tv_notice_type);
        tv_name.setText(item.getRemark());
        // mutate() gives this view its own drawable state, so changing stroke and fill does not
        // spill onto other views sharing the same background; the cast needs the layout's
        // background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tv_name.getBackground().mutate();
        if (item.isChoosed()) {
            // The stroke width is 1 dp converted to pixels for this context.
            drawable.setStroke(AppUtils.dpToPixels(getContext(), 1.0F),
                MyApplication.appContext.getResources().getColor(CommonUtils.getAltThemeResId()));
            drawable.setColor(MyApplication.appContext.getResources().getColor(CommonUtils.getThemeResId()));
            tv_name.setTextColor(MyApplication.appContext.getResources().getColor(CommonUtils.getAltThemeResId()));
        } else {
            drawable.setStroke(AppUtils.dpToPixels(getContext(), 1.0F), Color.parseColor("#737373"));
            drawable.setColor(Color.parseColor("#F5F5F5"));
            tv_name.setTextColor(Color.parseColor("#737373"));
        }
    }
}
