package app.company.listener;

import android.view.View;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;

import java.util.Date;

import app.util.DateUtils;

/**
 * Stores the picked date as "yyyy-MM-dd HH:mm" and commits pendingSelection. It then updates the
 * task in edit mode, or adds it otherwise.
 */
public final class DatePickerCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final Level2LabelTaskListActivity activity;

    public DatePickerCallback(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        String belongDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        activity.taskParams.setBelongDate(belongDate);
        activity.currentSelection = activity.pendingSelection;
        if (activity.isEditMode) {
            activity.presenter.updateTask(activity.taskParams);
        } else {
            activity.presenter.addTask(activity.taskParams);
        }
    }
}
