/*
 * Adds a newly created task's id at the front of the target listing's order setting when that
 * setting is delivered. It then sets isEditing, so later deliveries are skipped while that flag
 * stays true.
 */
package app.review.callback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

/**
 * 新任务创建后把新 todoId 加到目标清单的顺序设置 (只处理一次).
 */
public final class ReviewOrderObserver implements Observer<OrderSettingEntity> {

    public final ReviewBaseActivity activity;
    public final StringBuilder builder;
    public final String listingId;

    public ReviewOrderObserver(ReviewBaseActivity activity, StringBuilder builder, String listingId) {
        this.activity = activity;
        this.builder = builder;
        this.listingId = listingId;
    }

    @Override
    public void onChanged(OrderSettingEntity model) {
        if (activity.isEditing) {
            return;
        }
        // A null row is replaced by a fresh entity so getOrderBy can be read; an empty order
        // leaves the builder holding only the new id.
        if (model == null) {
            model = new OrderSettingEntity();
        }
        String ids = model.getOrderBy();
        if (!TextUtils.isEmpty(ids)) {
            // Example: builder "n" with stored order "a,b" becomes "n,a,b".
            builder.append(",");
            builder.append(ids);
        }
        ids = builder.toString().replaceAll("\\s*", "");
        // AppHelper receives the builder together with the whitespace pattern and an empty
        // replacement.
        AppHelper.updateOrderSetting(builder, "\\s*", "", activity.updateTool, listingId);
        activity.isEditing = true;
    }
}
