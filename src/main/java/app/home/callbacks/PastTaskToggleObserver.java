/*
 * Completes a repeating task from the past list once its child tasks arrive. It works out the next
 * occurrence from the stored start time and rule, and for EBBINGHAUS rules it walks the schedule
 * forward toward today. If the next time lies after the start and the recurrence has not ended
 * before today, it saves a finished, non-repeating copy with cloned children and labels and moves
 * the original to the next date. Otherwise it only flips the finish state. In every case it then
 * detaches itself from the fragment's childTasks.
 */
package app.home.callbacks;

import android.text.TextUtils;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.ui.home.fragment.PastFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.List;

public class PastTaskToggleObserver implements Observer {
    public final PastFragment fragment;
    public final PlannedModel plannedModel;
    public final int position;
    public final String recurrenceRule;
    public final long startTime;

    /**
     * startTime is the time the next occurrence is counted from; recurrenceRule is the rule
     * rewritten with the new step; position is the row position.
     */
    public PastTaskToggleObserver(PastFragment fragment, long startTime, String recurrenceRule, PlannedModel model, int position) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.recurrenceRule = recurrenceRule;
        this.plannedModel = model;
        this.position = position;
    }

    @Override
    public void onChanged(Object childTasks) {
        PastFragment fragment = this.fragment;
        long startTime = this.startTime;
        String recurrenceRule = this.recurrenceRule;
        PlannedModel model = this.plannedModel;
        int position = this.position;
        // list holds the child task entities. It may be null, in which case no children are
        // copied.
        List list = (List) childTasks;
        // Result is "time" or "time,step"
        String nextOccurrence = RecurrenceHelper.getInstance().nextOccurrence(startTime, this.recurrenceRule, this.plannedModel.getIsSkipWeekend(), this.plannedModel.getIsSkipHoliday(), this.plannedModel.getRecurrence_next_type());

        long nextStart;
        int nextStep;
        // A result with a comma carries a step; for example "500,3" gives nextStart 500 and step
        // 3. A plain time leaves the step at -1, which later skips the rule rewrite.
        if (nextOccurrence.contains(",")) {
            String[] occurrenceParts = nextOccurrence.split(",");
            String nextDate = occurrenceParts[0];
            nextStep = Integer.parseInt(occurrenceParts[1]);
            nextStart = Long.parseLong(nextDate);
        } else {
            nextStart = Long.parseLong(nextOccurrence);
            nextStep = -1;
        }
        int step = nextStep;
        long nextTime = nextStart;

        // Inside the loop below each result is split and its second part parsed as the step, so
        // the rule must yield "time,step" there.
        if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
            // Step through the review schedule until today or its last step
            String easyRecurrence = AppHelper.appendStringsAndInt(new StringBuilder(), this.plannedModel.getRecurrenceRule().split(";STEP=")[0], ";STEP=", step);
            DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
            while (nextTime < DateUtils.getInstance().getTodayStartMillis()) {
                String[] moveScheduledTask = RecurrenceHelper.getInstance().nextOccurrence(nextTime, easyRecurrence, this.plannedModel.getIsSkipWeekend(), this.plannedModel.getIsSkipHoliday(), this.plannedModel.getRecurrence_next_type()).split(",");
                String scheduledTime = moveScheduledTask[0];
                step = Integer.parseInt(moveScheduledTask[1]);
                // The STEP value is replaced on each pass so the next call continues from the new
                // step. For example, a rule ending ";STEP=2" that yields step 3 becomes ";STEP=3".
                easyRecurrence = AppHelper.appendStringsAndInt(new StringBuilder(), easyRecurrence.split(";STEP=")[0], ";STEP=", step);
                nextTime = Long.parseLong(scheduledTime);
                // Step 9 ends the walk even when nextTime is still before today.
                if (step == 9) break;
            }
            DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
        }
        // Only a next time later than the original start counts as a new occurrence; any other
        // result falls to the plain toggle at the end.
        if (nextTime > this.startTime) {

            String recurrenceEndDate = this.plannedModel.getRecurrenceEndDate();
            // With no end date, endMillis stays 0 but is never consulted, because the empty check
            // comes first in the condition below. An end date today or later keeps the repetition;
            // one before today goes to the toggle branch.
            long endMillis = !TextUtils.isEmpty(recurrenceEndDate) ? DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm") : 0;
            if (TextUtils.isEmpty(recurrenceEndDate) || endMillis >= DateUtils.getInstance().getTodayStartMillis()) {
                // Keep a finished, non-repeating copy and move the repeating task to its next date
                PlannedModel clonedModel = this.plannedModel.clone();
                // The id, finish flag, skip flags and rule are set on both the copy's model and
                // its entity, because updateTask receives the entity.
                clonedModel.setTid(CommonUtils.generateUuid());
                clonedModel.setIsFinish(1);
                clonedModel.setIsSkipHoliday(0);
                clonedModel.setIsSkipWeekend(0);
                clonedModel.setRecurrenceRule("");
                clonedModel.setRecurrenceEndDate("");
                TodoEntity entity = clonedModel.getEntity();
                entity.setTodoId(clonedModel.getTid());
                entity.setIsFinish(1);
                entity.setIsSkipHoliday(0);
                entity.setIsSkipWeekend(0);
                entity.setRecurrenceRule("");
                entity.setRecurrenceEndDate("");
                // childEntities keeps the original children and is saved with the moved task.
                // childTaskEntity holds clones, each given a fresh id and the copy's id as parent,
                // so the finished copy owns its own sub-tasks.
                ArrayList childEntities = new ArrayList<>();
                ArrayList<TodoEntity> childTaskEntity = new ArrayList<>();
                ArrayList<TodoLabelEntity> labelEntities = new ArrayList<>();
                ArrayList<TodoLabelEntity> clonedLabelEntities = new ArrayList<>();
                if (childEntities.size() > 0) childEntities.clear();
                if (list != null) {
                    childEntities.addAll(list);
                    for (TodoEntity childEntity : (ArrayList<TodoEntity>) childEntities) {
                        TodoEntity clone = childEntity.clone();
                        clone.setTodoId(CommonUtils.generateUuid());
                        clone.setParentId(clonedModel.getTid());
                        childTaskEntity.add(clone);
                    }
                }
                // Each label yields two link rows, one to the original task id and one to the
                // copy's id, so both tasks carry the same labels.
                List<LabelData> labelList = this.plannedModel.getLabelList();
                if (labelList != null) {
                    for (LabelData labelData : labelList) {
                        TodoLabelEntity tagEntity = new TodoLabelEntity();
                        tagEntity.setLabelId(labelData.getLabelId());
                        tagEntity.setTodoId(this.plannedModel.getTid());
                        labelEntities.add(tagEntity);
                        TodoLabelEntity clonedTagEntity = new TodoLabelEntity();
                        clonedTagEntity.setLabelId(labelData.getLabelId());
                        clonedTagEntity.setTodoId(clonedModel.getTid());
                        clonedLabelEntities.add(clonedTagEntity);
                    }
                }
                // The moved task's date is set as millis on the model and as a minute-precision
                // string on the model and its entity.
                String formatMillis = DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd HH:mm");
                this.plannedModel.setTaskDate(nextTime);
                this.plannedModel.setBelongDate(formatMillis);
                TodoEntity movedEntity = this.plannedModel.getEntity();
                movedEntity.setBelongDate(formatMillis);
                // A step of -1 means the occurrence result carried no step, so the rule is left
                // unchanged.
                if (step != -1) {
                    // Rewrite the rule's counter with the new step
                    String newRule;
                    // With UNTIL present, the rule is split on ';' and rebuilt from the first
                    // part, the key of the second part, the new step and the third part. The rule
                    // therefore needs at least three parts, and a second part containing '='.
                    if (recurrenceRule.contains("UNTIL=")) {
                        String[] parts = recurrenceRule.split(";");
                        String untilPart = AppHelper.newStringBuilder(";").append(parts[2]).toString();
                        String countPart = parts[1];
                        String countKey = countPart.substring(0, countPart.indexOf("="));
                        StringBuilder builder = new StringBuilder();
                        AppHelper.appendFourStringsInPlace(builder, parts[0], ";", countKey, "=");
                        newRule = AppHelper.appendStringWithInt(builder, step, untilPart);
                    } else {
                        // Otherwise the new step is joined to the rule as shortened by
                        // substringFromEnd.
                        newRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), step);
                    }
                    model.setRecurrenceRule(newRule);
                    movedEntity.setRecurrenceRule(newRule);
                }
                // finish_tomato is reset to 0 and the update time is stamped. One updateTask call
                // then saves the moved task with its children and labels, and the finished copy
                // with its own children and labels.
                movedEntity.setFinish_tomato(0);
                AppHelper.setUpdateTimeNow(DateUtils.getInstance(), "yyyy-MM-dd HH:mm:ss", movedEntity);
                fragment.updateTool.updateTask(movedEntity, childEntities, labelEntities, true, clonedModel.getEntity(), childTaskEntity, clonedLabelEntities, "");
                // If nextTime is still before today, the row stays and is redrawn. If it is today
                // or later, the row is dropped from the adapter's models.
                if (nextTime < DateUtils.getInstance().getTodayStartMillis()) {
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    fragment.adapter.models.remove(position);
                    fragment.adapter.notifyItemRemoved(position);
                }
            } else {
                // Here the recurrence has ended before today. The finish flag flips between 0 and
                // 1 and the checked state inverts, then the row is redrawn, saved and removed
                // through the fragment's adapter.
                plannedModel.setIsFinish(1 - plannedModel.getIsFinish());
                plannedModel.setChecked(!plannedModel.isChecked());
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                    fragment.adapter.saveTask(plannedModel);
                    fragment.adapter.removeItem(position);
                }
            }
        } else {
            // Same toggle as above, for a next time that is not after the start.
            plannedModel.setIsFinish(1 - plannedModel.getIsFinish());
            plannedModel.setChecked(!plannedModel.isChecked());
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
                fragment.adapter.saveTask(plannedModel);
                fragment.adapter.removeItem(position);
            }
        }
        // Removing the observer and clearing childTasks means this handler acts on one emission
        // only.
        this.fragment.childTasks.removeObserver(this);
        this.fragment.childTasks = null;
    }
}
