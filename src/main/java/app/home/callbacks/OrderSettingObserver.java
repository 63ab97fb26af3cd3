package app.home.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;

/**
 * Appends the stored order for listKey to orderBuilder and saves the result on a worker thread.
 * isLoaded is set afterwards, so later deliveries are ignored until it is cleared elsewhere.
 */
public final class OrderSettingObserver implements Observer {
    public final ArrangeFragment fragment;
    public final StringBuilder orderBuilder;
    public final String listKey;

    @Override
    public final void onChanged(Object orderSetting) {
        ArrangeFragment arrangeFragment = this.fragment;
        StringBuilder stringBuilder = this.orderBuilder;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) orderSetting;
        if (!arrangeFragment.isLoaded) {
            String orderBy = orderSettingEntity == null || orderSettingEntity.getOrderBy() == null ? "" : orderSettingEntity.getOrderBy();
            // A comma goes in only before a non-empty stored order: builder "a" plus stored "b,c"
            // gives "a,b,c".
            if (TextUtils.isEmpty(orderBy)) {
                stringBuilder.append(orderBy);
            } else {
                stringBuilder.append(",");
                stringBuilder.append(orderBy);
            }
            arrangeFragment.updateTool.updateOrderSettingOnThread(listKey, stringBuilder.toString());
            arrangeFragment.isLoaded = true;
        }
    }

    public OrderSettingObserver(ArrangeFragment fragment, StringBuilder orderBuilder, String listKey) {
        this.fragment = fragment;
        this.orderBuilder = orderBuilder;
        this.listKey = listKey;
    }
}
