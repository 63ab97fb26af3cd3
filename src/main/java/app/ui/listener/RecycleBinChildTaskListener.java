/*
 * Reacts to subtask list changes on the recycle-bin detail screen. It hides the show-all button
 * once no subtasks remain, and records each id reported through onAddTask in the activity's
 * deletedChildIds.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;

import java.util.List;

/**
 * 子任务列表监听器
 */
public class RecycleBinChildTaskListener implements ChildTaskAdapter.TaskListener {

    public final RecycleBinDetailTaskActivity activity;

    public RecycleBinChildTaskListener(RecycleBinDetailTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteTask(List<TodoEntity> todos, EditText editText) {
        if (todos.size() <= 0) {
            // 没有子任务时隐藏展开按钮
            activity.mImgIsshowAllChild.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddTask(String taskId) {
        activity.deletedChildIds.add(taskId);
    }
}
