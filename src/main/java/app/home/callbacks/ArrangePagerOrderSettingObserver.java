/*
 * Handles the stored sort setting for orderKey. With no stored record it inserts one with an empty
 * order, printing and ignoring any failure. With a record, and only while hasPendingRefresh is
 * false, it appends the stored order to the shared builder, passes the combined text to
 * updateOrderSettingOnThread and sets the flag, so later emissions do not append again.
 */
package app.home.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;

public final class ArrangePagerOrderSettingObserver implements Observer {
    public final ArrangePagerFragment fragment;
    public final String orderKey;
    public final StringBuilder orderByBuilder;

    public ArrangePagerOrderSettingObserver(ArrangePagerFragment f, String orderKey
            , StringBuilder sb) {
        this.fragment = f;
        this.orderKey = orderKey;
        this.orderByBuilder = sb;
    }

    @Override
    public final void onChanged(Object t) {
        ArrangePagerFragment f = fragment;
        String _orderKey = orderKey;
        StringBuilder sb = orderByBuilder;

        OrderSettingEntity settingEntity = (OrderSettingEntity) t;
        if (settingEntity == null) {
            try {
                //添加默认的排序属性
                f.dbAddTool.addOrderSetting(_orderKey, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!f.hasPendingRefresh) {
                String appendAfterLocalOrder = settingEntity.getOrderBy();
                // Example: a builder holding "a" and a stored order "b" give "a,b"; an empty
                // stored order leaves "a" as it is, and a null one appends nothing.
                if (TextUtils.isEmpty(appendAfterLocalOrder)) {
                    sb.append(appendAfterLocalOrder == null ? "" : appendAfterLocalOrder);
                } else {
                    sb.append(",").append(appendAfterLocalOrder);
                }
                f.dbUpdateTool.updateOrderSettingOnThread(_orderKey, sb.toString());
                f.hasPendingRefresh = true;
            }
        }
    }

}
