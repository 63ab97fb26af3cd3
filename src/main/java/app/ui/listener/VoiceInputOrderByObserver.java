/*
 * Saves an order setting under sortKey the first time an OrderSettingEntity is observed for the
 * voice input owner. Any stored orderBy is appended to the shared builder after a comma.
 * AppHelper.updateOrderSetting then receives the builder, the whitespace pattern and its
 * replacement, the owner's update tool and the key.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.db.entity.OrderSettingEntity;

public final class VoiceInputOrderByObserver implements Observer {
    public final VoiceInputCallback owner;

    public final StringBuilder builder;

    public final String sortKey;

    @Override
    public final void onChanged(Object o) {
        VoiceInputCallback callback = this.owner;
        OrderSettingEntity entity = (OrderSettingEntity) o;
        // isFirstLoad makes only the first emission write. It stays true afterwards.
        if (!callback.activity.isFirstLoad) {
            if (entity == null) {
                // A missing entity is replaced by a new one, so the code below needs no null check
                // on it.
                entity = new OrderSettingEntity();
            }
            String orderBy = entity.getOrderBy();
            if (!TextUtils.isEmpty(orderBy)) {
                builder.append(",");
                builder.append(orderBy);
            }
            builder.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(builder, "\\s*", "", callback.activity.dbUpdateTool, sortKey);
            callback.activity.isFirstLoad = true;
        }
    }

    public VoiceInputOrderByObserver(VoiceInputCallback callback, StringBuilder builder, String sortKey) {
        this.owner = callback;
        this.builder = builder;
        this.sortKey = sortKey;
    }
}
