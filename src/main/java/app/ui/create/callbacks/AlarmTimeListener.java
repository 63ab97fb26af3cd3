/*
 * Receives the time chosen in the alarm picker and shows it on the WithPermissionNewTaskActivity
 * screen. It stores the date in the activity's alarmDate, formats it for the alarm label, and
 * reveals the label, its delete icon and the notice icon, with the notice icon in its selected
 * state.
 */
package app.ui.create.callbacks;

import android.view.View;

import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.Date;

public final class AlarmTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public AlarmTimeListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        WithPermissionNewTaskActivity activity = this.activity;
        activity.alarmDate = new Date();
        activity.alarmDate = date;
        // The pattern has no space between the day and the hour, unlike the pattern
        // DateSelectListener uses for the due-date label.
        String alarmText = DateUtils.getInstance().formatDate(activity.alarmDate, "yyyy\u5e74MM\u6708dd\u65e5HH:mm");
        activity.selectAlarmTv.setVisibility(View.VISIBLE);
        activity.delAlarmIv.setVisibility(View.VISIBLE);
        activity.selectAlarmTv.setText(activity.getString(R.string.alarm_at, alarmText));
        activity.selectAlarmTv.setTextColor(activity.colorSelected);
        activity.ivNoticeTime.setVisibility(View.VISIBLE);
        activity.ivNoticeTime.setSelected(true);
    }
}
