/*
 * Item click handler for the coupon list: a click on a selectable coupon checks it, unchecks the
 * previously chosen row, remembers the new index in listingType and finishes the activity with the
 * coupon's uuid and amount as the result.
 */
package app.listing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.model.CouponModel;
import com.rallarex.todolist.ui.activity.CouponActivity;

/** Selects a usable coupon and returns its uuid and price to the caller. */
public final class CouponItemClickListener implements OnItemClickListener {
    public final CouponActivity activity;

    public CouponItemClickListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int index) {
        CouponActivity host = activity;
        // With couponType 1, item clicks are ignored entirely.
        if (host.couponType != 1) {
            Object item = baseQuickAdapter.getData().get(index);
            if (item instanceof CouponModel) {
                CouponModel couponModel = (CouponModel) item;
                // Only coupons whose getCanUse() is 0 react; others are ignored.
                if (couponModel.getCanUse() == 0) {
                    int previousIndex = host.listingType;
                    // listingType holds the last chosen index, with -1 meaning none; e.g. with 2
                    // stored and row 5 clicked, row 2 is unchecked and redrawn before row 5 is
                    // toggled.
                    if (previousIndex != index && previousIndex != -1) {
                        Object previousItem = baseQuickAdapter.getData().get(previousIndex);
                        if (previousItem instanceof CouponModel) {
                            ((CouponModel) previousItem).setCheck(false);
                            baseQuickAdapter.notifyItemChanged(host.listingType);
                        }
                    }
                    // This toggles rather than sets, so clicking the already chosen row unchecks
                    // it, yet the result is still returned.
                    couponModel.setCheck(!couponModel.isCheck());
                    baseQuickAdapter.notifyItemChanged(index);
                    host.listingType = index;
                    Intent intent = new Intent();
                    intent.putExtra("couponUuid", couponModel.getUuid());
                    intent.putExtra("couponPrice", couponModel.getMoney());
                    // The caller reads couponUuid and couponPrice from the intent.
                    host.setResult(Activity.RESULT_OK, intent);
                    host.finish();
                }
            }
        }
    }
}
