/*
 * Sends a request to add the task as a calendar event once a time is picked. It takes the title,
 * all-day flag, start and end dates, calendar id and remark from the task detail activity. It
 * signs the request with an MD5 check and posts it through the activity's presenter with a
 * TaskAddCallback. The dates come from pendingTimeAlt and pendingTimeValue.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.presenter.TaskAddCallback;
import app.presenter.TaskDetailPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.model.LocationModel;

import java.util.Date;

public final class TimePickCallback implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionTaskDetailActivity activity;

    public TimePickCallback(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        String taskText = activity.newTaskEt.getText().toString();
        String titleText = activity.spareEditText.getText().toString();
        // The spare title wins when non-empty, otherwise the task text is used, and either is
        // trimmed. Example: spare "" and task " Buy milk " give "Buy milk".
        String title = (!TextUtils.isEmpty(titleText) ? titleText : taskText).trim();
        // The switch gives allDay as "1" or "0", and the same value goes to formatDate for both
        // dates.
        int checked = activity.spareSwitch.isChecked() ? 1 : 0;
        String uuid = CommonUtils.generateUuid();
        String empty = "";
        String allDay = checked + "";
        String startDate = activity.formatDate(activity.pendingTimeAlt, checked);
        String endDate = activity.formatDate(activity.pendingTimeValue, checked);
        String version = "2.0.3".replace("-debug", "");
        // The check digest covers uuid, pendingPath, version and a constant joined in this order.
        // Any change in order or content changes it.
        String check = AppUtils.md5(uuid + activity.pendingPath + version + "APP_SECRET_PLACEHOLDER");
        CalendarParams params = new CalendarParams();
        params.check = check;
        params.uuid = uuid;
        params.calendarId = activity.pendingPath;
        params.title = title;
        params.startDate = startDate;
        params.endDate = endDate;
        params.allDay = allDay;
        // textBuilder lives on the activity and is reused. It is created lazily, then emptied, so
        // text from an earlier pick is not carried over.
        if (activity.textBuilder == null) {
            activity.textBuilder = new StringBuilder();
        }
        if (activity.textBuilder.length() > 0) {
            activity.textBuilder.setLength(0);
        }
        // Subtasks are listed as bullet lines ahead of the remark text
        ChildTaskAdapter childAdapter = activity.childAdapter;
        if (childAdapter != null) {
            // Only getValidTodos entries are listed. Example: subtasks A and B with remark "note"
            // give "·A\n·B\nnote".
            for (TodoEntity entity : childAdapter.getValidTodos()) {
                String todoTitle = entity.getTodoTitle();
                activity.textBuilder.append("·").append(todoTitle).append("\n");
            }
        }
        Editable text = activity.taskRemarkEt.getText();
        // A null remark Editable adds nothing.
        if (text != null) {
            String remark = text.toString();
            activity.textBuilder.append(remark);
        }
        // When nothing was built, the empty string is sent rather than null.
        params.remark = activity.textBuilder.length() > 0 ? activity.textBuilder.toString() : empty;
        // A stored location wins. Otherwise the typed text is sent, with centerLng and
        // centerLat as JSON.
        if (!TextUtils.isEmpty(activity.taskModel.getLocation())) {
            params.location = activity.taskModel.getLocation();
            params.structuredLocation = activity.taskModel.getStructured_location();
        } else {
            params.location = activity.locationText;
            LocationModel model = new LocationModel(activity.centerLng, activity.centerLat);
            params.structuredLocation = activity.gson.toJson(model);
        }
        TaskDetailPresenter presenter = activity.presenter;
        // The request goes to the presenter's subscribe with a TaskAddCallback bound to the same
        // presenter.
        presenter.subscribe(presenter.api.addEventToCalpro(params), new TaskAddCallback(presenter));
    }
}
