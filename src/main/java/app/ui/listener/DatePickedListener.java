/*
 * Reacts to each change in the date picker by storing the picked time on the activity and
 * rewriting the matching labels. The activity's defaultMode selects the end being edited: 1 edits
 * the start (spareTimeB), 2 edits the end (spareTimeA), and any other value does nothing.
 * spareSwitch decides whether only the date labels are written or the time labels as well.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

import java.util.Date;

import app.util.DateUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

public final class DatePickedListener implements OnTimeSelectChangeListener {
    public final RecycleBinDetailTaskActivity activity;
    public DatePickedListener(RecycleBinDetailTaskActivity activity){this.activity = activity;}
    @Override
    public final void onTimeSelectChanged(Date date) {
        int mode = activity. defaultMode;
        if (mode == 1) {
            activity.   spareTimeB = date.getTime();
            // The default end is exactly one hour after the start: 3600000 ms = 60 × 60 × 1000, so
            // a start at 09:00 gives 10:00.
            long endTime = activity.   spareTimeB + 3600000L;
            if (activity. spareSwitch.isChecked()) {
                String start = DateUtils.getInstance().formatMillis (activity.   spareTimeB,"yyyy年MM月dd日 EE");
                activity. spareTextOne.setText(start);
                // When the new start is later than spareTimeA minus 3000000 ms, the end is moved
                // to the start itself, so in date-only mode both labels show the same day.
                if (activity.   spareTimeB > activity.   spareTimeA - 3000000) {
                    activity.   spareTimeA = activity.   spareTimeB ;
                    String end = DateUtils.getInstance().formatMillis (activity.   spareTimeA,"yyyy年MM月dd日 EE");
                    activity. spareTextThree.setText(end);
                }
            }else {
                // 获取日期
                String start = DateUtils.getInstance().formatMillis (activity.   spareTimeB,"yyyy年MM月dd日 EE");
                String startTimeText = DateUtils.getInstance().formatMillis (activity.   spareTimeB,"HH:mm");
                String end = DateUtils.getInstance().formatMillis (endTime,"yyyy年MM月dd日 EE");
                String endTimeText = DateUtils.getInstance().formatMillis (endTime,"HH:mm");
                activity. spareTextOne.setText(start);
                activity. spareTextTwo.setText(startTimeText);
                // The test is the same as in the date-only branch, but here the end moves to start
                // plus one hour and both its date and time labels are rewritten.
                if (activity.   spareTimeB > activity.   spareTimeA - 3000000) {
                    activity.   spareTimeA = endTime;
                    activity. spareTextThree.setText(end);
                    activity. spareTextFour.setText(endTimeText);
                }
            }
        } else if (mode == 2) {
            // Editing the end rewrites only the end labels; spareTimeB and the start labels are
            // left as they are.
            activity.   spareTimeA = date.getTime();
            if (activity. spareSwitch.isChecked()) {
                // 仅显示日期
                String end = DateUtils.getInstance().formatMillis (activity.spareTimeA,"yyyy年MM月dd日 EE");
                activity. spareTextThree.setText(end);
            }else {
                String end = DateUtils.getInstance().formatMillis (activity.spareTimeA,"yyyy年MM月dd日 EE");
                String endTimeText = DateUtils.getInstance().formatMillis (activity.spareTimeA,"HH:mm");
                activity. spareTextThree.setText(end);
                activity. spareTextFour.setText(endTimeText);
            }
        }
    }
}
