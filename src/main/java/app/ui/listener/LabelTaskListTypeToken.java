/*
 * Gives Gson the full generic type List<TaskListModel> for parsing; the activity argument is
 * ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;

import java.util.List;

public  class LabelTaskListTypeToken extends TypeToken<List<TaskListModel>> {
    public LabelTaskListTypeToken(Level1TaskAllActivity act) {
        super();
    }
}
