/*
 * Applies the repeat-end choice to the task detail screen and keeps the UNTIL part of the
 * recurrence rule in step. When repeatEndPicker.isDateSelected() is true, the label resets to the
 * no-deadline text and any UNTIL clause is removed. Otherwise the picked day is joined with the
 * due date's clock time, shown, and written into the rule as a UTC UNTIL value.
 */
package app.company.detail;

import android.text.TextUtils;
import android.view.View;

import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.ui.widget.AppHelper;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.Date;

/**
 * 选择重复截止日期监听
 */
public final class RepeatEndDatePickListener implements OnTimeSelectListener {

    public final CompanyTaskDetailActivity activity;

    public RepeatEndDatePickListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    @Override
    public final void onTimeSelect(Date date, View view) {
        CompanyTaskDetailActivity activity = this.activity;

        if (activity.repeatEndPicker.isDateSelected()) {
            activity.ivOverRepeat.setSelected(false);
            activity.tvOverRepeat.setText(activity.getString(R.string.app_repeat_no_deadline));
            activity.tvOverRepeat.setTextColor(activity.defaultColor);
            activity.delOverRepeatIv.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(activity.recurrenceRule) && activity.recurrenceRule.contains(";UNTIL=")) {
                String[] split = activity.recurrenceRule.split(";UNTIL=");
                // Only the text before the first ";UNTIL=" is kept, so any clause that followed
                // UNTIL is dropped as well.
                activity.recurrenceRule = split[0];
            }
        } else {

            String overRepeatDateTime = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日");
            activity.ivOverRepeat.setSelected(true);
            activity.tvOverRepeat.setTextColor(activity.primaryColor);

            if (activity.permission == 3) {
                activity.delOverRepeatIv.setVisibility(View.GONE);
            } else {
                activity.delOverRepeatIv.setVisibility(View.VISIBLE);
            }


            String detailDate = activity.detailDateTv.getText().toString();
            // The due-date label must contain a space, as its "yyyy年MM月dd日 HH:mm" format does, so
            // that element 1 is the HH:mm part. A label with no space throws
            // ArrayIndexOutOfBoundsException.
            String[] detailDateSplit = detailDate.split(" ");
            overRepeatDateTime = AppHelper.builderTwoStrings(overRepeatDateTime, " ").append(detailDateSplit[1]).toString();
            activity.tvOverRepeat.setText(overRepeatDateTime);

            long overRepeatTime = DateUtils.getInstance().parseMillis(overRepeatDateTime, "yyyy年MM月dd日 HH:mm");
            String untilUtc = RecurrenceHelper.getInstance().formatUtcTime(overRepeatTime);

            // With an empty rule nothing is stored, and the end date reaches only the label.
            if (!TextUtils.isEmpty(activity.recurrenceRule)) {
                if (activity.recurrenceRule.contains("UNTIL")) {
                    // The old UNTIL value and anything after it are replaced. For example,
                    // "FREQ=DAILY;UNTIL=X;COUNT=2" splits into "FREQ=DAILY;" and "X;COUNT=2",
                    // giving "FREQ=DAILY;UNTIL=" followed by the new value.
                    String[] split = activity.recurrenceRule.split("UNTIL=");

                    StringBuilder sb = new StringBuilder();
                    activity.recurrenceRule = AppHelper.appendThreeStrings(sb, split[0], "UNTIL=", untilUtc);
                } else {
                    StringBuilder sb = new StringBuilder();
                    // A rule without UNTIL gets ";UNTIL=" and the value appended; for example,
                    // "FREQ=DAILY" becomes "FREQ=DAILY;UNTIL=" followed by the UTC time.
                    activity.recurrenceRule = AppHelper.appendThreeStrings(sb, activity.recurrenceRule, ";UNTIL=", untilUtc);

                }
            }
        }
    }
}
