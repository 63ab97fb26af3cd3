/*
 * Writes a new task's id at the front of the listing's order setting when that setting is
 * delivered. It then sets needsRefresh, so later deliveries are ignored while that flag stays
 * true.
 */
package app.review.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.review.ReviewListingActivity;

/**
 * addTask 后把新任务加到清单的顺序设置 (只处理一次).
 */
public final class ListingOrderObserver implements Observer<OrderSettingEntity> {

    public final ReviewListingActivity activity;
    public final StringBuilder builder;
    public final String listingId;

    public ListingOrderObserver(ReviewListingActivity activity, StringBuilder builder, String listingId) {
        this.activity = activity;
        this.builder = builder;
        this.listingId = listingId;
    }

    @Override
    public void onChanged(OrderSettingEntity model) {
        if (activity.needsRefresh) {
            return;
        }
        if (model == null) {
            model = new OrderSettingEntity();
        }
        // Example: if the builder holds the new id "n" and the stored order is "a,b", the builder
        // becomes "n,a,b"; with no stored order, the builder keeps just "n".
        String ids = model.getOrderBy();
        if (!TextUtils.isEmpty(ids)) {
            builder.append(",");
            builder.append(ids);
        }
        ids = builder.toString().replaceAll("\\s*", "");
        // The builder is passed to AppHelper together with the whitespace pattern, an empty
        // replacement, updateTool and the listing id.
        AppHelper.updateOrderSetting(builder, "\\s*", "", activity.updateTool, listingId);
        activity.needsRefresh = true;
    }
}
