/*
 * Runs once when the child-task LiveData it was registered on first emits, turning a completed
 * recurring task into either a plain finished item or a finished copy plus the same task moved to
 * its next date. The schedule comes from RecurrenceHelper using the start time, rule, mode and
 * completion time given to the constructor. The finished copy, copied child tasks and copied
 * labels, together with the updated original, go to activity.updateTool in one call. The
 * activity's childTasksLiveData, updateTool and adapter are shared with NearbyActivity, and the
 * observer removes itself from that LiveData when it finishes.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;
import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.AppHelper;

/**
 * Lambda-equivalent Observer of a recurring task's child tasks in {@link NearbyActivity}.
 * <p>
 * <ul>
 *   <li>Calculates the next recurrence date.</li>
 *   <li>If there is no later occurrence, or the recurrence has ended,
 *       marks the item as finished.</li>
 *   <li>Otherwise stores a finished copy of the todo, its child tasks and
 *       labels, moves the original todo to the next occurrence with
 *       {@code taskType = 0}, updates its recurrence rule, then resets
 *       {@code finishChildNum} and refreshes the adapter.</li>
 * </ul>
 * The observer then removes itself.
 */
public class RecurringTaskObserver implements Observer {

    /**
     * Values fixed when the observer is built; onChanged reads them once and never changes them.
     */
    private final NearbyActivity activity;
    private final long startTime;
    private final String recurrenceRule;
    private final FinishedModel model;
    private final int mode;
    private final String completeTime;
    private final int position;
    /**
     * Holds the caller's list, so the child tasks appended during onChanged are also visible to
     * whoever passed it in.
     */
    private final ArrayList pendingList;

    public RecurringTaskObserver(NearbyActivity activity, long startTime, String recurrenceRule, FinishedModel model, int mode,
            String completeTime, int position, ArrayList pendingList) {
        this.activity = activity;
        this.startTime = startTime;
        this.recurrenceRule = recurrenceRule;
        this.model = model;
        this.mode = mode;
        this.completeTime = completeTime;
        this.position = position;
        this.pendingList = pendingList;
    }

    @Override
    public void onChanged(Object t) {
        List<TodoEntity> list = (List<TodoEntity>) t;
        // The end of this method sets childTasksLiveData to null, so an emission that arrives
        // after that returns here without doing anything.
        if (activity.childTasksLiveData == null)
            return;

        // Result is either "time" or "time,step"
        String nextOccurrence = RecurrenceHelper.getInstance().nextOccurrenceFrom(startTime, recurrenceRule, model.getIsSkipWeekend(),
                model.getIsSkipHoliday(), mode, completeTime);
        // -1 stands for "the helper returned no step"; updateRecurrenceRule then leaves the rule
        // unchanged.
        int step = -1;
        long occurrenceMillis;
        // For "1717200000000,3", occurrenceMillis becomes 1717200000000 and step becomes 3. A non-numeric
        // piece throws NumberFormatException.
        if (nextOccurrence.contains(",")) {
            String[] pieces = nextOccurrence.split(",");
            String millisText = pieces[0];
            int num = Integer.parseInt(pieces[1]);
            step = num;
            occurrenceMillis = Long.parseLong(millisText);
        } else {
            occurrenceMillis = Long.parseLong(nextOccurrence);
        }

        if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
            // Replaces the STEP value with the step just returned. For example, "BASE;STEP=2" with
            // step 3 becomes "BASE;STEP=3".
            String rule = model.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + step;
            DateUtils.getInstance().formatMillis(occurrenceMillis, "yyyy-MM-dd");

            // Advance through the steps until today is reached or step 9 is hit
            while (occurrenceMillis < DateUtils.getInstance().getTodayStartMillis()) {
                String nextRuleStr = RecurrenceHelper.getInstance().nextOccurrenceFrom(occurrenceMillis, rule,
                        model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, completeTime);
                // Inside the loop the helper's result must be in "time,step" form, because
                // parseResult[1] is read without a check.
                String[] parseResult = nextRuleStr.split(",");
                String nextTimeStr = parseResult[0];
                int nextStep = Integer.parseInt(parseResult[1]);
                step = nextStep;

                String[] paths = rule.split(";STEP=");
                String basePart = paths[0];
                // The rule is rebuilt with the new step, so each pass asks for the occurrence
                // after the one just found.
                rule = AppHelper.appendStringsAndInt(new StringBuilder(), basePart, ";STEP=", nextStep);
                long nextTime = Long.parseLong(nextTimeStr);
                occurrenceMillis = nextTime;

                // Step 9 ends the loop even when occurrenceMillis is still before today.
                if (nextStep == 9) {
                    break;
                }
            }

            DateUtils.getInstance().formatMillis(occurrenceMillis, "yyyy-MM-dd");
        }

        // A roll-forward needs a strictly later occurrence. Mode 1 proceeds even when
        // occurrenceMillis is equal to or earlier than startTime.
        if (occurrenceMillis > startTime || mode == 1) {
            String endDateStr = model.getRecurrenceEndDate();
            // An empty end date means the recurrence has no end. The 0 is never compared, because
            // recurrenceEnded checks isEmpty first.
            long endDateMillis = TextUtils.isEmpty(endDateStr) ? 0L
                    : DateUtils.getInstance().parseMillis(endDateStr, "yyyy-MM-dd HH:mm");
            // An end date before the start of today, or before the next occurrence, ends the
            // recurrence.
            boolean recurrenceEnded = !TextUtils.isEmpty(endDateStr)
                    && (endDateMillis < DateUtils.getInstance().getTodayStartMillis() || endDateMillis < occurrenceMillis);

            if (recurrenceEnded) {
                NearbyActivity.markItemFinished(activity, model, position);
            } else {
                // The copy becomes the finished record: it gets a new UUID and taskType 1, and its
                // recurrence fields are cleared on the copy, its TaskListModel and its entity, so
                // the copy does not recur.
                FinishedModel clone = model.clone();
                String newTodoId = CommonUtils.generateUuid();
                clone.setTaskId(newTodoId);
                TaskListModel taskListModel = clone.getModel();
                clone.setTaskType(1);

                if (taskListModel != null) {
                    taskListModel.setTodoId(clone.getTaskId());
                    taskListModel.setIsFinish(1);
                    taskListModel.setIsSkipHoliday(0);
                    taskListModel.setIsSkipWeekend(0);
                    taskListModel.setRecurrenceRule("");
                    taskListModel.setRecurrenceEndDate("");
                }

                TodoEntity entity = clone.getEntity();
                if (entity != null) {
                    entity.setTodoId(clone.getTaskId());
                    entity.setIsFinish(1);
                    entity.setIsSkipHoliday(0);
                    entity.setIsSkipWeekend(0);
                    entity.setRecurrenceRule("");
                    entity.setRecurrenceEndDate("");
                }

                clone.setIsSkipHoliday(0);
                clone.setIsSkipWeekend(0);
                clone.setRecurrenceRule("");
                clone.setRecurrenceEndDate("");

                ArrayList newChildList = new ArrayList();
                // Each child is copied under a new id and parented to the finished copy. The
                // original child is set back to unfinished and queued in pendingList, so the next
                // occurrence starts with open subtasks.
                for (TodoEntity childEntity : list) {
                    TodoEntity childClone = childEntity.clone();
                    String childNewId = CommonUtils.generateUuid();
                    childClone.setTodoId(childNewId);
                    childClone.setParentId(clone.getTaskId());
                    newChildList.add(childClone);
                    childEntity.setIsFinish(0);
                    pendingList.add(childEntity);
                }

                List<TodoLabelEntity> labels = model.getLabels();
                if (labels == null) {
                    ArrayList labelsFromModel = new ArrayList();
                    List<LabelData> labelDataList = model.getLabelList();
                    for (LabelData labelData : labelDataList) {
                        TodoLabelEntity labelEntity = new TodoLabelEntity();
                        String labelTodoId = labelData.getTodoId();
                        labelEntity.setTodoId(labelTodoId);
                        String labelId = labelData.getLabelId();
                        labelEntity.setLabelId(labelId);
                        labelsFromModel.add(labelEntity);
                    }
                    labels = labelsFromModel;
                }

                // The label copies point at the finished copy's id, while the labels in labels
                // stay with the rolled-forward original.
                ArrayList labelClones = new ArrayList();
                for (TodoLabelEntity label : labels) {
                    TodoLabelEntity labelClone = label.clone();
                    String cloneTodoId = clone.getTaskId();
                    labelClone.setTodoId(cloneTodoId);
                    labelClones.add(labelClone);
                }

                TodoEntity oldEntity = model.getEntity();
                TodoEntity newEntity = clone.getEntity();

                // The new date is written to the model, its TaskListModel and its entity so all
                // three agree.
                String occurrenceDateHM = DateUtils.getInstance().formatMillis(occurrenceMillis, "yyyy-MM-dd HH:mm");
                model.setBelongDate(occurrenceDateHM);

                TaskListModel updatedModel = model.getModel();
                if (updatedModel != null) {
                    updatedModel.setBelongDate(occurrenceDateHM);
                }
                if (oldEntity != null) {
                    oldEntity.setBelongDate(occurrenceDateHM);
                }

                // The entity's notice time is used first. The copy's TaskListModel is the fallback
                // when the entity has none.
                String noticeTime = "";
                if (oldEntity != null) {
                    noticeTime = oldEntity.getNoticeTime();
                }
                if (TextUtils.isEmpty(noticeTime) && taskListModel != null) {
                    noticeTime = taskListModel.getNoticeTime();
                }

                // Shift the notice time by the same offset as the task
                if (!TextUtils.isEmpty(noticeTime)) {
                    long timeVal = DateUtils.getInstance().parseDateTimeValue(noticeTime);
                    // If the notice was 30 minutes before startTime, deltaMillis is -1,800,000 and
                    // the new notice time is occurrenceMillis - 1,800,000, still 30 minutes before
                    // the new date.
                    long deltaMillis = timeVal - startTime;
                    long newTimeMillis = deltaMillis + occurrenceMillis;
                    String newNoticeTime = DateUtils.getInstance().formatDateTime(newTimeMillis);
                    model.setNotice_time(newNoticeTime);
                    if (updatedModel != null) {
                        updatedModel.setNoticeTime(newNoticeTime);
                    }
                    if (oldEntity != null) {
                        oldEntity.setNoticeTime(newNoticeTime);
                    }
                }

                // taskType 0 marks the original as the active recurring task, as opposed to the
                // copy's 1. Its finish flags and tomato counts are reset for the new occurrence.
                model.setTaskType(0);
                model.getEntity().setIsFinish(0);
                model.getEntity().setFinish_tomato(0);
                model.getModel().setIsFinish(0);
                model.getModel().setFinish_tomato(0);

                // One timestamp is used for the original's update time and for the copy's create
                // and update times.
                String nowStr = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                if (oldEntity != null) {
                    oldEntity.setUpdateTime(nowStr);
                }
                newEntity.setCreateTime(nowStr);
                newEntity.setUpdateTime(nowStr);

                // Runs before updateTask so that the entity it stores already carries the new
                // step.
                updateRecurrenceRule(recurrenceRule, model, step);

                TodoEntity completedEntity = model.getEntity();
                // One call stores the original entity, its reset children and labels, plus the
                // finished copy with its copied children and label copies.
                activity.updateTool.updateTask(completedEntity, pendingList, labels, true, clone.getEntity(), newChildList,
                        labelClones, "");

                if (activity.adapter != null) {
                    // finishChildNum is reset only when an adapter exists; the
                    // notifyItemChanged(position) call then redraws that row.
                    model.getModel().setFinishChildNum(0);
                    activity.adapter.notifyItemChanged(position);
                }
            }
        } else {
            // No later occurrence and not mode 1: the item is marked finished without making a
            // copy.
            NearbyActivity.markItemFinished(activity, model, position);
        }

        // Both branches end here, which makes the observer run once. The early return at the top
        // does not reach this step.
        activity.childTasksLiveData.removeObserver(this);
        activity.childTasksLiveData = null;
    }

    /**
     * oldRule is parsed as a ';'-separated rule. The result is written to the model, its
     * TaskListModel and its entity so they stay consistent.
     */
    private void updateRecurrenceRule(String oldRule, FinishedModel model, int step) {
        if (step == -1)
            return;

        String rule;

        // The UNTIL form is read as at least three ';' segments: arr[0], a "key=value" step
        // segment, and the segment that becomes untilPart. Only these three are used, so a fourth
        // segment is not carried over.
        if (oldRule.contains("UNTIL=")) {
            String[] arr = oldRule.split(";");
            String untilPart = AppHelper.newStringBuilder(";").append(arr[2]).toString();
            String stepPart = arr[1];
            String semicolon = ";";
            String equals = "=";
            // stepKey is the text of the second segment before '=', so the key name is kept and
            // only its value is replaced by step.
            String stepKey = stepPart.substring(0, stepPart.indexOf(equals));
            StringBuilder sb = new StringBuilder();
            AppHelper.appendFourStringsInPlace(sb, arr[0], semicolon, stepKey, equals);
            rule = AppHelper.appendStringWithInt(sb, step, untilPart);
        } else {
            String ruleWithoutStep = AppHelper.substringFromEnd(oldRule, 1, 0);
            rule = AppHelper.concatStringInt(ruleWithoutStep, step);
        }

        // The rebuilt rule is written to the model and, when they are present, to its
        // TaskListModel and entity.
        model.setRecurrenceRule(rule);
        TaskListModel taskListModel = model.getModel();
        if (taskListModel != null) {
            taskListModel.setRecurrenceRule(rule);
        }

        TodoEntity taskEntity = model.getEntity();
        if (taskEntity != null) {
            taskEntity.setRecurrenceRule(rule);
        }
    }
}
