/*
 * Puts a moved task's id in front of the target listing's order setting when that setting is
 * delivered, saving it through updateOrderSettingOnThread. It then sets isLoading, so later
 * deliveries are ignored until isLoading is cleared again.
 */
package app.review.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 任务移到其他清单后, 把任务加到目标清单的顺序设置 (只处理一次).
 */
public final class OrderSettingUpdateObserver implements Observer<OrderSettingEntity> {

    public final ReviewBaseActivity activity;
    public final StringBuilder builder;
    public final String listingId;

    public OrderSettingUpdateObserver(ReviewBaseActivity activity, StringBuilder builder, String listingId) {
        this.activity = activity;
        this.builder = builder;
        this.listingId = listingId;
    }

    @Override
    public void onChanged(OrderSettingEntity model) {
        if (activity.isLoading) {
            return;
        }
        // A missing row or a missing order counts as empty. Example: builder "m" with stored order
        // "a,b" gives "m,a,b"; with nothing stored, the builder stays "m".
        String orderBy = model == null || model.getOrderBy() == null ? "" : model.getOrderBy();
        if (TextUtils.isEmpty(orderBy)) {
            builder.append(orderBy);
        } else {
            builder.append(",");
            builder.append(orderBy);
        }
        activity.updateTool.updateOrderSettingOnThread(listingId, builder.toString());
        activity.isLoading = true;
    }
}
