/*
 * Holds a TaskDetailActivity as the share popup's listener, and overrides no callback of its own.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

import app.ui.dialog.SharePopupWindow;

public final class TaskDetailListener implements SharePopupWindow.SharePopupListener{
    public final TaskDetailActivity activity;

    public TaskDetailListener(TaskDetailActivity activity) {
        this.activity = activity;
    }
}
