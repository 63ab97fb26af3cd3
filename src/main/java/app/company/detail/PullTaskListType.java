/*
 * Captures the generic type List<PullTaskModel> as a Gson TypeToken so that JSON arrays can be
 * parsed into that list type.
 */
package app.company.detail;

import com.google.gson.reflect.TypeToken;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

import java.util.List;

public class PullTaskListType extends TypeToken<List<PullTaskModel>> {

    public PullTaskListType(CompanyTaskDetailActivity activity) {

    }

}
