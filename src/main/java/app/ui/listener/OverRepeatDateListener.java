/*
 * Handles the date picked for ending a repeating task: it either clears the end setting or shows
 * the chosen end date with the due time and writes that moment into the recurrence rule as an
 * UNTIL value.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import java.util.Date;

public final class OverRepeatDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    public final WithPermissionTaskDetailActivity activity;

    public OverRepeatDateListener(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // With the no-end (date) tab selected, the end-repeat setting is removed, both from the
        // screen and from the rule.
        if (activity.endDateDialog.isDateSelected()) {
            activity.ivOverRepeat.setSelected(false);
            activity.tvOverRepeat.setText(activity.getString(R.string.repeat_never_end));
            activity.tvOverRepeat.setTextColor(activity.grayColor);
            activity.delOverRepeatIv.setVisibility(View.GONE);
            // Everything from the first ';UNTIL=' on is dropped, e.g. 'FREQ=DAILY;UNTIL=X' becomes
            // 'FREQ=DAILY'; a rule without that part is left as it is.
            if (!TextUtils.isEmpty(activity.recurrenceRule) && activity.recurrenceRule.contains(";UNTIL=")) {
                String tmp = activity.recurrenceRule.split(";UNTIL=")[0];
                activity.recurrenceRule = tmp;
                return;
            }
            return;
        }
        // The picked day is formatted date-only; its time of day is taken from the due date text
        // instead.
        String dateStr = DateUtils.getInstance().formatDate(date, "yyyy\u5e74MM\u6708dd\u65e5");
        activity.ivOverRepeat.setSelected(true);
        activity.tvOverRepeat.setTextColor(activity.activeColor);
        activity.delOverRepeatIv.setVisibility(View.VISIBLE);
        String dueValue = activity.detailDateTv.getText().toString();
        // The due text must contain a space, because the part after the first space is read as the
        // time; the combined string is then parsed with the date-plus-HH:mm pattern.
        String[] dueDate = dueValue.split(" ");
        String overDate = AppHelper.builderTwoStrings(dateStr, " ").append(dueDate[1]).toString();
        activity.tvOverRepeat.setText(overDate);
        long dueTime = DateUtils.getInstance().parseMillis(overDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        String formatUtcTime = RecurrenceHelper.getInstance().formatUtcTime(dueTime);
        // With an empty rule only the screen changes and nothing is written into the rule.
        if (!TextUtils.isEmpty(activity.recurrenceRule)) {
            if (activity.recurrenceRule.contains("UNTIL")) {
                // The text before 'UNTIL=' keeps its leading separator, so only the old end value
                // is replaced, e.g. 'A;UNTIL=X' becomes 'A;UNTIL=' followed by the new UTC time.
                String[] tmp = activity.recurrenceRule.split("UNTIL=");
                String rule = AppHelper.appendThreeStrings(new StringBuilder(), tmp[0], "UNTIL=", formatUtcTime);
                activity.recurrenceRule = rule;
                return;
            }
            String rule = AppHelper.appendThreeStrings(new StringBuilder(), activity.recurrenceRule, ";UNTIL=", formatUtcTime);
            activity.recurrenceRule = rule;
        }
    }
}
