/*
 * Click handler that shows the task detail activity's moreMenuDialog, which must already exist
 * since it is shown without a null check.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

public final class TaskDetailClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;

    @Override
    public final void onClick(View view) {
        activity.moreMenuDialog.show();
    }

    public TaskDetailClickListener(TaskDetailActivity taskDetailActivity) {
        activity = taskDetailActivity;
    }
}
