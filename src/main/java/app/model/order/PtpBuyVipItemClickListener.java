/*
 * Makes a tapped price option the only one selected. It stores the option's type as the VIP type,
 * clears the chosen flag on every price and refreshes each row, and then marks and refreshes the
 * tapped one.
 */
package app.model.order;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.todolist.ui.setting.PTPBuyVIPActivity;

public class PtpBuyVipItemClickListener implements OnItemClickListener {

    public final PTPBuyVIPActivity activity;

    public PtpBuyVipItemClickListener(PTPBuyVIPActivity ptpBuyVIPActivity) {
        this.activity = ptpBuyVIPActivity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        activity.vipType = activity.priceList.get(position).getType();
        // Every row is cleared and refreshed, one call per price, so any earlier choice is
        // removed.
        for (int i = 0; i < activity.priceList.size(); i++) {
            activity.priceList.get(i).setChoosed(false);
            activity.priceAdapter.notifyItemChanged(i);
        }
        // This reads through priceAdapter.getData() rather than priceList, so both must hold the
        // same items in the same order.
        activity.priceAdapter.getData().get(position).setChoosed(true);
        activity.priceAdapter.notifyItemChanged(position);
    }

}
