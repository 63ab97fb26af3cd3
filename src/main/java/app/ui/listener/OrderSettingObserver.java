/*
 * Reacts to the current list's sort setting by placing its old code after the ids already in the
 * builder. The result is written with whitespace removed through AppHelper.updateOrderSetting, and
 * the activity reached through the holder is then marked loaded.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.widget.AppHelper;
import com.rallarex.todolist.db.entity.OrderSettingEntity;

/**
 * 当前清单排序设置查询结果观察者
 */
public final class OrderSettingObserver implements Observer {

    public final FinishedVoiceInputListener holder;
    public final StringBuilder builder;
    public final String listId;

    public OrderSettingObserver(FinishedVoiceInputListener holder, StringBuilder builder, String listId) {
        this.holder = holder;
        this.builder = builder;
        this.listId = listId;
    }

    @Override
    public final void onChanged(Object value) {
        OrderSettingEntity data = (OrderSettingEntity) value;
        // hasLoaded limits this to the first emission, because the update below can cause further
        // emissions.
        if (!holder.activity.hasLoaded) {
            // 当前清单的原排序code
            String mCode = data == null ? new OrderSettingEntity().getOrderBy() :
                    data.getOrderBy();
            if (!TextUtils.isEmpty(mCode)) {
                // For example, builder "x" and old code "y,z" give "x,y,z"; an empty code leaves
                // the builder unchanged.
                builder.append(",").append(mCode);
            }
            builder.toString().replaceAll("\\s*", "");
            AppHelper.updateOrderSetting(builder, "\\s*", "",
                    holder.activity.dbUpdateTool, listId);
            holder.activity.hasLoaded = true;
        }
    }
}
