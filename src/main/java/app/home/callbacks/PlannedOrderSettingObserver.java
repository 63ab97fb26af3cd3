/*
 * Appends the observed order setting to a shared order string and saves the result for a listing
 * through the fragment's update tool. It acts on the first emission only: hasSelectionFlag is then
 * set, and later emissions are ignored while it stays true.
 */
package app.home.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;

public final class PlannedOrderSettingObserver implements Observer {
    public final PlannedFragment fragment;
    public final StringBuilder orderBuilder;
    public final String listingId;

    public PlannedOrderSettingObserver(PlannedFragment plannedFragment, StringBuilder orderBuilder, String listingId) {
        this.fragment = plannedFragment;
        this.orderBuilder = orderBuilder;
        this.listingId = listingId;
    }

    @Override
    public final void onChanged(Object orderSetting) {
        PlannedFragment plannedFragment = this.fragment;
        StringBuilder orderBuilder = this.orderBuilder;
        String listingId = this.listingId;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) orderSetting;
        if (!plannedFragment.hasSelectionFlag) {
            // A null entity and a null orderBy both become an empty string.
            String orderBy = orderSettingEntity == null || orderSettingEntity.getOrderBy() == null ? "" : orderSettingEntity.getOrderBy();
            // A non-empty value is joined with a comma, e.g. a builder holding "a" plus orderBy
            // "b" becomes "a,b". An empty value leaves "a" unchanged.
            if (TextUtils.isEmpty(orderBy)) {
                orderBuilder.append(orderBy);
            } else {
                orderBuilder.append(",");
                orderBuilder.append(orderBy);
            }
            // The builder is changed in place, so whoever passed it in also sees the appended
            // text.
            plannedFragment.updateTool.updateOrderSettingOnThread(listingId, orderBuilder.toString());
            plannedFragment.hasSelectionFlag = true;
        }
    }
}
