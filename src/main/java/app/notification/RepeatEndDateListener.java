/*
 * Handles the end date picked for a repeating task. It either clears the end date or shows it,
 * stores it in repeatEndDate and writes it as UNTIL into the recurrence rule. The end moment joins
 * the picked day with the time of day taken from belongDate, so without a belongDate only the
 * label changes.
 */
package app.notification;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.DateUtils;

import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

import java.util.Date;

public final class RepeatEndDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final FastAddTaskActivity activity;

    public RepeatEndDateListener(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        // If the no-end (date) tab is selected, the end date is cleared instead of set.
        if (activity.repeatOverPicker.isDateSelected()) {
            activity.clearRepeatOver();
        } else {
            // 显示清除按钮并设置选择的结束日期
            activity.ivDelRepeatOver.setVisibility(View.VISIBLE);
            String dateText = DateUtils.getInstance().formatMillis(date.getTime(),
                    "yyyy年MM月dd日");
            // 显示选择的结束日期
            activity.tvAddRepeatOver.setText(activity.getString(R.string.repeat_end_at_date, dateText));
            // belongDate is split on spaces and its second part is taken as the time of day, so it
            // must hold a date and an HH:mm time separated by a space, as the parse pattern below
            // expects.
            if (!TextUtils.isEmpty(activity.belongDate)) {
                // 将提醒时间与结束日期拼接在一起
                dateText = AppHelper.concatTwoStrings(dateText, activity.belongDate.split(" ")[1]);
                // 获得毫秒时间戳
                long pickTimeMillis = DateUtils.getInstance().parseMillis(dateText,
                        "yyyy年MM月dd日HH:mm");
                // 更新重复规则截止日期字段
                activity.repeatEndDate = DateUtils.getInstance().formatMillis(pickTimeMillis,
                        "yyyy-MM-dd HH:mm");
                // 格式化为UTC时间
                String formatUtcTime = RecurrenceHelper.getInstance().formatUtcTime(pickTimeMillis);
                // 如果重复规则规则字段不为空
                if (!TextUtils.isEmpty(activity.recurrenceRule)) {
                    // A rule without UNTIL gets ";UNTIL=" plus the UTC time appended, e.g.
                    // FREQ=WEEKLY becomes FREQ=WEEKLY;UNTIL= followed by that time.
                    StringBuilder builder = new StringBuilder();
                    // 判断重复规则是否已包含UNTIL
                    if (activity.recurrenceRule.contains("UNTIL")) {
                        // 替换已有的UNTIL值
                        String[] split = activity.recurrenceRule.split("UNTIL=");
                        // Only the text before the first UNTIL= is kept, so UNTIL is expected to
                        // be the last part; e.g. FREQ=DAILY;UNTIL=old becomes
                        // FREQ=DAILY;UNTIL=new, keeping the semicolon.
                        activity.recurrenceRule = AppHelper.appendThreeStrings(builder, split[0], "UNTIL=", formatUtcTime);
                    } else {
                        // 追加UNTIL
                        activity.recurrenceRule = AppHelper.appendThreeStrings(builder, activity.recurrenceRule, ";UNTIL=", formatUtcTime);
                    }
                }
            }
        }
    }
}
