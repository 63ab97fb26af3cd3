/*
 * Gson TypeToken subclass that captures List<PullTaskModel>, so Gson can turn a JSON array into
 * that generic list type.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import java.util.List;

public class WithPermissionPullTaskTypeToken extends TypeToken<List<PullTaskModel>> {
    public WithPermissionPullTaskTypeToken(WithPermissionTaskDetailActivity withPermissionTaskDetailActivity) {
    }
}
