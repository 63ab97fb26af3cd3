/*
 * One-shot observer that completes one occurrence of a recurring task once its child tasks arrive.
 * It computes the next occurrence from timeMillis and recurrenceRule, and for Ebbinghaus rules
 * keeps stepping until the date reaches today or step 9. If that date is later and the recurrence
 * has not ended, the task is cloned into a finished, non-recurring copy with its own children and
 * labels, which is inserted below the row. The original then moves to the next date with a shifted
 * notice time and step, and everything is saved through dbUpdateTool. Otherwise the row is only
 * finished, and in every case the observer then detaches itself.
 */
package app.home.callbacks;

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
import com.rallarex.todolist.ui.home.fragment.ArrangePagerFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.List;

public class RecurringTaskObserver implements Observer {
    public final ArrangePagerFragment fragment;
    /**
     * Start of the occurrence being completed. It is the base for the next-occurrence calculation
     * and for shifting the notice time.
     */
    public final long timeMillis;
    public final String recurrenceRule;
    public final PlannedModel model;
    /**
     * Adapter index of the task's row. The finished copy goes in at position + 1.
     */
    public final int position;
    /**
     * Receives the original child tasks after they are reset to unfinished. Any items it already
     * holds are kept, and the whole list goes to updateTask.
     */
    public final ArrayList returnList;

    public RecurringTaskObserver(ArrangePagerFragment fragment, long timeMillis, String recurrenceRule, PlannedModel model, int position, ArrayList returnList) {
        this.fragment = fragment;
        this.timeMillis = timeMillis;
        this.recurrenceRule = recurrenceRule;
        this.model = model;
        this.position = position;
        this.returnList = returnList;
    }

    @Override
    public void onChanged(Object childTasks) {
        List<TodoEntity> children = (List<TodoEntity>) childTasks;
        // Work happens only while the fragment still holds the LiveData. Because it is cleared at
        // the end, a later delivery does nothing.
        if (fragment.childTasksLiveData != null) {
            //根据重复规则获取下一次重复时间
            String nextTime = RecurrenceHelper.getInstance().nextOccurrence(timeMillis, recurrenceRule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), model.getRecurrence_next_type());
            // nextOccurrence returns either "millis" or "millis,step". For example,
            // "1700000000000,3" gives taskDateTime 1700000000000 and step 3. Without a step part,
            // step stays -1, and the rule update further down is skipped.
            long taskDateTime;
            int step = -1;
            if (nextTime.contains(",")) {
                String[] times = nextTime.split(",");
                taskDateTime = Long.parseLong(times[0]);
                step = Integer.parseInt(times[1]);
            } else {
                taskDateTime = Long.parseLong(nextTime);
            }
            // Each pass of the loop writes the returned STEP into a local copy of the rule, so the
            // next call continues from that step. The loop stops when the date is no earlier than
            // today's start or the step is 9. Every result inside the loop must contain a comma,
            // or times[1] throws.
            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                // Example: the rule "FREQ=EBBINGHAUS;STEP=2" with step 3 becomes
                // "FREQ=EBBINGHAUS;STEP=3".
                String localRule = model.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + step;
                DateUtils.getInstance().formatMillis(taskDateTime, "yyyy-MM-dd");
                while (taskDateTime < DateUtils.getInstance().getTodayStartMillis()) {
                    String nextResult = RecurrenceHelper.getInstance().nextOccurrence(taskDateTime, localRule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), model.getRecurrence_next_type());
                    String[] times = nextResult.split(",");
                    taskDateTime = Long.parseLong(times[0]);
                    step = Integer.parseInt(times[1]);
                    String[] split = localRule.split(";STEP=");
                    StringBuilder ruleBuilder = new StringBuilder();
                    localRule = ruleBuilder.append(split[0]).append(";STEP=").append(step).toString();
                    if (step == 9) {
                        break;
                    }
                }
                DateUtils.getInstance().formatMillis(taskDateTime, "yyyy-MM-dd");
            }
            // Only a next date strictly later than the completed one produces a copy. An equal or
            // earlier date only finishes the row.
            if (taskDateTime > timeMillis) {
                String recurrenceEndDate = model.getRecurrenceEndDate();
                long endTime;
                // An empty end date means no end. Otherwise it is parsed to the minute and
                // compared with today's start, so an end time earlier today still counts as
                // active.
                if (!TextUtils.isEmpty(recurrenceEndDate)) {
                    endTime = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
                } else {
                    endTime = 0;
                }
                if (TextUtils.isEmpty(recurrenceEndDate) || endTime >= DateUtils.getInstance().getTodayStartMillis()) {
                    PlannedModel finishedCopy = model.clone();

                    String copyId = CommonUtils.generateUuid();
                    finishedCopy.setTid(copyId);
                    TaskListModel copyListModel = finishedCopy.getModel();
                    if (copyListModel != null) {
                        copyListModel.setTodoId(copyId);
                        copyListModel.setIsFinish(1);
                        copyListModel.setIsSkipHoliday(0);
                        copyListModel.setIsSkipWeekend(0);
                        copyListModel.setRecurrenceRule("");
                        copyListModel.setRecurrenceEndDate("");
                    }
                    TodoEntity copyEntity = finishedCopy.getEntity();
                    if (copyEntity != null) {
                        copyEntity.setTodoId(copyId);
                        copyEntity.setIsFinish(1);
                        copyEntity.setIsSkipHoliday(0);
                        copyEntity.setIsSkipWeekend(0);
                        copyEntity.setRecurrenceRule("");
                        copyEntity.setRecurrenceEndDate("");
                    }
                    finishedCopy.setIsSkipHoliday(0);
                    finishedCopy.setIsSkipWeekend(0);
                    finishedCopy.setRecurrenceRule("");
                    finishedCopy.setRecurrenceEndDate("");
                    //子任务

                    ArrayList<TodoEntity> childCopies = new ArrayList<>();
                    //子任务复制重插入一份，顶部完成状态改为未完成
                    for (TodoEntity todoEntity : children) {
                        // Each cloned child gets a fresh id and copyId as its parent, so it
                        // belongs to the finished copy. The original child is reset and added to
                        // returnList for saving with the recurring task.
                        TodoEntity clone = todoEntity.clone();
                        clone.setTodoId(CommonUtils.generateUuid());
                        clone.setParentId(copyId);
                        childCopies.add(clone);
                        todoEntity.setIsFinish(0);
                        returnList.add(todoEntity);
                    }
                    //旧标签
                    List<LabelData> labelList = model.getLabelList();
                    // Both label lists carry the same label ids: originalLabels is keyed to the original
                    // task's id, copyLabels to the copy's.
                    ArrayList<TodoLabelEntity> originalLabels = new ArrayList<>();
                    if (labelList != null) {
                        for (LabelData labelData : labelList) {
                            TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                            todoLabelEntity.setTodoId(model.getTid());
                            todoLabelEntity.setLabelId(labelData.getLabelId());
                            originalLabels.add(todoLabelEntity);
                        }
                    }
                    //新标签
                    ArrayList<TodoLabelEntity> copyLabels = new ArrayList<>();
                    if (labelList != null) {
                        for (LabelData labelData : labelList) {
                            TodoLabelEntity todoLabelEntity = new TodoLabelEntity();
                            todoLabelEntity.setTodoId(finishedCopy.getTid());
                            todoLabelEntity.setLabelId(labelData.getLabelId());
                            copyLabels.add(todoLabelEntity);
                        }
                    }
                    new Gson().toJson(originalLabels);
                    new Gson().toJson(copyLabels);
                    // The copy is inserted directly under the original's row and then passed to
                    // finishItem at that same index.
                    if (fragment.adapter != null) {//更新列表
                        fragment.adapter.items.add(position + 1, finishedCopy);
                        fragment.adapter.notifyItemInserted(position + 1);
                        fragment.adapter.finishItem(position + 1, fragment.recyclerView);
                    }
                    TodoEntity todoEntity = model.getEntity();//旧主任务
                    TodoEntity clone = finishedCopy.getEntity();//新主任务
                    // One timestamp string is used for the original's update time and for the
                    // copy's create and update times. The original's finish_tomato is reset to 0.
                    String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    todoEntity.setUpdateTime(updateTime);
                    todoEntity.setFinish_tomato(0);
                    clone.setCreateTime(updateTime);
                    clone.setUpdateTime(updateTime);
                    // The original now belongs to the next occurrence, formatted to the minute, on
                    // the model and, when present, its list model and entity.
                    String belongDate = DateUtils.getInstance().formatMillis(taskDateTime, "yyyy-MM-dd HH:mm");
                    model.setBelongDate(belongDate);
                    TaskListModel listModel = model.getModel();
                    if (listModel != null) {
                        listModel.setBelongDate(belongDate);
                    }
                    TodoEntity entity = model.getEntity();
                    if (entity != null) {
                        entity.setBelongDate(belongDate);
                    }
                    //同步提醒时间
                    String noticeTime = model.getNoticeTime();
                    if (!TextUtils.isEmpty(noticeTime)) {
                        long oldNoticeMillis = DateUtils.getInstance().parseDateTimeValue(noticeTime);
                        // The notice keeps its offset from the occurrence. Example: with notice
                        // 09:00 and occurrence 08:00, a next occurrence one day later gives a
                        // notice at 09:00 on that day.
                        long newNoticeMillis = oldNoticeMillis - timeMillis + taskDateTime;

                        String noticeTimeString = DateUtils.getInstance().formatDateTime(newNoticeMillis);//获取新的提醒时间
                        model.setNoticeTime(noticeTimeString);
                        if (listModel != null) {
                            listModel.setNoticeTime(noticeTimeString);
                        }
                        if (entity != null) {
                            entity.setNoticeTime(noticeTimeString);
                        }
                    }

                    //同步重复规则中的步数
                    if (step != -1) {
                        String newRule;
                        // A rule with UNTIL must have at least three ';' parts, in the order base,
                        // step, until. Parts after the third are dropped, and the step key is kept
                        // with the new number. Example: "FREQ=EBBINGHAUS;STEP=2;UNTIL=x" with step
                        // 3 becomes "FREQ=EBBINGHAUS;STEP=3;UNTIL=x".
                        if (recurrenceRule.contains("UNTIL=")) {
                            String[] ruleParts = recurrenceRule.split(";");
                            String untilPart = new StringBuilder(";").append(ruleParts[2]).toString();
                            String stepPart = ruleParts[1];
                            String stepKey = stepPart.substring(0, stepPart.indexOf("="));
                            StringBuilder builder = new StringBuilder();
                            builder.append(ruleParts[0]).append(";").append(stepKey).append("=");
                            newRule = builder.append(step).append(untilPart).toString();
                        } else {
                            // Without UNTIL, the rule is rebuilt in the fixed Ebbinghaus form with
                            // only the new step.
                            newRule = "FREQ=EBBINGHAUS;STEP=" + step;
                        }
                        model.setRecurrenceRule(newRule);
                        if (listModel != null) {
                            listModel.setRecurrenceRule(newRule);
                        }
                        if (entity != null) {
                            entity.setRecurrenceRule(newRule);
                        }
                    }
                    // One updateTask call saves the original with its reset children and labels
                    // together with the finished copy and its cloned children and labels.
                    fragment.dbUpdateTool.updateTask(todoEntity, returnList, originalLabels, true, clone, childCopies, copyLabels, "");
                    if (fragment.adapter != null) {//更新列表
                        if (listModel != null) {
                            // The finished-children count is reset to match the children just set
                            // unfinished, before the row is redrawn.
                            listModel.setFinishChildNum(0);
                        }
                        fragment.adapter.notifyItemChanged(position);
                    }
                } else {
                    if (fragment.adapter != null) {
                        // The recurrence has ended, so no copy is made: the row is finished in
                        // place and the result is passed to updateFinish.
                        PlannedModel plannedModel = fragment.adapter.finishItem(position, fragment.recyclerView);
                        fragment.adapter.updateFinish(plannedModel);
                    }
                }
            } else {
                if (fragment.adapter != null) {
                    // The next date is not later than the current one, so the row is handled the
                    // same way as an ended recurrence.
                    PlannedModel plannedModel = fragment.adapter.finishItem(position, fragment.recyclerView);
                    fragment.adapter.updateFinish(plannedModel);
                }
            }
            // This runs after every branch above, so the observer handles a single delivery.
            fragment.childTasksLiveData.removeObserver(this);
            fragment.childTasksLiveData = null;
        }
    }
}
