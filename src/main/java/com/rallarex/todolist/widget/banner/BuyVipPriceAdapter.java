/*
 * Builds each card in code: onCreateDefViewHolder makes a vertical LinearLayout with four
 * TextViews and a rounded GradientDrawable background, and convert fills them from each
 * BuyVipPriceModel. convert finds the TextViews by child index, so it depends on the order in
 * which they are added. The chosen and unchosen states differ only in stroke, fill and text
 * colors, and the chosen colors come from theme resource ids supplied by CommonUtils.
 */
package com.rallarex.todolist.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.model.BuyVipPriceModel;

import app.presenter.AppUtils;
import app.util.CommonUtils;

/**
 * One card per membership price: product, price, old price struck through and remark. The chosen
 * card is drawn in the theme colors.
 */
public class BuyVipPriceAdapter extends BaseQuickAdapter<BuyVipPriceModel, BaseViewHolder> {

    public BuyVipPriceAdapter() {
        // Layout id 0 and no initial data; the views come from the onCreateDefViewHolder override
        // below.
        super(0, null);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = AppUtils.dpToPixels(context, 10f);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(padding, padding, padding, padding);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each side gets half the padding: with 10dp padding a card has 5dp margins, so
        // neighbouring cards sit 10dp apart.
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        card.setLayoutParams(params);
        // Each card gets its own drawable because convert casts it back and changes its stroke and
        // color for each item.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AppUtils.dpToPixels(context, 8f));
        card.setBackground(background);
        // Children in order: product (14sp), price (20sp), old price (12sp) and remark (12sp).
        // convert reads them back by index 0 to 3.
        card.addView(newText(context, 14));
        card.addView(newText(context, 20));
        TextView oldMoney = newText(context, 12);
        // OR-ing keeps the paint's existing flags while adding strike-through; it is set once
        // here, not on each bind.
        oldMoney.setPaintFlags(oldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        card.addView(oldMoney);
        card.addView(newText(context, 12));
        return createBaseViewHolder(card);
    }

    public final TextView newText(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BuyVipPriceModel item) {
        LinearLayout card = (LinearLayout) holder.itemView;
        TextView product = (TextView) card.getChildAt(0);
        TextView money = (TextView) card.getChildAt(1);
        TextView oldMoney = (TextView) card.getChildAt(2);
        TextView remark = (TextView) card.getChildAt(3);
        product.setText(item.getProduct());
        money.setText("¥" + item.getMoney());
        // An empty or null old price hides the view, so the card shrinks instead of showing a lone
        // currency sign.
        oldMoney.setText(TextUtils.isEmpty(item.getOld_money()) ? "" : "¥" + item.getOld_money());
        oldMoney.setVisibility(TextUtils.isEmpty(item.getOld_money()) ? View.GONE : View.VISIBLE);
        remark.setText(item.getRemark());
        remark.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        GradientDrawable background = (GradientDrawable) card.getBackground();
        int textColor;
        // Both branches set stroke, fill and text color, because a recycled card may still carry
        // the other state's colors.
        if (item.isChoosed()) {
            background.setStroke(AppUtils.dpToPixels(getContext(), 1.0F),
                    MyApplication.appContext.getResources().getColor(CommonUtils.getAltThemeResId()));
            background.setColor(MyApplication.appContext.getResources().getColor(CommonUtils.getThemeResId()));
            textColor = MyApplication.appContext.getResources().getColor(CommonUtils.getAltThemeResId());
        } else {
            background.setStroke(AppUtils.dpToPixels(getContext(), 1.0F), Color.parseColor("#E5E5E5"));
            background.setColor(Color.WHITE);
            textColor = Color.parseColor("#333333");
        }
        product.setTextColor(textColor);
        money.setTextColor(textColor);
        remark.setTextColor(textColor);
        // The old price stays grey in both states.
        oldMoney.setTextColor(Color.parseColor("#999999"));
    }
}
