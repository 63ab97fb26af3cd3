package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.SameBaseActivity;

/**
 * Puts the builder's id in front of a group's order string once, guarded by isSyncing.
 */
public final class InboxGroupOrderSettingObserver implements Observer<OrderSettingEntity> {
    public final SameBaseActivity activity;
    public final StringBuilder builder;
    public final String id;

    public InboxGroupOrderSettingObserver(SameBaseActivity activity, StringBuilder builder, String id) {
        this.activity = activity;
        this.builder = builder;
        this.id = id;
    }

    @Override
    public void onChanged(OrderSettingEntity entry) {
        SameBaseActivity act = activity;
        StringBuilder sb = builder;
        String itemId = id;
        // entry is null when the group has no stored order setting.
        if (!act.isSyncing) {
            String saved = entry == null || entry.getOrderBy() == null ? "" : entry.getOrderBy();
            // A comma goes in only before a non-empty saved order, e.g. "a" plus "b,c" gives
            // "a,b,c".
            if (TextUtils.isEmpty(saved)) {
                sb.append(saved);
            } else {
                sb.append(",");
                sb.append(saved);
            }
            act.updateTool.updateOrderSettingOnThread(itemId, sb.toString());
            // The flag is set after the write so later emissions are ignored.
            act.isSyncing = true;
        }
    }
}
