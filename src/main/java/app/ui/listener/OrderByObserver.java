/*
 * Applies the stored sort order once. On the first emission while activity.loaded is false, the
 * entity's orderBy is appended after a comma to the shared builder. The builder is then passed to
 * AppHelper.updateOrderSetting together with a whitespace pattern, the activity's update tool and
 * sortKey, and loaded is set so that later emissions are ignored.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.ProActivity;

import app.ui.widget.AppHelper;

public final class OrderByObserver implements Observer<OrderSettingEntity> {
    public final ProActivity activity;
    public final StringBuilder builder;
    public final String sortKey;
    public OrderByObserver(ProActivity activity,StringBuilder builder,String sortKey){this.activity = activity;this.builder = builder;this.sortKey = sortKey;}
    @Override
    public final void onChanged(OrderSettingEntity orderSettingEntity) {
        if (!activity.loaded) {
            // A null emission is replaced by a default entity, so the update still runs.
            if (orderSettingEntity == null) {
                orderSettingEntity = new OrderSettingEntity();
            }
            String orderBy = orderSettingEntity.getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                builder.append(",").append(orderBy);
            }
            builder.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(builder,
                    "\\s*",
                    "",
                    activity.updateTool,
                    sortKey);
            activity.loaded = true;
        }
    }
}
