/*
 * Builds a calendar event from the task detail screen when the time picker confirms, and sends it
 * through the presenter's addEventToCalpro call. CalendarParams receives the title, the all-day
 * flag and the formatted times. It also receives a fresh uuid with its MD5 check value, a remark
 * built from subtask titles and the task remark, and a location. AddTaskCallback handles the
 * response.
 */
package app.company.detail;

import app.presenter.AddTaskCallback;
import app.presenter.TaskPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.ui.widget.AppHelper;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.model.LocationModel;

import java.util.Date;
import java.util.List;

public final class TaskSaveOnDateListener implements OnTimeSelectListener {

  public TaskSaveOnDateListener(CompanyTaskDetailActivity companyTaskDetailActivity) {
    this.activity = companyTaskDetailActivity;
  }

  public final CompanyTaskDetailActivity activity;

  @Override
  public final void onTimeSelect(Date date, View view) {
    CompanyTaskDetailActivity activity = this.activity;

    String newTaskText = activity.newTaskEt.getText().toString();
    String commentText = activity.commentInput.getText().toString();
    String allDay = "";
    // The comment input wins when it is non-empty; otherwise the new-task text is used. Either one
    // is trimmed.
    String rawTitle = !TextUtils.isEmpty(commentText) ? commentText : newTaskText;
    String eventTitle = rawTitle.trim();

    int allDayFlag = activity.phoneSwitch.isChecked() ? 1 : 0;
    String uuid = CommonUtils.generateUuid();

    // Whether it is an all-day event: 0 is not, 1 is yes
    allDay = AppHelper.concatIntString(allDayFlag, allDay);

    String endTime = activity.formatDateTime(activity.endTime, allDayFlag);
    String startTime = activity.formatDateTime(activity.startTime, allDayFlag);

    // 当前app版本
    String dateRemark = "2.0.3".replace("-debug", "");
    // 生成校验值
    String check = AppUtils.md5(AppHelper.newStringBuilder(uuid)
        .append(activity.shareText)
        .append(dateRemark)
        .append("SIGN_SALT_PLACEHOLDER")
        .toString());

    CalendarParams calendarParams = new CalendarParams();
    calendarParams.check = check;
    calendarParams.uuid = uuid;
    calendarParams.calendarId = activity.shareText;
    calendarParams.title = eventTitle;
    // The endTime field is the bound written while selectCount is 1, and startTime is the other
    // one. That is why they fill startDate and endDate in this crossed way.
    calendarParams.startDate = endTime;
    calendarParams.endDate = startTime;
    calendarParams.allDay = allDay;

    StringBuilder textBuilder = activity.textBuilder;
    // The builder is kept on the activity and reused. It is cleared first so that text from an
    // earlier save never leaks into this remark.
    if (textBuilder == null) {
      activity.textBuilder = new StringBuilder();
    } else if (textBuilder.length() > 0) {
      // 清空已存储内容
      textBuilder.setLength(0);
    }

    ChildTaskAdapter childAdapter = activity.childAdapter;
    if (childAdapter != null) {
      List<TodoEntity> todos = childAdapter.getValidTodos();
      for (TodoEntity todoEntity : todos) {
        String todoTitle = todoEntity.getTodoTitle();
        // Each valid subtask is appended as "·", its title and a newline, ahead of the remark
        // text.
        AppHelper.appendThreeStringsInPlace(activity.textBuilder, "·", todoTitle, "\n");
      }
    }

    Editable editableText = activity.taskRemarkEt.getText();
    if (editableText != null) {
      String remarkText = editableText.toString();
      StringBuilder builder = activity.textBuilder;
      builder.append(remarkText);
    }
    String remark;
    if (activity.textBuilder.length() > 0) {
      remark = activity.textBuilder.toString();
    } else {
      remark = "";
    }

    calendarParams.remark = remark;
    // A task that already has a location keeps its text and structured form. Otherwise the picked
    // location text is sent together with a JSON form of centerLng and centerLat.
    if (!TextUtils.isEmpty(activity.task.getLocation())) {
      calendarParams.location = activity.task.getLocation();
      calendarParams.structuredLocation = activity.task.getStructured_location();
    } else {
      calendarParams.location = activity.locationText;
      LocationModel locationModel = new LocationModel(activity.centerLng, activity.centerLat);
      calendarParams.structuredLocation = activity.gson.toJson(locationModel);
    }
    TaskPresenter taskPresenter = activity.presenter;
    taskPresenter.subscribe(taskPresenter.api.addEventToCalpro(calendarParams), new AddTaskCallback(taskPresenter));
  }
}
