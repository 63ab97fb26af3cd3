/*
 * Reacts to changes in the child-task list on the task detail screen. It hides the show-all
 * control once no child tasks remain, and it records ids passed to onAddTask in the activity's
 * deletedChildIds.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

import java.util.List;

public class ChildTaskListener implements ChildTaskAdapter.TaskListener {
    public final TaskDetailActivity activity;

    @Override
    public void onDeleteTask(final List<TodoEntity> todoList, final EditText editText) {
        // The list is the one left after the delete, so a size of 0 means the last child was
        // removed.
        if (todoList.size() <= 0) {
            this.activity.mImgIsshowAllChild.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddTask(final String deletedChildId) {
        // The id goes into the activity's deletedChildIds list; duplicates are not filtered here.
        this.activity.deletedChildIds.add(deletedChildId);
    }

    public ChildTaskListener(final TaskDetailActivity activity) {
        this.activity = activity;
    }
}
