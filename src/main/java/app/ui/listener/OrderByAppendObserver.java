/*
 * Writes an order string into one group's order setting once. When the owning listener's activity
 * is not busy, it appends a comma and any saved order to the builder. It then passes the builder,
 * the pattern \\s* with an empty replacement and the item id to AppHelper.updateOrderSetting, and
 * marks the activity busy so that later LiveData updates are skipped.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;

import app.ui.widget.AppHelper;

public final class OrderByAppendObserver implements Observer<OrderSettingEntity> {
    public final RecurrenceVoiceInputListener activity;
    public final StringBuilder builder;
    public final String id;

    public OrderByAppendObserver(RecurrenceVoiceInputListener activity, StringBuilder builder, String id) {
        this.activity = activity;
        this.builder = builder;
        this.id = id;
    }

    @Override public void onChanged(OrderSettingEntity entry) {
        RecurrenceVoiceInputListener evt = activity;
        StringBuilder sb = builder;
        String itemId = id;
        if (!evt.activity.isBusy) {
            // A null entry is treated as an empty setting, so only the builder's own text is
            // written.
            if (entry == null) {
                entry = new OrderSettingEntity();
            }
            String saved = entry.getOrderBy();
            if (!TextUtils.isEmpty(saved)) {
                sb.append(",");
                sb.append(saved);
            }
            sb.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(sb, "\\s*", "", evt.activity.dbUpdateTool, itemId);
            evt.activity.isBusy = true;
        }
    }
}
