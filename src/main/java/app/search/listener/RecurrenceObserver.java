/*
 * Completes a recurring task once the child-task query started by
 * TaskListAdapter.observeChildTasks delivers its list. It asks RecurrenceHelper for the next
 * occurrence. For Ebbinghaus rules it keeps stepping until the date reaches today. It then either
 * marks the task finished or does two things: it saves a finished one-off copy with cloned
 * subtasks and labels, and it moves the original task's date, reminder and rule forward. Its state
 * is the values captured by the adapter at click time plus the adapter's childTasks and dbUpdater.
 * It detaches itself and clears childTasks after the first handled emission, so one completion
 * runs per observation.
 */
package app.search.listener;

import app.media.recurrence.RecurrenceHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public class RecurrenceObserver implements Observer {
    public final TaskListAdapter adapter;
    /**
     * Start of the task's belong date in milliseconds, parsed by the adapter before the task
     * changes; it is the reference for the next-occurrence search and the reminder shift.
     */
    public final long baseTime;
    /**
     * Rule text captured at click time; the rewritten rule is built from this, not from the task's
     * current rule.
     */
    public final String originalRule;
    public final TaskListModel task;
    /**
     * Filled in onChanged with the original subtasks after they are reset to unfinished, then
     * handed to the database update together with the moved task.
     */
    public final ArrayList completedTasks;

    public RecurrenceObserver(TaskListAdapter adapter, long baseTime, String originalRule,
                             TaskListModel task, ArrayList completedTasks) {
        this.adapter = adapter;
        this.baseTime = baseTime;
        this.originalRule = originalRule;
        this.task = task;
        this.completedTasks = completedTasks;
    }

    // 完成循环任务：原任务顺延到下一次日期，并另存一条已完成的副本
    @Override
    public void onChanged(Object tasks) {
        RecurrenceObserver recurrenceObserver = this;
        List subTasks = (List) tasks;
        // A null childTasks means this observer already ran and cleared it, so later emissions are
        // ignored.
        if (recurrenceObserver.adapter.childTasks != null) {
            RecurrenceHelper helper = RecurrenceHelper.getInstance();
            // The helper answers either "millis" or "millis,step"; the part before the comma is
            // the next occurrence and the part after it is the new step.
            String nextOccurrenceFrom = helper.nextOccurrenceFrom(recurrenceObserver.baseTime,
                    recurrenceObserver.originalRule,
                    recurrenceObserver.task.getIsSkipWeekend(),
                    recurrenceObserver.task.getIsSkipHoliday(),
                    recurrenceObserver.task.getRecurrence_next_type(), "");
            // Stays -1 when the helper answers without a step, and the rule is then left as it is.
            int step = -1;
            long nextBelongTime;
            if (nextOccurrenceFrom.contains(",")) {
                String[] split = nextOccurrenceFrom.split(",");
                step = Integer.parseInt(split[1]);
                nextBelongTime = Long.parseLong(split[0]);
            } else {
                nextBelongTime = Long.parseLong(nextOccurrenceFrom);
            }

            // Label links for the original task, keyed by its existing id, are rebuilt so the
            // update can store them again alongside the moved task.
            List<LabelData> oldLabels = recurrenceObserver.task.getLabelList();
            ArrayList<TodoLabelEntity> taskLabels = new ArrayList<>();
            if (oldLabels != null) {
                for (LabelData label : oldLabels) {
                    TodoLabelEntity labelEntity = new TodoLabelEntity();
                    labelEntity.setTodoId(recurrenceObserver.task.getTodoId());
                    labelEntity.setLabelId(label.getLabelId());
                    taskLabels.add(labelEntity);
                }
            }

            if (recurrenceObserver.task.getRecurrenceRule().contains("EBBINGHAUS")) {
                // Keeps everything before ";STEP=" and appends the current step, so each later
                // call starts from the step just reached.
                String sRecuRule = recurrenceObserver.task.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + step;
                DateUtils.getInstance().formatMillis(nextBelongTime, "yyyy-MM-dd");

                // 将任务一直顺延到今天
                while (nextBelongTime < DateUtils.getInstance().getTodayStartMillis()) {
                    String[] datas = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextBelongTime, sRecuRule,
                            recurrenceObserver.task.getIsSkipWeekend(),
                            recurrenceObserver.task.getIsSkipHoliday(),
                            recurrenceObserver.task.getRecurrence_next_type(), "")
                            .split(",");
                    // Inside this loop the helper's answer is read as the "millis,step" form,
                    // taking index 1 as the step and index 0 as the time.
                    step = Integer.parseInt(datas[1]);
                    nextBelongTime = Long.parseLong(datas[0]);

                    sRecuRule = sRecuRule.split(";STEP=")[0] + ";STEP=" + step;
                    // Reaching step 9 ends the catch-up even if the date is still before today.
                    if (step == 9) break;
                }
                DateUtils.getInstance().formatMillis(nextBelongTime, "yyyy-MM-dd");
            }

            // Three outcomes. A next occurrence at or before baseTime means there is no later
            // date, so the task is just finished. An empty end date, or an end date on or after
            // both today's start and the next occurrence's day, splits the task. Any other end
            // date finishes the task.
            if (nextBelongTime <= recurrenceObserver.baseTime) {
                TaskListAdapter.markTaskFinished(adapter, task);
            } else if (TextUtils.isEmpty(recurrenceObserver.task.getRecurrenceEndDate()) || (DateUtils.getInstance().parseMillis(recurrenceObserver.task.getRecurrenceEndDate(), "yyyy-MM-dd HH:mm") >= DateUtils.getInstance().getTodayStartMillis()
                    && DateUtils.getInstance().parseMillis(recurrenceObserver.task.getRecurrenceEndDate(), "yyyy-MM-dd HH:mm") >= DateUtils.getInstance().parseMillis(DateUtils.getInstance().formatMillis(nextBelongTime, "yyyy-MM-dd"), "yyyy-MM-dd"))) {
                // The clone becomes a plain finished record: it gets a new id and is stripped of
                // the rule, the end date and the skip flags, so it never recurs.
                TaskListModel newTask = task.clone();
                newTask.setTodoId(CommonUtils.generateUuid());
                newTask.setIsFinish(1);
                newTask.setIsSkipHoliday(0);
                newTask.setIsSkipWeekend(0);
                newTask.setRecurrenceRule("");
                newTask.setRecurrenceEndDate("");
                ArrayList<TodoEntity> subTaskItemList = new ArrayList<>();
                // Each subtask is copied under the new finished record, and the original subtask
                // is reset to unfinished so that it starts over with the next occurrence.
                for (TodoEntity todoEntity : (List<TodoEntity>) subTasks) {
                    TodoEntity subTask = todoEntity.clone();
                    subTask.setTodoId(CommonUtils.generateUuid());
                    subTask.setParentId(newTask.getTodoId());
                    subTaskItemList.add(subTask);

                    todoEntity.setIsFinish(0);
                    completedTasks.add(todoEntity);
                }

                // The same label ids are linked a second time, now to the finished copy's new id.
                ArrayList<TodoLabelEntity> newTaskLabels = new ArrayList<>();
                if (oldLabels != null) {
                    for (LabelData label : oldLabels) {
                        TodoLabelEntity labelEntity = new TodoLabelEntity();
                        labelEntity.setTodoId(newTask.getTodoId());
                        labelEntity.setLabelId(label.getLabelId());

                        newTaskLabels.add(labelEntity);
                    }
                }

                // 根据新的任务model生成新的TodoEntity
                TodoEntity dbNewTask = CommonUtils.toTodoEntityFromTask(newTask);

                // One timestamp serves as the copy's create and update time and as the moved
                // task's update time.
                String nowDate = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

                dbNewTask.setCreateTime(nowDate);
                dbNewTask.setUpdateTime(nowDate);

                String xnewTaskStrTime = DateUtils.getInstance().formatMillis(nextBelongTime, "yyyy-MM-dd HH:mm");
                // The original task takes the next occurrence, in minute precision, as its new
                // date.
                task.setBelongDate(xnewTaskStrTime);

                // 提醒时间随日期一起顺延
                String notingTime = task.getNoticeTime();
                if (!TextUtils.isEmpty(notingTime)) {
                    // The reminder keeps its offset from the task date. For example, with baseTime
                    // 1000, a reminder at 800 and a next occurrence at 5000, the new reminder is
                    // 800 - 1000 + 5000 = 4800.
                    long newNoticeTime = DateUtils.getInstance().parseDateTimeValue(notingTime)
                            - baseTime + nextBelongTime;

                    String xnewTaskStrNoting = DateUtils.getInstance().formatDateTime(newNoticeTime);
                    task.setNoticeTime(xnewTaskStrNoting);
                }

                // The rule changes only when the helper reported a step.
                if (step != -1) {
                    String newRule;
                    // With UNTIL the rule is split on ';'. The value of the second part is
                    // replaced by the step and the third part is kept. For example,
                    // "A;B=2;UNTIL=C" with step 5 becomes "A;B=5;UNTIL=C", and any parts after the
                    // third are not carried over.
                    if (originalRule.contains("UNTIL=")) {
                        String[] split = originalRule.split(";");
                        String untilPart = ";" + split[2];
                        String countKey = split[1].substring(0, split[1].indexOf("="));
                        newRule = split[0] + ";" + countKey + "=" + step + untilPart;
                    } else {
                        // Without UNTIL only the rule's last character is replaced, so "X;STEP=2"
                        // with step 3 becomes "X;STEP=3".
                        newRule = originalRule.substring(0, originalRule.length() - 1) + step;
                    }

                    task.setRecurrenceRule(newRule);
                }
                // Built after the task moves on, so it carries the new date, reminder and rule.
                TodoEntity dbFinishTask = CommonUtils.toTodoEntityFromTask(task);
                dbFinishTask.setUpdateTime(nowDate);
                // The moved task starts its next occurrence with a finish-tomato count of zero.
                dbFinishTask.setFinish_tomato(0);
                dbFinishTask.setBelongDate(xnewTaskStrTime);
                // A single call writes the moved task with its reset subtasks and labels, and the
                // finished copy with its cloned subtasks and labels.
                adapter.dbUpdater.updateTask(dbFinishTask, completedTasks,
                        taskLabels, true,
                        dbNewTask, subTaskItemList,
                        newTaskLabels, "");
            } else {
                TaskListAdapter.markTaskFinished(adapter, task);
            }

            // 移除观察者
            adapter.childTasks.removeObserver(recurrenceObserver);
            // Clearing the field makes the guard at the top skip any further emission.
            adapter.childTasks = null;
        }
    }

}
