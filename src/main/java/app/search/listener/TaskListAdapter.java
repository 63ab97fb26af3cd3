/*
 * Binds search-result task rows: due time with a color by status, list name, title with
 * strike-through when finished, checkbox and star. Taps on the checkbox or star of type 1 and type
 * 2 items go to the listener. Taps on other items update the model and the database through
 * dbUpdater. For an unfinished recurring task, completion is deferred: observeChildTasks loads the
 * children as LiveData and attaches a RecurrenceObserver, which uses dbUpdater and later clears
 * childTasks. Row taps open a detail screen chosen by item type.
 */
package app.search.listener;

import app.presenter.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;


public class TaskListAdapter extends QuickItemBinder {
    /**
     * Set only while a recurring completion waits for its children; the RecurrenceObserver removes
     * itself and nulls this field.
     */
    public LiveData<List<TodoEntity>> childTasks;
    /**
     * May stay null; every use checks it first.
     */
    public TaskActionListener listener;
    public DBUpdateTool dbUpdater;

    public TaskListAdapter(DBUpdateTool dbUpdater) {
        this.dbUpdater = dbUpdater;
        // The same two ids as the checkbox and mark image handled in onChildClick().
        addChildClickViewIds(R.id.itmeb_check_taskstate, R.id.itmeb_img_is_star);
    }


    /**
     * Sets the finished flag on both the model and its entity and stamps both with the same
     * minute-precision time before writing to the database.
     */
    public static void markTaskFinished(TaskListAdapter adapter, TaskListModel task) {
        task.setIsFinish(1);
        TodoEntity dbTask = CommonUtils.toTodoEntityFromTask(task);
        dbTask.setIsFinish(1);
        String currentTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        dbTask.setUpdateTime(currentTime);
        task.setUpdateTime(currentTime);
        adapter.dbUpdater.updateTaskFinish(dbTask.getTodoId(), dbTask.getIsFinish(), dbTask);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TaskListModel task = (TaskListModel) item;
        TextView tvReceiveTime = helper.getView(R.id.itmeb_txt_tasktime);
        // A null or empty belong date hides the time view.
        if (task.getBelongDate() == null || task.getBelongDate().length() <= 0) {
            tvReceiveTime.setVisibility(View.GONE);
        } else {
            String taskTime = task.getBelongDate();
            // Unfinished tasks show the overdue color unless the time model reports the date as
            // future; finished tasks always use the finished color.
            TimeModel receiveTimeModel = DateUtils.getInstance().buildTimeModelFromString(taskTime);
            tvReceiveTime.setText(receiveTimeModel.getShowTime());
            if (task.getIsFinish() == 0) {
                if (!receiveTimeModel.isFuture()) {
                    tvReceiveTime.setTextColor(getContext().getResources().getColor(R.color.task_time_overdue));
                } else {
                    tvReceiveTime.setTextColor(getContext().getResources().getColor(R.color.task_time_future));
                }
            } else {
                tvReceiveTime.setTextColor(getContext().getResources().getColor(R.color.task_time_finished));
            }
        }
        helper.getView(R.id.iv_repeat_mark);
        task.getRecurrenceRule();
        helper.setText(R.id.itmeb_txt_tasklistingname, task.getListingName());
        CheckBox cbCompleted = helper.getView(R.id.itmeb_check_taskstate);
        ImageView ivMark = helper.getView(R.id.itmeb_img_is_star);
        // The star's selected state mirrors the mark flag, where 1 means marked.
        if (task.getIsMark() == 1) {
            ivMark.setSelected(true);
        } else {
            ivMark.setSelected(false);
        }
        helper.setText(R.id.itmeb_txt_taskname, task.getTodoTitle());
        TextView tvTaskName = helper.getView(R.id.itmeb_txt_taskname);
        if (task.getIsFinish() == 1) {
            cbCompleted.setChecked(true);
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.task_title_finished));
            // The flags are replaced rather than added to, so the unfinished branch removes the
            // strike-through while both branches keep anti-aliasing.
            tvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            cbCompleted.setChecked(false);
            tvTaskName.setTextColor(ContextCompat.getColor(getContext(), R.color.task_title_color));
            tvTaskName.getPaint().setFlags(0 | Paint.ANTI_ALIAS_FLAG);
        }
    }

    //观察循环任务的子任务
    public final void observeChildTasks(TaskListModel task) {
        ArrayList undoneSubTasks = new ArrayList();
        String originalBelongDate = task.getBelongDate();
        String originalRule = task.getRecurrenceRule();
        long baseTime;
        if (originalBelongDate.contains(":")) {
            baseTime = DateUtils.getInstance().parseMillis(originalBelongDate, "yyyy-MM-dd HH:mm");
        } else {
            baseTime = DateUtils.getInstance().parseMillis(originalBelongDate, "yyyy-MM-dd");
        }
        // Replaces any previous child-task LiveData with a new query for this task.
        childTasks = new DBSelectTool(getContext()).getChildTaskListByTaskId(task.getTodoId());
        childTasks.observe((LifecycleOwner) getContext(), new RecurrenceObserver(this, baseTime, originalRule, task, undoneSubTasks));
    }


    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object data, int position) {
        TaskListModel model = (TaskListModel) data;
        CheckBox cbFinish = helper.getView(R.id.itmeb_check_taskstate);
        ImageView ivSetMark = helper.getView(R.id.itmeb_img_is_star);
        switch (view.getId()) {
            case R.id.itmeb_check_taskstate:
                // Type 1 and type 2 items are left to the listener; if no listener is set, the tap
                // does nothing.
                if (model.getItemType() == 2 || model.getItemType() == 1) {
                    if (listener != null) {
                        listener.onCheckClick(model);
                        return;
                    }
                    return;
                }
                String newRRule = model.getRecurrenceRule();
                int newFinishStatus = model.getIsFinish();
                // An unfinished recurring task is completed asynchronously by the observer. Any
                // other task toggles its finished flag. The entity is built before the flag flips,
                // so the new status is passed separately as the second argument.
                if (!TextUtils.isEmpty(newRRule) && newFinishStatus == 0) {
                    observeChildTasks(model);
                } else {
                    TodoEntity dbTask = CommonUtils.toTodoEntityFromTask(model);
                    if (newFinishStatus == 0) {
                        model.setIsFinish(1);
                        dbUpdater.updateTaskFinish(model.getTodoId(), 1, dbTask);
                    } else {
                        model.setIsFinish(0);
                        dbUpdater.updateTaskFinish(model.getTodoId(), 0, dbTask);
                    }
                }
                // The position callback fires right away, also on the recurring path before the
                // observer has written anything.
                if (listener != null) {
                    listener.onPositionChanged(position);
                    return;
                }
                return;
            case R.id.itmeb_img_is_star:
                if (model.getItemType() == 2 || model.getItemType() == 1) {
                    if (listener != null) {
                        listener.onMarkClick(model);
                        return;
                    }
                    return;
                }
                // Toggles the mark flag between 0 and 1 in the model and the database.
                if (model.getIsMark() == 0) {
                    model.setIsMark(1);
                    dbUpdater.updateTaskIsMark(model.getTodoId(), 1);
                } else {
                    model.setIsMark(0);
                    dbUpdater.updateTaskIsMark(model.getTodoId(), 0);
                }
                if (listener != null) {
                    listener.onPositionChanged(position);
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        TaskListModel task = (TaskListModel) data;
        super.onClick(helper, view, task, position);
        // Type 2 opens the permission detail screen, with "2" for an unfinished task and "1" for a
        // finished one. Type 1 opens the company detail screen. All other types use
        // AppUtils.startTaskDetail.
        if (task.getItemType() == 2) {
            Intent intent = new Intent();
            intent.setClass(getContext(), WithPermissionTaskDetailActivity.class);
            intent.putExtra("param_task_permission", 1);
            intent.putExtra("param_task_uuid", task.getTodoId());
            intent.putExtra("is_at_mine", false);

            if (task.getIsFinish() == 0) {
                intent.putExtra("param_task_isfinished", "2");
            } else {
                intent.putExtra("param_task_isfinished", "1");
            }

            getContext().startActivity(intent);
            return;
        }
        if (task.getItemType() == 1) {
            Intent intent = new Intent();
            intent.setClass(getContext(), CompanyTaskDetailActivity.class);
            intent.putExtra("param_task_permission", 1);
            intent.putExtra("param_task_uuid", task.getTodoId());
            getContext().startActivity(intent);
            return;
        }
        AppUtils.startTaskDetail(getContext(), task);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_task;
    }

    public void setOnShareListener(TaskActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks that a host implements for row refreshes and for checkbox or star taps on type 1
     * and type 2 items.
     */
    public interface TaskActionListener {
        void onPositionChanged(int position);

        void onCheckClick(TaskListModel task);

        void onMarkClick(TaskListModel task);
    }

}
