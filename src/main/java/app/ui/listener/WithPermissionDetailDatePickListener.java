/*
 * Keeps the start and end of a task's time range in step with the time picker. In mode 1 the pick
 * becomes the start, pendingTimeAlt, and the end, pendingTimeValue, follows it unless the end is
 * already at least 50 minutes later. In mode 2 the pick becomes the end directly. When spareSwitch
 * is checked only dates are shown; otherwise both dates and HH:mm times are written to the start
 * and end text views.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import app.util.DateUtils;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import java.util.Date;

public final class WithPermissionDetailDatePickListener implements OnTimeSelectChangeListener {

    public final WithPermissionTaskDetailActivity activity;

    @Override
    public final void onTimeSelectChanged(Date date) {
        WithPermissionTaskDetailActivity detailActivity = this.activity;
        // Any mode other than 1 or 2 leaves both the state and the views untouched.
        int mode = detailActivity.defaultMode;
        if (mode == 1) {
            long millis = date.getTime();
            detailActivity.pendingTimeAlt = millis;
            // Adding 3,600,000 ms gives one hour after the picked time.
            long end = 3600000L + millis;
            if (detailActivity.spareSwitch.isChecked()) {
                String dateText = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 EE");
                // Only the start date view is updated here, and the start time view keeps its old
                // text.
                detailActivity.spareTextView5.setText(dateText);
                // pendingTimeValue is moved only if the new pendingTimeAlt is later than 50 minutes
                // (3,000,000 ms) before it. With pendingTimeValue at 10:00, picking 9:20 moves it and
                // picking 9:00 does not.
                if (detailActivity.pendingTimeAlt > detailActivity.pendingTimeValue - 3000000L) {
                    // In this branch pendingTimeValue becomes the picked time itself, not the picked
                    // time plus one hour.
                    detailActivity.pendingTimeValue = detailActivity.pendingTimeAlt;
                    String endDateText = DateUtils.getInstance().formatMillis(detailActivity.pendingTimeValue, "yyyy年MM月dd日 EE");
                    // spareTextView2 holds the end date in both modes, while spareTextView5 holds
                    // the start date.
                    detailActivity.spareTextView2.setText(endDateText);
                }
            } else {
                String dateText = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 EE");
                String timeText = DateUtils.getInstance().formatMillis(millis, "HH:mm");
                String endDateText = DateUtils.getInstance().formatMillis(end, "yyyy年MM月dd日 EE");
                String endTimeText = DateUtils.getInstance().formatMillis(end, "HH:mm");
                // The start date and time are written even when the end is not moved.
                detailActivity.spareTextView5.setText(dateText);
                detailActivity.spareTextView.setText(timeText);
                if (detailActivity.pendingTimeAlt > detailActivity.pendingTimeValue - 3000000L) {
                    // Picking 9:20 sets pendingTimeValue to 10:20.
                    detailActivity.pendingTimeValue = end;
                    detailActivity.spareTextView2.setText(endDateText);
                    detailActivity.spareTextView3.setText(endTimeText);
                }
            }
        } else if (mode == 2) {
            long millis = date.getTime();
            // Mode 2 sets pendingTimeValue directly, with no check against pendingTimeAlt.
            detailActivity.pendingTimeValue = millis;
            if (detailActivity.spareSwitch.isChecked()) {
                String dateText = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 EE");
                detailActivity.spareTextView2.setText(dateText);
            } else {
                String dateText = DateUtils.getInstance().formatMillis(millis, "yyyy年MM月dd日 EE");
                String timeText = DateUtils.getInstance().formatMillis(millis, "HH:mm");
                detailActivity.spareTextView2.setText(dateText);
                detailActivity.spareTextView3.setText(timeText);
            }
        }
    }

    public WithPermissionDetailDatePickListener(WithPermissionTaskDetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
