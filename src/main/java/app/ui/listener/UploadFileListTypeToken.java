/*
 * Captures List<UploadFileModel> as a generic type for Gson parsing; the constructor ignores its
 * activity argument.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.List;

public class UploadFileListTypeToken extends TypeToken<List<UploadFileModel>> {
    public UploadFileListTypeToken(RecycleBinDetailTaskActivity activity) {
    }
}
