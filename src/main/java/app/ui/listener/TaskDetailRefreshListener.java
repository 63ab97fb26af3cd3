/*
 * Clears the task's alarm on the task detail screen when the date picker's confirm button is
 * pressed.
 */
package app.ui.listener;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public final class TaskDetailRefreshListener implements DatePickerView.OnConfirmListener {
    public final WithPermissionTaskDetailActivity activity;

    @Override
    public final void onConfirm() {
        int defaultValue = WithPermissionTaskDetailActivity.DEFAULT_VALUE;
        activity.clearAlarm();
    }

    public TaskDetailRefreshListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }
}
