/*
 * When the clear option in the date picker is confirmed, passes the stored belong-date item's
 * entity with an empty date to the activity. It uses the position given at construction, not a
 * position stored on the activity.
 */
package app.quick.listeners;

import app.common.DatePickerView;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

/**
 * 清除所属日期的确认监听器
 */
public final class QuickCleanConfirmListener implements DatePickerView.OnConfirmListener {
    public final QuickCleaningActivity1 activity;
    public final int position;

    public QuickCleanConfirmListener(QuickCleaningActivity1 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        TodoEntity entity = activity.belongDateItem.getEntity();
        activity.updateBelongDate(entity, "", position);
    }
}
