/*
 * Handles the reminder time picked on the quick-add screen. A past time is rejected with a toast.
 * Otherwise the alarm group is shown as selected, the time is displayed in Chinese date text, and
 * it is kept in noticeTime.
 */
package app.notification;

import app.util.CommonUtils;
import app.util.DateUtils;

import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import java.util.Date;

public final class AlarmDatePickerListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final FastAddTaskActivity activity;

    public AlarmDatePickerListener(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        // A past time only shows a warning toast and is not stored.
        if (date.getTime() < System.currentTimeMillis()) {
            CommonUtils.showCenteredToast("选择的时间不应小于当前时间");
            return;
        }
        // 获得提醒时间
        String dateFormat = DateUtils.getInstance().formatDate(date,
                "yyyy年MM月dd日HH时mm分");
        // 显示提醒组
        activity.groupAlarm.setVisibility(View.VISIBLE);
        // 设为选中状态
        activity.layoutAddAlarm.setSelected(true);
        // 显示选择的提醒时间
        activity.tvAddAlarm.setText(activity.getString(R.string.alarm_at, dateFormat));
        // Seconds are always stored as 00, e.g. a pick at 14:05:37 is saved ending in 14:05:00.
        activity.noticeTime = DateUtils.getInstance().formatMillis(date.getTime(),
                "yyyy-MM-dd HH:mm:00");
    }
}
