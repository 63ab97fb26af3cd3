package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;

import java.util.List;

/**
 * Gson type token for List<TaskListModel>; the activity argument is not kept.
 */
public  class TaskListTypeToken2 extends TypeToken<List<TaskListModel>> {
    public TaskListTypeToken2(Level1TaskAllActivity act) {
        super();
    }
}
