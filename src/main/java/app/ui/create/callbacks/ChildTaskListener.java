/*
 * Handles subtask list events on the WithPermissionNewTaskActivity screen: it hides the subtask
 * list once it is empty and passes newly typed subtask text to ChildTaskHelper.
 */
package app.ui.create.callbacks;

import android.view.View;
import app.ui.home.listener.ChildTaskHelper;

import android.widget.EditText;

import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.List;

public final class ChildTaskListener implements ChildTaskAdapter.TaskListener {
    public final WithPermissionNewTaskActivity activity;

    public ChildTaskListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter.TaskListener
    public final void onDeleteTask(List list, EditText editText) {
        // A list size cannot be negative, so this fires only when the list passed after a delete
        // is empty; otherwise the recycler keeps its current visibility.
        if (list.size() <= 0) {
            this.activity.childTaskRecycler.setVisibility(View.GONE);
        }
    }

    @Override // com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter.TaskListener
    public void onAddTask(String text) {
        ChildTaskHelper.bindChildName(this, text);
    }
}
