/*
 * Handles a picked reminder time on the task detail screen. It stores the date on the activity and
 * shows it as the reminder label in the primary color. It marks the reminder icon selected and
 * shows or hides the delete icon depending on the activity's permission value.
 */
package app.company.detail;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.Date;

/**
 * 选择提醒时间监听
 */
public final class AlarmPickListener implements OnTimeSelectListener {

    public final CompanyTaskDetailActivity activity;

    public AlarmPickListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    @Override
    public final void onTimeSelect(Date date, View view) {
        CompanyTaskDetailActivity activity = this.activity;
        if (activity.alarmDate == null) {
            activity.alarmDate = new Date();
        }
        activity.alarmDate = date;
        String time = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日HH:mm");
        // The formatted time is inserted into the app_set_remind string resource, so the wording
        // around it comes from resources.
        String text = activity.getString(R.string.app_set_remind, time);
        activity.detailAlarmTv.setText(text);
        int primaryColor = ContextCompat.getColor(activity, R.color.primary_color);
        activity.detailAlarmTv.setTextColor(primaryColor);
        // Permission 3 keeps the delete icon hidden, and every other value shows it.
        if (activity.permission == 3) {
            activity.delAlarmIv.setVisibility(View.GONE);
        } else {
            activity.delAlarmIv.setVisibility(View.VISIBLE);
        }
        activity.detailAlarmIv.setSelected(true);
    }

}
