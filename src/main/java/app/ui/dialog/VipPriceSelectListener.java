/*
 * Handles a tap on a BuyVipDialog price option. The tapped BuyVipPriceModel is flagged chosen and
 * its type, price and original price are copied into the dialog; a null money or old_money keeps
 * the previous value. Both totals are shown multiplied by owner.count. A tap on a new row unflags
 * the previous row, refreshes both rows and moves selectedIndex, for example from 0 to 2, while a
 * tap on the selected row only refreshes the texts.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.presenter.AppUtils;
import app.ui.widget.AppHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.model.BuyVipPriceModel;

public class VipPriceSelectListener implements OnItemClickListener {

    public final BuyVipDialog owner;

    public VipPriceSelectListener(BuyVipDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BuyVipPriceModel item = (BuyVipPriceModel) adapter.getData().get(position);
        item.setChoosed(true);
        String money = item.getMoney();
        String oldMoney = item.getOld_money();
        owner.selectedType = item.getType();
        if (money != null) {
            owner.price = Double.parseDouble(money);
        }
        if (oldMoney != null) {
            owner.originalPrice = Double.parseDouble(oldMoney);
        }
        owner.totalPriceText.setText(AppUtils.multiplyTrimmed(owner.price + "", owner.count + "") + "");
        owner.originalPriceText.setText(AppHelper.newStringBuilder("原价¥").append(AppUtils.multiplyTrimmed(owner.originalPrice + "", owner.count + "")).append("").toString());
        int lastIndex = owner.selectedIndex;
        if (lastIndex != position) {
            owner.typeAdapter.notifyItemChanged(lastIndex);
            ((BuyVipPriceModel) adapter.getData().get(owner.selectedIndex)).setChoosed(false);
            owner.typeAdapter.notifyItemChanged(position);
            owner.selectedIndex = position;
        }
    }
}
