/*
 * List-typed callback for TaskPresenter. A failure shows the message as a centered toast. A
 * success discards the returned list and only calls showPullLoading on the PullTaskListView.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;

public class PullSyncCallback extends ResultCallback<List> {
    public final TaskPresenter presenter;

    public PullSyncCallback(TaskPresenter taskPresenter) {
        this.presenter = taskPresenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((PullTaskListView) this.presenter.view).showPullLoading();
    }
}
