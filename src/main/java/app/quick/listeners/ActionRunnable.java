/*
 * Runs one chosen action on the task of a pager page, on a worker thread, then posts the returned
 * entities to CalendarSyncRunnable on the UI thread. The item and position are fixed when the
 * runnable is built.
 */
package app.quick.listeners;

import app.util.action.ActionHelper;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.List;

/**
 * 任务操作：更新当前顶部任务，处理完成、日历
 *
 */
public class ActionRunnable implements Runnable {

    public final ActionSelectListener listener;
    public final com.rallarex.todolist.ui.home.model.InboxItemModel item;
    public final ActionModel action;
    public final int position;

    public ActionRunnable(ActionSelectListener listener, com.rallarex.todolist.ui.home.model.InboxItemModel itemModel, ActionModel action, int position) {
        this.listener = listener;
        this.item = itemModel;
        this.action = action;
        this.position = position;
    }

    @Override
    public void run() {

        // The helper's list is passed on as is; CalendarSyncRunnable reads index 0 and, if
        // present, index 1.
        List<TodoEntity> result = ActionHelper.getInstance().applyAction(listener.activity, item.getModel(), action);
        listener.activity.runOnUiThread(new CalendarSyncRunnable(this, result));
    }
}
