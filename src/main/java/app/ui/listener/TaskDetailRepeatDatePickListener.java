/*
 * Handles the repeat-end date picker and keeps the rule's UNTIL part in step with the shown end
 * text. If the dialog reports isDateSelected, the end resets to never-ending and any ";UNTIL="
 * suffix is cut off. Otherwise the picked date is joined with the time shown in detailDateTv and
 * displayed. It is then parsed to milliseconds and formatted as a UTC time, which replaces or
 * appends UNTIL.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.Date;

import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;

public final class TaskDetailRepeatDatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final TaskDetailActivity activity;

    public TaskDetailRepeatDatePickListener(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        if (activity.repeatEndDialog.isDateSelected()) {
            activity.ivOverRepeat.setSelected(false);
            activity.tvOverRepeat.setText(activity.getString(R.string.repeat_never_end));
            activity.tvOverRepeat.setTextColor(activity.colorNormal);
            activity.delOverRepeatIv.setVisibility(View.GONE);
            // drop the end date from the rule
            if (!TextUtils.isEmpty(activity.recurrenceRule) && activity.recurrenceRule.contains(";UNTIL=")) {
                // Example: "FREQ=DAILY;UNTIL=X" becomes "FREQ=DAILY"; everything after UNTIL is
                // dropped.
                activity.recurrenceRule = activity.recurrenceRule.split(";UNTIL=")[0];
            }
        } else {
            String dateText = DateUtils.getInstance().formatDate(date, "yyyy\u5e74MM\u6708dd\u65e5");
            activity.ivOverRepeat.setSelected(true);
            activity.tvOverRepeat.setTextColor(activity.colorPrimary);
            activity.delOverRepeatIv.setVisibility(View.VISIBLE);
            // The detail date text must hold a date, a space and a time; only the time, parts[1],
            // is reused for the end.
            String[] parts = activity.detailDateTv.getText().toString().split(" ");
            String endText = AppHelper.builderTwoStrings(dateText, " ").append(parts[1]).toString();
            activity.tvOverRepeat.setText(endText);
            long endMillis = DateUtils.getInstance().parseMillis(endText, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            String until = RecurrenceHelper.getInstance().formatUtcTime(endMillis);
            if (!TextUtils.isEmpty(activity.recurrenceRule)) {
                // Example: "FREQ=WEEKLY;UNTIL=old" splits to "FREQ=WEEKLY;" and is rebuilt with
                // the new value after "UNTIL=". An empty rule stays empty.
                if (activity.recurrenceRule.contains("UNTIL")) {
                    String[] ruleParts = activity.recurrenceRule.split("UNTIL=");
                    activity.recurrenceRule = AppHelper.appendThreeStrings(new StringBuilder(), ruleParts[0], "UNTIL=", until);
                } else {
                    activity.recurrenceRule = AppHelper.appendThreeStrings(new StringBuilder(), activity.recurrenceRule, ";UNTIL=", until);
                }
            }
        }
    }
}
