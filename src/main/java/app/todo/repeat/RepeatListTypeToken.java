/*
 * Captures the generic type List<TaskRepeatModel> for Gson deserialization; the constructor
 * ignores the activity argument.
 */
package app.todo.repeat;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.TaskRepeatModel;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

import java.util.List;

public class RepeatListTypeToken extends TypeToken<List<TaskRepeatModel>> {

    public RepeatListTypeToken(SelectRepeatActivity activity) {
    }
}
