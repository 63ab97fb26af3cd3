/*
 * Renders one promotion price row: header, money and a value line. The price view is first set to
 * plain money, then replaced with a styled text of the discount label, "¥" and the amount.
 */
package com.rallarex.todolist.ui.activity;

import app.presenter.AppUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;

public class AnniversaryPriceAdapter extends BaseQuickAdapter {

    public AnniversaryPriceAdapter(){
        super(R.layout.layout_anniversary_price_item,null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        BuyVipPriceModel model = (BuyVipPriceModel) item;

        helper.setText(R.id.txtActiveRemark,model.getActive_header())
                .setText(R.id.txtPrice,model.getMoney())
                .setText(R.id.txtVale,"价值¥" + model.getActive_money());

        TextView txtPrice = helper.getView(R.id.txtPrice);
        // Span indices assume the label is 4 characters: index 4 is "¥" and the amount starts at
        // 5. For money 99 the text is the label plus "¥99", the amount spanning 5 to 7.
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder("优惠价：");
        // The label is 12 dp after conversion, and false means the size is given in pixels; it
        // stays normal weight.
        priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(getContext(),12f), false), 0, priceBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, priceBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceBuilder.append("¥");
        // The currency sign is red from index 4; changing the label's length moves every later
        // span.
        priceBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1D02")),4,priceBuilder.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Concatenating with "" turns money into text whatever its type; a null value appends
        // "null".
        priceBuilder.append(model.getMoney()+"");
        // The amount is 21 dp, red and bold, making it the largest part of the price.
        priceBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(getContext(),21f), false), 5, priceBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DD1D02")),5,priceBuilder.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5, priceBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtPrice.setText(priceBuilder);
    }
}
