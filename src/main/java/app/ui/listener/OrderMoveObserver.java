/*
 * When the target list's sort setting arrives after a move, appends its old sort code to the moved
 * tasks' ids, writes the combined order back and saves a batch "move". The activity's dirtyFlag
 * makes this happen only once.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;

import java.util.ArrayList;

/**
 * 任务移动后目标清单排序设置的观察者
 */
public final class OrderMoveObserver implements Observer {

    public final MultiSelectActivity activity;
    public final StringBuilder builder;
    public final String listId;
    public final ArrayList items;

    public OrderMoveObserver(MultiSelectActivity activity, StringBuilder builder, String listId, ArrayList items) {
        this.activity = activity;
        this.builder = builder;
        this.listId = listId;
        this.items = items;
    }

    @Override
    public final void onChanged(Object value) {
        OrderSettingEntity data = (OrderSettingEntity) value;
        // The order update below can trigger further emissions; the flag set at the end stops them
        // from appending again.
        if (!activity.dirtyFlag) {
            // 当前清单的原排序code
            String mCode = data == null ? null : data.getOrderBy();
            if (TextUtils.isEmpty(mCode)) {
                // An empty or missing code adds no separator, so the builder keeps only the moved
                // ids; otherwise "a,b" plus old code "c,d" gives "a,b,c,d".
                builder.append(mCode == null ? "" : mCode);
            } else {
                // 当前清单的原排序码
                builder.append(",").append(mCode);
            }
            activity.updateTool.updateOrderSettingOnThread(listId, builder.toString());
            activity.saveBatchParams("move", items, null, listId, "",
                    builder.toString());
            activity.dirtyFlag = true;
        }
    }
}
