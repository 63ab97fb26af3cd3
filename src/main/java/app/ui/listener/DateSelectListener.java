/*
 * Writes a date picked in the picker back into the task detail screen. A start pick goes to
 * lastClickTime and an end pick to lastSaveTime, and the matching text views are refreshed. With
 * the remind switch on, only dates are shown; with it off, dates and HH:mm times are shown.
 */
package app.ui.listener;

import app.util.DateUtils;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.Date;

/**
 * Applies a picked date to the task detail screen. nextRepeatNum 1 sets lastClickTime and may push
 * lastSaveTime forward. Value 2 sets lastSaveTime only, and other values change nothing.
 */
public final class DateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
    public final TaskDetailActivity activity;

    @Override
    public final void onTimeSelectChanged(Date date) {
        int pickType = activity.nextRepeatNum;
        if (pickType == 1) {
            long time = date.getTime();
            activity.lastClickTime = time;
            // The end candidate is one hour (3,600,000 ms) after the picked start. It is used only
            // in the switch-off branch.
            long endMillis = 3600000L + time;
            if (activity.remindSwitch.isChecked()) {
                String dateStr = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 EE");
                activity.tvNoticeHint.setText(dateStr);
                long selected = activity.lastClickTime;
                // The end moves only if the new start is later than 50 minutes (3,000,000 ms)
                // before the current end. With the end at 10:00, a start of 9:20 moves it and 9:05
                // leaves it. In this branch the end becomes the start itself.
                if (selected > activity.lastSaveTime - 3000000L) {
                    activity.lastSaveTime = selected;
                    String dateText = DateUtils.getInstance().formatMillis(activity.lastSaveTime, "yyyy年MM月dd日 EE");
                    activity.tvTagHint.setText(dateText);
                }
            } else {
                String dateStr = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 EE");
                String timeStr = DateUtils.getInstance().formatMillis(time, "HH:mm");
                String endDateStr = DateUtils.getInstance().formatMillis(endMillis, "yyyy年MM月dd日 EE");
                String endTimeStr = DateUtils.getInstance().formatMillis(endMillis, "HH:mm");
                activity.tvNoticeHint.setText(dateStr);
                activity.tvDateHint.setText(timeStr);
                // This is the same 50-minute test, but here the end becomes start plus one hour. A
                // 9:20 start with a 10:00 end gives a 10:20 end.
                if (activity.lastClickTime > activity.lastSaveTime - 3000000L) {
                    activity.lastSaveTime = endMillis;
                    activity.tvTagHint.setText(endDateStr);
                    activity.tvLabelHint.setText(endTimeStr);
                }
            }
        } else if (pickType == 2) {
            // Picking an end sets lastSaveTime with no check against lastClickTime.
            long time = date.getTime();
            activity.lastSaveTime = time;
            if (activity.remindSwitch.isChecked()) {
                String dateStr = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 EE");
                activity.tvTagHint.setText(dateStr);
            } else {
                String dateStr = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 EE");
                String timeStr = DateUtils.getInstance().formatMillis(time, "HH:mm");
                activity.tvTagHint.setText(dateStr);
                activity.tvLabelHint.setText(timeStr);
            }
        }
    }

    public DateSelectListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
