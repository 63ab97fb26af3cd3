package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.db.entity.OrderSettingEntity;

/**
 * Writes the order setting once, with the entity's orderBy appended to the builder.
 */
public final class VoiceInputOrderByObserver implements Observer {
    public final VoiceInputCallback owner;

    public final StringBuilder builder;

    public final String sortKey;

    @Override
    public final void onChanged(Object o) {
        VoiceInputCallback callback = this.owner;
        StringBuilder sb = this.builder;
        String str = this.sortKey;
        OrderSettingEntity newLevelEntity = (OrderSettingEntity) o;
        // isFirstLoad makes only the first emission write. It stays true afterwards.
        if (!callback.activity.isFirstLoad) {
            if (newLevelEntity == null) {
                // A null entity is treated as one with no orderBy, so nothing gets appended.
                newLevelEntity = new OrderSettingEntity();
            }
            String level = newLevelEntity.getOrderBy();
            // A comma is added only when there is a value to separate.
            if (!TextUtils.isEmpty(level)) {
                sb.append(",");
                sb.append(level);
            }
            sb.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(sb, "\\s*", "", callback.activity.dbUpdateTool, str);
            callback.activity.isFirstLoad = true;
        }
    }

    public VoiceInputOrderByObserver(VoiceInputCallback callback, StringBuilder sb, String str) {
        this.owner = callback;
        this.builder = sb;
        this.sortKey = str;
    }
}
