/*
 * Runs once the child tasks of a repeating task arrive, and is guarded by the fragment's
 * isProcessing flag. When the next repeat falls after baseTime, it first clears stale copies of
 * the task from past dates in dateTaskMap and unmarks past dates that have nothing left to do. If
 * the recurrence has ended, or the next repeat is not after baseTime, the row is removed.
 * Otherwise the task splits into a finished one-off copy with its own id, children and labels,
 * while the task itself moves to nextRepeatMillis. All of this is saved in one updateTool call.
 * The observer then detaches from childTaskLiveData and updates the adapter and calendar.
 */
package app.home.callbacks;

import app.ui.widget.AppHelper;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.ArrangeFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 子任务返回后完成重复任务：生成一条已完成的副本，并把原任务推进到下一次重复的日期
 */
public class ArrangeRepeatObserver implements Observer {
    /**
     * Day key in "yyyy-MM-dd". It is compared with the selected calendar day, used as a
     * dateTaskMap key and used as the date part of the new notice time.
     */
    public final String targetDate;
    /**
     * The rule that is rebuilt for Ebbinghaus tasks. It is checked for "UNTIL=" separately from
     * the model's own rule.
     */
    public final String recurrenceRule;
    /**
     * Date that removeItemAndSync and removeSchemeIfEmpty clean up after the row leaves.
     */
    public final String sourceDate;
    /**
     * Untyped list that gets the adapter's items copied into it after the finished copy is
     * inserted.
     */
    public final ArrayList listingItems;
    public final PlannedModel model;
    /**
     * The next repeat must be later than this value, or the row is just removed.
     */
    public final long baseTime;
    /**
     * Adapter position of the task row being completed.
     */
    public final int position;
    public final ArrangeFragment fragment;

    public ArrangeRepeatObserver(ArrangeFragment fragment, long baseTime, PlannedModel model, int position, String sourceDate, ArrayList listingItems, String targetDate, String recurrenceRule) {
        this.fragment = fragment;
        this.baseTime = baseTime;
        this.model = model;
        this.position = position;
        this.sourceDate = sourceDate;
        this.listingItems = listingItems;
        this.targetDate = targetDate;
        this.recurrenceRule = recurrenceRule;
    }

    @Override
    public void onChanged(Object o) {
        // The emission is cast unchecked. A null list is allowed and simply yields no child tasks.
        List<TodoEntity> list = (List<TodoEntity>) o;
        // Only the first emission after isProcessing was set is handled. Later emissions return
        // early, so the finished copy and the advance happen once per completion.
        if (fragment.isProcessing) {
            fragment.isProcessing = false;
        } else {
            return;
        }
        // For example, if nextRepeatMillis equals baseTime, the else branch removes the row and
        // nothing is copied.
        if (fragment.nextRepeatMillis > baseTime) {
            String recurrenceEndDate = model.getRecurrenceEndDate();
            // Stays 0 when there is no end date. It is only compared under the non-empty check
            // further down.
            long recurrenceEndMills = 0;
            if (!TextUtils.isEmpty(recurrenceEndDate)) {
                recurrenceEndMills = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            }
            //找到比今天早的日期，移除其中该重复任务的其他实例
            model.getTaskDate();
            // Date keys parse to the start of their day and are compared strictly, so today's own
            // list is never cleaned here.
            long todayMillis = DateUtils.getInstance().getTodayStartMillis();
            // Marks are reset and rebuilt before the loop, because the loop may then unmark past
            // dates.
            fragment.resetDateMarks();
            fragment.updateDateMarks();
            // Only the value lists are changed; the map's keys are not, so iterating the entry set
            // stays valid.
            for (Map.Entry<String, ArrayList<PlannedModel>> entry : fragment.dateTaskMap.entrySet()) {
                String date = entry.getKey();
                ArrayList<PlannedModel> dateModels = entry.getValue();
                if (DateUtils.getInstance().parseMillis(date, "yyyy-MM-dd") < todayMillis && dateModels != null) {
                    // Index 0 is skipped. Where this class builds a date list, index 0 holds a
                    // type-2 header entry. After a removal, i-- revisits the index: removing index
                    // 2 moves the old index 3 down to 2, and i-- followed by i++ checks it.
                    for (int i = 1; i < dateModels.size(); i++) {
                        PlannedModel dateModel = dateModels.get(i);
                        String tid = dateModel.getTid();
                        // Taken together, the two tests match entries with the same tid and a
                        // different taskDate, so the copy dated on that day itself stays.
                        if (TextUtils.equals(model.getTid(), tid)
                                && (!TextUtils.equals(model.getTid(), tid) || model.getTaskDate() != dateModel.getTaskDate())) {
                            dateModels.remove(dateModel);
                            i--;
                        }
                    }
                    // 统计该日期未完成的任务数
                    int unfinishedCount = 0;
                    // Type 2 (the header) and type -1 entries are not counted, so a date holding
                    // only a header counts as empty.
                    for (int i = 0; i < dateModels.size(); i++) {
                        PlannedModel dateModel = dateModels.get(i);
                        int isFinish = dateModel.getIsFinish();
                        int type = dateModel.getType();
                        if (isFinish == 0 && type != 2 && type != -1) {
                            unfinishedCount++;
                        }
                    }
                    if (unfinishedCount <= 0) {
                        fragment.unmarkCalendarDate(date);
                    }
                }
            }
            // With an end date already before today, no new occurrence is made and the row is
            // removed instead.
            if (!TextUtils.isEmpty(recurrenceEndDate) && recurrenceEndMills < DateUtils.getInstance().getTodayStartMillis()) {
                ArrangeFragment.removeItemAndSync(fragment, position, sourceDate, listingItems);
            } else {
                // finishModel becomes a finished one-off with no recurrence. repeatModel is the
                // next occurrence. model itself is also moved forward, so all three change.
                PlannedModel finishModel = model.clone();
                PlannedModel repeatModel = model.clone();

                // A fresh uuid keeps the finished copy a separate record. Clearing the rule and
                // end date stops it from repeating.
                finishModel.setTid(CommonUtils.generateUuid());
                finishModel.setIsFinish(1);
                finishModel.setIsSkipHoliday(0);
                finishModel.setIsSkipWeekend(0);
                finishModel.setRecurrenceRule("");
                finishModel.setRecurrenceEndDate("");

                // The same fields are set again on the entity, because the entity is what the
                // update call below saves.
                TodoEntity finishEntity = finishModel.getEntity();
                finishEntity.setTodoId(finishModel.getTid());
                finishEntity.setIsFinish(1);
                finishEntity.setIsSkipHoliday(0);
                finishEntity.setIsSkipWeekend(0);
                finishEntity.setRecurrenceRule("");
                finishEntity.setRecurrenceEndDate("");

                ArrayList<TodoEntity> childTasks = new ArrayList<>();
                ArrayList<TodoEntity> taskFinishChildTask = new ArrayList<>();
                ArrayList<TodoLabelEntity> todoLabelEntities = new ArrayList<>();
                ArrayList<TodoLabelEntity> finishTodoLabelEntities = new ArrayList<>();
                if (childTasks.size() > 0) {
                    childTasks.clear();
                }
                if (list != null) {
                    childTasks.addAll(list);
                    // Each child is cloned under a new uuid and reparented to the finished copy.
                    // The originals in childTasks stay with the repeating task.
                    for (TodoEntity tempTask : childTasks) {
                        TodoEntity entity = tempTask.clone();
                        String tid = CommonUtils.generateUuid();
                        entity.setTodoId(tid);
                        entity.setParentId(finishModel.getTid());
                        taskFinishChildTask.add(entity);
                    }
                }
                // Each label gives two link rows: one for model's tid and one for the finished
                // copy's new tid.
                List<LabelData> labelDataList = model.getLabelList();
                if (labelDataList != null) {
                    for (LabelData data : labelDataList) {
                        TodoLabelEntity entity = new TodoLabelEntity();
                        entity.setLabelId(data.getLabelId());
                        entity.setTodoId(model.getTid());
                        todoLabelEntities.add(entity);

                        TodoLabelEntity labelEntity = new TodoLabelEntity();
                        labelEntity.setLabelId(data.getLabelId());
                        labelEntity.setTodoId(finishModel.getTid());
                        finishTodoLabelEntities.add(labelEntity);
                    }
                }

                // Only repeatModel is flagged as the mother task, unless the same-day Ebbinghaus
                // branch below flags model again.
                model.setRepeatMomTask(false);
                repeatModel.setRepeatMomTask(true);

                // The belong date is nextRepeatMillis as "yyyy-MM-dd HH:mm". It is set on the
                // model, the list model and the entity of both copies.
                String tempDate = DateUtils.getInstance().formatMillis(fragment.nextRepeatMillis, "yyyy-MM-dd HH:mm");
                model.setBelongDate(tempDate);
                TaskListModel taskListModel = model.getModel();
                if (taskListModel != null)
                    taskListModel.setBelongDate(tempDate);
                repeatModel.setBelongDate(tempDate);
                // Only repeatModel gets the new taskDate here. model's taskDate changes only in
                // the same-day Ebbinghaus branch.
                repeatModel.setTaskDate(fragment.nextRepeatMillis);

                TodoEntity repeatEntity = model.getEntity();
                TodoEntity newRepeatEntity = repeatModel.getEntity();
                String noticeTime = model.getNoticeTime();
                if (!TextUtils.isEmpty(noticeTime)) {
                    // noticeTime must contain a space; the text after the first space is kept as
                    // the clock. For example, a clock of "09:30" gives targetDate + " 09:30". With
                    // no space, split[1] throws.
                    String[] split = noticeTime.split(" ");
                    String noticeClock = split[1];
                    String tempNoticeTime = AppHelper.appendThreeStrings(new StringBuilder(), targetDate, " ", noticeClock);
                    model.setNoticeTime(tempNoticeTime);
                    repeatModel.setNoticeTime(tempNoticeTime);
                    repeatEntity.setNoticeTime(tempNoticeTime);
                    newRepeatEntity.setNoticeTime(tempNoticeTime);
                    TaskListModel noticeListModel = repeatModel.getModel();
                    if (noticeListModel != null) {
                        noticeListModel.setNoticeTime(tempNoticeTime);
                    }
                }

                TaskListModel taskModel = model.getModel();
                TaskListModel repeatListModel = repeatModel.getModel();
                if (repeatListModel != null) {
                    repeatListModel.setBelongDate(tempDate);
                }

                if (taskModel != null) {
                    taskModel.setBelongDate(tempDate);
                }
                repeatEntity.setBelongDate(tempDate);
                newRepeatEntity.setBelongDate(tempDate);
                String modelRule = model.getRecurrenceRule();
                String result = "";
                // The check uses the model's current rule. The rebuild that follows uses the
                // recurrenceRule field.
                if (modelRule.contains("EBBINGHAUS")) {
                    // When ebbinghausStep is -1, result stays "". repeatModel and both entities then get
                    // an empty rule, while model keeps its old one.
                    if (fragment.ebbinghausStep != -1) {
                        if (recurrenceRule.contains("UNTIL=")) {
                            // With UNTIL, the rule needs at least three ";" parts and an "=" in
                            // the second part. The rebuild takes the first part, the key of the
                            // second part and ebbinghausStep, followed by the third part.
                            String[] ruleParams = recurrenceRule.split(";");
                            // Parts after the third are dropped. Fewer than three parts throws
                            // ArrayIndexOutOfBoundsException, and a middle part with no "=" makes
                            // substring(0, -1) throw.
                            String tailParams = AppHelper.newStringBuilder(";").append(ruleParams[2]).toString();
                            String middleParam = ruleParams[1];
                            String middleKey = middleParam.substring(0, middleParam.indexOf("="));
                            StringBuilder builder = new StringBuilder();
                            AppHelper.appendFourStringsInPlace(builder, ruleParams[0], ";", middleKey, "=");
                            result = AppHelper.appendStringWithInt(builder, fragment.ebbinghausStep, tailParams);
                        } else {
                            //FREQ=EBBINGHAUS;STEP=13
                            result = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), fragment.ebbinghausStep);
                        }
                        model.setRecurrenceRule(result);
                        repeatEntity.setRecurrenceRule(result);

                    }
                    // These run even when ebbinghausStep is -1, and then they write "".
                    repeatModel.setRecurrenceRule(result);
                    newRepeatEntity.setRecurrenceRule(result);
                    repeatEntity.setRecurrenceRule(result);
                    repeatListModel = repeatModel.getModel();
                    if (repeatListModel != null) {
                        repeatListModel.setRecurrenceRule(result);
                    }
                }

                // One timestamp is shared, so the two entities get the same update time.
                String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                repeatEntity.setUpdateTime(updateTime);
                newRepeatEntity.setUpdateTime(updateTime);

                // A single call saves the advanced task with its original children and labels,
                // together with the finished copy's entity, cloned children and labels.
                fragment.updateTool.updateTask(repeatEntity, childTasks, todoLabelEntities, true, finishModel.getEntity(), taskFinishChildTask, finishTodoLabelEntities, "");

                // Detaching and nulling the LiveData stops any further emissions from reaching
                // this observer once the work is done.
                fragment.childTaskLiveData.removeObserver(this);
                fragment.childTaskLiveData = null;

                if (fragment.plannedAdapter != null) {
                    if (!fragment.isExpanded) {
                        com.haibin.calendarview.Calendar monthSelectedDate;
                        // Without a calendar view, today's date is split on "-" into year, month
                        // and day, which expects the "yyyy-MM-dd" form.
                        if (fragment.calendarView == null) {
                            com.haibin.calendarview.Calendar todayCalendar = new com.haibin.calendarview.Calendar();
                            String todayDate = DateUtils.getInstance().getTodayDate();
                            String[] split = todayDate.split("-");
                            int year = Integer.parseInt(split[0]);
                            int month = Integer.parseInt(split[1]);
                            int day = Integer.parseInt(split[2]);
                            todayCalendar.setYear(year);
                            todayCalendar.setMonth(month);
                            todayCalendar.setDay(day);
                            monthSelectedDate = todayCalendar;
                        } else {
                            monthSelectedDate = fragment.calendarView.getSelectedCalendar();
                        }
                        int month = monthSelectedDate.getMonth();
                        int day = monthSelectedDate.getDay();
                        String mon = String.valueOf(month);
                        String dayS = String.valueOf(day);

                        // Month and day are zero-padded to match the targetDate form, so month 3
                        // becomes "03" while 12 stays "12".
                        String curMonth = month < 10 ? AppHelper.concatStringInt("0", month) : mon;
                        String curDay = day < 10 ? AppHelper.concatStringInt("0", day) : dayS;
                        String curDate = monthSelectedDate.getYear() + "-" + curMonth + "-" + curDay;
                        // When the next occurrence lands on another day, the row leaves the
                        // current list and repeatModel joins targetDate's list in dateTaskMap.
                        if (!TextUtils.equals(targetDate, curDate)) {
                            fragment.plannedAdapter.removeItem(position);
                            fragment.markCalendarDate(targetDate);
                            ArrayList<PlannedModel> plannedModels = fragment.dateTaskMap.get(targetDate);
                            // An existing list gets repeatModel at index 1, behind its header.
                            // Otherwise a new list starts with a type-2 header dated
                            // nextRepeatMillis.
                            if (plannedModels != null && plannedModels.size() > 0) {
                                plannedModels.add(1, repeatModel);
                            } else {
                                plannedModels = new ArrayList<>();
                                PlannedModel plannedModel = new PlannedModel("0", "", "", fragment.nextRepeatMillis, false, 2, "", new ArrayList<>());
                                plannedModels.add(plannedModel);
                                plannedModels.add(repeatModel);
                                fragment.dateTaskMap.put(targetDate, plannedModels);
                            }
                        } else {
                            // On the selected day, an Ebbinghaus task stays in place with its rule
                            // reset to "FREQ=EBBINGHAUS;STEP=" followed by ebbinghausStep.
                            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                                model.setRepeatMomTask(true);
                                model.setTaskDate(fragment.nextRepeatMillis);
                                model.setRecurrenceRule(AppHelper.newStringBuilder("FREQ=EBBINGHAUS;STEP=").append(fragment.ebbinghausStep).toString());
                                repeatListModel = repeatModel.getModel();
                                if (repeatListModel != null) {
                                    repeatListModel.setRecurrenceRule(AppHelper.newStringBuilder("FREQ=EBBINGHAUS;STEP=").append(fragment.ebbinghausStep).toString());
                                }
                                fragment.plannedAdapter.notifyItemChanged(position);
                            }
                        }
                        List<PlannedModel> models = fragment.plannedAdapter.items;
                        // The copy was set finished above, so 1 - 1 gives 0 and it goes in as
                        // unfinished.
                        finishModel.setIsFinish(1 - finishModel.getIsFinish());
                        finishEntity.setIsFinish(finishModel.getIsFinish());
                        TaskListModel finishListModel = finishModel.getModel();
                        if (finishListModel != null) {
                            finishListModel.setIsFinish(finishModel.getIsFinish());
                        }
                        // The copy is inserted at index 1 and notified at 1. finishItem then acts
                        // on that row, and its returned model replaces finishModel for
                        // updateFinish.
                        models.add(1, finishModel);
                        fragment.plannedAdapter.notifyItemInserted(1);
                        finishModel = fragment.plannedAdapter.finishItem(1, fragment.recyclerView);
                        fragment.plannedAdapter.updateFinish(finishModel);
                        fragment.removeSchemeIfEmpty(sourceDate);
                        if (listingItems != null) {
                            // Copying is skipped when both names refer to the same list, because
                            // clear() would empty it before addAll.
                            if (listingItems != models) {
                                listingItems.clear();
                                listingItems.addAll(models);
                            }
                        }
                    }
                    // isExpanded is reset only when an adapter exists.
                    fragment.isExpanded = false;
                }
            }
        } else {
            // Reached when the next repeat is not after baseTime. The row is removed with no
            // finished copy made.
            ArrangeFragment.removeItemAndSync(fragment, position, sourceDate, listingItems);
        }

    }
}
