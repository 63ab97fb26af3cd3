package app.quick.listeners;

import app.common.DatePickerView;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

/**
 * 确认清除提醒时间的回调
 *
 */
public final class ClearDateCallback implements DatePickerView.OnConfirmListener {
    public final QuickCleaningActivity1 activity;

    public ClearDateCallback(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // A null date clears the reminder time of operationPopup at datePickerPopup.
        activity.updateNoticeTime(activity.reminderItem, null, activity.reminderPosition);
    }
}
