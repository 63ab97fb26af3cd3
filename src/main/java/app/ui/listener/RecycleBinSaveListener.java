/*
 * Handles a time picked on the recycle-bin task detail screen. When the mode switch is visible and
 * on, it first toggles the task's done mark. A recurring task being marked done gets a finished
 * copy, while the task itself rolls forward to its next occurrence. A non-recurring task gets a
 * finish-state or share update, which needs network access. In every case it then builds
 * CalendarParams from the screen's fields: title, start and end time, all-day flag, children,
 * remark and location. These are sent through the presenter's addEventToCalpro request, with an
 * MD5 check value. Several activity fields are read and written along the way, including
 * idBuilder, noticeDate, shareModel and originalIsFinished.
 */
package app.ui.listener;

import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.ui.home.model.LocationModel;

import app.presenter.TaskAddCallback;
import app.presenter.TaskDetailPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RecycleBinSaveListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final RecycleBinDetailTaskActivity activity;

    @Override
    public final void onTimeSelect(final Date date, final View view) {
        // A non-empty calendar title overrides the task title for the event. For example, a task
        // "Buy milk" with calendar title "Shop" sends "Shop".
        String title = this.activity.newTaskEt.getText().toString();
        final String calendarTitle = this.activity.spareEditText.getText().toString();
        if (!TextUtils.isEmpty(calendarTitle)) {
            title = calendarTitle;
        }
        // The whole toggle-and-finish branch is skipped unless the mode switch is both visible and
        // checked; the calendar event below is still sent either way.
        if (this.activity.modeSwitch.getVisibility() == View.VISIBLE && this.activity.modeSwitch.isChecked()) {
            this.activity.newTaskCheck.setSelected(this.activity.newTaskCheck.isSelected() ^ true);
            if (this.activity.newTaskCheck.isSelected()) {
                this.activity.newTaskEt.setTextColor(ContextCompat.getColor(this.activity, R.color.common_text_color_9B9B9B));
                // Bit 0x10 is set on the paint flags here. The else branch clears exactly that bit
                // with mask 0xFFFFFFEF, so toggling twice restores the original flags.
                this.activity.newTaskEt.setPaintFlags(this.activity.newTaskEt.getPaintFlags() | 0x10);
            }
            else {
                this.activity.newTaskEt.setTextColor(ContextCompat.getColor(this.activity, R.color.common_text_color_4A4A4A));
                this.activity.newTaskEt.setPaintFlags(this.activity.newTaskEt.getPaintFlags() & 0xFFFFFFEF);
            }
            // With a recurrence rule, only a change to done does anything; unchecking a recurring
            // task makes no update here.
            if (!TextUtils.isEmpty(this.activity.recurrenceRule)) {
                if (this.activity.newTaskCheck.isSelected()) {
                    final String dateText = this.activity.detailDateTv.getText().toString();
                    // The next occurrence is worked out from the date currently shown in the
                    // detail view, not from the picked time.
                    final long parseMillis = DateUtils.getInstance().parseMillis(dateText, "yyyy年MM月dd日 HH:mm");
                    // The result is either "millis" or "millis,step". step stays -1 when no step
                    // comes back.
                    final String nextOccurrence = RecurrenceHelper.getInstance().nextOccurrence(parseMillis, this.activity.recurrenceRule, this.activity.taskModel.getIs_skip_weekend(), this.activity.taskModel.getIs_skip_holiday(), 0);
                    int step = -1;
                    long nextMillis;
                    if (nextOccurrence.contains(",")) {
                        final String[] split = nextOccurrence.split(",");
                        final String millisText = split[0];
                        // Integer.parseInt throws NumberFormatException if the part after the
                        // comma is not a number.
                        step = Integer.parseInt(split[1]);
                        nextMillis = Long.parseLong(millisText);
                    }
                    else {
                        nextMillis = Long.parseLong(nextOccurrence);
                    }
                    final String recurrence_end_date = this.activity.taskModel.getRecurrence_end_date();
                    long endMillis = 0L;
                    if (!TextUtils.isEmpty(recurrence_end_date)) {
                        // With no end date, endMillis stays 0, but the empty string alone already
                        // skips the end check.
                        endMillis = DateUtils.getInstance().parseMillis(recurrence_end_date, "yyyy-MM-dd HH:mm");
                    }
                    // If the recurrence ended before the start of today, or before the next
                    // occurrence, the task is marked finished instead of rolled forward.
                    if (!TextUtils.isEmpty(recurrence_end_date) && (endMillis < DateUtils.getInstance().getTodayStartMillis() || endMillis < nextMillis)) {
                        this.activity.taskModel.setIs_finish(1);
                        // The finish state is sent as "1", together with the displayed date text.
                        this.activity.presenter.updateFinishState("1", this.activity.taskUuid, dateText, this.activity.isAtMine);
                    }
                    else {
                        if (this.activity.recurrenceRule.contains("EBBINGHAUS")) {
                            // Step the Ebbinghaus rule forward until the next date is no longer before today
                            String recurrenceRule = this.activity.recurrenceRule.split(";STEP=")[0] + ";STEP=" + step;
                            DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd");
                            while (nextMillis < DateUtils.getInstance().getTodayStartMillis()) {
                                // This split expects a step after the comma; a result without one
                                // makes occurrenceParts[1] throw ArrayIndexOutOfBoundsException.
                                final String[] occurrenceParts = RecurrenceHelper.getInstance().nextOccurrence(nextMillis, recurrenceRule, this.activity.taskModel.getIs_skip_weekend(), this.activity.taskModel.getIs_skip_holiday(), 0).split(",");
                                final String millisText = occurrenceParts[0];
                                step = Integer.parseInt(occurrenceParts[1]);
                                final String[] ruleParts = recurrenceRule.split(";STEP=");
                                final StringBuilder sb = new StringBuilder();
                                sb.append(ruleParts[0]);
                                sb.append(";STEP=");
                                sb.append(step);
                                recurrenceRule = sb.toString();
                                nextMillis = Long.parseLong(millisText);
                                // The loop stops once the step reaches 9, even if the date is
                                // still before today.
                                if (step == 9) {
                                    break;
                                }
                            }
                            DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd");
                        }
                        // Nothing is updated and no clear runnable is posted unless the next
                        // occurrence lies after the date currently shown.
                        if (nextMillis > parseMillis) {
                            final ShareTaskModel buildShareTaskModel = this.activity.buildShareTaskModel();
                            final String formatMillis = DateUtils.getInstance().formatMillis(nextMillis, "yyyy年MM月dd日 HH:mm");
                            if (buildShareTaskModel != null) {
                                // The task itself stays unfinished and moves to the next
                                // occurrence's date.
                                buildShareTaskModel.setIs_finish(0);
                                buildShareTaskModel.setBelong_date(DateUtils.getInstance().formatMillis(nextMillis, "yyyy-MM-dd HH:mm"));
                                // The clone records the occurrence just completed: it gets a new
                                // uuid, is finished, and has no recurrence rule, end date or skip
                                // flags.
                                final ShareTaskModel clone = buildShareTaskModel.clone();
                                clone.setUuid(CommonUtils.generateUuid());
                                clone.setIs_finish(1);
                                clone.setIs_skip_holiday(0);
                                clone.setIs_skip_weekend(0);
                                clone.setRecurrence_rule("");
                                clone.setRecurrence_end_date("");
                                final String child = buildShareTaskModel.getChild();
                                final List list = this.activity.gson.fromJson(child, new PullTaskTypeToken(this.activity).getType());
                                if (list != null && list.size() > 0) {
                                    final ArrayList<PullTaskModel> childCopies = new ArrayList<PullTaskModel>();
                                    for (final PullTaskModel pullTaskModel : (List<PullTaskModel>) list) {
                                        final PullTaskModel childCopy = pullTaskModel.clone();
                                        // Each child copy points to the clone through p_uuid and
                                        // gets its own uuid, so the clone keeps the children as
                                        // they were.
                                        childCopy.setP_uuid(clone.getUuid());
                                        childCopy.setUuid(CommonUtils.generateUuid());
                                        childCopies.add(childCopy);
                                        // The original children are reset to unfinished, and the
                                        // list is serialised back into the rolling task at the end
                                        // of this block.
                                        pullTaskModel.setIs_finish(0);
                                    }
                                    if (this.activity.childAdapter != null) {
                                        this.activity.childAdapter.resetFinished();
                                    }
                                    clone.setChild(this.activity.gson.toJson(childCopies));
                                    buildShareTaskModel.setChild(this.activity.gson.toJson(list));
                                }
                                final List<PullTaskLabelModel> labels = buildShareTaskModel.getLabels();
                                if (labels != null && labels.size() > 0) {
                                    final ArrayList<PullTaskLabelModel> labelCopies = new ArrayList<PullTaskLabelModel>();
                                    for (final PullTaskLabelModel pullTaskLabelModel : labels) {
                                        final PullTaskLabelModel labelCopy = pullTaskLabelModel.clone();
                                        // Label copies are linked to the clone's uuid; the rolling
                                        // task keeps its original labels.
                                        labelCopy.setTodo_uuid(clone.getUuid());
                                        labelCopies.add(labelCopy);
                                    }
                                    clone.setLabels(labelCopies);
                                }
                                final String nowText = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                                // The clone is stamped as created now. Both models share the same
                                // update time, and the two are synced together below.
                                clone.setCreate_time(nowText);
                                clone.setUpdate_time(nowText);
                                buildShareTaskModel.setUpdate_time(nowText);
                                if (step != -1) {
                                    RecurrenceHelper.getInstance().parseRule(this.activity.recurrenceRule);
                                    String newRule;
                                    // A rule that contains UNTIL= goes through the three-part
                                    // rebuild below, and any other rule has only its last
                                    // character replaced.
                                    if (this.activity.recurrenceRule.contains("UNTIL=")) {
                                        // This needs at least three ";" parts. Parts 0 and 2 are
                                        // kept, and part 1 keeps its key with the value replaced.
                                        // Example: "P0;K=2;P2" with step 3 gives "P0;K=3;P2". Any
                                        // part after index 2 is dropped.
                                        final String[] ruleFields = this.activity.recurrenceRule.split(";");
                                        final StringBuilder untilBuilder = new StringBuilder();
                                        untilBuilder.append(";");
                                        untilBuilder.append(ruleFields[2]);
                                        final String untilPart = untilBuilder.toString();
                                        final String substring = ruleFields[1].substring(0, ruleFields[1].indexOf("="));
                                        final StringBuilder ruleBuilder = new StringBuilder();
                                        ruleBuilder.append(ruleFields[0]);
                                        ruleBuilder.append(";");
                                        ruleBuilder.append(substring);
                                        ruleBuilder.append("=");
                                        ruleBuilder.append(step);
                                        ruleBuilder.append(untilPart);
                                        newRule = ruleBuilder.toString();
                                    }
                                    else {
                                        final StringBuilder ruleBuilder = new StringBuilder();
                                        // Only the last character is replaced, so the current
                                        // value must be one digit. Example: "…=2" with step 3
                                        // gives "…=3".
                                        ruleBuilder.append(this.activity.recurrenceRule.substring(0, this.activity.recurrenceRule.length() - 1));
                                        ruleBuilder.append(step);
                                        newRule = ruleBuilder.toString();
                                    }
                                    buildShareTaskModel.setRecurrence_rule(newRule);
                                }
                                if (this.activity.isAtMine) {
                                    // When isAtMine is set, the clone keeps the owner id of the
                                    // original task.
                                    clone.setU_id(this.activity.originalTask.getU_id());
                                }
                                // Both the rolling task and the finished clone are sent in one
                                // sync call.
                                this.activity.presenter.syncShareTasks(buildShareTaskModel, clone, this.activity.isAtMine);
                                this.activity.detailDateTv.setText(formatMillis);
                                final String notice_time = buildShareTaskModel.getNotice_time();
                                if (!TextUtils.isEmpty(notice_time)) {
                                    // The reminder keeps its distance from the due time. For
                                    // example, a 10:00 due time with a 9:30 reminder gives an
                                    // offset of -30 minutes, so the next occurrence at 10:00 the
                                    // following day gets a 9:30 reminder that day.
                                    final long noticeOffset = DateUtils.getInstance().parseDateTimeValue(notice_time) - parseMillis;
                                    DateUtils.getInstance().formatDateTime(noticeOffset + nextMillis);
                                    final String noticeText = DateUtils.getInstance().formatMillis(noticeOffset + nextMillis, "yyyy年MM月dd日 HH:mm");
                                    this.activity.detailAlarmTv.setText(this.activity.getString(R.string.task_detail_text_alarm, new Object[] { noticeText }));
                                    this.activity.noticeDate = new Date(noticeOffset + nextMillis);
                                }
                            }
                            // ClearNewTaskRunnable is posted on the check view 300 ms later,
                            // after the new date is shown.
                            this.activity.newTaskCheck.postDelayed(new ClearNewTaskRunnable(this.activity), 300L);
                        }
                    }
                }
            }
            else if (AppUtils.isNetworkAvailable(this.activity)) {
                // With permission 3, only the finish value is sent, and only when isFinishedParam
                // is set.
                if (this.activity.permission == 3) {
                    if (!TextUtils.isEmpty(this.activity.isFinishedParam)) {
                        // 3 minus the parameter swaps the two values: "1" becomes "2" and "2"
                        // becomes "1". Any other value gives a different number, and text that is
                        // not a number throws NumberFormatException.
                        this.activity.originalIsFinished = String.valueOf(3 - Integer.parseInt(this.activity.isFinishedParam));
                        if (this.activity.isAtMine) {
                            this.activity.presenter.updateTaskFinish(this.activity.taskUuid, this.activity.originalIsFinished);
                        }
                        else {
                            this.activity.presenter.updateTaskStatus(this.activity.taskUuid, this.activity.originalIsFinished);
                        }
                    }
                }
                else {
                    // For any other permission, the whole share model is synced with no clone. A
                    // null model skips the sync.
                    this.activity.shareModel = this.activity.buildShareTaskModel();
                    if (this.activity.shareModel != null) {
                        this.activity.presenter.syncShareTasks(this.activity.shareModel, null, this.activity.isAtMine);
                    }
                }
            }
            else {
                CommonUtils.showCenteredToast(this.activity.getString(R.string.toast_net_error));
            }
        }
        // Leading and trailing spaces are trimmed only from the title sent to the calendar.
        title = title.trim();
        final int checked = this.activity.spareSwitch.isChecked() ? 1 : 0;
        final String generateUuid = CommonUtils.generateUuid();
        final StringBuilder allDayBuilder = new StringBuilder();
        allDayBuilder.append(checked);
        allDayBuilder.append("");
        // The all-day flag is sent as the text "1" or "0".
        final String allDay = allDayBuilder.toString();
        // Start time comes from spareTimeB and end time from spareTimeA. Both are formatted
        // according to the all-day flag.
        final String startDate = this.activity.formatDateTime(this.activity.spareTimeB, checked);
        final String endDate = this.activity.formatDateTime(this.activity.spareTimeA, checked);
        String versionName = "";
        try {
            // If the package lookup fails, the version stays empty and the check value is still
            // computed.
            versionName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        final StringBuilder checkBuilder = new StringBuilder();
        checkBuilder.append(generateUuid);
        checkBuilder.append(this.activity.spareStringU);
        checkBuilder.append(versionName);
        checkBuilder.append("YOUR_CHECK_SALT");
        // The check value is the MD5 of the new uuid, the calendar id, the version name and a
        // fixed suffix, joined in that order.
        final String md5 = AppUtils.md5(checkBuilder.toString());
        final CalendarParams calendarParams = new CalendarParams();
        calendarParams.check = md5;
        calendarParams.uuid = generateUuid;
        calendarParams.calendarId = this.activity.spareStringU;
        calendarParams.title = title;
        calendarParams.startDate = startDate;
        calendarParams.endDate = endDate;
        calendarParams.allDay = allDay;
        // idBuilder is reused across calls and emptied first, so text from an earlier save does
        // not carry over.
        if (this.activity.idBuilder == null) {
            this.activity.idBuilder = new StringBuilder();
        }
        if (this.activity.idBuilder.length() > 0) {
            this.activity.idBuilder.setLength(0);
        }
        if (this.activity.childAdapter != null) {
            for (final TodoEntity todoEntity : this.activity.childAdapter.getValidTodos()) {
                final String childTitle = todoEntity.getTodoTitle();
                this.activity.idBuilder.append("·");
                this.activity.idBuilder.append(childTitle);
                // Each valid child becomes its own line. For example, children "A" and "B" with
                // remark "r" give "·A\n·B\nr".
                this.activity.idBuilder.append("\n");
            }
        }
        final Editable text = this.activity.taskRemarkEt.getText();
        if (text != null) {
            final String remarkText = text.toString();
            this.activity.idBuilder.append(remarkText);
        }
        String remark;
        if (this.activity.idBuilder.length() > 0) {
            remark = this.activity.idBuilder.toString();
        }
        else {
            remark = "";
        }
        calendarParams.remark = remark;
        // A location stored on the task wins. Otherwise the screen's location text is used, with
        // the longitude and latitude serialised as JSON.
        if (!TextUtils.isEmpty(this.activity.taskModel.getLocation())) {
            calendarParams.location = this.activity.taskModel.getLocation();
            calendarParams.structuredLocation = this.activity.taskModel.getStructured_location();
        }
        else {
            calendarParams.location = this.activity.locationText;
            final LocationModel locationModel = new LocationModel(this.activity.longitude, this.activity.latitude);
            calendarParams.structuredLocation = this.activity.gson.toJson(locationModel);
        }
        final TaskDetailPresenter presenter = this.activity.presenter;
        // The request is subscribed through the presenter, and TaskAddCallback handles the
        // response.
        presenter.subscribe(presenter.api.addEventToCalpro(calendarParams), new TaskAddCallback(presenter));
    }

    public RecycleBinSaveListener(final RecycleBinDetailTaskActivity activity) {
        this.activity = activity;
    }
}
