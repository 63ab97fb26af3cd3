/*
 * Captures the generic type List<UploadFileModel> for Gson, so a JSON array can be read into
 * upload file models. The activity argument is not stored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.model.UploadFileModel;

import java.util.List;

public class WithPermissionUploadFileTypeToken extends TypeToken<List<UploadFileModel>> {
    public WithPermissionUploadFileTypeToken(WithPermissionTaskDetailActivity activity) {
    }
}
