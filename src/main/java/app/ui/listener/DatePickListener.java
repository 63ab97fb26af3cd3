/*
 * Time-picker callback for QuickCleaningActivity: formats the picked date as year-month-day
 * hour:minute text and hands it to the activity's updateBelongDate.
 */
package app.ui.listener;

import android.view.View;

import app.util.DateUtils;

import com.rallarex.todolist.ui.home.QuickCleaningActivity;

import java.util.Date;

public final class DatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final QuickCleaningActivity activity;

    @Override
    public final void onTimeSelect(Date date, View view) {
        // belongDateItem and modelPosition must already point at the item being edited when the
        // picker fires.
        String dateText = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");
        activity.updateBelongDate(activity.belongDateItem.getEntity(), dateText, activity.modelPosition);
    }

    public DatePickListener(QuickCleaningActivity quickCleaningActivity) {
        activity = quickCleaningActivity;
    }
}
