/*
 * Saves the listing's sort order once. While pendingRefresh is false, any emission, null included,
 * appends the stored orderBy after a comma to the caller's builder. The builder and a whitespace
 * pattern are then passed to AppHelper.updateOrderSetting with updateTool and listingId. Setting
 * pendingRefresh makes later emissions a no-op.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.SameBaseActivity;

import app.ui.widget.AppHelper;

public final class SameBaseOrderByObserver implements Observer {
    public final SameBaseActivity activity;
    public final StringBuilder builder;
    public final String listingId;

    public SameBaseOrderByObserver(SameBaseActivity sameBaseActivity, StringBuilder sb, String listingId) {
        this.activity = sameBaseActivity;
        this.builder = sb;
        this.listingId = listingId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        OrderSettingEntity entity = (OrderSettingEntity) value;
        if (!activity.pendingRefresh) {
            // A null emission is replaced by a fresh OrderSettingEntity, so its default orderBy
            // decides whether anything is appended.
            String orderBy = (entity == null ? new OrderSettingEntity() : entity).getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                builder.append(",");
                builder.append(orderBy);
            }
            builder.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(builder, "\\s*", "", activity.updateTool, listingId);
            activity.pendingRefresh = true;
        }
    }
}
