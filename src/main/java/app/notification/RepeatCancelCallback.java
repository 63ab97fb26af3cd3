/*
 * Confirm callback of the date picker view that clears the quick-add task's alarm through the
 * activity's clearAlarm.
 */
package app.notification;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

public final class RepeatCancelCallback implements DatePickerView.OnConfirmListener {
    public final FastAddTaskActivity activity;

    public RepeatCancelCallback(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.clearAlarm();
    }
}
