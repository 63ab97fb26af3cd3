/*
 * Hands a PullDatasModel to the TaskListView's showPullData for PlannedTaskPresenter. On error it
 * shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskListView;

import com.rallarex.todolist.model.PullDatasModel;

public class PullDatasCallback extends ResultCallback<PullDatasModel> {

    public final PlannedTaskPresenter presenter;

    public PullDatasCallback(PlannedTaskPresenter plannedTaskPresenter) {
        presenter = plannedTaskPresenter;
    }

    @Override
    public void onSuccess(PullDatasModel model) {
        ((TaskListView) presenter.view).showPullData(model);
    }

    @Override
    public void showError(int code, String message) {
        CommonUtils.showCenteredToast(message);
    }
}
