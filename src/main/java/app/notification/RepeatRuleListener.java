/*
 * Applies a rule chosen in the repeat dialog to the quick-add task. It stores the rule and both
 * skip flags, then shows the rule's description, or clears the repeat when the description comes
 * out empty.
 */
package app.notification;

import app.ui.dialog.RepeatPickerDialog;
import app.util.CommonUtils;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import java.util.Date;

public final class RepeatRuleListener implements RepeatPickerDialog.OnRepeatSelectedListener {
    public final FastAddTaskActivity activity;

    public RepeatRuleListener(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRepeatRuleChanged(String recurrenceRule, int endsNever, int moveFlag) {
        activity.recurrenceRule = recurrenceRule;
        // moveFlag is stored as isSkipWeekend and endsNever as isSkipHoliday.
        activity.isSkipWeekend = moveFlag;
        activity.isSkipHoliday = endsNever;
        String recurrenceRuleZh = CommonUtils.describeRecurrenceRule(recurrenceRule);
        if (!TextUtils.isEmpty(recurrenceRuleZh)) {
            activity.groupRepeat.setVisibility(View.VISIBLE);
            activity.layoutAddRepeat.setSelected(true);
            activity.tvAddRepeat.setText(recurrenceRuleZh);
            activity.layoutAddRepeatOver.setVisibility(View.VISIBLE);
            // An undated task is given today's date when a repeat is set.
            if (TextUtils.isEmpty(activity.belongDate)) {
                activity.showDate(new Date());
            }
        } else {
            activity.clearRepeat();
        }
    }
}
