/*
 * Advances a recurring inbox task once its sub-task list arrives from the observed source on
 * QuickCleaningActivity1. onChanged asks RecurrenceHelper for the next occurrence, using the
 * item's belong date and recurrence rule. If there is no next occurrence, or the end date has
 * passed, the item is marked finished and toggled in the pager adapter. Otherwise a finished,
 * non-recurring copy is saved with cloned sub-tasks and labels, and the original is reopened at
 * the next time. Every path that does work removes the observer from activity.childTasks and
 * clears that field, so each instance acts once.
 */
package app.quick.listeners;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecurringTaskObserver implements Observer {
    public final QuickCleaningActivity1 activity;
    public final InboxItemModel inboxItem;
    /**
     * Passed to every nextOccurrenceFrom call; a value of 1 also keeps the item recurring when the
     * next time does not move past the belong time.
     */
    public final int repeatType;
    public final String completeTime;
    public final int position;
    /**
     * Receives the original sub-task entities, reset to unfinished, which go to
     * dbUpdateTool.updateTask together with the finished copy.
     */
    public final ArrayList finishedList;

    public RecurringTaskObserver(QuickCleaningActivity1 activity, InboxItemModel inboxItem, int repeatType, String completeTime, int position, ArrayList finishedList) {
        this.activity = activity;
        this.inboxItem = inboxItem;
        this.repeatType = repeatType;
        this.completeTime = completeTime;
        this.position = position;
        this.finishedList = finishedList;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object childTasks) {
        List list = (List) childTasks;
        // After this observer has run, activity.childTasks is null, so a late delivery does
        // nothing.
        if (this.activity.childTasks != null) {
            String belongDate = this.inboxItem.getBelongDate();
            String recurrenceRule = this.inboxItem.getRecurrenceRule();
            // belongTime is the base both for the next-occurrence search and for shifting the
            // notice time further down.
            long belongTime = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            String nextOccurrence = RecurrenceHelper.getInstance().nextOccurrenceFrom(belongTime, recurrenceRule, this.inboxItem.getIsSkipWeekend(), this.inboxItem.getIsSkipHoliday(), this.repeatType, this.completeTime);
            long nextTime;
            int step;
            // the result is either "time" or "time,step"
            if (nextOccurrence.contains(",")) {
                String[] parts = nextOccurrence.split(",");
                String timePart = parts[0];
                step = Integer.parseInt(parts[1]);
                nextTime = Long.parseLong(timePart);
            } else {
                nextTime = Long.parseLong(nextOccurrence);
                // A step of -1 marks a result without a step part; the recurrence rule is then
                // left unchanged further down.
                step = -1;
            }
            // For EBBINGHAUS rules the next time is advanced repeatedly until it is no longer in
            // the past, each round feeding the rule rewritten with the latest step back into
            // nextOccurrenceFrom. The loop stops early once step reaches 9. Each result here is
            // split on a comma and its second part is read, so the step part is expected to be
            // present.
            if (this.inboxItem.getRecurrenceRule().contains("EBBINGHAUS")) {
                String ebbinghausRule = this.inboxItem.getRecurrenceRule();
                DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
                while (nextTime < System.currentTimeMillis()) {
                    String[] parts = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextTime, ebbinghausRule, this.inboxItem.getIsSkipWeekend(), this.inboxItem.getIsSkipHoliday(), this.repeatType, this.completeTime).split(",");
                    String timePart = parts[0];
                    step = Integer.parseInt(parts[1]);
                    String[] ruleParts = ebbinghausRule.split(";STEP=");
                    // The rule is cut at ";STEP=" and rebuilt with the new step, e.g. "X;STEP=2"
                    // with step 3 becomes "X;STEP=3"; anything that followed the old step value is
                    // dropped.
                    ebbinghausRule = AppHelper.appendStringsAndInt(new StringBuilder(), ruleParts[0], ";STEP=", step);
                    nextTime = Long.parseLong(timePart);
                    if (step == 9) {
                        break;
                    }
                }
                DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
            }
            // A next time that is not after the current belong time, with repeatType other than 1,
            // means there is no further occurrence. The item itself is marked finished instead of
            // being copied.
            // The finished copy is saved once the original has moved on, below.
            Runnable saveCopy = null;
            // Example: if the helper returns the same millis as belongTime and repeatType is 2,
            // the item is finished here and not moved.
            if (nextTime <= belongTime && this.repeatType != 1) {
                if (this.activity.pagerAdapter != null) {
                    // The finish flag is copied to the entity and the model so all three views of
                    // the item agree before toggleTaskFinish runs.
                    this.inboxItem.setIsFinish(1);
                    TodoEntity finishEntity = this.inboxItem.getEntity();
                    TaskListModel finishModel = this.inboxItem.getModel();
                    if (finishEntity != null) {
                        finishEntity.setIsFinish(this.inboxItem.getIsFinish());
                    }
                    if (finishModel != null) {
                        finishModel.setIsFinish(this.inboxItem.getIsFinish());
                    }
                    this.activity.pagerAdapter.toggleTaskFinish(this.inboxItem, this.position);
                }
                this.activity.childTasks.removeObserver(this);
                this.activity.childTasks = null;
                return;
            } else {
                // endTime stays 0 when no end date is set; the empty check in the next test keeps
                // that 0 from ending the series.
                long endTime = 0;
                String recurrenceEndDate = this.inboxItem.getRecurrenceEndDate();
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    endTime = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
                }
                // An end date already past, or before the next occurrence, ends the series.
                if (!TextUtils.isEmpty(recurrenceEndDate) && (endTime < System.currentTimeMillis() || endTime < nextTime)) {
                    // Reached, for example, when the end date is two hours from now but the next
                    // occurrence is tomorrow: endTime < nextTime, so the item is finished rather
                    // than rescheduled.
                    if (this.activity.pagerAdapter != null) {
                        this.inboxItem.setIsFinish(1);
                        TodoEntity finishEntity = this.inboxItem.getEntity();
                        TaskListModel finishModel = this.inboxItem.getModel();
                        if (finishEntity != null) {
                            finishEntity.setIsFinish(this.inboxItem.getIsFinish());
                        }
                        if (finishModel != null) {
                            finishModel.setIsFinish(this.inboxItem.getIsFinish());
                        }
                        this.activity.pagerAdapter.toggleTaskFinish(this.inboxItem, this.position);
                    }
                    this.activity.childTasks.removeObserver(this);
                    this.activity.childTasks = null;
                    return;
                } else {
                    // The clone becomes the finished record of this occurrence. It gets a fresh
                    // UUID, is marked finished, and loses its recurrence rule, end date and skip
                    // flags on the item, the model and the entity alike, so the clone itself never
                    // recurs.
                    InboxItemModel inboxItemModel = this.inboxItem.clone();
                    inboxItemModel.setTodoId(CommonUtils.generateUuid());
                    TaskListModel cloneModel = inboxItemModel.getModel();
                    inboxItemModel.setIsFinish(1);
                    if (cloneModel != null) {
                        cloneModel.setTodoId(inboxItemModel.getTodoId());
                        cloneModel.setIsFinish(1);
                        cloneModel.setIsSkipHoliday(0);
                        cloneModel.setIsSkipWeekend(0);
                        cloneModel.setRecurrenceRule("");
                        cloneModel.setRecurrenceEndDate("");
                    }
                    TodoEntity cloneEntity = inboxItemModel.getEntity();
                    if (cloneEntity != null) {
                        cloneEntity.setTodoId(inboxItemModel.getTodoId());
                        cloneEntity.setIsFinish(1);
                        cloneEntity.setIsSkipHoliday(0);
                        cloneEntity.setIsSkipWeekend(0);
                        cloneEntity.setRecurrenceRule("");
                        cloneEntity.setRecurrenceEndDate("");
                    }
                    inboxItemModel.setIsSkipHoliday(0);
                    inboxItemModel.setIsSkipWeekend(0);
                    inboxItemModel.setRecurrenceRule("");
                    inboxItemModel.setRecurrenceEndDate("");
                    ArrayList subTodos = new ArrayList();
                    // Each sub-task is cloned under a new UUID and parented to the copy. The
                    // original sub-task is reset to unfinished and queued in finishedList for the
                    // reopened series.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        TodoEntity todoEntity = (TodoEntity) it.next();
                        TodoEntity todoEntityClone = todoEntity.clone();
                        todoEntityClone.setTodoId(CommonUtils.generateUuid());
                        todoEntityClone.setParentId(inboxItemModel.getTodoId());
                        subTodos.add(todoEntityClone);
                        todoEntity.setIsFinish(0);
                        this.finishedList.add(todoEntity);
                    }
                    List<PullTaskLabelModel> labels = this.inboxItem.getLabels();
                    ArrayList taskLabels = new ArrayList();
                    ArrayList localTaskLabels = new ArrayList();
                    if (labels != null) {
                        for (PullTaskLabelModel label : labels) {
                            TodoLabelEntity newLabelEntity = new TodoLabelEntity();
                            newLabelEntity.setTodoId(label.getTodo_uuid());
                            newLabelEntity.setLabelId(label.getLabel_uuid());
                            localTaskLabels.add(newLabelEntity);
                        }
                        Iterator labelIterator = localTaskLabels.iterator();
                        while (labelIterator.hasNext()) {
                            TodoLabelEntity localTaskLabel = (TodoLabelEntity) labelIterator.next();
                            TodoLabelEntity todoLabelEntity = localTaskLabel.clone();
                            todoLabelEntity.setTodoId(inboxItemModel.getTodoId());
                            taskLabels.add(todoLabelEntity);
                        }
                    }
                    TodoEntity originalEntity = this.inboxItem.getEntity();
                    TodoEntity copyEntity = inboxItemModel.getEntity();
                    // One timestamp serves as the original's update time and as the copy's create
                    // and update times; the original's finish_tomato is reset to 0.
                    String dateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    originalEntity.setUpdateTime(dateTime);
                    originalEntity.setFinish_tomato(0);
                    copyEntity.setCreateTime(dateTime);
                    copyEntity.setUpdateTime(dateTime);
                    // The save is deferred so it runs only after the original's belong date,
                    // notice time and rule have been moved below. The lambda reads
                    // inboxItem.getEntity() when it runs, so it stores those updated values.
                    saveCopy = () -> this.activity.dbUpdateTool.updateTask(this.inboxItem.getEntity(), this.finishedList, localTaskLabels, true, inboxItemModel.getEntity(), subTodos, taskLabels, "");
                }
            }
            // Only the branch that made the finished copy gets here: the original item is reopened
            // and moved to nextTime.
            this.inboxItem.setIsFinish(0);
            this.inboxItem.getEntity().setIsFinish(0);
            // The new belong date is written to the item, the model and the entity in the same
            // minute-precision format it was parsed from.
            String strDateTime = DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd HH:mm");
            this.inboxItem.setBelongDate(strDateTime);
            TaskListModel taskListModel = this.inboxItem.getModel();
            if (taskListModel != null) {
                taskListModel.setIsFinish(0);
                taskListModel.setBelongDate(strDateTime);
            }
            TodoEntity entity = this.inboxItem.getEntity();
            if (entity != null) {
                entity.setBelongDate(strDateTime);
            }
            String noticeTime = this.inboxItem.getNotice_time();
            if (!TextUtils.isEmpty(noticeTime)) {
                // keep the notice offset relative to the new belong date
                long noticeMillis = (DateUtils.getInstance().parseDateTime(noticeTime) - belongTime) + nextTime;
                // Example: a notice at 09:00 with a belong time of 10:00 is an offset of minus one
                // hour. With nextTime at 10:00 the next day, the notice becomes 09:00 that day.
                String noticeText = DateUtils.getInstance().formatDateTime(noticeMillis);
                this.inboxItem.setNotice_time(noticeText);
                if (taskListModel != null) {
                    taskListModel.setNoticeTime(noticeText);
                }
                if (entity != null) {
                    entity.setNoticeTime(noticeText);
                }
            }
            // When the occurrence result carried a step, the stored rule is rewritten with it. The
            // rewrite starts from the rule read at the top, not from the rewritten Ebbinghaus
            // rule.
            if (step != -1) {
                String newRule;
                // With UNTIL=, the rule is split on ";" and rebuilt from three pieces: the first
                // part, the key of the second part with the new step as its value, and the third
                // part. E.g. "A;K=2;UNTIL=x" with step 3 becomes "A;K=3;UNTIL=x". Parts after the
                // third are not kept.
                if (recurrenceRule.contains("UNTIL=")) {
                    String[] strSplit = recurrenceRule.split(";");
                    String ruleSuffix = AppHelper.newStringBuilder(";").append(strSplit[2]).toString();
                    String ruleKey = strSplit[1];
                    String ruleName = ruleKey.substring(0, ruleKey.indexOf("="));
                    StringBuilder builder = new StringBuilder();
                    AppHelper.appendFourStringsInPlace(builder, strSplit[0], ";", ruleName, "=");
                    newRule = AppHelper.appendStringWithInt(builder, step, ruleSuffix);
                } else {
                    // Without UNTIL=, the new step is appended to the rule as cut by
                    // AppHelper.substringFromEnd(rule, 1, 0).
                    newRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), step);
                }
                this.inboxItem.setRecurrenceRule(newRule);
                if (taskListModel != null) {
                    taskListModel.setRecurrenceRule(newRule);
                }
                if (entity != null) {
                    entity.setRecurrenceRule(newRule);
                }
            }
            // Only the copy branch sets saveCopy; both finish branches have already returned.
            if (saveCopy != null) {
                saveCopy.run();
            }
            if (this.activity.pagerAdapter != null) {
                // All of the original's sub-tasks were reset to unfinished above, so the
                // finished-child count is zeroed before the row is redrawn.
                this.inboxItem.getModel().setFinishChildNum(0);
                this.activity.pagerAdapter.notifyItemChanged(this.position);
            }
            this.activity.childTasks.removeObserver(this);
            this.activity.childTasks = null;
        }
    }
}
