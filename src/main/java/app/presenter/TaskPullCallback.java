/*
 * Shows a PullTaskModel on the PullTaskView of a PullTaskPresenter through showPullTask; a failure
 * toasts the server message and makes no view call.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskView;
import com.rallarex.todolist.model.PullTaskModel;

public class TaskPullCallback extends ResultCallback {

    public final PullTaskPresenter presenter;

    public TaskPullCallback(PullTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        PullTaskModel data = (PullTaskModel) result;
        ((PullTaskView) presenter.view).showPullTask(data);
    }
}
