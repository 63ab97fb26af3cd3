/*
 * View contract for pulled shared tasks: the task list, the share model, a failure callback and an
 * empty state.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

import java.util.List;

public interface SharedPullTaskView extends BaseView {
    void showPullTasks(List<PullTaskModel> pullTaskModels);
    void showPullShare(ShareWithMeAndTaskModel shareWithMeAndTaskModel);
    void onFail();
    void showPullTaskEmpty();
}
