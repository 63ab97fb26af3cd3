/*
 * When the date picker's confirm callback fires, this clears the activity's date through
 * clearDate; no picker value is read.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import app.common.DatePickerView;

public final class PermissionRefreshListener implements DatePickerView.OnConfirmListener {
    public final WithPermissionTaskDetailActivity activity;

    public PermissionRefreshListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.clearDate();
    }
}
