/*
 * Reacts to the target group's order setting. It puts the moved task's id at the front of that
 * group's order rule, stores the rule, and moves the task into the group through batchUpdateTasks.
 * The activity's animating flag gates this, so only an emission that arrives while the flag is
 * false acts.
 */
package app.quick.listeners;

import app.ui.widget.AppHelper;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.ArrayList;

/**
 * 排序设置观察者。
 * 将任务排到目标分组排序的开头，并把任务移动到该分组。
 */
public final class OrderSettingObserver implements Observer<OrderSettingEntity> {
    public final QuickCleaningActivity1 activity;
    public final com.rallarex.todolist.ui.home.model.InboxItemModel item;
    public final GroupItem group;
    public final TodoEntity entity;

    /**
     * 创建观察者。
     *
     * @param activity 本页 Activity
     * @param item     当前任务
     * @param group    目标分组
     * @param entity   当前任务实体
     */
    public OrderSettingObserver(QuickCleaningActivity1 activity, com.rallarex.todolist.ui.home.model.InboxItemModel item,
                                GroupItem group, TodoEntity entity) {
        this.activity = activity;
        this.item = item;
        this.group = group;
        this.entity = entity;
    }

    /**
     * 移动目标分组排序变化回调
     *
     * @param entity 目标分组的排序设置，可能为空
     */
    @Override
    public void onChanged(OrderSettingEntity entity) {
        // 只处理一次
        if (!activity.animating) {
            // animating limits this to one run, even if the observed setting emits again.
            if (entity != null) {
                // 有排序设置，追加到开头
                String orderRule = entity.getOrderBy();
                // The rule is a comma-joined id list; for example, task id T and an existing rule
                // A,B give T,A,B.
                String baseOrder = item.getTodoId() + ",";
                orderRule = AppHelper.concatTwoStrings(baseOrder, orderRule);

                activity.dbUpdateTool.updateOrderSettingOnThread(group.getId(), orderRule);
                ArrayList<TodoEntity> todoList = new ArrayList<>();
                todoList.add(this.entity);
                // The same rule goes to the batch move along with the source listing, so the move
                // and the stored order agree.
                activity.batchUpdateTasks("move", todoList, null, group.getId(), "", "", orderRule, activity.sourceListingId);

            }
            // The flag is set even when the setting is null, so a missing setting also ends
            // handling, without a move.
            activity.animating = true;

        }
    }
}
