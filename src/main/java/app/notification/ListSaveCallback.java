/*
 * Confirm callback of the date picker view that clears the quick-add task's date through the
 * activity's clearDate.
 */
package app.notification;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

public final class ListSaveCallback implements DatePickerView.OnConfirmListener {
    public final FastAddTaskActivity activity;

    public ListSaveCallback(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.clearDate();
    }
}
