/*
 * Applies a picked due date to the task detail screen: it shows the formatted date, selects the
 * date icon and toggles the delete icon by permission. When a recurrence rule exists, its
 * description is rebuilt from the new date. A repeat end that now falls before the due date is
 * replaced by the due date's text.
 */
package app.company.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;
import app.util.DateUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.Date;

/**
 * 选择事项截止日期监听
 */
public final class DueDatePickListener implements OnTimeSelectListener {

    public final CompanyTaskDetailActivity activity;

    public DueDatePickListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
        this.activity = companyTaskDetailActivity;
    }


    @Override
    public final void onTimeSelect(Date date, View view) {
        CompanyTaskDetailActivity activity = this.activity;

        String format = DateUtils.getInstance().formatDate(date, "yyyy年MM月dd日 HH:mm");

        if (activity.permission == 3) {
            activity.delDateIv.setVisibility(View.GONE);
        } else {
            activity.delDateIv.setVisibility(View.VISIBLE);
        }

        activity.detailDateTv.setText(format);
        int dateColor = ContextCompat.getColor(activity, R.color.primary_color);
        activity.detailDateTv.setTextColor(dateColor);
        activity.detailDateIv.setSelected(true);

        if (!TextUtils.isEmpty(activity.recurrenceRule)) {
            // Reparsing the formatted text drops seconds and milliseconds, so the recurrence
            // description is computed from the due time at minute precision.
            long repeatTime = DateUtils.getInstance().parseMillis(format, "yyyy年MM月dd日 HH:mm");
            String repeatDesc = CommonUtils.describeRecurrence(activity.recurrenceRule, repeatTime);
            activity.tvRepeat.setText(repeatDesc);
        }
        String repeatEndText = activity.tvOverRepeat.getText().toString();
        if (!TextUtils.isEmpty(repeatEndText) && !repeatEndText.equals(activity.getString(R.string.app_repeat_no_deadline))) {
            // A label containing "结束重复" is cut from the index of "在" up to the first "结" before
            // parsing. An empty label or the no-deadline text skips the check entirely.
            if (repeatEndText.contains("结束重复")) {
                int start = repeatEndText.indexOf("在");
                int end = repeatEndText.indexOf("结");
                repeatEndText = repeatEndText.substring(start, end);
            }
            long endLimitTime = DateUtils.getInstance().parseMillis(repeatEndText, "yyyy年MM月dd日 HH:mm");
            if (endLimitTime < date.getTime()) {
                activity.tvOverRepeat.setText(format);
            }
        }
    }
}
