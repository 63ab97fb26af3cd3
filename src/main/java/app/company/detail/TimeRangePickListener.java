/*
 * Keeps the activity's two range bounds and their labels in step as the picker wheels move.
 * selectCount, set by the two tab listeners, decides which bound a change writes. Moving the first
 * bound also pushes the other bound forward when the two come within 50 minutes. The second bound
 * is written without that check.
 */
package app.company.detail;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.Date;

/**
 * 日期时间选择中时间范围控件监听
 */
public final class TimeRangePickListener implements OnTimeSelectChangeListener {

    public final CompanyTaskDetailActivity activity;

    public TimeRangePickListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    /**
     * selectCount 1 writes endTime and shows it in titleTv/confirmTv. selectCount 2 writes
     * startTime and shows it in contentTv/cancelTv.
     */
    @Override
    public final void onTimeSelectChanged(Date date) {
        CompanyTaskDetailActivity activity = this.activity;

        /**
         * 1是起始  2是终止
         */
        int mode = activity.selectCount;

        if (mode == 1) {
            activity.endTime = date.getTime();
            // 3600000 ms is one hour; this is where the other bound moves to in timed mode.
            long time = date.getTime() + 3600000L;

            // 是否全天
            if (activity.phoneSwitch.isChecked() ) {
                String endDay = DateUtils.getInstance().formatMillis(activity.endTime, "yyyy年MM月dd日 EE");
                activity.titleTv.setText(endDay);

                // 3000000 ms is 50 minutes. In all-day mode the other bound is set equal to the
                // new one rather than an hour later, and only its day label changes.
                if (activity.endTime > activity.startTime - 3000000L) {
                    activity.startTime = activity.endTime;
                    String startDay = DateUtils.getInstance().formatMillis(activity.startTime, "yyyy年MM月dd日 EE");
                    activity.contentTv.setText(startDay);
                }
            } else {
                String endDay = DateUtils.getInstance().formatMillis(activity.endTime, "yyyy年MM月dd日 EE");
                String endClock = DateUtils.getInstance().formatMillis(activity.endTime, "HH:mm");
                String startDay = DateUtils.getInstance().formatMillis(time, "yyyy年MM月dd日 EE");
                String startClock = DateUtils.getInstance().formatMillis(time, "HH:mm");

                activity.titleTv.setText(endDay);
                activity.confirmTv.setText(endClock);
                // For example, with startTime at 10:00, picking 9:30 passes 9:30 > 9:10 and moves
                // startTime to 10:30 with both labels updated. Picking 9:00 fails the check and
                // leaves startTime at 10:00.
                if (activity.endTime > activity.startTime - 3000000L) {
                    activity.startTime = time;
                    activity.contentTv.setText(startDay);
                    activity.cancelTv.setText(startClock);
                }
            }
        } else if (mode == 2) {
            activity.startTime = date.getTime();
            if (activity.phoneSwitch.isChecked()) {
                String startDay = DateUtils.getInstance().formatMillis(activity.startTime, "yyyy年MM月dd日 EE");
                activity.contentTv.setText(startDay);
            } else {
                String startDay = DateUtils.getInstance().formatMillis(activity.startTime, "yyyy年MM月dd日 EE");
                String startClock = DateUtils.getInstance().formatMillis(activity.startTime, "HH:mm");
                activity.contentTv.setText(startDay);
                activity.cancelTv.setText(startClock);
            }
        }
    }
}
