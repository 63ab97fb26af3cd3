/*
 * Handles a tap on a membership price row in BuyVIPActivity. It reads the tapped plan's type and
 * price into the activity, marks only that row as chosen and clears any applied coupon. It then
 * rebuilds the total-price label from the new price.
 */
package app.model.order;

import app.presenter.AppUtils;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;

/**
 * ClassName BuyVipItemClickListener
 * Description: BuyVIPActivity 会员选择项点击监听
 *
 */
public class BuyVipItemClickListener implements OnItemClickListener {

    public final BuyVIPActivity buyVipActivity;

    public BuyVipItemClickListener(BuyVIPActivity buyVipActivity) {
        this.buyVipActivity = buyVipActivity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The plan type is read from the tapped position, so it must be a valid index into the price
        // list.
        buyVipActivity.vipType = buyVipActivity.priceAdapter.getData().get(position).getType();
        // Every row is unmarked and refreshed first, so that only the tapped row is chosen once it
        // is set just below.
        for (int j = 0; j < buyVipActivity.priceAdapter.getData().size(); j++) {
            buyVipActivity.priceAdapter.getData().get(j).setChoosed(false);
            buyVipActivity.priceAdapter.notifyItemChanged(j);
        }
        buyVipActivity.priceAdapter.getData().get(position).setChoosed(true);
        buyVipActivity.priceAdapter.notifyItemChanged(position);
        // Changing plans drops the applied coupon, so the label is rebuilt from the new plan price
        // and the cleared coupon fields.
        buyVipActivity.couponPrice = "";
        buyVipActivity.couponUuid = "";
        buyVipActivity.price = buyVipActivity.priceAdapter.getData().get(position).getMoney();
        buyVipActivity.mTxtTotalprice.setText(AppUtils.subtractDecimal(buyVipActivity.price, buyVipActivity.couponPrice) + "元 立即购买");
    }
}
