/*
 * Changes a task row's finished state, playing a ringtone first when the check icon is not
 * selected. A task without a recurrence rule, or one whose taskType is already 1, flips taskType
 * between 0 and 1. That value is copied into the entity and list model, the row is redrawn and the
 * change is saved through saveTaskFinish. A recurring task with taskType 0 is set to 1 and its row
 * is restyled directly. Level1RecurrenceObserver is then attached to the activity's child-task
 * query with the parsed date, rule, next type, current time and position.
 */
package app.ui.home.listener;

import app.ui.listener.Level1RecurrenceObserver;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

public final class TaskCompleteClickListener implements View.OnClickListener {
    public final Level1TaskAllAdapter adapter;
    public final Level1TaskAllAdapter.TaskViewHolder holder;
    public final RecyclerView.ViewHolder viewHolder;
    public TaskCompleteClickListener(Level1TaskAllAdapter adapter, Level1TaskAllAdapter.TaskViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }
    @Override
    public final void onClick(View v) {
        // Nothing happens when AppUtils.isClickAllowed() returns false.
        if (AppUtils.isClickAllowed()) {
            // The ringtone depends only on the icon's selection before any change. It plays even
            // when the recurring branch then does nothing because no action listener is set.
            if (!holder.checkIcon.isSelected()) {
                CommonUtils.playRingtone(MyApplication.appContext);
            }
            // The model is read at viewHolder's position, while the check icon and title come from
            // holder.
            FinishedModel model = adapter.items.get(viewHolder.getLayoutPosition());
            // A recurring task already at taskType 1 does not enter this branch; it goes to the
            // plain toggle below and is flipped back to 0.
            if (!TextUtils.isEmpty(model.getRecurrenceRule()) && model.getTaskType() == 0) {
                // Recurring task being finished: update the row, then load its child tasks
                if (adapter.actionListener != null) {
                    // taskType is set straight to 1 here instead of toggled, and the entity and
                    // list model, each possibly null, receive the same value.
                    model.setTaskType(1);
                    TodoEntity entity = model.getEntity();
                    TaskListModel taskListModel = model.getModel();
                    if (entity != null) {
                        entity.setIsFinish(model.getTaskType());
                    }
                    if (taskListModel != null) {
                        taskListModel.setIsFinish(model.getTaskType());
                    }
                    // With taskType at 1 here, the icon ends up deselected and the title gets the
                    // finished colour with strike-through.
                    holder.checkIcon.setSelected(model.getTaskType() == 0);
                    if (model.getTaskType() == 0) {
                        // setFlags replaces every paint flag, so leaving only ANTI_ALIAS_FLAG is
                        // what removes the strike-through.
                        holder.titleText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        holder.titleText.setTextColor(ContextCompat.getColor(adapter.context, R.color.task_title_color));
                    } else {
                        holder.titleText.setTextColor(ContextCompat.getColor(adapter.context, R.color.task_title_finished));
                        // Strike-through is combined with ANTI_ALIAS_FLAG because setFlags
                        // overwrites flags rather than adding to them.
                        holder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    Level1TaskAllAdapter.TaskActionListener listener = adapter.actionListener;
                    // The position at tap time is passed on to the observer.
                    int layoutPosition = viewHolder.getLayoutPosition();
                    // adapter.actionListener must be a Level1TaskAllActivity or this cast throws.
                    Level1TaskAllActivity activity = (Level1TaskAllActivity) listener;
                    ArrayList resultList = new ArrayList<>();
                    String belongDate = model.getBelongDate();
                    String recurrenceRule = model.getRecurrenceRule();
                    // A belong date containing a colon is parsed with hours and minutes; otherwise
                    // it is parsed as a date only.
                    long millis = belongDate.contains(":") ? DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm")
                            : DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
                    // This path needs a non-null entity, because getRecurrence_next_type is read
                    // from it without the null check used above.
                    int recurrenceNextType = model.getEntity().getRecurrence_next_type();
                    String today = DateUtils.getInstance().getNowDateTime();
                    (activity.todoLiveData = activity.dbSelectTool.getChildTaskListByTaskId(model.getTaskId()))
                            .observe(activity,
                            new Level1RecurrenceObserver(activity, millis, recurrenceRule, model, recurrenceNextType, today, layoutPosition, resultList));
                }
            } else {
                // 1 - taskType maps 0 to 1 and 1 to 0.
                model.setTaskType(1 - model.getTaskType());
                TodoEntity entity = model.getEntity();
                TaskListModel taskListModel = model.getModel();
                if (entity != null) {
                    entity.setIsFinish(model.getTaskType());
                }
                if (taskListModel != null) {
                    taskListModel.setIsFinish(model.getTaskType());
                }
                // Here the row is redrawn through notifyItemChanged rather than styled directly,
                // and the change is saved with saveTaskFinish, which the recurring branch does not
                // call in this method.
                adapter.notifyItemChanged(viewHolder.getLayoutPosition());
                adapter.saveTaskFinish(model);
            }
        }
    }
}
