/*
 * Gson type token capturing List<TaskRepeatModel> for generic deserialization; the dialog argument
 * is ignored.
 */
package app.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.TaskRepeatModel;

import java.util.List;

public class TaskRepeatTypeToken extends TypeToken<List<TaskRepeatModel>> {
    public TaskRepeatTypeToken(RepeatPickerDialog dialog) {

    }
}
