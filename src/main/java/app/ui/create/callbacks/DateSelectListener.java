/*
 * Applies a date picked for the task on the WithPermissionNewTaskActivity screen. It writes the
 * formatted date to the date label and shows the label, its delete icon and the date icon as
 * selected. When a repeat rule is set, it also rewrites the repeat label so the rule reads against
 * the new date.
 */
package app.ui.create.callbacks;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.Date;

public final class DateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public DateSelectListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        WithPermissionNewTaskActivity activity = this.activity;
        String dateText = DateUtils.getInstance().formatDate(date, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        activity.selectDateTv.setVisibility(View.VISIBLE);
        activity.delDateIv.setVisibility(View.VISIBLE);
        activity.selectDateTv.setText(dateText);
        activity.selectDateTv.setTextColor(activity.colorSelected);
        activity.ivDate.setVisibility(View.VISIBLE);
        activity.ivDate.setSelected(true);
        // a set repeat rule is described relative to the newly chosen date
        if (!TextUtils.isEmpty(activity.recurrenceRule)) {
            // The formatted text is parsed back with the same pattern to get the millis handed to
            // describeRecurrence.
            if (dateText != null) {
                long millis = DateUtils.getInstance().parseMillis(dateText, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
                String repeatText = CommonUtils.describeRecurrence(activity.recurrenceRule, millis);
                activity.selectRepeatTv.setText(repeatText);
            } else {
                String repeatText = CommonUtils.describeRecurrenceRule(activity.recurrenceRule);
                activity.selectRepeatTv.setText(repeatText);
            }
        }
    }
}
