/*
 * Passes the tags confirmed in the tag selection dialog, unchanged, to the task detail screen's
 * showTags.
 */
package app.ui.listener;

import app.ui.dialog.TagSelectDialog;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

import java.util.ArrayList;

public final class TaskDetailListListener implements TagSelectDialog.OnTagsConfirmListener {
    public final TaskDetailActivity activity;

    @Override
    public final void onConfirmed(ArrayList arrayList) {
        this.activity.showTags(arrayList);
    }

    public TaskDetailListListener(TaskDetailActivity taskDetailActivity) {
        this.activity = taskDetailActivity;
    }
}
