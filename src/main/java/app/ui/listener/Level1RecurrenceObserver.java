package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.List;

public class Level1RecurrenceObserver implements Observer {
    /**
     * Time the next occurrence is computed from; it is also used for the finish check and the
     * notice-time shift.
     */
    public final long baseTime;
    public final Level1TaskAllActivity activity;
    public final String rule;
    public final FinishedModel model;
    /**
     * Passed to nextOccurrenceFrom; a value of 1 also bypasses the finish-when-no-later-occurrence
     * check.
     */
    public final int mode;
    public final String extra;
    public final int position;
    /**
     * Caller-supplied list that receives the original child entities, reset to unfinished, for
     * updateTask.
     */
    public final ArrayList entities;

    public Level1RecurrenceObserver(Level1TaskAllActivity activity, long baseTime, String rule,
                                    FinishedModel model, int mode, String extra, int position, ArrayList entities) {
        this.activity = activity;
        this.baseTime = baseTime;
        this.rule = rule;
        this.model = model;
        this.mode = mode;
        this.extra = extra;
        this.position = position;
        this.entities = entities;
    }

    @Override
    public void onChanged(Object o) {
        List<TodoEntity> children = (List<TodoEntity>) o;
        if (activity.todoLiveData != null) {
            String nextTime = RecurrenceHelper.getInstance().nextOccurrenceFrom(baseTime, rule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, extra);
            long time;
            int step = -1;
            // The helper returns plain epoch millis or "millis,step"; step stays -1 for the plain
            // form. E.g. "5000,3" gives time 5000 and step 3.
            if (nextTime.contains(",")) {
                String[] split = nextTime.split(",");
                nextTime = split[0];
                step = Integer.parseInt(split[1]);
                time = Long.parseLong(nextTime);
            } else {
                time = Long.parseLong(nextTime);
            }
            // For EBBINGHAUS rules the step is written back into the rule, and the occurrence is
            // advanced until it reaches today's start or the step hits 9. Each pass requires the
            // "millis,step" form.
            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                String oldStringFormat = "";
                nextTime = model.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + step;
                oldStringFormat = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
                while (time < DateUtils.getInstance().getTodayStartMillis()) {
                    String occurrence = RecurrenceHelper.getInstance().nextOccurrenceFrom(time, nextTime, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, extra);
                    String[] split = occurrence.split(",");
                    occurrence = split[0];
                    step = Integer.parseInt(split[1]);
                    // 确定轮数
                    String[] ruleParts = nextTime.split(";STEP=");
                    nextTime = AppHelper.appendStringsAndInt(new StringBuilder(), ruleParts[0], ";STEP=", step);
                    time = Long.parseLong(occurrence);
                    if (step == 9) break;
                }
                String newStringFormat = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
            }

            // 判断时间是否是当天或之前 直接清空接收者
            if (time <= baseTime && mode != 1) {
                // Here the observer is detached before the row is marked finished. The end-date
                // branch marks first and detaches at the shared exit.
                activity.todoLiveData.removeObserver(this);
                activity.todoLiveData = null;
                Level1TaskAllActivity.markItemFinished(activity, model, position);
            } else {
                // 处理结束日期问题
                String recurrenceEndDate = model.getRecurrenceEndDate();
                // 0 is only a placeholder; it is read only when recurrenceEndDate is non-empty.
                long endTimestamp = 0;
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    endTimestamp = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
                }
                // The end date is compared with today's start and with the next occurrence. A
                // series that ended before today or before its next occurrence is finished without a copy.
                if (!TextUtils.isEmpty(recurrenceEndDate) && (endTimestamp < DateUtils.getInstance().getTodayStartMillis() || endTimestamp < time)) {
                    Level1TaskAllActivity.markItemFinished(activity, model, position);
                } else {
                    FinishedModel clone = model.clone();
                    clone.setTaskId(CommonUtils.generateUuid());
                    TaskListModel cloneModel = clone.getModel();
                    // The copy takes task type 1, and the original is set to 0 further down.
                    clone.setTaskType(1);
                    if (cloneModel != null) {
                        cloneModel.setTodoId(clone.getTaskId());
                        cloneModel.setIsFinish(1);
                        cloneModel.setIsSkipHoliday(0);
                        cloneModel.setIsSkipWeekend(0);
                        cloneModel.setRecurrenceRule("");
                        cloneModel.setRecurrenceEndDate("");
                    }
                    TodoEntity cloneEntity = clone.getEntity();
                    if (cloneEntity != null) {
                        cloneEntity.setTodoId(clone.getTaskId());
                        cloneEntity.setIsFinish(1);
                        cloneEntity.setIsSkipHoliday(0);
                        cloneEntity.setIsSkipWeekend(0);
                        cloneEntity.setRecurrenceRule("");
                        cloneEntity.setRecurrenceEndDate("");
                    }
                    clone.setIsSkipHoliday(0);
                    clone.setIsSkipWeekend(0);
                    clone.setRecurrenceRule("");
                    clone.setRecurrenceEndDate("");

                    Level1TaskAllAdapter finishedAdapter = activity.adapter;
                    ArrayList<TodoEntity> newChildList = new ArrayList<>();

                    // Each child is cloned under the copy's id, while the original child is reset
                    // to unfinished and kept in entities for the next occurrence.
                    for (TodoEntity item : children) {
                        TodoEntity newChild = item.clone();
                        newChild.setTodoId(CommonUtils.generateUuid());
                        newChild.setParentId(clone.getTaskId());
                        newChildList.add(newChild);
                        item.setIsFinish(0);
                        entities.add(item);
                    }

                    List<TodoLabelEntity> labels = model.getLabels();
                    if (labels == null) {
                        labels = new ArrayList<>();
                        for (LabelData ldItem : model.getLabelList()) {
                            TodoLabelEntity newItem = new TodoLabelEntity();
                            newItem.setTodoId(ldItem.getTodoId());
                            newItem.setLabelId(ldItem.getLabelId());
                            labels.add(newItem);
                        }
                    }

                    // Each label row is cloned and repointed at the copy's id, so the copy gets
                    // the same labels. The original rows go to updateTask unchanged.
                    List<TodoLabelEntity> labelsDeepClone = new ArrayList<>();
                    for (TodoLabelEntity labelItem : labels) {
                        TodoLabelEntity labelItemDeepClone = labelItem.clone();
                        labelItemDeepClone.setTodoId(clone.getTaskId());
                        labelsDeepClone.add(labelItemDeepClone);
                    }

                    String timeStrNow;
                    TodoEntity oldEntity = model.getEntity();
                    TodoEntity entity = clone.getEntity();
                    // One timestamp is shared, so the original's update time matches the copy's
                    // create and update times.
                    timeStrNow = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    oldEntity.setUpdateTime(timeStrNow);
                    oldEntity.setFinish_tomato(0);
                    entity.setCreateTime(timeStrNow);
                    entity.setUpdateTime(timeStrNow);

                    // The original is reopened for its next occurrence: unfinished, with type 0
                    // and a tomato count of 0 in both its entity and its model.
                    model.setTaskType(0);
                    model.getEntity().setIsFinish(0);
                    model.getModel().setIsFinish(0);
                    model.getEntity().setFinish_tomato(0);
                    model.getModel().setFinish_tomato(0);
                    String belongDate = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm");
                    model.setBelongDate(belongDate);
                    TaskListModel listModel = model.getModel();
                    if (listModel != null) {
                        listModel.setBelongDate(belongDate);
                    }
                    TodoEntity todoEntity = model.getEntity();
                    if (todoEntity != null) {
                        todoEntity.setBelongDate(belongDate);
                    }

                    String notice_time = model.getNotice_time();
                    long timeInMillis, newTimeInMillis;
                    if (!TextUtils.isEmpty(notice_time)) {
                        timeInMillis = DateUtils.getInstance().parseDateTimeValue(notice_time);
                        // The reminder keeps its offset from the occurrence. For example, notice
                        // 09:30 with baseTime 10:00 on day 1 and a next time of 10:00 on day 3
                        // gives 09:30 on day 3.
                        newTimeInMillis = timeInMillis - baseTime + time;
                        String timeStr = DateUtils.getInstance().formatDateTime(newTimeInMillis);
                        model.setNotice_time(timeStr);
                        if (listModel != null) {
                            listModel.setNoticeTime(timeStr);
                        }
                        if (todoEntity != null) {
                            todoEntity.setNoticeTime(timeStr);
                        }
                    }

                    // 用新的轮数更新重复规则
                    if (step != -1) {
                        String newRule;
                        // With UNTIL the rule is split on ';' and needs at least three parts. It
                        // is rebuilt from parts[0], the key before '=' in parts[1], the new step,
                        // and ';' plus parts[2]. For "FREQ=EBBINGHAUS;STEP=2;UNTIL=X" and step 3,
                        // the pieces are "FREQ=EBBINGHAUS", "STEP", 3 and ";UNTIL=X".
                        if (rule.contains("UNTIL=")) {
                            String[] parts = rule.split(";");
                            String untilPart = AppHelper.newStringBuilder(";").append(parts[2]).toString();
                            String stepPart = parts[1];
                            String stepKey = stepPart.substring(0, stepPart.indexOf("="));
                            StringBuilder builder = new StringBuilder();
                            AppHelper.appendFourStringsInPlace(builder, parts[0], ";", stepKey, "=");
                            newRule = AppHelper.appendStringWithInt(builder, step, untilPart);
                        } else {
                            // Without UNTIL, the new step is appended to the rule as trimmed by
                            // AppHelper.substringFromEnd(rule, 1, 0).
                            newRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(rule, 1, 0), step);
                        }
                        model.setRecurrenceRule(newRule);
                        if (listModel != null) {
                            listModel.setRecurrenceRule(newRule);
                        }
                        if (todoEntity != null) {
                            todoEntity.setRecurrenceRule(newRule);
                        }
                    }
                    // The copy is persisted here but is not added to the adapter list in this
                    // method; only the original row is redrawn.
                    activity.dbUpdateTool.updateTask(model.getEntity(), entities, labels, true, clone.getEntity(), newChildList, labelsDeepClone, "");
                    if (activity.adapter != null) {
                        // The finished-child count restarts for the new occurrence before the row
                        // is redrawn.
                        model.getModel().setFinishChildNum(0);
                        activity.adapter.notifyItemChanged(position);
                    }
                }
                activity.todoLiveData.removeObserver(this);
                activity.todoLiveData = null;
            }
        }
        activity.updateEmptyView((ArrayList) activity.adapter.items);
    }

}
