/*
 * Loads the current task's child tasks from the database and fills the detail screen's two child
 * lists. This only happens while isAutoSave is set. Each child gets a field-by-field snapshot in
 * originalChildTasks, and the live entities go into newChildTasksList. TaskDetailChildAdapterSetup
 * is then posted to the UI thread, so it runs only after both lists are filled.
 */
package app.ui.listener;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.List;

public final class ChildTaskLoadRunnable implements Runnable {
    public final TaskDetailActivity activity;

    @Override
    public final void run() {
        final List<TodoEntity> selectChildTaskListByTaskId = this.activity.dbSelectTool.selectChildTaskListByTaskId(this.activity.taskEntity.getTodoId());
        if (this.activity.isAutoSave) {
            // The flag is cleared before filling the lists, so a later run adds nothing and cannot
            // duplicate entries.
            this.activity.isAutoSave = false;
            for (final TodoEntity todoEntity : selectChildTaskListByTaskId) {
                // Only the fields set below are copied into the snapshot, and every other field
                // keeps its default. Because the snapshot is a separate object, later edits to the
                // live entity leave it unchanged.
                final TodoEntity snapshot = new TodoEntity();
                snapshot.setIsMark(todoEntity.getIsMark());
                snapshot.setLocation(todoEntity.getLocation());
                snapshot.setStructuredLocation(todoEntity.getStructuredLocation());
                snapshot.setTodoId(todoEntity.getTodoId());
                snapshot.setTodoTitle(todoEntity.getTodoTitle());
                snapshot.setRemark(todoEntity.getRemark());
                snapshot.setParentId(todoEntity.getParentId());
                snapshot.setBelongDate(todoEntity.getBelongDate());
                snapshot.setFiles(todoEntity.getFiles());
                snapshot.setIsFinish(todoEntity.getIsFinish());
                snapshot.setListingId(todoEntity.getListingId());
                snapshot.setNoticeTime(todoEntity.getNoticeTime());
                snapshot.setUpdateTime(todoEntity.getUpdateTime());
                snapshot.setCreateTime(todoEntity.getCreateTime());
                snapshot.setChildOrder(todoEntity.getChildOrder());
                this.activity.originalChildTasks.add(snapshot);
            }
            // newChildTasksList holds the live entities, not copies.
            this.activity.newChildTasksList.addAll(selectChildTaskListByTaskId);
            // The adapter setup touches views, so it goes through runOnUiThread.
            this.activity.runOnUiThread(new TaskDetailChildAdapterSetup(this.activity));
        }
    }

    public ChildTaskLoadRunnable(final TaskDetailActivity activity) {
        this.activity = activity;
    }
}
