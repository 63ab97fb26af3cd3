/*
 * Shows each membership price as its remark plus its number in parentheses, with a tier icon
 * picked by row position rather than by any model field. Every bind first resets color, icon and
 * checkmark to the unchosen look. If the model is chosen, it then switches the text to the
 * alternate theme color, shows the checkmark and swaps in the chosen icon for the same position.
 */
package com.rallarex.todolist.ui.setting.adapter;

import app.util.CommonUtils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;

/**
 * 发送会员类型适配器
 */
public class SendMemberTypeAdapter extends BaseQuickAdapter<BuyVipPriceModel, BaseViewHolder> {

    public SendMemberTypeAdapter() {
        super(R.layout.recycler_item_send_membertype, null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, BuyVipPriceModel item) {
        BuyVipPriceModel vipPriceModel = (BuyVipPriceModel) item;

        TextView memberContent = helper.getView(R.id.memberContent);
        ImageView memberChoose = helper.getView(R.id.memberChoose);

        // Reset before the chosen check, so a recycled row that was chosen does not keep the theme
        // color or the checkmark.
        memberContent.setTextColor(Color.parseColor("#FD9827"));

        memberChoose.setVisibility(View.GONE);

        // Example: a remark "Monthly" with num 3 gives "Monthly(3)".
        memberContent.setText(vipPriceModel.getRemark() + "(" + vipPriceModel.getNum() + ")");

        // Positions 0 to 4 each map to one icon, so a row at position 5 or later gets no icon from
        // this method, and reordering items changes which icon they show.
        switch (helper.getLayoutPosition()){
            case 0:
                memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_sil_h), null, null, null);
                break;
            case 1:
                memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_gol_h), null, null, null);
                break;
            case 2:
                memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_dia_h), null, null, null);
                break;
            case 3:
                memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_pla_h), null, null, null);
                break;
            case 4:
                memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_bla_h), null, null, null);
                break;
        }

        // Set from the same flag in both cases, so unchosen rows have their selected state
        // cleared.
        memberContent.setSelected(vipPriceModel.isChoosed());
        if (vipPriceModel.isChoosed()){
            memberContent.setTextColor(ContextCompat.getColor(getContext(), CommonUtils.getAltThemeResId()));

            memberChoose.setVisibility(View.VISIBLE);

            // Same position mapping as above with the chosen-state icons, replacing the drawable
            // set earlier in this bind.
            switch (helper.getLayoutPosition()){
                case 0:
                    memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_com_sil), null, null, null);
                    break;
                case 1:
                    memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_com_gol), null, null, null);
                    break;
                case 2:
                    memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_com_dia), null, null, null);
                    break;
                case 3:
                    memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_com_pla), null, null, null);
                    break;
                case 4:
                    memberContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.mipmap.icon_com_bla), null, null, null);
                    break;
            }

        }

    }

}
