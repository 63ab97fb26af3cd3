/*
 * Runs once to finish a multi-select move. The caller puts content into a StringBuilder, and this
 * observer appends the target listing's existing order to it. It writes the result as the
 * listing's new order and passes the same string to the activity's batch "move" save for
 * checkedItems. The activity's dirtyFlag makes the work one-shot, so later emissions are ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;

public final class MultiSelectOrderObserver implements Observer {
    public final MultiSelectActivity activity;
    public final StringBuilder orderBuilder;
    public final String listingId;

    public MultiSelectOrderObserver(MultiSelectActivity multiSelectActivity, StringBuilder sb,
                             String listingId) {
        this.activity = multiSelectActivity;
        this.orderBuilder = sb;
        this.listingId = listingId;
    }

    @Override
    public final void onChanged(Object value) {
        MultiSelectActivity multiSelectActivity = this.activity;
        StringBuilder sb = this.orderBuilder;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) value;
        if (!multiSelectActivity.dirtyFlag) {
            // A null emission is treated like a fresh OrderSettingEntity, so the move is still
            // saved even when the listing has no stored order.
            if (orderSettingEntity == null) {
                orderSettingEntity = new OrderSettingEntity();
            }
            String orderBy = orderSettingEntity.getOrderBy();
            // A comma is added only when there is an existing order to join. A builder holding "a"
            // with orderBy "b,c" becomes "a,b,c". An empty or null orderBy adds nothing, so the
            // builder stays "a".
            if (TextUtils.isEmpty(orderBy)) {
                sb.append(orderBy == null ? "" : orderBy);
            } else {
                sb.append(",");
                sb.append(orderBy);
            }
            multiSelectActivity.updateTool.updateOrderSettingOnThread(listingId, sb.toString());
            multiSelectActivity.saveBatchParams("move", multiSelectActivity.checkedItems,null, listingId,"",sb.toString());
            // The flag is set after both the order update and the batch save are issued, so any
            // later emission returns at once.
            multiSelectActivity.dirtyFlag = true;
        }
    }
}
