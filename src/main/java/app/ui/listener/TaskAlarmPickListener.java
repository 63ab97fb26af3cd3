/*
 * Takes the time picked for a task's alarm. When that time is not in the past, it stores it on the
 * activity and updates the alarm row. The label shows the time formatted as yyyy年MM月dd日 HH:mm in
 * the alarm color, the delete icon becomes visible and the alarm icon is marked selected.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.Date;

public final class TaskAlarmPickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final TaskDetailActivity taskDetailActivity;

    public TaskAlarmPickListener(TaskDetailActivity taskDetailActivity) {
        this.taskDetailActivity = taskDetailActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        TaskDetailActivity activity = this.taskDetailActivity;
        // A past time only raises a toast and is not stored.
        if (date.getTime() < System.currentTimeMillis()) {
            CommonUtils.showCenteredToast("选择的时间不应小于当前时间");
            return;
        }
        if (activity.noticeDate == null) {
            activity.noticeDate = new Date();
        }
        activity.noticeDate = date;
        // The label text is the task_alrm string resource with the formatted time filled in as its
        // argument.
        String timeString = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        activity.detailAlarmTv.setText(activity.getString(R.string.task_alrm, timeString));
        TextView textView = activity.detailAlarmTv;
        textView.setTextColor(ContextCompat.getColor(activity, R.color.alrm_bg_color));
        activity.delAlarmIv.setVisibility(View.VISIBLE);
        activity.detailAlarmIv.setSelected(true);
    }
}
