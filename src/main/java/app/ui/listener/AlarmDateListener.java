/*
 * Handles a reminder time picked on the task detail screen. It stores the chosen date on the
 * activity, then updates the reminder row: the text shows the date as year, month, day and
 * hour:minute, the text turns orange, the delete icon appears and the reminder icon is marked
 * selected.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import app.util.DateUtils;

import java.util.Date;

//提醒选择时间
public final class AlarmDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionTaskDetailActivity activity;

    @Override
    public final void onTimeSelect(Date date, View view) {
        if (this.activity.alarmDate == null) {
            this.activity.alarmDate = new Date();
        }
        // The picked date replaces any reminder set earlier, so picking again simply overwrites
        // it.
        this.activity.alarmDate = date;
        String format = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日HH:mm");
        this.activity.detailAlarmTv.setText(this.activity.getString(R.string.task_detail_text_alarm, new Object[]{format}));
        this.activity.detailAlarmTv.setTextColor(ContextCompat.getColor(this.activity, R.color.common_text_color_F38400));
        this.activity.delAlarmIv.setVisibility(View.VISIBLE);
        this.activity.detailAlarmIv.setSelected(true);
    }

    public AlarmDateListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }
}
