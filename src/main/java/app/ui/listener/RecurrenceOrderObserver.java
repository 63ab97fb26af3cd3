/*
 * Writes a recurrence listing's order setting once, when the stored OrderSettingEntity is first
 * observed. The stored orderBy is added to the caller's builder, the combined string is saved for
 * listingId on a background thread, and hasPendingRefresh is set so later emissions are ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;

public final class RecurrenceOrderObserver implements Observer {

    public final RecurrenceActivity activity;

    public final StringBuilder orderBuilder;

    public final String listingId;

    @Override
    public final void onChanged(Object o) {
        RecurrenceActivity recurrenceActivity = this.activity;
        StringBuilder stringBuilder = this.orderBuilder;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) o;
        if (!recurrenceActivity.hasPendingRefresh) {
            String orderBy = orderSettingEntity == null ? null : orderSettingEntity.getOrderBy();
            if (TextUtils.isEmpty(orderBy)) {
                // When the stored order is empty or missing, nothing is appended, so the builder's
                // own content is saved unchanged. A null entity is treated the same as having no
                // order.
                stringBuilder.append(orderBy == null ? "" : orderBy);
            } else {
                stringBuilder.append(",");
                // For builder content a and stored order b, the saved string is a,b.
                stringBuilder.append(orderBy);
            }
            recurrenceActivity.dbUpdateTool.updateOrderSettingOnThread(listingId, stringBuilder.toString());
            recurrenceActivity.hasPendingRefresh = true;
        }
    }

    public RecurrenceOrderObserver(RecurrenceActivity recurrenceActivity, StringBuilder stringBuilder, String listingId) {
        this.activity = recurrenceActivity;
        this.orderBuilder = stringBuilder;
        this.listingId = listingId;
    }
}
