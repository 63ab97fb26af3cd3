/*
 * Handles the first order-setting value for a listing after a task is added on the planned screen.
 * It appends the stored order to a builder that already holds the new task's uuid and writes the
 * result back through AppHelper.updateOrderSetting. Once the activity's hasLoaded flag is set,
 * later values are ignored, so this happens only once.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.ui.home.PlannedActivity;

public final class PlannedOrderSettingObserver implements Observer {

    public final PlannedActivity activity;
    public final StringBuilder builder;
    public final String key;

    public PlannedOrderSettingObserver(PlannedActivity activity, StringBuilder builder, String key) {
        this.activity = activity;
        this.builder = builder;
        this.key = key;
    }

    @Override
    public final void onChanged(Object o) {
        OrderSettingEntity entity = (OrderSettingEntity) o;

        // A missing entity is treated like one with no orderBy, which leaves the builder holding
        // just the uuid.
        if (!activity.hasLoaded) {
            if (entity == null) {
                entity = new OrderSettingEntity();
            }

            String orderBy = entity.getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                // For example, a builder holding "u2" and an orderBy of "u1,u3" gives "u2,u1,u3",
                // so the new uuid comes first.
                builder.append(",");
                builder.append(orderBy);
            }
            builder.toString().replaceAll("\\s*", "");
            // Created on first use so that a tool is always passed below.
            if (activity.updateTool == null) {
                activity.updateTool = new DBUpdateTool(activity);
            }

            AppHelper.updateOrderSetting(builder, "\\s*", "", activity.updateTool, key);
            activity.hasLoaded = true;
        }
    }
}
