/*
 * Applies a date picked for a task on the detail screen. It stores the date as belongDate in a
 * Chinese date pattern, shows it in gold with its delete icon, and redraws the repeat text for any
 * recurrence rule. When preferences hold an auto-reminder offset and no reminder exists yet, it
 * adds one that many minutes before the date. It also moves the repeat end to the new date when
 * the old end is earlier.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.Date;

public final class TaskDetailDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final TaskDetailActivity activity;

    public TaskDetailDatePickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // belongDate is parsed back below with this same pattern, so both must change together.
        String dateTime = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        activity.belongDate = dateTime;

        activity.delDateIv.setVisibility(View.VISIBLE);
        activity.detailDateTv.setText(dateTime);
        activity.detailDateTv.setTextColor(ContextCompat.getColor(activity, R.color.text_Gold));
        activity.detailDateIv.setSelected(true);
        activity.updateRepeatVisibility(0);

        // Only a task with a recurrence rule gets its repeat text redrawn, described against the
        // new date in milliseconds.
        if (!TextUtils.isEmpty(activity.recurrenceRule)) {
            String content;
            if (activity.belongDate != null) {
                long endVal = DateUtils.getInstance().parseMillis(activity.belongDate, "yyyy年MM月dd日 HH:mm");
                content = CommonUtils.describeRecurrence(activity.recurrenceRule, endVal);
                activity.tvRepeat.setText(content);
            } else {
                content = CommonUtils.describeRecurrenceRule(activity.recurrenceRule);
                activity.tvRepeat.setText(content);
            }
        }

        String time = AppPrefs.getAutoAddNotify();
        // An existing reminder is kept; only a missing one is filled in from the preference.
        if (!TextUtils.isEmpty(time) && activity.noticeDate == null) {
            // The preference must hold a whole number of minutes; for example, "15" with a date of
            // 10:00 gives a reminder at 09:45.
            int i = Integer.parseInt(time);
            activity.noticeDate = new Date();
            long alarmTime = date.getTime() - i * 60L * 1000L;
            activity.noticeDate.setTime(alarmTime);
            String alarmDateTime = DateUtils.getInstance().formatDate(activity.noticeDate, "yyyy年MM月dd日 HH:mm");
            activity.detailAlarmTv.setText(activity.getString(R.string.advance_alert, alarmDateTime));
            activity.detailAlarmTv.setTextColor(ContextCompat.getColor(activity, R.color.text_Gold));
            activity.delAlarmIv.setVisibility(View.VISIBLE);
            activity.detailAlarmIv.setSelected(true);
        }
        time = activity.tvOverRepeat.getText().toString();
        // Skips an empty label and the overRecurrence placeholder text.
        if (!TextUtils.isEmpty(time) && !time.equals(activity.getString(R.string.overRecurrence))) {
            // A label that contains "结束重复" is cut from the first 在 up to the first 结 before it is
            // parsed.
            if (time.contains("结束重复")) {
                int index = time.indexOf("在");
                int maxTime = time.indexOf("结");
                time = time.substring(index, maxTime);
            }
            long dateMillis = DateUtils.getInstance().parseMillis(time, "yyyy年MM月dd日 HH:mm");
            long endMillis = date.getTime();
            // An end two days before the new date is replaced by the new date, while an end after
            // it is kept.
            if (dateMillis < endMillis) {
                activity.tvOverRepeat.setText(dateTime);
            }
        }
    }
}
