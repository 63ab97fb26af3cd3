/*
 * Keeps the phone-reminder state of the task being edited in step with the contacts and timepicker
 * host. Checking or unchecking the phone option sets the edited task's isPhone flag to 1 or 0.
 * Removing the reminder clears the flag, the notice date and the alarm views. Asking for a phone
 * reminder starts a dial order-setting request through the activity's presenter.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.presenter.OrderByPresenter;
import app.presenter.OrderListCallback2;
import ui.timepicker.ContactsHost;

public class TaskDetailActionListener implements ContactsHost.ContactsCallback {
    public final TaskDetailActivity activity;

    public TaskDetailActionListener(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override // ui.timepicker.ContactsHost.ContactsCallback
    public void onPhoneRemindChecked(boolean checked) {
        // The flag is reset to 0 first and raised to 1 only when checked, so each call leaves it
        // as exactly 0 or 1.
        this.activity.editedTask.setIsPhone(0);
        if (checked) {
            this.activity.editedTask.setIsPhone(1);
        }
    }

    @Override // ui.timepicker.ContactsHost.ContactsCallback
    public void onRemindRemoved() {
        this.activity.editedTask.setIsPhone(0);
        // Clearing noticeDate drops the reminder time itself. Emptying the text, deselecting the
        // alarm icon and hiding the delete button then bring the reminder row back to its empty
        // look.
        this.activity.noticeDate = null;
        this.activity.detailAlarmTv.setText("");
        this.activity.detailAlarmIv.setSelected(false);
        this.activity.delAlarmIv.setVisibility(View.GONE);
    }

    @Override // ui.timepicker.ContactsHost.ContactsCallback
    public void onPhoneRemindRequested() {
        TaskDetailActivity taskDetailActivity = this.activity;
        int i = TaskDetailActivity.DEFAULT_TYPE;
        // The activity's presenter must be an OrderByPresenter, or the cast throws. Its response
        // is handled by OrderListCallback2, which is built on that same presenter.
        OrderByPresenter presenter = (OrderByPresenter) taskDetailActivity.presenter;
        presenter.subscribe(presenter.api.getDialOrderSetting(), new OrderListCallback2(presenter));
    }
}
