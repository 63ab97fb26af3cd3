/*
 * Appends a listing's stored sort order to the text already in builder, then writes the result
 * through the activity's update tool for listId. This happens once per activity load.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.db.entity.OrderSettingEntity;

public final class NearbyOrderSettingObserver implements Observer {
    public final NearbyVoiceInputListener listener;
    public final StringBuilder builder;
    public final String listId;

    @Override
    public final void onChanged(Object o) {
        OrderSettingEntity entity = (OrderSettingEntity) o;
        // Only the first emission before hasLoaded is set writes the setting. Later LiveData
        // updates are ignored.
        if (!listener.activity.hasLoaded) {
            // A null entity falls back to a default-constructed one. An empty order adds nothing,
            // so builder is written unchanged.
            String orderBy = (entity == null ? new OrderSettingEntity() : entity).getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                builder.append(",");
                builder.append(orderBy);
            }
            builder.toString().replaceAll("\\s*", "");
            // The helper gets builder together with the whitespace pattern and its empty
            // replacement.
            AppHelper.updateOrderSetting(builder, "\\s*", "", listener.activity.updateTool, listId);
            listener.activity.hasLoaded = true;
        }
    }

    public NearbyOrderSettingObserver(NearbyVoiceInputListener listener, StringBuilder builder, String listId) {
        this.listener = listener;
        this.builder = builder;
        this.listId = listId;
    }
}
