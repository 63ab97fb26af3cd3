/*
 * Captures the generic type List<TaskListModel> for Gson; the activity argument is ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;

import java.util.List;

public class TaskListTypeToken extends TypeToken<List<TaskListModel>> {
    public TaskListTypeToken(Level1TaskAllActivity activity) {
    }
}
