/*
 * Handles reminder events from the contacts picker for the company task detail screen. Toggling
 * the phone reminder writes the task's is_phone flag, and removing a reminder clears the
 * activity's alarm. Requesting a phone reminder fetches the dial order setting through the
 * activity's presenter.
 */
package app.company.detail;

import app.presenter.PullListCallback;
import app.presenter.TaskPresenter;
import ui.timepicker.ContactsHost;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

public class CompanyTaskDetailCallback implements ContactsHost.ContactsCallback {

    public final CompanyTaskDetailActivity activity;

    public CompanyTaskDetailCallback(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneRemindChecked(boolean isChecked) {
        // The flag is reset to 0 first, so an unchecked box leaves 0 and a checked one leaves 1.
        activity.task.setIs_phone(0);
        if (isChecked) {
            activity.task.setIs_phone(1);
        }
    }

    @Override
    public void onRemindRemoved() {
        activity.clearAlarm();
    }

    @Override
    public void onPhoneRemindRequested() {
        // The cast requires the activity's presenter to be a TaskPresenter; any other type throws
        // ClassCastException.
        TaskPresenter presenter = (TaskPresenter) activity.presenter;
        presenter.subscribe(presenter.api.getDialOrderSetting(), new PullListCallback(presenter));
    }
}
