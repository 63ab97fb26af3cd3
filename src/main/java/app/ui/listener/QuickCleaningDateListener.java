/*
 * Forwards a time picked in the picker to the activity's updateNoticeTime, together with the
 * notice item and position the activity currently holds, so those must be set before the picker is
 * shown.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.QuickCleaningActivity;

import java.util.Date;

public final class QuickCleaningDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final QuickCleaningActivity activity;

    public QuickCleaningDateListener(QuickCleaningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        activity.updateNoticeTime(activity.noticeItem, date, activity.noticePosition);
    }
}
