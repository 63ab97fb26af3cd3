/*
 * Confirming the date picker clears the chosen date on the WithPermissionNewTaskActivity screen;
 * the callback reads nothing from the picker itself.
 */
package app.ui.create.callbacks;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

/**
 * Relays the date picker's confirmation to the new-task screen's clearDate.
 */
public final class PermissionCallback implements DatePickerView.OnConfirmListener {
    /**
     * Set once at construction and dereferenced on every confirm.
     */
    public final WithPermissionNewTaskActivity activity;

    public PermissionCallback(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // app.common.DatePickerView.OnConfirmListener
    public final void onConfirm() {
        this.activity.clearDate();
    }
}
