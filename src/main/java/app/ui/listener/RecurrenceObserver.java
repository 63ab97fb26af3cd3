/*
 * Handles the child-task list of a repeating item once. It computes the next occurrence from
 * baseTime and the rule, then either marks the item finished or splits it: a finished copy with a
 * fresh id takes copies of the children and labels, while the original moves to the next
 * occurrence with its progress reset, and both are saved in one updateTask call. Afterwards the
 * observer detaches itself and nulls activity.childTasksLiveData, which the opening check reads,
 * so later deliveries do nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.media.recurrence.RecurrenceHelper;
import app.ui.widget.AppHelper;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecurrenceObserver implements Observer {

    public final RecurrenceActivity activity;

    public final long baseTime;
    public final String recurrenceRule;
    public final FinishedModel model;
    /**
     * When mode is 1, an occurrence not after baseTime still advances the task instead of
     * finishing it.
     */
    public final int mode;
    public final String zone;
    public final int position;
    /**
     * List supplied by the caller; each child of the original is reset to unfinished and appended
     * to it before being saved.
     */
    public final ArrayList entities;

    public RecurrenceObserver(RecurrenceActivity activity, long baseTime, String recurrenceRule, FinishedModel model, int mode, String zone, int position, ArrayList entities) {
        this.activity = activity;
        this.baseTime = baseTime;
        this.recurrenceRule = recurrenceRule;
        this.model = model;
        this.mode = mode;
        this.zone = zone;
        this.position = position;
        this.entities = entities;
    }

    @Override
    public void onChanged(Object value) {
        List<TodoEntity> entityList = (List<TodoEntity>) value;
        if (activity.childTasksLiveData != null) {
            // The helper returns epoch milliseconds, optionally followed by a comma and a step
            // number, e.g. '5000,3' gives nextTime 5000 and num 3; without a comma num stays -1,
            // meaning no step.
            String nextTimeString = RecurrenceHelper.getInstance().nextOccurrenceFrom(baseTime, recurrenceRule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, zone);
            String[] tmp = null;
            long nextTime;
            int num = -1;
            if (nextTimeString.contains(",")) {
                tmp = nextTimeString.split(",");
                nextTimeString = tmp[0];
                num = Integer.parseInt(tmp[1]);
                nextTime = Long.parseLong(nextTimeString);
            } else {
                nextTime = Long.parseLong(nextTimeString);
            }
            // For an EBBINGHAUS rule the step in the rule is replaced by num, and occurrences are
            // stepped forward until one falls on or after the start of today, with the step
            // updated each time.
            if (model.getRecurrenceRule().contains("EBBINGHAUS")) {
                String recurrenceRule = AppHelper.appendStringsAndInt(new StringBuilder(), model.getRecurrenceRule().split(";STEP=")[0], ";STEP=", num);
                DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
                while (nextTime < DateUtils.getInstance().getTodayStartMillis()) {
                    tmp = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextTime, recurrenceRule, model.getIsSkipWeekend(), model.getIsSkipHoliday(), mode, zone).split(",");
                    String nextMillis = tmp[0];
                    num = Integer.parseInt(tmp[1]);
                    String ruleParts[] = recurrenceRule.split(";STEP=");
                    recurrenceRule = AppHelper.appendStringsAndInt(new StringBuilder(), ruleParts[0], ";STEP=", num);
                    nextTime = Long.parseLong(nextMillis);
                    // Step 9 ends the catch-up even if that occurrence is still before today.
                    if (num == 9) {
                        break;
                    }
                }
                DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd");
            }
            // An occurrence not after baseTime, outside mode 1, marks the item finished instead of
            // advancing it, and the observer detaches at once without saving anything here.
            if ((nextTime <= baseTime) && (mode != 1)) {
                RecurrenceActivity.markItemFinished(activity, model, position);
                activity.childTasksLiveData.removeObserver(this);
                activity.childTasksLiveData = null;
                return;
            }
            String recurrenceEndDate = model.getRecurrenceEndDate();
            // Stays 0 when there is no end date, but the check below tests the string first, so
            // that 0 is never compared.
            long recurrenceEndTime = 0;
            if (!TextUtils.isEmpty(recurrenceEndDate)) {
                recurrenceEndTime = DateUtils.getInstance().parseMillis(recurrenceEndDate, "yyyy-MM-dd HH:mm");
            }
            // An end date before the start of today, or before the next occurrence, also marks the
            // item finished. Otherwise a finished copy is stored and the original is advanced.
            if (!TextUtils.isEmpty(recurrenceEndDate) && (recurrenceEndTime < DateUtils.getInstance().getTodayStartMillis() || recurrenceEndTime < nextTime)) {
                RecurrenceActivity.markItemFinished(activity, model, position);
            } else {
                // The clone becomes the finished record: a new id, task type 1, finished, with
                // skip flags and recurrence cleared on the copy and on its list model and entity
                // where those exist.
                FinishedModel finishedModel = model.clone();
                finishedModel.setTaskId(CommonUtils.generateUuid());
                TaskListModel lm = finishedModel.getModel();
                finishedModel.setTaskType(1);
                if (null != lm) {
                    lm.setTodoId(finishedModel.getTaskId());
                    lm.setIsFinish(1);
                    lm.setIsSkipHoliday(0);
                    lm.setIsSkipWeekend(0);
                    lm.setRecurrenceRule("");
                    lm.setRecurrenceEndDate("");
                }
                TodoEntity tde = finishedModel.getEntity();
                if (tde != null) {
                    tde.setTodoId(finishedModel.getTaskId());
                    tde.setIsFinish(1);
                    tde.setIsSkipHoliday(0);
                    tde.setIsSkipWeekend(0);
                    tde.setRecurrenceRule("");
                    tde.setRecurrenceEndDate("");
                }
                finishedModel.setIsSkipHoliday(0);
                finishedModel.setIsSkipWeekend(0);
                finishedModel.setRecurrenceRule("");
                finishedModel.setRecurrenceEndDate("");

                FinishedAdapter adapter = activity.adapter;
                ArrayList<TodoEntity> childEntities = new ArrayList<>();
                // Each child is copied under the finished record with a fresh id, while the
                // original child is set unfinished and queued in entities to be saved with the
                // original.
                for (TodoEntity entity : entityList) {
                    TodoEntity new_entity = entity.clone();
                    new_entity.setTodoId(CommonUtils.generateUuid());
                    new_entity.setParentId(finishedModel.getTaskId());
                    childEntities.add(new_entity);
                    entity.setIsFinish(0);
                    entities.add(entity);
                }

                List<TodoLabelEntity> labels = model.getLabels();
                // When the model holds no label entities they are built from its label list, which
                // then must not be null.
                if (labels == null) {
                    labels = new ArrayList<>();
                    List<LabelData> labelList = model.getLabelList();
                    for (LabelData data : labelList) {
                        TodoLabelEntity tag = new TodoLabelEntity();
                        tag.setTodoId(data.getTodoId());
                        tag.setLabelId(data.getLabelId());
                        labels.add(tag);
                    }
                }

                /* 生成拷贝 */
                ArrayList<TodoLabelEntity> newLabels = new ArrayList<>();
                // The copies point at the finished record's id, so the original keeps its own
                // label links.
                for (TodoLabelEntity label : labels) {
                    TodoLabelEntity new_label = label.clone();
                    new_label.setTodoId(finishedModel.getTaskId());
                    newLabels.add(new_label);
                }
                // Both entities get the same timestamp; the original's entity and list model must
                // not be null here, as they are used without checks.
                TodoEntity parentEntity = model.getEntity();
                TodoEntity childEntity = finishedModel.getEntity();
                String currentTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                parentEntity.setUpdateTime(currentTime);
                parentEntity.setFinish_tomato(0);
                childEntity.setCreateTime(currentTime);
                childEntity.setUpdateTime(currentTime);
                // The original goes back to task type 0, unfinished, with tomato counts zeroed,
                // ready for the next occurrence.
                model.setTaskType(0);
                model.getEntity().setIsFinish(0);
                model.getModel().setIsFinish(0);
                model.getEntity().setFinish_tomato(0);
                model.getModel().setFinish_tomato(0);

                // The next occurrence becomes the belong date on the model, its list model and its
                // entity, kept in step.
                String nextTimeStr = DateUtils.getInstance().formatMillis(nextTime, "yyyy-MM-dd HH:mm");
                model.setBelongDate(nextTimeStr);
                TaskListModel tl = model.getModel();
                if (tl != null) {
                    tl.setBelongDate(nextTimeStr);
                }
                TodoEntity te = model.getEntity();
                if (te != null) {
                    te.setBelongDate(nextTimeStr);
                }

                String notice_time = model.getNotice_time();
                if (!TextUtils.isEmpty(notice_time)) {
                    // The reminder keeps its offset from the occurrence: with baseTime 1000,
                    // notice 1300 and nextTime 5000, the new notice time is 5300.
                    long time = DateUtils.getInstance().parseDateTimeValue(notice_time);
                    long space = time - baseTime;
                    long next_time = nextTime + space;
                    String next_time_str = DateUtils.getInstance().formatDateTime(next_time);
                    model.setNotice_time(next_time_str);
                    if (tl != null) {
                        tl.setNoticeTime(next_time_str);
                    }
                    if (te != null) {
                        te.setNoticeTime(next_time_str);
                    }
                }
                Objects.requireNonNull(activity);
                // A step returned by the helper is written back into the rule this observer was
                // given.
                if (num != -1) {
                    // write the new step number back into the rule
                    String newRule;
                    if (recurrenceRule.contains("UNTIL=")) {
                        // The rule is expected to split on ';' into a head, a key=value step part
                        // and the UNTIL part; e.g. 'A;STEP=3;UNTIL=X' with num 4 becomes
                        // 'A;STEP=4;UNTIL=X'.
                        String[] parts = recurrenceRule.split(";");
                        String untilPart = AppHelper.newStringBuilder(";").append(parts[2]).toString();
                        String countPart = parts[1];
                        String countKey = countPart.substring(0, countPart.indexOf("="));
                        StringBuilder builder = new StringBuilder();
                        AppHelper.appendFourStringsInPlace(builder, parts[0], ";", countKey, "=");
                        newRule = AppHelper.appendStringWithInt(builder, num, untilPart);
                    } else {
                        // Without UNTIL the rule is trimmed by AppHelper.substringFromEnd and num
                        // is appended to the result.
                        newRule = AppHelper.concatStringInt(AppHelper.substringFromEnd(recurrenceRule, 1, 0), num);
                    }
                    model.setRecurrenceRule(newRule);
                    if (tl != null) {
                        tl.setRecurrenceRule(newRule);
                    }
                    if (te != null) {
                        te.setRecurrenceRule(newRule);
                    }
                }
                // One call saves the advanced original with its reset children and labels, and the
                // finished copy with its copied children and labels.
                activity.dbUpdateTool.updateTask(model.getEntity(), entities, labels, true, finishedModel.getEntity(), childEntities, newLabels, "");
                if (activity.adapter != null) {
                    // The children were reset to unfinished, so the row's finished-child count
                    // goes to zero before it is redrawn.
                    model.getModel().setFinishChildNum(0);
                    activity.adapter.notifyItemChanged(position);
                }
            }
            // Detaching here covers both the end-date path and the split path, so the list is
            // handled only once.
            activity.childTasksLiveData.removeObserver(this);
            activity.childTasksLiveData = null;
        }
    }
}
