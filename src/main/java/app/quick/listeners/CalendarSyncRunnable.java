/*
 * Applies an action's result to the task pager on the UI thread and, if the action names a
 * calendar, sends a calendar event for the task. First it removes the page or refreshes its dates.
 * Then it builds CalendarParams from one entity of the result, assembling the remark in the
 * activity's shared remarkBuilder, and submits them through the activity's presenter when the
 * network is available.
 */
package app.quick.listeners;

import app.presenter.AddToCalendarCallback;
import app.presenter.TaskListPresenter;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.text.TextUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.List;

/**
 * 当前任务更新后，检查日历更新
 */
public class CalendarSyncRunnable implements Runnable {
    public final List result;

    public final ActionRunnable actionRunnable;

    public CalendarSyncRunnable(ActionRunnable actionRunnable, List result) {
        this.actionRunnable = actionRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        // A non-empty project uuid that differs from the item's listing means the task now belongs
        // to another list, so its page is dropped from this screen.
        if (!TextUtils.isEmpty(actionRunnable.action.getProject_uuid()) && !TextUtils.equals(actionRunnable.action.getProject_uuid(), actionRunnable.item.getListingId())) {
            actionRunnable.listener.activity.pagerAdapter.removeItem(actionRunnable.position);
        } else {
            // With exactly two results, the first entity refreshes the page's dates; index 1 is
            // what the calendar step below uses.
            if (result.size() == 2) {
                actionRunnable.listener.activity.pagerAdapter.updateItemDates((TodoEntity) result.get(0), actionRunnable.position);
            } else {
                // With any other count, an action with is_finish 0 keeps the page with new dates,
                // and a finishing action removes it.
                if (actionRunnable.action.getIs_finish() == 0) {

                    actionRunnable.listener.activity.pagerAdapter.updateItemDates((TodoEntity) result.get(0), actionRunnable.position);
                } else {
                    actionRunnable.listener.activity.pagerAdapter.removeItem(actionRunnable.position);
                }
            }
        }

        if (!TextUtils.isEmpty(actionRunnable.action.getCalendar_uuid())) {
            TodoEntity entity;
            // The calendar event is built from index 1 when the result has two or more entries,
            // otherwise from index 0.
            if (result.size() >= 2) {
                entity = (TodoEntity) result.get(1);
            } else {
                entity = (TodoEntity) result.get(0);
            }
            QuickCleaningActivity1 activity = actionRunnable.listener.activity;
            ActionModel action = actionRunnable.action;
            String calendarUuid = action.getCalendar_uuid();
            String uuid = CommonUtils.generateUuid();
            String belongDate = entity.getBelongDate();
            // 没有所属日期时按全天事件处理
            int allDay = TextUtils.isEmpty(belongDate) ? 1 : 0;
            String startDate;
            String endDate;
            if (allDay == 1) {
                startDate = DateUtils.getInstance().getTodayDate();
                endDate = startDate;
            } else {
                // A timed event starts at the belong date, parsed as yyyy-MM-dd HH:mm, and ends
                // 3,600,000 ms later; for example, a start at 09:00 gives an end at 10:00.
                long startMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                startDate = DateUtils.getInstance().toIso8601(startMillis);
                // 事件持续一小时
                endDate = DateUtils.getInstance().toIso8601(3600000L + startMillis);
            }
            // The check field is the MD5 of the new event uuid, then the calendar uuid, then a
            // fixed suffix, concatenated in that order.
            String check = AppUtils.md5(uuid + calendarUuid + "YOUR_CHECK_SALT");
            CalendarParams params = new CalendarParams();
            params.check = check;
            params.uuid = uuid;
            params.calendarId = calendarUuid;
            params.title = entity.getTodoTitle();
            params.startDate = startDate;
            params.endDate = endDate;
            params.allDay = AppHelper.concatIntString(allDay, "");
            if ((activity.remarkBuilder = new StringBuilder()).length() > 0) {
                activity.remarkBuilder.setLength(0);
            }
            // 备注由子任务标题和任务备注组成
            List<TodoEntity> childList = entity.getChildList();
            if (childList != null) {
                for (TodoEntity child : childList) {
                    String childTitle = child.getTodoTitle();
                    // Each child title is appended between a middle-dot prefix and a newline, and
                    // the task remark follows the last child line.
                    AppHelper.appendThreeStringsInPlace(activity.remarkBuilder, "\u00b7 ", childTitle, "\n");
                }
            }
            activity.remarkBuilder.append(entity.getRemark());
            params.remark = activity.remarkBuilder.length() > 0 ? activity.remarkBuilder.toString() : "";
            // Location and structured location are sent together; without location text both go
            // out as empty strings.
            if (!TextUtils.isEmpty(entity.getLocation())) {
                params.location = entity.getLocation();
                params.structuredLocation = entity.getStructuredLocation();
            } else {
                params.location = "";
                params.structuredLocation = "";
            }
            // Without a network only a toast is shown, and nothing here retries the request later.
            if (AppUtils.isNetworkAvailable(activity)) {
                TaskListPresenter presenter = activity.presenter;
                presenter.subscribe(presenter.api.addEventToCalpro(params), new AddToCalendarCallback(presenter));
            } else {
                CommonUtils.showCenteredToast("\u7f51\u7edc\u5f00\u5c0f\u5dee\u4e86~, \u65e0\u6cd5\u6dfb\u52a0\u5230\u65e5\u5386");
            }
        }
    }
}
