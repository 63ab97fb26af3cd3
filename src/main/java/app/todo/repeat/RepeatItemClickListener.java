/*
 * Handles taps on the repeat options listed by SelectRepeatActivity. A plain option ends the
 * activity with its rule and both modes set to 0. The option whose rule is "ttt" opens a
 * RepeatDialog that is created once and reused. When activity.useDefault is set, the dialog is
 * first restored to the previous custom rule by parsing that rule's text description into the
 * wheels, panels, switches and selections. The dialog's choice comes back through
 * RepeatSelectCallback.
 */
package app.todo.repeat;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.ui.dialog.RepeatDialog;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.model.TaskRepeatModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

public final class RepeatItemClickListener implements OnItemClickListener {
    public final SelectRepeatActivity activity;

    public RepeatItemClickListener(SelectRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
            BaseQuickAdapter<?, ?> adapter,
            View view, int position
    ) {
        int selectedDay;
        TaskRepeatModel selectedRepeat = (TaskRepeatModel)
                activity.repeatAdapter.getData().get(position);

        // Only the custom, lunar-yearly and Ebbinghaus entries are gated by
        // AppUtils.checkClickAllowed; a false result drops the tap.
        if (TextUtils.equals(selectedRepeat.getRepeatName(), "自定义重复") ||
                TextUtils.equals(selectedRepeat.getRepeatName(), "农历每年") ||
                TextUtils.equals(selectedRepeat.getRepeatName(), "艾宾浩斯遗忘曲线")) {

            if (!AppUtils.checkClickAllowed(activity)) {
                return;
            }
        }

        // An empty rule is returned at once, read from activity.repeatList at the same position
        // rather than from the adapter data.
        if (selectedRepeat.getRepeatRule().equals("")) {
            String rule = activity.repeatList.get(position).getRepeatRule();
            activity.finishWithResult(rule, 0, 0);
            return;
        }

        if (selectedRepeat.getRepeatRule().equals("ttt")) {
            // 初始化自定义重复弹窗
            if (activity.presenter == null) {
                activity.presenter = new RepeatDialog(activity);
            }

            // 恢复上次的规则
            if (activity.useDefault) {
                // The stored rule is turned back into its description text, and all of the parsing
                // below works on that text.
                String description = CommonUtils.describeRecurrenceRule(activity.repeatRule);
                RepeatDialog dialog = activity.presenter;
                // skipHoliday drives the dialog's startIndex, which controls the start switch.
                // skipWeekend drives pendingCount, which controls the end switch.
                int repeatOption = activity.skipHoliday;
                int endOption = activity.skipWeekend;
                dialog.monthSummary = description;
                dialog.startIndex = repeatOption;
                dialog.pendingCount = endOption;

                if (!TextUtils.isEmpty(dialog.monthSummary)) {
                    String unitSuffix;
                    String[] dateList;
                    // The character before "的" is the unit, and the text after "的" is the
                    // comma-separated list of chosen days. Example: "每2周的周一,周三" has "的" at index
                    // 3, so selectedDay is 2, the unit is "周" and dateList is ["周一","周三"]. Without
                    // "的", indexOf gives -1 and selectedDay is -2, so the unit is the last
                    // character, as in "每3天", and there is no day list.
                    selectedDay = dialog.monthSummary.indexOf("的") - 1;

                    if (selectedDay >= 0) {
                        unitSuffix = String.valueOf(dialog.monthSummary.charAt(selectedDay));
                        dateList = dialog.monthSummary.substring(selectedDay + 2).split(",");
                    } else {
                        unitSuffix = String.valueOf(dialog.monthSummary.charAt(dialog.monthSummary.length() - 1));
                        dateList = null;
                    }

                    dialog.unit = unitSuffix;

                    // The unit wheel positions are 天 0, 周 1, 月 2 and 年 3. Any other unit leaves
                    // the dialog untouched apart from the fields stored above.
                    switch (dialog.unit) {
                        case "周":
                            dialog.unitWheel.setCurrentItem(1);
                            // The interval is parsed by AppHelper.parseIntSubstring from the
                            // position after "每", with the unit marker. The interval wheel is
                            // zero-based, so an interval of 2 selects item 1.
                            int weekInterval = AppHelper.parseIntSubstring(
                                    dialog.monthSummary, "周",
                                    dialog.monthSummary, dialog.monthSummary.indexOf("每") + 1
                            );
                            dialog.hourWheel.setCurrentItem(weekInterval - 1);

                            dialog.showWeekPanel();
                            dialog.startSwitch.setChecked(dialog.startIndex == 1);
                            // Week days are re-checked by their text, and the summary is rebuilt
                            // from the adapter's selection so that it matches the checked items.
                            // This only happens when there is both a day list and a week adapter.
                            if (dateList != null && dialog.weekAdapter != null) {
                                dialog.weekAdapter.checkItemsByText(dateList);
                                dialog.weekSummary = dialog.weekAdapter.getSelectedTexts();

                                String summary = AppHelper.substringBetween(dialog.monthSummary, "周", 1, 0);
                                dialog.summaryView.setText(summary);
                                dialog.updateSummary(summary, dialog.weekSummary);
                            }
                            break;
                        case "天": {
                            dialog.unitWheel.setCurrentItem(0);
                            int dayInterval = AppHelper.parseIntSubstring(
                                    dialog.monthSummary, "天",
                                    dialog.monthSummary, dialog.monthSummary.indexOf("每") + 1
                            );
                            dialog.hourWheel.setCurrentItem(dayInterval - 1);

                            dialog.hidePanel();
                            dialog.startSwitch.setChecked(dialog.startIndex == 1);
                            // The daily case is the only one that also restores the end switch,
                            // from pendingCount.
                            dialog.endSwitch.setChecked(dialog.pendingCount == 1);

                            String summary = AppHelper.substringBetween(dialog.monthSummary, "天", 1, 0);
                            dialog.summaryView.setText(summary);
                            dialog.updateSummary(summary, "");
                            break;
                        }
                        case "月":
                            dialog.unitWheel.setCurrentItem(2);
                            // The month interval uses "个" as its marker, as in a phrase like
                            // "每2个月", not "月".
                            int monthInterval = AppHelper.parseIntSubstring(
                                    dialog.monthSummary, "个",
                                    dialog.monthSummary, dialog.monthSummary.indexOf("每") + 1
                            );
                            dialog.hourWheel.setCurrentItem(monthInterval - 1);

                            dialog.showMonthPanel();
                            dialog.startSwitch.setChecked(dialog.startIndex == 1);
                            if (dateList != null) {
                                // Entries such as "15日" become a selected calendar day 15 on a
                                // fixed year and month. "最后一天" checks the last-day box instead,
                                // and any other entry is ignored.
                                for (String dateStr : dateList) {
                                    if (dateStr.contains("日")) {
                                        int day = Integer.parseInt(dateStr.substring(0, dateStr.indexOf("日")));
                                        Calendar date = new Calendar();
                                        date.setYear(2020);
                                        date.setMonth(8);
                                        date.setDay(day);
                                        CalendarView calendarView = dialog.calendarView;
                                        if (calendarView != null) {
                                            // mark the day as selected in the calendar; a day
                                            // already selected is not stored twice.
                                            calendarView.putMultiSelect(date);
                                        }
                                    } else if (TextUtils.equals(dateStr, "最后一天")) {
                                        dialog.lastDayCheck.setChecked(true);
                                    }
                                }
                                String summary = AppHelper.substringBetween(dialog.monthSummary, "月", 1, 0);
                                dialog.summaryView.setText(summary);
                                // The month summary is rebuilt from the calendar selections and
                                // the last-day box that were just restored.
                                dialog.buildCalendarSummary(dialog.calendarView, dialog.lastDayCheck);
                            }
                            break;
                        case "年":
                            dialog.unitWheel.setCurrentItem(3);
                            int yearInterval = AppHelper.parseIntSubstring(
                                    dialog.monthSummary, "年",
                                    dialog.monthSummary, dialog.monthSummary.indexOf("每") + 1
                            );
                            dialog.hourWheel.setCurrentItem(yearInterval - 1);

                            dialog.showYearPanel();
                            dialog.startSwitch.setChecked(dialog.startIndex == 1);
                            // Yearly selections are restored by text in the week-month adapter, in
                            // the same way as the weekly case.
                            if (dateList != null && dialog.weekMonthAdapter != null) {
                                dialog.weekMonthAdapter.checkItemsByText(dateList);
                                dialog.yearSummary = dialog.weekMonthAdapter.getSelectedTexts();

                                String summary = AppHelper.substringBetween(dialog.monthSummary, "年", 1, 0);
                                dialog.summaryView.setText(summary);
                                dialog.updateSummary(summary, dialog.yearSummary);
                            }
                            break;
                    }
                }
            }

            // 显示自定义重复弹窗
            RepeatDialog repeatDialog = activity.presenter;

            // 设置选择回调
            repeatDialog.listener = new RepeatSelectCallback(activity);
            // The listener is replaced before each show, so the result goes to this activity.
            repeatDialog.show();

        } else {
            // 直接返回选中的重复规则
            String rule = selectedRepeat.getRepeatRule();
            // Any other rule is returned unchanged, with both modes set to 0.
            activity.finishWithResult(rule, 0, 0);
        }
    }
}
