package app.quick.listeners;

import app.util.CommonUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表数据观察者。
 * 监听任务列表变化，用未完成的任务刷新待清理页面。
 */
public final class TaskListObserver implements Observer<List<TaskListModel>> {
    public final QuickCleaningActivity1 activity;

    /**
     * 创建任务观察者。
     *
     * @param activity 关联的 QuickCleaningActivity1
     */
    public TaskListObserver(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    /**
     * 数据变更回调：刷新收集箱待办列表
     */
    @Override
    public void onChanged(List<TaskListModel> taskList) {
        // firstTaskLoad makes this a one-shot rebuild. Later emissions of the task list are
        // ignored until the flag is set true again.
        if (activity.firstTaskLoad) {
            activity.firstTaskLoad = false;
            // The list is cleared before the rebuild, so a rebuild does not append duplicate
            // pages.
            if (activity.inboxItems.size() > 0) {
                activity.inboxItems.clear();
            }
            for (int i = 0; i < taskList.size(); i++) {
                TaskListModel taskModel = taskList.get(i);
                // Only tasks whose isFinish is 0 get a page; finished tasks are skipped.
                if (taskModel.getIsFinish() == 0) {
                    // The item starts with the task's id, finish flag, title and belong date; the
                    // other constructor values are fixed defaults.
                    InboxItemModel itemModel = new InboxItemModel(taskModel.getTodoId(), false, taskModel.getIsFinish(), taskModel.getTodoTitle(), taskModel.getBelongDate(), "", null, 0);

                    List<LabelData> labelList = taskModel.getLabelList();
                    ArrayList<PullTaskLabelModel> arrayList = new ArrayList<>();
                    // Labels are copied field by field into PullTaskLabelModel; with a null label
                    // list, setLabels is never called.
                    if (labelList != null) {
                        for (LabelData data : labelList) {
                            PullTaskLabelModel labelModel = new PullTaskLabelModel();
                            labelModel.setLabel_uuid(data.getLabelId());
                            labelModel.setTodo_uuid(data.getTodoId());
                            labelModel.setLabel_name(data.getLabelName());
                            arrayList.add(labelModel);
                        }
                        itemModel.setLabels(arrayList);
                    }

                        // Reminder and recurrence fields are copied for every unfinished task,
                        // whether or not it has labels.
                        itemModel.setNotice_time(taskModel.getNoticeTime());
                        itemModel.setIsSkipHoliday(taskModel.getIsSkipHoliday());
                        itemModel.setIsSkipWeekend(taskModel.getIsSkipWeekend());
                        itemModel.setRecurrenceRule(taskModel.getRecurrenceRule());
                        itemModel.setRecurrenceEndDate(taskModel.getRecurrenceEndDate());

                    activity.inboxItems.add(itemModel);

                    // Both the entity and the model are attached because later steps read them:
                    // ActionSelectListener's ActionRunnable passes getModel() to the action
                    // helper.
                    TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskModel);
                    itemModel.setEntity(entity);
                    itemModel.setModel(taskModel);
                }
            }
            // The adapter is created once on inboxItems; later rebuilds only notify it.
            if (activity.pagerAdapter == null) {
                activity.pagerAdapter = new QuickCleanPagerAdapter(activity, activity.inboxItems);
                activity.quickTaskPager.setAdapter(activity.pagerAdapter);
                activity.pagerAdapter.setOnItemBottomClickListener(activity);
            } else {
                activity.pagerAdapter.notifyDataSetChanged();
            }
            // With no unfinished tasks, the empty state is shown after the adapter has been set
            // up.
            if (activity.inboxItems == null || activity.inboxItems.size() == 0) {
                activity.showEmptyState();
            }
        }
    }
}
