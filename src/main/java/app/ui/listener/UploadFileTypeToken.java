/*
 * Gson TypeToken subclass that captures List<UploadFileModel> as a runtime type, so Gson can parse
 * JSON into a list of upload file models.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.List;

public class UploadFileTypeToken extends TypeToken<List<UploadFileModel>> {

    public UploadFileTypeToken(TaskDetailActivity activity) {
        super();
    }
}
