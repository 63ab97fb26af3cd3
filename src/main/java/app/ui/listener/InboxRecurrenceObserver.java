/*
 * Reacts to the child-task list of a recurring inbox task by moving the task to its next
 * occurrence and leaving a finished copy behind. onChanged asks RecurrenceHelper for the next
 * time. If no later occurrence is allowed, or the end date rules one out, it marks the row
 * finished. Otherwise it clones the task with new ids and no recurrence, clones the children under
 * the copy, and moves the original's date, notice time and step forward. Both are then passed to
 * activity.updateTool.updateTask. It acts only while activity.childTaskLiveData is non-null, and
 * each handled path removes the observer and clears that field.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.adapter.BaseAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.List;

public class InboxRecurrenceObserver implements Observer {
    /**
     * Time the next occurrence is computed from; it is also the reference for the finish check and
     * for shifting the notice time.
     */
    public final long baseTime;
    public final SameBaseActivity activity;
    public final String rule;
    public final InboxItemModel model;
    /**
     * Passed to nextOccurrenceFrom; a value of 1 also bypasses the finish-when-no-later-occurrence
     * check.
     */
    public final int mode;
    public final String extra;
    /**
     * Adapter index of the original row; the finished copy is inserted at position + 1.
     */
    public final int position;
    /**
     * Caller-supplied list that receives the original child entities, reset to unfinished, before
     * it is handed to updateTask.
     */
    public final ArrayList entities;
    public final String tag;

    public InboxRecurrenceObserver(SameBaseActivity activity, long baseTime, String rule,
                                     InboxItemModel model, int mode, String extra, int position, ArrayList entities,
                                     String tag) {
        this.activity = activity;
        this.baseTime = baseTime;
        this.rule = rule;
        this.model = model;
        this.mode = mode;
        this.extra = extra;
        this.position = position;
        this.entities = entities;
        this.tag = tag;
    }

    @Override
    public void onChanged(Object childTasks) {
        List<TodoEntity> children = (List<TodoEntity>) childTasks;
        // Once this field is null, as every handled path below leaves it, further deliveries do
        // nothing.
        if (activity.childTaskLiveData != null) {
            String nextTime = RecurrenceHelper.getInstance().nextOccurrenceFrom(baseTime, rule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, extra);
            long time;
            int step = -1;
            // The helper returns either plain epoch millis or "millis,step"; step stays -1 for the
            // plain form. E.g. "5000,3" gives time 5000 and step 3.
            if (nextTime.contains(",")) {
                String[] split = nextTime.split(",");
                nextTime = split[0];
                step = Integer.parseInt(split[1]);
                time = Long.parseLong(nextTime);
            } else {
                time = Long.parseLong(nextTime);
            }
            // For EBBINGHAUS rules the rule is rebuilt with the returned step, and the occurrence
            // is advanced until it is no earlier than today's start or the step reaches 9. Each
            // pass expects the "millis,step" form.
            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                String oldStringFormat;
                nextTime = AppHelper.appendStringsAndInt(new StringBuilder(), model.getRecurrenceRule().split(";STEP=")[0], ";STEP=", step);
                oldStringFormat = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
                while (time < DateUtils.getInstance().getTodayStartMillis()) {
                    String nextResult = RecurrenceHelper.getInstance().nextOccurrenceFrom(time, nextTime, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, extra);
                    String[] split = nextResult.split(",");
                    nextResult = split[0];
                    step = Integer.parseInt(split[1]);
                    // 确定轮数
                    String[] ruleParts = nextTime.split(";STEP=");
                    nextTime = AppHelper.appendStringsAndInt(new StringBuilder(), ruleParts[0], ";STEP=", step);
                    time = Long.parseLong(nextResult);
                    if (step == 9) break;
                }
                String newStringFormat = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd");
            }

            // 判断时间是否是当天或之前 直接清空接收者
            if (time <= baseTime && mode != 1) {
                // No later occurrence exists, so the row is only toggled to finished and no copy
                // is made.
                if (activity.adapter != null) {
                    InboxItemModel inboxItemModel = activity.adapter.toggleFinish(position, activity.recyclerView);
                    activity.adapter.updateFinishState(inboxItemModel);
                }
                activity.childTaskLiveData.removeObserver(this);
                activity.childTaskLiveData = null;
                return;
            }

            // 处理结束日期问题
            String recurrenceEndDate = model.getRecurrenceEndDate();
            // 0 is only a placeholder; it is read only when recurrenceEndDate is non-empty.
            long endTimestamp = 0;
            if (!TextUtils.isEmpty(recurrenceEndDate)) {
                endTimestamp = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            }
            // An end date before today's start, or before the next occurrence, also ends the
            // series here.
            if (!TextUtils.isEmpty(recurrenceEndDate) && (endTimestamp < DateUtils.getInstance().getTodayStartMillis() || endTimestamp < time)) {
                if (activity.adapter != null) {
                    InboxItemModel inboxItemModel = activity.adapter.toggleFinish(position, activity.recyclerView);
                    activity.adapter.updateFinishState(inboxItemModel);
                }
                activity.childTaskLiveData.removeObserver(this);
                activity.childTaskLiveData = null;
                return;
            }

            InboxItemModel clone = model.clone();
            clone.setTodoId(CommonUtils.generateUuid());
            TaskListModel cloneModel = clone.getModel();
            if (cloneModel != null) {
                cloneModel.setTodoId(clone.getTodoId());
                cloneModel.setIsFinish(1);
                cloneModel.setIsSkipHoliday(0);
                cloneModel.setIsSkipWeekend(0);
                cloneModel.setRecurrenceRule("");
                cloneModel.setRecurrenceEndDate("");
            }
            TodoEntity cloneEntity = clone.getEntity();
            if (cloneEntity != null) {
                cloneEntity.setTodoId(clone.getTodoId());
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

            ArrayList<TodoEntity> newChildList = new ArrayList<>();
            // Each child is cloned under the copy's new id. The original child is reset to
            // unfinished and queued in entities so it stays with the next occurrence.
            for (TodoEntity item : children) {
                TodoEntity newChild = item.clone();
                newChild.setTodoId(CommonUtils.generateUuid());
                newChild.setParentId(clone.getTodoId());
                newChildList.add(newChild);
                item.setIsFinish(0);
                entities.add(item);
            }

            List<LabelData> labels = model.getLabelList();
            List<TodoLabelEntity> deleteLabels = new ArrayList<>();

            if (labels != null) {
                for (LabelData ldItem : labels) {
                    TodoLabelEntity newItem = new TodoLabelEntity();
                    newItem.setTodoId(model.getTodoId());
                    newItem.setLabelId(ldItem.getLabelId());
                    deleteLabels.add(newItem);
                }
            }

            List<TodoLabelEntity> insertLabels = new ArrayList<>();
            if (labels != null) {
                for (LabelData ldItem : labels) {
                    TodoLabelEntity newItem = new TodoLabelEntity();
                    newItem.setTodoId(clone.getTodoId());
                    newItem.setLabelId(ldItem.getLabelId());
                    insertLabels.add(newItem);
                }
            }

            {
                String deleteGson = new Gson().toJson(deleteLabels);
                String addGson = new Gson().toJson(insertLabels);
            }
            // 更新UI显示
            BaseAdapter baseAdapter = activity.adapter;
            if (baseAdapter != null) {
                // The copy is shown directly below the original and toggled to its finished look.
                baseAdapter.items.add(position + 1, clone);
                activity.adapter.notifyItemInserted(position + 1);
                InboxItemModel copyItem = activity.adapter.toggleFinish(position + 1, activity.recyclerView);
            }

            String timeStrNow;

            TodoEntity oldEntity = model.getEntity();
            TodoEntity copyEntity = clone.getEntity();
            // One timestamp is shared, so the original's update time matches the copy's create and
            // update times.
            timeStrNow = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            oldEntity.setUpdateTime(timeStrNow);
            oldEntity.setFinish_tomato(0);
            copyEntity.setCreateTime(timeStrNow);
            copyEntity.setUpdateTime(timeStrNow);

            // The original stays at position and is moved to the next occurrence; its tomato count
            // restarts at 0.
            String belongDate = DateUtils.getInstance().formatMillis(time, "yyyy-MM-dd HH:mm");
            model.setBelongDate(belongDate);
            TaskListModel listModel = model.getModel();
            if (listModel != null) {
                listModel.setBelongDate(belongDate);
                listModel.setFinish_tomato(0);
            }
            TodoEntity todoEntity = model.getEntity();
            if (todoEntity != null) {
                todoEntity.setBelongDate(belongDate);
                todoEntity.setFinish_tomato(0);
            }

            String notice_time = model.getNotice_time();
            long timeInMillis, newTimeInMillis;
            if (!TextUtils.isEmpty(notice_time)) {
                timeInMillis = DateUtils.getInstance().parseDateTimeValue(notice_time);
                // The reminder keeps its offset from the occurrence. For example, notice 09:30
                // with baseTime 10:00 on day 1 and a next time of 10:00 on day 3 gives 09:30 on
                // day 3.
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
                // With UNTIL the rule is split on ';' and needs at least three parts. It is
                // rebuilt from parts[0], the key before '=' in parts[1], the new step, and ';'
                // plus parts[2]. For "FREQ=EBBINGHAUS;STEP=2;UNTIL=X" and step 3, the pieces are
                // "FREQ=EBBINGHAUS", "STEP", 3 and ";UNTIL=X".
                if (rule.contains("UNTIL=")) {
                    String[] parts = rule.split(";");
                    String untilPart = AppHelper.newStringBuilder(";").append(parts[2]).toString();
                    String stepPart = parts[1];
                    String stepKey = stepPart.substring(0, stepPart.indexOf("="));
                    StringBuilder builder = new StringBuilder();
                    AppHelper.appendFourStringsInPlace(builder, parts[0], ";", stepKey, "=");
                    newRule = AppHelper.appendStringWithInt(builder, step, untilPart);
                } else {
                    // Without UNTIL, the rule is replaced by a fixed EBBINGHAUS rule that carries
                    // the new step.
                    newRule = AppHelper.concatStringInt("FREQ=EBBINGHAUS;STEP=", step);
                }
                model.setRecurrenceRule(newRule);
                if (listModel != null) {
                    listModel.setRecurrenceRule(newRule);
                }
                if (todoEntity != null) {
                    todoEntity.setRecurrenceRule(newRule);
                }
            }
            // A single call receives the original entity, the collected children and deleteLabels,
            // together with the copy, its cloned children and insertLabels.
            activity.updateTool.updateTask(oldEntity, entities, deleteLabels, true, copyEntity, newChildList, insertLabels, "");
            if (activity.adapter != null) {
                if (listModel != null) {
                    // The finished-child count restarts for the new occurrence before the original
                    // row is redrawn.
                    listModel.setFinishChildNum(0);
                }
                activity.adapter.notifyItemChanged(position);
            }
            // Detaching here keeps later emissions of the same LiveData from creating another
            // copy.
            activity.childTaskLiveData.removeObserver(this);
            activity.childTaskLiveData = null;
        }
    }

}
