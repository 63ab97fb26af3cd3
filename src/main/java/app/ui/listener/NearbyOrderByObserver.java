/*
 * Saves the listing's sort order at most once. On the first non-null emission while isRefreshing
 * is false, the stored orderBy is appended to the caller's builder after a comma. The combined
 * string is passed with listingId to updateTool.updateOrderSettingOnThread, and isRefreshing is
 * set so later emissions skip the save.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.NearbyActivity;

public final class NearbyOrderByObserver implements Observer {
    public final NearbyActivity activity;
    public final StringBuilder builder;
    public final String listingId;

    public NearbyOrderByObserver(NearbyActivity nearbyActivity, StringBuilder builder, String listingId) {
        this.activity = nearbyActivity;
        this.builder = builder;
        this.listingId = listingId;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        OrderSettingEntity entity = (OrderSettingEntity) value;
        // A null emission leaves isRefreshing false, so a later non-null emission still saves.
        if (!activity.isRefreshing && entity != null) {
            String orderBy = entity.getOrderBy() == null ? "" : entity.getOrderBy();
            if (TextUtils.isEmpty(orderBy)) {
                builder.append(orderBy == null ? "" : orderBy);
            } else {
                builder.append(",");
                builder.append(orderBy);
            }
            activity.updateTool.updateOrderSettingOnThread(listingId, builder.toString());
            activity.isRefreshing = true;
        }
    }
}
