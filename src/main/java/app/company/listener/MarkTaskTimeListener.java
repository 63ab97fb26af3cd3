/*
 * Applies a picked date and time to the task the mark-task list marked as pending. It formats the
 * date, stores it on pendingItem and copies pendingPosition into datePosition. It then saves the
 * change through the company or the personal presenter call, depending on isCompany. pendingItem
 * must be set before the picker fires.
 */
package app.company.listener;

import android.view.View;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;

import java.util.Date;
import java.util.Objects;

public final class MarkTaskTimeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final CompanyMarkTaskListActivity activity;

    public MarkTaskTimeListener(CompanyMarkTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        CompanyMarkTaskListActivity markTaskListActivity = activity;
        Objects.requireNonNull(markTaskListActivity);
        // This pattern keeps hours and minutes but drops seconds, so the stored value has minute
        // precision.
        String formatDate = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
        markTaskListActivity.pendingItem.setBelongDate(formatDate);
        markTaskListActivity.datePosition = markTaskListActivity.pendingPosition;
        if (markTaskListActivity.isCompany)
            markTaskListActivity.presenter.changeCompanyItemDate(markTaskListActivity.pendingItem);
        else
            markTaskListActivity.presenter.changeItemDate(markTaskListActivity.pendingItem);
    }
}
