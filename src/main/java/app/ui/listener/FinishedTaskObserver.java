/*
 * Handles one emission of a recurring task's child entities when that task is completed. It
 * computes the next occurrence from baseTime with RecurrenceHelper, moving Ebbinghaus steps
 * forward past today. Then it either marks the task finished, or splits it in two. One part is a
 * finished, non-recurring copy with a fresh id and cloned children and labels. The other is the
 * original task, moved to the next occurrence, reset to unfinished and given its new step. Both
 * are saved in one activity.dbUpdateTool.updateTask call. activity.childTasks is shared state: the
 * observer acts only while it is non-null, and afterward it detaches and nulls it.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.AppHelper;

public class FinishedTaskObserver implements Observer {
    public final FinishedActivity activity;
    /**
     * Epoch millis of the occurrence being completed; the next occurrence is computed from it, and
     * the notice time is shifted relative to it.
     */
    public final long baseTime;
    /**
     * Rule passed to RecurrenceHelper; the STEP rewrite near the end is built from this string,
     * not from taskModel's rule.
     */
    public final String recurrenceRule;
    public final FinishedModel taskModel;
    /**
     * Passed to RecurrenceHelper; when it equals 1 the task is not closed just because the next
     * occurrence is not after baseTime.
     */
    public final int mode;
    public final String extra;
    public final int position;
    /**
     * Caller-owned list that receives the original child entities after they are reset to
     * unfinished; it goes to updateTask as the current task's children.
     */
    public final ArrayList originalEntities;

    public FinishedTaskObserver(FinishedActivity activity, long baseTime, String recurrenceRule, FinishedModel taskModel, int mode, String extra, int position, ArrayList originalEntities) {
        this.activity = activity;
        this.baseTime = baseTime;
        this.recurrenceRule = recurrenceRule;
        this.taskModel = taskModel;
        this.mode = mode;
        this.extra = extra;
        this.position = position;
        this.originalEntities = originalEntities;
    }

    @Override
    public void onChanged(Object o) {
        // The emission is the task's child entities; each is cloned under the finished copy, and
        // the original is reset for the next occurrence.
        List<TodoEntity> list = (List<TodoEntity>) o;
        // After the first handling childTasks is set to null, so any later emission reaching this
        // observer does nothing.
        if (activity.childTasks != null) {
            //计算下次出现日期
            String nextOccurrenceDate = RecurrenceHelper.getInstance().nextOccurrenceFrom(baseTime, recurrenceRule, taskModel.getIsSkipWeekend(), taskModel.getIsSkipHoliday(), mode, extra);
            long nextOccurrenceTime;
            int step = -1;
            // The helper returns either plain epoch millis or "millis,step", e.g.
            // "1700000000000,3" gives step 3; step stays -1 with no comma, which later skips the
            // rule rewrite.
            if (nextOccurrenceDate.contains(",")) {
                String[] occurrenceDateArray = nextOccurrenceDate.split(",");
                nextOccurrenceDate = occurrenceDateArray[0];
                step = Integer.parseInt(occurrenceDateArray[1]);
                nextOccurrenceTime = Long.parseLong(nextOccurrenceDate);
            } else {
                nextOccurrenceTime = Long.parseLong(nextOccurrenceDate);
            }
            // Ebbinghaus rules carry a STEP: the rule is rebuilt with the step just returned, then
            // occurrences are stepped forward until one falls on or after today's start, so a late
            // completion does not schedule a past date.
            if (taskModel.getRecurrenceRule().contains("EBBINGHAUS")) {
                //计算大于今天且大于当时时间
                String currentRRule = AppHelper.appendStringsAndInt(new StringBuilder(), taskModel.getRecurrenceRule().split(";STEP=")[0], ";STEP=", step);
                nextOccurrenceDate = DateUtils.getInstance().formatMillis(nextOccurrenceTime, "yyyy-MM-dd");
                while (nextOccurrenceTime < DateUtils.getInstance().getTodayStartMillis()) {
                    String[] nextOccurrenceDateArray = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextOccurrenceTime, currentRRule, taskModel.getIsSkipWeekend(), taskModel.getIsSkipHoliday(), mode, extra).split(",");
                    nextOccurrenceDate = nextOccurrenceDateArray[0];
                    step = Integer.parseInt(nextOccurrenceDateArray[1]);
                    String[] stepArray = currentRRule.split(";STEP=");
                    currentRRule = AppHelper.appendStringsAndInt(new StringBuilder(), stepArray[0], ";STEP=", step);
                    nextOccurrenceTime = Long.parseLong(nextOccurrenceDate);
                    // Step 9 ends the advance even if the date is still before today.
                    if (step == 9) {
                        break;
                    }
                }
                nextOccurrenceDate = DateUtils.getInstance().formatMillis(nextOccurrenceTime, "yyyy-MM-dd");
            }
            // A next occurrence not after baseTime means the rule gives no later date; unless mode
            // is 1, the task is just marked finished and the observer detaches.
            if (nextOccurrenceTime <= baseTime && mode != 1) {
                FinishedActivity.markFinished(activity, taskModel, position);
                activity.childTasks.removeObserver(this);
                activity.childTasks = null;
                return;
            }

            String recurrenceEndDate = taskModel.getRecurrenceEndDate();
            // Stays 0 with no end date; the emptiness test below runs first, so 0 is never
            // compared.
            long recurrenceEndTime = 0;
            if (!TextUtils.isEmpty(recurrenceEndDate)) {
                recurrenceEndTime = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            }
            // The recurrence continues only with no end date, or with an end date at or after
            // today's start and the next occurrence. Otherwise the task is simply completed.
            if (TextUtils.isEmpty(recurrenceEndDate) || (recurrenceEndTime >= DateUtils.getInstance().getTodayStartMillis() && recurrenceEndTime >= nextOccurrenceTime)) {

                //复制为已完成的任务
                FinishedModel newRecurrence = taskModel.clone();
                // The copy gets a new UUID and task type 1, and the clone plus the list model and
                // entity it returns are marked finished, with skip flags and recurrence fields
                // cleared, so the copy carries no recurrence.
                newRecurrence.setTaskId(CommonUtils.generateUuid());
                TaskListModel newListModel = newRecurrence.getModel();
                newRecurrence.setTaskType(1);
                if (newListModel != null) {
                    newListModel.setTodoId(newRecurrence.getTaskId());
                    newListModel.setIsFinish(1);
                    newListModel.setIsSkipHoliday(0);
                    newListModel.setIsSkipWeekend(0);
                    newListModel.setRecurrenceRule("");
                    newListModel.setRecurrenceEndDate("");
                }
                TodoEntity newEntity = newRecurrence.getEntity();
                if (newEntity != null) {
                    newEntity.setTodoId(newRecurrence.getTaskId());
                    newEntity.setIsFinish(1);
                    newEntity.setIsSkipHoliday(0);
                    newEntity.setIsSkipWeekend(0);
                    newEntity.setRecurrenceRule("");
                    newEntity.setRecurrenceEndDate("");
                }
                newRecurrence.setIsSkipHoliday(0);
                newRecurrence.setIsSkipWeekend(0);
                newRecurrence.setRecurrenceRule("");
                newRecurrence.setRecurrenceEndDate("");

                //设置子任务
                ArrayList<TodoEntity> newChildList = new ArrayList<>();
                // Each child is cloned with a new id under the copy; the original child is set
                // unfinished and collected so it starts over with the next occurrence.
                for (TodoEntity todoEntity : list) {
                    TodoEntity newTodo = todoEntity.clone();
                    newTodo.setTodoId(CommonUtils.generateUuid());
                    newTodo.setParentId(newRecurrence.getTaskId());
                    newChildList.add(newTodo);
                    todoEntity.setIsFinish(0);
                    originalEntities.add(todoEntity);
                }
                //设置标签
                List<TodoLabelEntity> labels = taskModel.getLabels();
                // When getLabels is null, labels are built from getLabelList; an empty list gives
                // no labels.
                if (labels == null) {
                    labels = new ArrayList<>();
                    for (LabelData labelData : taskModel.getLabelList()) {
                        TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                        todoLabelEntity.setTodoId(labelData.getTodoId());
                        todoLabelEntity.setLabelId(labelData.getLabelId());
                        labels.add(todoLabelEntity);
                    }
                }
                ArrayList<TodoLabelEntity> newLabels = new ArrayList<>();
                // Cloned labels are re-pointed at the copy's id so both tasks keep the same
                // labels.
                for (TodoLabelEntity todoLabelEntity : labels) {
                    TodoLabelEntity newTodoLabelEntity = todoLabelEntity.clone();
                    newTodoLabelEntity.setTodoId(newRecurrence.getTaskId());
                    newLabels.add(newTodoLabelEntity);
                }

                //更新当前任务
                TodoEntity todoEntity = taskModel.getEntity();
                TodoEntity newRecurrenceEntity = newRecurrence.getEntity();
                // The current task moves to the next occurrence; belongDate is written to the
                // model, its list model and its entity.
                String belongDate = DateUtils.getInstance().formatMillis(nextOccurrenceTime, "yyyy-MM-dd HH:mm");
                taskModel.setBelongDate(belongDate);
                TaskListModel currentListModel = taskModel.getModel();
                if (currentListModel != null) {
                    currentListModel.setBelongDate(belongDate);
                }
                if (todoEntity != null) {
                    todoEntity.setBelongDate(belongDate);
                }
                // Notice time is read from the current entity, then from the copy's list model. It
                // keeps its offset from baseTime: base 09:00 and notice 08:30 give -30 min, so a
                // next occurrence at 09:00 the next day gets notice 08:30 that day.
                String noticeTime = "";
                if (todoEntity != null) {
                    noticeTime = todoEntity.getNoticeTime();
                }
                if (TextUtils.isEmpty(noticeTime) && newListModel != null) {
                    noticeTime = newListModel.getNoticeTime();
                }
                if (!TextUtils.isEmpty(noticeTime)) {
                    long dateOffset = DateUtils.getInstance().parseDateTimeValue(noticeTime) - baseTime;
                    long newNoticeMillis = nextOccurrenceTime + dateOffset;
                    String newNoticeTime = DateUtils.getInstance().formatDateTime(newNoticeMillis);
                    taskModel.setNotice_time(newNoticeTime);
                    if (currentListModel != null) {
                        currentListModel.setNoticeTime(newNoticeTime);
                    }
                    if (todoEntity != null) {
                        todoEntity.setNoticeTime(newNoticeTime);
                    }
                }
                // The current task goes back to unfinished with no finished tomato count, while
                // the copy stays finished; one timestamp serves as the copy's create and update
                // time and the current entity's update time.
                taskModel.setTaskType(0);
                taskModel.getEntity().setIsFinish(0);
                taskModel.getEntity().setFinish_tomato(0);
                taskModel.getModel().setIsFinish(0);
                taskModel.getModel().setFinish_tomato(0);
                String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (todoEntity != null) {
                    todoEntity.setUpdateTime(updateTime);
                }
                newRecurrenceEntity.setCreateTime(updateTime);
                newRecurrenceEntity.setUpdateTime(updateTime);

                //更新Step
                if (step != -1) {
                    String newRRule;
                    if (recurrenceRule.contains("UNTIL=")) {
                        String[] oldRRuleArray = recurrenceRule.split(";");
                        String newString = AppHelper.newStringBuilder(";").append(oldRRuleArray[2]).toString();
                        String oldString = oldRRuleArray[1];
                        String oldV = oldString.substring(0, oldString.indexOf("="));
                        StringBuilder builder = new StringBuilder();
                        AppHelper.appendFourStringsInPlace(builder, oldRRuleArray[0], ";", oldV, "=");
                        newRRule = AppHelper.appendStringWithInt(builder, step, newString);
                    } else {
                        // Without UNTIL, AppHelper.substringFromEnd cuts the rule's end and the
                        // new step is appended to what remains.
                        newRRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), step);
                    }
                    taskModel.setRecurrenceRule(newRRule);
                    if (currentListModel != null) {
                        currentListModel.setRecurrenceRule(newRRule);
                    }
                    if (todoEntity != null) {
                        todoEntity.setRecurrenceRule(newRRule);
                    }
                }
                // One call saves the updated current task with its reset children and labels, and
                // passes the finished copy with its cloned children and labels.
                activity.dbUpdateTool.updateTask(taskModel.getEntity(), originalEntities, labels, true, newRecurrence.getEntity(), newChildList, newLabels, "");

                //更新Adapter
                RecyclerView.Adapter adapter = activity.finishedAdapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            } else {
                // An end date before today or before the next occurrence ends the series, so the
                // task is only marked finished.
                FinishedActivity.markFinished(activity, taskModel, position);
            }
            // Detaching here makes this observer handle a single emission.
            activity.childTasks.removeObserver(this);
            activity.childTasks = null;
        }
    }
}
