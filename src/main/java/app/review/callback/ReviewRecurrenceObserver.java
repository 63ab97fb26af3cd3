package app.review.callback;

import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.media.recurrence.RecurrenceHelper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ReviewRecurrenceObserver implements Observer {
    public final ReviewBaseActivity activity;
    public final long originalDate;
    public final String recurrenceRule;
    public final InboxItemModel inboxItem;
    /**
     * A value of 1 moves the task on even when the next date is not later than originalDate.
     */
    public final int mode;
    public final String zone;
    public final int position;
    /**
     * Collects the original children, each reset to unfinished, so they are saved together with
     * the original task. The list is appended to, not cleared.
     */
    public final ArrayList entities;
    public final String parentTodoId;

    public ReviewRecurrenceObserver(ReviewBaseActivity activity, long originalDate, String recurrenceRule, 
                                    InboxItemModel inboxItem, int mode, String zone, int position, 
                                    ArrayList entities, String parentTodoId) {
        this.activity = activity;
        this.originalDate = originalDate;
        this.recurrenceRule = recurrenceRule;
        this.inboxItem = inboxItem;
        this.mode = mode;
        this.zone = zone;
        this.position = position;
        this.entities = entities;
        this.parentTodoId = parentTodoId;
    }

    @Override
    public void onChanged(Object allTodos) {
        // The LiveData payload is taken to be the children of the completed task.
        List<TodoEntity> todoEntities = (List<TodoEntity>) allTodos;
        
        // The activity sets this field to null at the end of the handler, so this check stops any
        // later emission from running the handler a second time.
        if (activity.childTaskLiveData != null) {
            long lastBelongMillisTemp = originalDate;
            
            // The result is either "millis" or "millis,step". For example, "1700000000000,3" gives
            // nextBelongMillis 1700000000000 and step 3.
            String nextData = RecurrenceHelper.getInstance().nextOccurrenceFrom(lastBelongMillisTemp, recurrenceRule, inboxItem.getIsSkipWeekend(), inboxItem.getIsSkipHoliday(), mode, zone);
            
            long nextBelongMillis = 0;
            // The value -1 means no step was returned. It stays -1 for rules without a step, and
            // that skips the rule rewrite further down.
            int step = -1;
            if (nextData.contains(",")) {
                String[] split = nextData.split(",");
                nextData = split[0];
                step = Integer.parseInt(split[1]);
                nextBelongMillis = Long.parseLong(nextData);
            } else {
                nextBelongMillis = Long.parseLong(nextData);
            }
            
            if (inboxItem.getRecurrenceRule().contains("EBBINGHAUS")) {
                // Keeps only the text before ";STEP=" and puts the step just returned after it.
                // For example, "FREQ=EBBINGHAUS;STEP=2" with step 3 becomes
                // "FREQ=EBBINGHAUS;STEP=3".
                String ebbinghausRule = inboxItem.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + step;
                DateUtils.getInstance().formatMillis(nextBelongMillis, "yyyy-MM-dd");
                // Advance the Ebbinghaus step until the next date is no longer in the past (or the last step is reached)
                while (nextBelongMillis < DateUtils.getInstance().getTodayStartMillis()) {
                    nextData = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextBelongMillis, ebbinghausRule, inboxItem.getIsSkipWeekend(), inboxItem.getIsSkipHoliday(), mode, zone);
                    // Inside the loop, each result is expected to contain a comma, since
                    // split(",")[1] is read without a check.
                    String[] split = nextData.split(",");
                    nextData = split[0];
                    step = Integer.parseInt(split[1]);

                    String[] EBBINGHAUS_Rules = ebbinghausRule.split(";STEP=");
                    ebbinghausRule = AppHelper.appendStringsAndInt(new StringBuilder(), EBBINGHAUS_Rules[0], ";STEP=", step);
                    nextBelongMillis = Long.parseLong(nextData);
                    // Step 9 ends the loop even if the date is still in the past, so stepping
                    // stops at the last step.
                    if (step == 9) break;
                }
                DateUtils.getInstance().formatMillis(nextBelongMillis, "yyyy-MM-dd");
            }
            
            // A later date means the series has advanced. Mode 1 skips this test.
            if (nextBelongMillis > lastBelongMillisTemp || mode == 1) {
                String recurrenceEndDate = inboxItem.getRecurrenceEndDate();
                long recurrenceEndTimeMillis = 0;
                // An empty end date leaves recurrenceEndTimeMillis at 0, but that value is only
                // read when the date is present.
                if (!TextUtils.isEmpty(recurrenceEndDate)) recurrenceEndTimeMillis = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
                
                // An empty end date means the series never ends. An end before today's start has
                // ended it; because the end is also compared with the next occurrence's day start,
                // an occurrence on the end day still counts as active.
                if (TextUtils.isEmpty(recurrenceEndDate) || (recurrenceEndTimeMillis >= DateUtils.getInstance().getTodayStartMillis()
                        && recurrenceEndTimeMillis >= DateUtils.getInstance().parseMillis(DateUtils.getInstance().formatMillis(nextBelongMillis, "yyyy-MM-dd"), "yyyy-MM-dd"))) {
                    // The clone becomes the finished record of this occurrence. It gets a new id,
                    // is marked finished, and has its skip flags and recurrence cleared on the
                    // item, its model and its entity, so the copy never recurs.
                    InboxItemModel clone = inboxItem.clone();
                    clone.setTodoId(CommonUtils.generateUuid());
                    TaskListModel model = clone.getModel();
                    if (model != null) {
                        model.setTodoId(clone.getTodoId());
                        model.setIsFinish(1);
                        model.setIsSkipHoliday(0);
                        model.setIsSkipWeekend(0);
                        model.setRecurrenceRule("");
                        model.setRecurrenceEndDate("");
                    }
                    TodoEntity copyEntity = clone.getEntity();
                    if (copyEntity != null) {
                        copyEntity.setTodoId(clone.getTodoId());
                        copyEntity.setIsFinish(1);
                        copyEntity.setIsSkipHoliday(0);
                        copyEntity.setIsSkipWeekend(0);
                        copyEntity.setRecurrenceRule("");
                        copyEntity.setRecurrenceEndDate("");
                    }
                    clone.setIsSkipHoliday(0);
                    clone.setIsSkipWeekend(0);
                    clone.setRecurrenceRule("");
                    clone.setRecurrenceEndDate("");
                    
                    ArrayList<TodoEntity> copyEntities = new ArrayList<>();
                    // Each child is copied under the clone's new id with a fresh id of its own.
                    // The original child is set back to unfinished and queued in entities so it
                    // starts over for the next occurrence.
                    for (TodoEntity todoEntity : todoEntities) {
                        TodoEntity cloneEntity = todoEntity.clone();
                        cloneEntity.setTodoId(CommonUtils.generateUuid());
                        cloneEntity.setParentId(clone.getTodoId());
                        copyEntities.add(cloneEntity);
                        todoEntity.setIsFinish(0);
                        this.entities.add(todoEntity);
                    }
                    
                    List<LabelData> labelList = inboxItem.getLabelList();
                    ArrayList<TodoLabelEntity> todoLabelEntities = new ArrayList<>();
                    if (labelList != null) {
                        for (LabelData labelData : labelList) {
                            TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                            todoLabelEntity.setTodoId(inboxItem.getTodoId());
                            todoLabelEntity.setLabelId(labelData.getLabelId());
                            todoLabelEntities.add(todoLabelEntity);
                        }
                    }

                    ArrayList<TodoLabelEntity> copyTodoLabelEntities = new ArrayList<>();
                    if (labelList != null) {
                        for (LabelData labelData : labelList) {
                            TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                            todoLabelEntity.setTodoId(clone.getTodoId());
                            todoLabelEntity.setLabelId(labelData.getLabelId());
                            copyTodoLabelEntities.add(todoLabelEntity);
                        }
                    }
                    
                    new Gson().toJson(todoLabelEntities);
                    new Gson().toJson(copyTodoLabelEntities);
                    
                    InboxAdapter adapter = activity.adapter;
                    TodoEntity todoEntity = inboxItem.getEntity();
                    TodoEntity copyTodoEntity = clone.getEntity();
                    // The original gets a new update time and finish_tomato set to 0. The copy
                    // gets create and update times of now, in "yyyy-MM-dd HH:mm:ss".
                    String formatMillis = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    todoEntity.setUpdateTime(formatMillis);
                    todoEntity.setFinish_tomato(0);
                    copyTodoEntity.setCreateTime(formatMillis);
                    copyTodoEntity.setUpdateTime(formatMillis);
                    
                    // The next date is written to the item, its model and its entity so all three
                    // agree.
                    String belongDateStr = DateUtils.getInstance().formatMillis(nextBelongMillis, "yyyy-MM-dd HH:mm");
                    inboxItem.setBelongDate(belongDateStr);
                    TaskListModel nextModel = inboxItem.getModel();
                    if (nextModel != null) {
                        nextModel.setBelongDate(belongDateStr);
                    }
                    TodoEntity nextEntity = inboxItem.getEntity();
                    if (nextEntity != null) {
                        nextEntity.setBelongDate(belongDateStr);
                    }

                    String notice_time = inboxItem.getNotice_time();
                    if (!TextUtils.isEmpty(notice_time)) {
                        // The notice keeps its distance from the belong date. A notice two hours
                        // after originalDate moves to two hours after nextBelongMillis.
                        String formatDateTime = DateUtils.getInstance().formatDateTime(DateUtils.getInstance().parseDateTimeValue(notice_time) - originalDate + nextBelongMillis);
                        inboxItem.setNotice_time(formatDateTime);
                        if (nextModel != null) nextModel.setNoticeTime(formatDateTime);
                        if (nextEntity != null) nextEntity.setNoticeTime(formatDateTime);
                    }
                    
                    // Store the new Ebbinghaus step in the item's recurrence rule
                    if (step != -1) {
                        String newRule;
                        // This reads the stored recurrenceRule, not the item's current rule. A
                        // rule with UNTIL must have at least three ";"-separated parts. It is
                        // rebuilt from the first part, the key taken from the second part, the new
                        // step, and the third part.
                        if (recurrenceRule.contains("UNTIL=")) {
                            String[] ruleParts = recurrenceRule.split(";");
                            String untilPart = AppHelper.newStringBuilder(";").append(ruleParts[2]).toString();
                            String stepPart = ruleParts[1];
                            String stepKey = stepPart.substring(0, stepPart.indexOf("="));
                            StringBuilder builder = new StringBuilder();
                            AppHelper.appendFourStringsInPlace(builder, ruleParts[0], ";", stepKey, "=");
                            newRule = AppHelper.appendStringWithInt(builder, step, untilPart);
                        } else {
                            // Without UNTIL, the whole rule is replaced by a plain Ebbinghaus rule
                            // carrying the new step.
                            newRule = AppHelper.concatStringInt("FREQ=EBBINGHAUS;STEP=", step);
                        }
                        inboxItem.setRecurrenceRule(newRule);
                        if (nextModel != null) nextModel.setRecurrenceRule(newRule);
                        if (nextEntity != null) nextEntity.setRecurrenceRule(newRule);
                    }

                    // One call saves the moved original, with its reset children and label links,
                    // together with the finished copy and its copied children and label links.
                    activity.updateTool.updateTask(todoEntity, this.entities, todoLabelEntities, true, copyTodoEntity, copyEntities, copyTodoLabelEntities, "");

                    if (activity.adapter != null) {
                        // Every child was reset to unfinished above, so the finished-child count
                        // goes back to 0 before the row is redrawn.
                        inboxItem.getModel().setFinishChildNum(0);
                        activity.adapter.notifyItemChanged(position);
                    }
                } else {
                    // The series has ended. The adapter applies the finish state to the item and
                    // then drops its row.
                    InboxAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.updateFinishState(inboxItem);
                        activity.adapter.removeItem(position);
                    }
                }
            } else {
                // The next date did not move forward and mode is not 1, so the row is handled the
                // same way as an ended series.
                InboxAdapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.updateFinishState(inboxItem);
                    activity.adapter.removeItem(position);
                }
            }
            // Removing the observer and clearing the field together make this a one-shot handler.
            activity.childTaskLiveData.removeObserver(this);
            activity.childTaskLiveData = null;
        }
    }
}
