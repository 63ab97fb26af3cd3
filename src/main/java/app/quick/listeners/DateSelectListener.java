/*
 * Forwards the date picked in the reminder picker to the activity, which sets it as the notice
 * time of the item and position held in reminderItem and reminderPosition.
 */
package app.quick.listeners;

import android.view.View;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.Date;

/**
 * 提醒日期选择监听器，将用户选择的日期设为提醒时间
 *
 */
public final class DateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final QuickCleaningActivity1 activity;

    public DateSelectListener(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // 用所选日期更新提醒时间
        activity.updateNoticeTime(activity.reminderItem, date, activity.reminderPosition);
    }
}
