/*
 * Gives Gson the full generic type List<PullTaskModel> for parsing; the activity argument is
 * ignored.
 */
package app.ui.listener;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

import java.util.List;

public  class PullTaskTypeToken extends TypeToken<List<PullTaskModel>> {
    public PullTaskTypeToken(RecycleBinDetailTaskActivity act) {
        super();
    }
}
