/*
 * Forwards a date chosen in the picker to the quick-add activity, whose showDate decides how to
 * display and store it.
 */
package app.notification;

import android.view.View;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import java.util.Date;

public final class DatePickerListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final FastAddTaskActivity activity;

    public DatePickerListener(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        activity.showDate(date);
    }
}
