/*
 * Passes a PullTaskModel to the PullTaskView via showPullTask. A failure shows the server message
 * as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskView;

import com.rallarex.todolist.model.PullTaskModel;

public class PullTaskCallback extends ResultCallback<PullTaskModel> {

    public final PullTaskPresenter presenter;

    public PullTaskCallback(PullTaskPresenter pullTaskPresenter) {
        presenter = pullTaskPresenter;
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PullTaskModel model) {
        ((PullTaskView) presenter.view).showPullTask(model);
    }
}
