/*
 * Adds a listing's stored order after a StringBuilder that the caller has already filled. It
 * writes the result for the task detail activity's current listing through
 * AppHelper.updateOrderSetting.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.ui.widget.AppHelper;

/**
 * Appends the listing's existing order after the builder content once. orderUpdated blocks later
 * emissions.
 */
public final class TaskDetailOrderObserver implements Observer {
    public final TaskDetailActivity activity;
    public final StringBuilder orderBuilder;

    public TaskDetailOrderObserver(TaskDetailActivity taskDetailActivity, StringBuilder sb) {
        this.activity = taskDetailActivity;
        this.orderBuilder = sb;
    }

    @Override
    public final void onChanged(Object data) {
        TaskDetailActivity taskDetailActivity = this.activity;
        StringBuilder sb = this.orderBuilder;
        OrderSettingEntity orderSettingEntity = (OrderSettingEntity) data;
        if (!taskDetailActivity.orderUpdated) {
            if (orderSettingEntity != null) {
                // A null orderBy counts as empty, yet the comma is still added. A builder holding
                // "t5" with orderBy "t1,t2" becomes "t5,t1,t2", and with no stored order it
                // becomes "t5,".
                String orderBy = orderSettingEntity.getOrderBy() == null ? "" : orderSettingEntity.getOrderBy();
                sb.append(",");
                sb.append(orderBy);
                // The builder is passed along with the pattern \s* (zero or more whitespace
                // characters), an empty string, the activity's update tool and currentListingId.
                AppHelper.updateOrderSetting(sb, "\\s*",
                        "", taskDetailActivity.dbUpdateTool, taskDetailActivity.currentListingId);
            }
            // The flag is set even when the entity was null, so a missing order setting also ends
            // this observer's work.
            taskDetailActivity.orderUpdated = true;
        }
    }
}
