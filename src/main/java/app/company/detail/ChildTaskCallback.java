/*
 * Adapter callbacks that push child-task list events back into CompanyTaskDetailActivity's fields
 * and views; the only state is the activity reference.
 */
package app.company.detail;

import android.view.View;
import android.widget.EditText;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

import java.util.List;

/** Child task list callbacks for the company task detail screen. */
public class ChildTaskCallback implements ChildTaskAdapter.TaskListener {
    public final CompanyTaskDetailActivity activity;

    public ChildTaskCallback(CompanyTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteTask(List<TodoEntity> list, EditText editText) {
        // Only an empty list passes, since size() is never negative; then the show-all-children
        // image is hidden.
        if (list.size() <= 0) {
            activity.mImgIsshowAllChild.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddTask(String uuid) {
        // Records the reported uuid in the activity's deletedChildIds collection.
        activity.deletedChildIds.add(uuid);
    }
}
