/*
 * Observes a listing's order setting and writes back an order string with the moved task's id at
 * the front. The builder arrives holding that id, and a non-empty stored order is appended after a
 * comma, so id "t9" with stored order "a,b" becomes "t9,a,b". MoveTaskCallback clears the
 * activity's hasPendingUpdate flag before observing. The flag is set here after the write, so only
 * the first emission updates the database.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;

public final class LevelOrderObserver implements Observer {
    public final Level1TaskAllActivity activity;
    public final StringBuilder orderBuilder;
    public final String listingId;

    public LevelOrderObserver(Level1TaskAllActivity activity, StringBuilder orderBuilder, String listingId) {
        this.activity = activity;
        this.orderBuilder = orderBuilder;
        this.listingId = listingId;
    }

    @Override
    public final void onChanged(Object value) {
        OrderSettingEntity orderSetting = (OrderSettingEntity) value;
        if (!activity.hasPendingUpdate) {
            String orderBy = orderSetting == null ? null : orderSetting.getOrderBy();
            if (TextUtils.isEmpty(orderBy)) {
                orderBuilder.append(orderBy == null ? "" : orderBy);
            } else {
                orderBuilder.append(",");
                orderBuilder.append(orderBy);
            }
            activity.dbUpdateTool.updateOrderSettingOnThread(listingId, orderBuilder.toString());
            activity.hasPendingUpdate = true;
        }
    }

}
