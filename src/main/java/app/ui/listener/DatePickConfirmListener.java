/*
 * Builds a calendar-event request from the task detail screen's current state and submits it
 * through the presenter when the time picker confirms. The title, all-day flag, formatted start
 * and end times, a check hash, the chosen calendar id, a location and a remark are gathered into
 * CalendarParams. The remark is the valid subtasks, one per line, followed by the remark field.
 * The presenter then subscribes to the add-event call, and AddSuccessCallback handles the result.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.presenter.AddSuccessCallback;
import app.presenter.OrderByPresenter;
import app.ui.widget.AppHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.model.LocationModel;

import java.util.Date;

/**
 * 日期选择（保存）确定监听器
 */
public final class DatePickConfirmListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

	public final TaskDetailActivity activity;

	public DatePickConfirmListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * The picked date and view are not read. Start and end come from activity.lastClickTime and
	 * activity.lastSaveTime.
	 */
	@Override
	public final void onTimeSelect(Date date, View v) {
		// 任务名称
		String taskTitle = activity.newTaskEt.getText().toString();
		String popupTitle = activity.editText.getText().toString();
		// The popup title wins when it is non-empty, otherwise the task title is used; for
		// example, an empty popup and a task title of " Buy milk " give "Buy milk" after trim.
		String title = (!TextUtils.isEmpty(popupTitle) ? popupTitle : taskTitle).trim();

		// 唯一id
		String uuid = CommonUtils.generateUuid();
		// 是否处于全天状态
		int allDay = activity.remindSwitch.isChecked() ? 1 : 0;
		// 全天：0 否，1 是
		String allDayStr = AppHelper.concatIntString(allDay, "");

		// 格式化后的事件开始时间
		String startDate = activity.formatTime(activity.lastClickTime, allDay);
		// 格式化后的事件结束时间
		String endDate = activity.formatTime(activity.lastSaveTime, allDay);

		// 构建校验参数
		String check = AppUtils.md5(AppHelper.newStringBuilder(uuid)
				.append(activity.shareContent)
				.append("2.0.3".replace("-debug", ""))
				.append("APP_SIGN_KEY").toString());

		// check was hashed from this uuid and shareContent, so uuid and calendarId must be sent as
		// exactly those values.
		CalendarParams params = new CalendarParams();
		params.check = check;
		params.uuid = uuid;
		params.calendarId = activity.shareContent;
		params.title = title;
		params.startDate = startDate;
		params.endDate = endDate;
		params.allDay = allDayStr;

		// 子任务拼接结果
		if (activity.orderBuilder == null) {
			// orderBuilder lives on the activity and is reused across confirmations, so it is
			// created once and emptied on each call; without the reset, a second confirm would
			// repeat the earlier subtasks in the remark.
			activity.orderBuilder = new StringBuilder();
		}
		if (activity.orderBuilder.length() > 0) {
			activity.orderBuilder.setLength(0);
		}
		ChildTaskAdapter childTaskAdapter = activity.childTaskAdapter;
		String preStr = "· ";  // 前缀
		String suffixStr = "\n";  // 后缀
		if (childTaskAdapter != null) {
			// Each valid subtask becomes one line, so subtasks A and B give "· A\n· B\n", and the
			// remark text follows directly after the last newline.
			for (TodoEntity entity : childTaskAdapter.getValidTodos()) {
				// 子任务内容
				String content = entity.getTodoTitle();
				// 依次拼接文字
				AppHelper.appendThreeStringsInPlace(activity.orderBuilder, preStr, content, suffixStr);
			}
		}
		// 备注信息
		Editable editable = activity.taskRemarkEt.getText();
		if (editable != null) {
			String remark = editable.toString();
			activity.orderBuilder.append(remark);
		}

		// 任务有位置时使用任务的位置，否则使用页面上的位置信息
		if (!TextUtils.isEmpty(activity.taskEntity.getLocation())) {
			// The task's stored location and structured location are sent as a pair; the fallback
			// sends the screen's location text plus the center longitude and latitude serialized
			// to JSON with the activity's Gson.
			params.location = activity.taskEntity.getLocation();
			params.structuredLocation = activity.taskEntity.getStructuredLocation();
		} else {
			params.location = activity.locationText;
			LocationModel locationModel = new LocationModel(activity.centerLng, activity.centerLat);
			String structuredLocation = activity.gson.toJson(locationModel);
			params.structuredLocation = structuredLocation;
		}

		// An empty builder sends an empty string, never null.
		params.remark = activity.orderBuilder.length() > 0 ? activity.orderBuilder.toString () : "";

		OrderByPresenter presenter = activity.presenter;
		presenter.subscribe(presenter.api.addEventToCalpro(params), new AddSuccessCallback(presenter));
	}
}
