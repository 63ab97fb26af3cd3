/*
 * Moves a recurring task in the quick-cleaning list on to its next occurrence once its child tasks
 * are delivered. The next start is computed from belongDate and the recurrence rule. If the series
 * has ended, the task is marked finished through the pager adapter. Otherwise a finished copy of
 * the task, its children and its labels is built, and the original is moved to the next date with
 * its notice time and rule step shifted; both are saved in one update. Every path that acts
 * removes this observer and nulls activity.childTasksLiveData, so it acts at most once per
 * registration.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.media.recurrence.RecurrenceHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.List;

public class RecurrenceTaskObserver implements Observer {
    public final QuickCleaningActivity activity;
    public final InboxItemModel model;
    public final int position;
    public final ArrayList list;

    public RecurrenceTaskObserver(QuickCleaningActivity activity, InboxItemModel model, int position, ArrayList list){ this.activity = activity;this.model = model;this.position = position;this.list = list;}

    @Override
    public void onChanged(Object childTasks) {
        List<TodoEntity> childlist = (List<TodoEntity>) childTasks;
        // This observer nulls the field when it finishes, so any later emission falls through here
        // and does nothing.
        if (activity.childTasksLiveData != null) {
            String belongDate = model.getBelongDate();//开始日期
            String rule = model.getRecurrenceRule();//重复规则
            long nextDate;
            long currentStartTime = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            // The result is either a bare millisecond time or "time,step". For example, "T,3"
            // gives nextDate T and nextStep 3, while a bare value leaves nextStep at -1, which
            // means no step is written back into the rule.
            String res = RecurrenceHelper.getInstance().nextOccurrenceFrom(currentStartTime, rule,
                    model.getIsSkipWeekend(), model.getIsSkipHoliday(),
                    model.getRecurrence_next_type(), "");
            int nextStep;
            if (res.contains(",")) {
                String[] step = res.split(",");
                nextStep = Integer.parseInt(step[1]);
                nextDate = Long.parseLong(step[0]);//下次开始日期
            } else {
                nextDate = Long.parseLong(res);
                nextStep = -1;
            }
            // For EBBINGHAUS rules the step is written into the rule's STEP= part, and the
            // calculation is repeated from each result while the date is before the start of
            // today, stopping early once the step reaches 9.
            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                //循环推算，直到下次日期不早于今天或步骤到 9
                String newLoopRule = model.getRecurrenceRule().split(";STEP=")[0] + ";STEP=" + nextStep;
                DateUtils.getInstance().formatMillis(nextDate, "yyyy-MM-dd");
                while (nextDate < DateUtils.getInstance().getTodayStartMillis()) {
                    String[] loopres = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextDate, newLoopRule,
                            model.getIsSkipWeekend(), model.getIsSkipHoliday(),
                            model.getRecurrence_next_type(), "").split(",");
                    // Each pass expects a "time,step" result and carries the new step into the
                    // rule used by the next pass.
                    nextStep = Integer.parseInt(loopres[1]);
                    String[] loop = newLoopRule.split(";STEP=");
                    newLoopRule = loop[0] + ";STEP=" + nextStep;
                    nextDate = Long.parseLong(loopres[0]);
                    if (nextStep == 9) {
                        break;
                    }
                }
                DateUtils.getInstance().formatMillis(nextDate, "yyyy-MM-dd");
            }

            // The finished copy is saved once the original has moved on, below.
            Runnable saveCopy = null;
            // Only an occurrence strictly later than the current start moves the task on; an equal
            // or earlier result is handled as the end of the series in the else branch.
            if (nextDate > currentStartTime) {
                String end = model.getRecurrenceEndDate();
                long endTime = 0;
                // endTime stays 0 when there is no end date, but the test below checks for
                // emptiness first, so that 0 is never compared.
                if (!TextUtils.isEmpty(end)) {
                    endTime = DateUtils.getInstance().parseMillis(end, "yyyy-MM-dd HH:mm");
                }
                //重复结束了,记录存量父级任务
                if (!TextUtils.isEmpty(end) && (endTime < DateUtils.getInstance().getTodayStartMillis() || endTime < nextDate)) {
                    // The finished state is copied onto the entity and the list model when they
                    // exist, then toggleTaskFinish is called. Without a pager adapter nothing is
                    // marked, but the observer still detaches.
                    if (activity.pagerAdapter != null) {
                        model.setIsFinish(1);
                        TodoEntity taskEntity = model.getEntity();
                        TaskListModel taskModel = model.getModel();
                        if (taskEntity != null) {
                            taskEntity.setIsFinish(model.getIsFinish());
                        }
                        if (taskModel != null) {
                            taskModel.setIsFinish(model.getIsFinish());
                        }
                        activity.pagerAdapter.toggleTaskFinish(model, position);
                    }
                    activity.childTasksLiveData.removeObserver(this);
                    activity.childTasksLiveData = null;
                    return;
                } else {//生成一条已完成的记录，未完成记录更新开始时间
                    // The clone becomes the finished record. It gets a fresh UUID, is marked
                    // finished, and has its rule, end date and skip flags cleared on the item, its
                    // list model and its entity, so it does not recur.
                    InboxItemModel baseModel = model.clone();
                    baseModel.setTodoId(CommonUtils.generateUuid());
                    TaskListModel baseListModel = baseModel.getModel();
                    baseModel.setIsFinish(1);
                    if (baseListModel != null) {
                        baseListModel.setTodoId(baseModel.getTodoId());
                        baseListModel.setIsFinish(1);
                        baseListModel.setIsSkipHoliday(0);
                        baseListModel.setIsSkipWeekend(0);
                        baseListModel.setRecurrenceRule("");
                        baseListModel.setRecurrenceEndDate("");
                    }
                    TodoEntity baseEntity = baseModel.getEntity();
                    if (baseEntity != null) {
                        baseEntity.setTodoId(baseModel.getTodoId());
                        baseEntity.setIsFinish(1);
                        baseEntity.setIsSkipHoliday(0);
                        baseEntity.setIsSkipWeekend(0);
                        baseEntity.setRecurrenceRule("");
                        baseEntity.setRecurrenceEndDate("");
                    }
                    baseModel.setIsSkipHoliday(0);
                    baseModel.setIsSkipWeekend(0);
                    baseModel.setRecurrenceRule("");
                    baseModel.setRecurrenceEndDate("");

                    // Each child is cloned under a new UUID and given the record as its parent,
                    // while the original child is reset to unfinished and queued in list for
                    // update.
                    ArrayList<TodoEntity> childArray = new ArrayList<>();
                    for (TodoEntity entity : childlist) {
                        TodoEntity chModel = entity.clone();
                        chModel.setTodoId(CommonUtils.generateUuid());
                        chModel.setParentId(baseModel.getTodoId());
                        childArray.add(chModel);
                        entity.setIsFinish(0);
                        list.add(entity);//子任务更新记录
                    }
                    List<PullTaskLabelModel> labels = model.getLabels();
                    ArrayList<TodoLabelEntity> insertLabel = new ArrayList<>();//记录的标签数据
                    ArrayList<TodoLabelEntity> updateLabels = new ArrayList<>();//更新任务的标签数据
                    if (labels != null) {
                        for (PullTaskLabelModel label : labels) {
                            TodoLabelEntity labelEntity = new TodoLabelEntity();
                            labelEntity.setTodoId(label.getTodo_uuid());
                            labelEntity.setLabelId(label.getLabel_uuid());
                            updateLabels.add(labelEntity);
                        }
                        for (TodoLabelEntity label : updateLabels) {
                            TodoLabelEntity labelEntity = label.clone();
                            labelEntity.setTodoId(baseModel.getTodoId());
                            insertLabel.add(labelEntity);
                        }
                    }
                    // Both rows get the same timestamp. The original also has finish_tomato reset,
                    // and the record is stamped as created now. taskEntity must not be null here.
                    TodoEntity taskEntity = model.getEntity();
                    //更新基础记录信息
                    TodoEntity updateTaskModel = baseModel.getEntity();
                    String time = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    taskEntity.setUpdateTime(time);
                    taskEntity.setFinish_tomato(0);
                    updateTaskModel.setCreateTime(time);
                    updateTaskModel.setUpdateTime(time);
                    // The save is deferred until the original's date, notice time and rule have
                    // been moved on below. A single updateTask call then writes the original, the
                    // child updates and its labels, plus the new record with its children and
                    // copied labels.
                    saveCopy = () -> activity.dbUpdateTool.updateTask(model.getEntity(), list, updateLabels, true, baseModel.getEntity(), childArray, insertLabel, "");
                }
            } else {
                //重复结束了,记录存量父级任务
                if (activity.pagerAdapter != null) {
                    // An occurrence that is not after the current start means the series cannot
                    // continue, so it is finished the same way as an ended series.
                    model.setIsFinish(1);
                    TodoEntity taskEntity = model.getEntity();
                    TaskListModel taskModel = model.getModel();
                    if (taskEntity != null) {
                        taskEntity.setIsFinish(model.getIsFinish());
                    }
                    if (taskModel != null) {
                        taskModel.setIsFinish(model.getIsFinish());
                    }
                    activity. pagerAdapter.toggleTaskFinish(model, position);
                }
                activity.childTasksLiveData.removeObserver(this);
                activity.childTasksLiveData = null;
                return;
            }
            // Only the branch that recorded the finished copy gets here: the task restarts
            // unfinished. getEntity and getModel are assumed non-null here.
            model.setIsFinish(0);
            model.getEntity().setIsFinish(0);
            model.getModel().setIsFinish(0);
            model.getEntity().setFinish_tomato(0);
            model.getModel().setFinish_tomato(0);

            // The original moves to nextDate in the same "yyyy-MM-dd HH:mm" format that belongDate
            // was parsed with.
            String startdate = DateUtils.getInstance().formatMillis(nextDate, "yyyy-MM-dd HH:mm");
            model.setBelongDate(startdate);
            TaskListModel taskModel = model.getModel();
            if (taskModel != null) {
                taskModel.setBelongDate(startdate);
            }
            TodoEntity todoEntity = model.getEntity();
            if (todoEntity != null) {
                todoEntity.setBelongDate(startdate);
            }
            String notice = model.getNotice_time();
            if (!TextUtils.isEmpty(notice)) {
                long noticelong = DateUtils.getInstance().parseDateTimeValue(notice);
                // The reminder keeps its offset from the start: new notice = old notice − old
                // start + next start. For example, a notice 30 minutes before a start that moves
                // one day later also moves one day and stays 30 minutes before.
                long noticeNextData = noticelong - currentStartTime + nextDate;
                String startNoticedate = DateUtils.getInstance().formatDateTime(noticeNextData);
                model.setNotice_time(startNoticedate);
                if (taskModel != null) {
                    taskModel.setNoticeTime(startNoticedate);
                }
                if (todoEntity != null) {
                    todoEntity.setNoticeTime(startNoticedate);
                }
            }
            String newRule = "";
            // The rule is rewritten only when a step was returned. With UNTIL=, the value of the
            // second ";"-separated part is replaced, so "A;STEP=2;UNTIL=x" with step 3 becomes
            // "A;STEP=3;UNTIL=x". Otherwise only the last character is replaced, for example
            // "…STEP=8" becomes "…STEP=9".
            if (nextStep != -1) {
                if (rule.contains("UNTIL=")) {
                    String[] strsrule = rule.split(";");
                    String lastrule = new StringBuilder().append(";").append(strsrule[2]).toString();
                    String wantStr = strsrule[1].substring(0, strsrule[1].indexOf("="));
                    newRule = new StringBuilder()
                            .append(strsrule[0]).append(";").append(wantStr).append("=").append(nextStep).append(lastrule).toString();
                } else {
                    newRule = rule.substring(0, rule.length() - 1) + nextStep;
                }
                model.setRecurrenceRule(newRule);
                if (taskModel != null) {
                    taskModel.setRecurrenceRule(newRule);
                }
                if (todoEntity != null) {
                    todoEntity.setRecurrenceRule(newRule);
                }
            }
            // Runs the deferred save now that the original carries its new date, notice time and
            // rule.
            if (saveCopy != null) {
                saveCopy.run();
            }
            // The children were reset to unfinished above, so the finished-child count is set to
            // zero before the row is redrawn.
            if (activity.pagerAdapter != null) {
                model.getModel().setFinishChildNum(0);
                activity.pagerAdapter.notifyItemChanged(position);
            }
            activity.  childTasksLiveData.removeObserver(this);
            activity. childTasksLiveData = null;
        }
    }
}
