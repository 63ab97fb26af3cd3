package app.company.listener;

import android.view.View;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;

import java.util.Date;

import app.util.DateUtils;

/**
 * Stores the picked date as "yyyy-MM-dd HH:mm" on pendingItem and commits dateSelectPosition. It
 * then changes the date through the company endpoint, or the personal one otherwise.
 */
public final class DatePickerCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final Level2LabelTaskListActivity activity;

    public DatePickerCallback(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        String belongDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        activity.pendingItem.setBelongDate(belongDate);
        activity.editPosition = activity.dateSelectPosition;
        if (activity.isCompany) {
            activity.presenter.changeCompanyItemDate(activity.pendingItem);
        } else {
            activity.presenter.changeItemDate(activity.pendingItem);
        }
    }
}
