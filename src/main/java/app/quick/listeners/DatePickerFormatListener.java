/*
 * Receives the date picked for a task's belong date and formats it as year, month, day, hours and
 * minutes. It then passes that text to the activity with the entity and position the activity
 * stored before opening the picker.
 */
package app.quick.listeners;

import app.util.DateUtils;

import android.view.View;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.Date;

/**
 * 日期选择后的格式化回调
 *
 */
public final class DatePickerFormatListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final QuickCleaningActivity1 activity;

    public DatePickerFormatListener(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String selectedDate = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        activity.updateBelongDate(activity.belongDateItem.getEntity(), selectedDate, activity.belongDatePosition);
    }
}
