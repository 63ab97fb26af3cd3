/*
 * On confirm, clears the reminder of the activity's current notice item by passing a null time
 * along with its stored position.
 */
package app.ui.listener;

import app.common.DatePickerView;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;

/**
 * 确认后以空时间更新提醒
 */
public final class QuickCleaningCancelCallback implements DatePickerView.OnConfirmListener {

    public final QuickCleaningActivity activity;

    public QuickCleaningCancelCallback(QuickCleaningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.updateNoticeTime(activity.noticeItem, null,
                activity.noticePosition);
    }
}
