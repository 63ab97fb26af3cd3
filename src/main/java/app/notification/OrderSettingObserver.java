/*
 * LiveData observer that appends the list's saved order setting to a shared builder and writes the
 * combined order for the activity's listingId. It writes only once per activity, guarded by the
 * activity's isChecked flag.
 */
package app.notification;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import app.ui.widget.AppHelper;

public final class OrderSettingObserver implements Observer {
    public final FastAddTaskActivity activity;
    public final StringBuilder builder;

    public OrderSettingObserver(FastAddTaskActivity activity, StringBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public final void onChanged(Object setting) {
        OrderSettingEntity entity = (OrderSettingEntity) setting;
        // isChecked makes this one-shot: once the order has been written, later emissions are
        // ignored and the builder is not appended to again.
        if (!activity.isChecked) {
            // A null setting is replaced by a new entity so getOrderBy can still be called.
            if (entity == null) {
                entity = new OrderSettingEntity();
            }
            String orderBy = entity.getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                // The comma separates the saved order from what the caller already put in the
                // builder, e.g. "a,b" plus saved "c" gives "a,b,c".
                builder.append(",");
                builder.append(orderBy);
            }
            // 进行正则表达式过滤
            builder.toString().replaceAll("\\s*", "");
            // 更新清单排序值
            AppHelper.updateOrderSetting(builder, "\\s*", "", activity.updateTool, activity.listingId);
            // 设置已请求将设置值应用于该排序的标记
            activity.isChecked = true;
        }
    }
}
