/*
 * Finishes a batch action on the UI thread. When the action names a calendar, it turns each
 * checked item into a calendar event and sends all of them in one batch request; after that it
 * refreshes the list. It reads the checked items that ActionApplyTask already updated, redraws the
 * changed rows, drops rows marked finished, and finally resets the selection state on the
 * activity, so it must run after ActionApplyTask.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.presenter.CalendarAddCallback;
import app.presenter.ChildPresenter;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.google.gson.Gson;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.MultiSelectAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CalendarSyncTask implements Runnable {
    public final ActionApplyTask applyTask;

    public CalendarSyncTask(ActionApplyTask applyTask) {
        this.applyTask = applyTask;
    }

    @Override
    public void run() {
        // With no calendar uuid the event building and the request are skipped, but the list
        // refresh below still runs.
        if (!TextUtils.isEmpty(this.applyTask.actionModel.getCalendar_uuid())) {
            MultiSelectActivity activity = applyTask.selectListener.multiSelectActivity;
            ArrayList<InboxItemModel> checkedItems = activity.checkedItems;
            String calendarId = applyTask.actionModel.getCalendar_uuid();
            CalendarParams params = new CalendarParams();
            List<CalendarParams> eventList = new ArrayList<>();
            for (int i = 0; i < checkedItems.size(); i++) {
                InboxItemModel itemModel = checkedItems.get(i);
                String belongDate = itemModel.getBelongDate();
                // The previous belong date, when ActionApplyTask recorded one, takes precedence
                // over the new one as the event time.
                if (!TextUtils.isEmpty(itemModel.getLastBelongDate())) {
                    belongDate = itemModel.getLastBelongDate();
                }
                TodoEntity todoEntity = checkedItems.get(i).getEntity();
                String guid = CommonUtils.generateUuid();
                // An empty date makes an all-day event whose start and end are both today.
                // Otherwise the date is parsed as yyyy-MM-dd HH:mm and 60 * 60 * 1000 ms is added
                // for the end, so a start of 09:30 gives an end of 10:30.
                boolean isAllDay = TextUtils.isEmpty(belongDate);
                String startTime;
                String endTime;
                if (!isAllDay) {
                    long milliseconds = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                    startTime = DateUtils.getInstance().toIso8601(milliseconds);
                    endTime = DateUtils.getInstance().toIso8601(milliseconds + 60 * 60 * 1000);
                } else {
                    startTime = DateUtils.getInstance().getTodayDate();
                    endTime = startTime;
                }
                CalendarParams calendarParams = new CalendarParams();
                calendarParams.uuid = guid;
                calendarParams.calendarId = calendarId;
                calendarParams.title = todoEntity.getTodoTitle();
                calendarParams.startDate = startTime;
                calendarParams.endDate = endTime;
                calendarParams.allDay = AppHelper.concatIntString(isAllDay ? 1 : 0, "");
                // The remark is built as one "· title" line per subtask, followed by the task's
                // own remark text.
                activity.textBuilder = new StringBuilder();
                StringBuilder textBuilder = activity.textBuilder;
                List<TodoEntity> subtaskList;
                if (textBuilder.length() > 0) {
                    textBuilder.setLength(0);
                }
                if ((subtaskList = todoEntity.getChildList()) != null) {
                    Iterator<TodoEntity> iterator = subtaskList.iterator();
                    while (iterator.hasNext()) {
                        String title = iterator.next().getTodoTitle();
                        AppHelper.appendThreeStringsInPlace(textBuilder, "· ", title, "\n");
                    }
                }
                textBuilder.append(todoEntity.getRemark());
                calendarParams.remark = textBuilder.length() > 0 ? textBuilder.toString() : "";
                // Without a location, both location fields are sent as empty strings rather than
                // left unset.
                if (!TextUtils.isEmpty(todoEntity.getLocation())) {
                    calendarParams.location = todoEntity.getLocation();
                    calendarParams.structuredLocation = todoEntity.getStructuredLocation();
                } else {
                    calendarParams.location = "";
                    calendarParams.structuredLocation = "";
                }
                eventList.add(calendarParams);
            }
            // All events are serialized by Gson into one JSON array string on a single
            // CalendarParams, so the server receives them in one call.
            if (activity.sharedGson == null) {
                activity.sharedGson = new Gson();
            }
            params.events = MultiSelectActivity.sharedGson.toJson(eventList);
            // Without network the events are dropped and only a toast is shown. The refresh and
            // reset below happen either way.
            if (AppUtils.isNetworkAvailable(activity)) {
                ChildPresenter presenter = activity.presenter;
                presenter.subscribe(presenter.api.addEventToCalproBatch(params), new CalendarAddCallback(presenter));
            } else {
                CommonUtils.showCenteredToast("网络开小差了~, 无法添加到日历");
            }
        }
        // Refresh the checked items the action was applied to
        MultiSelectActivity selectActivity = applyTask.selectListener.multiSelectActivity;
        MultiSelectAdapter adapter = selectActivity.adapter;
        List<InboxItemModel> checkedItemsFromActivity = selectActivity.checkedItems;
        List<InboxItemModel> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            InboxItemModel item = items.get(i);
            if (item.isChecked()) {
                for (int synced = 0; synced < checkedItemsFromActivity.size(); synced++) {
                    InboxItemModel checkedItem = checkedItemsFromActivity.get(synced);
                    if (item.getTodoId().equals(checkedItem.getTodoId())) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
        // Remove finished items from list
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            InboxItemModel finishedItem = adapter.getData().get(i);
            if (finishedItem.getIsFinish() == 1) {
                adapter.getData().remove(finishedItem);
                adapter.notifyItemRemoved(i);
            }
        }
        // Selection is reset only after both passes, because the first pass still reads
        // checkedItems.
        adapter.clearChecked();
        applyTask.selectListener.multiSelectActivity.actionDialog.dismiss();
        applyTask.selectListener.multiSelectActivity.checkedItems.clear();
        applyTask.selectListener.multiSelectActivity.setBottomButtonsEnabled(false);
    }
}
