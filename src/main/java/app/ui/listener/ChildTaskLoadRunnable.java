package app.ui.listener;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.List;

/**
 * Loads the task's child tasks from the database and hands the display step to the UI thread.
 */
public final class ChildTaskLoadRunnable implements Runnable {
    public final TaskDetailActivity activity;

    @Override
    public final void run() {
        final List<TodoEntity> selectChildTaskListByTaskId = this.activity.dbSelectTool.selectChildTaskListByTaskId(this.activity.taskEntity.getTodoId());
        // isAutoSave limits loading to one run. It is cleared first, so later runs query the
        // database but change nothing.
        if (this.activity.isAutoSave) {
            this.activity.isAutoSave = false;
            for (final TodoEntity todoEntity : selectChildTaskListByTaskId) {
                // Field-by-field copies keep originalChildTasks as a snapshot that later edits to
                // the live entities don't touch. Fields not copied here are missing from the
                // snapshot.
                final TodoEntity todoEntity2 = new TodoEntity();
                todoEntity2.setIsMark(todoEntity.getIsMark());
                todoEntity2.setLocation(todoEntity.getLocation());
                todoEntity2.setStructuredLocation(todoEntity.getStructuredLocation());
                todoEntity2.setTodoId(todoEntity.getTodoId());
                todoEntity2.setTodoTitle(todoEntity.getTodoTitle());
                todoEntity2.setRemark(todoEntity.getRemark());
                todoEntity2.setParentId(todoEntity.getParentId());
                todoEntity2.setBelongDate(todoEntity.getBelongDate());
                todoEntity2.setFiles(todoEntity.getFiles());
                todoEntity2.setIsFinish(todoEntity.getIsFinish());
                todoEntity2.setListingId(todoEntity.getListingId());
                todoEntity2.setNoticeTime(todoEntity.getNoticeTime());
                todoEntity2.setUpdateTime(todoEntity.getUpdateTime());
                todoEntity2.setCreateTime(todoEntity.getCreateTime());
                todoEntity2.setChildOrder(todoEntity.getChildOrder());
                this.activity.originalChildTasks.add(todoEntity2);
            }
            // newChildTasksList holds the live entities, not copies.
            this.activity.newChildTasksList.addAll(selectChildTaskListByTaskId);
            this.activity.runOnUiThread(new TaskDetailChildAdapterSetup(this.activity));
        }
    }

    public ChildTaskLoadRunnable(final TaskDetailActivity activity) {
        this.activity = activity;
    }
}
