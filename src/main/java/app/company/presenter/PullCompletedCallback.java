/*
 * Tells the presenter's view that a pull finished when the request succeeds. It ignores the
 * response data and shows errors as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class PullCompletedCallback extends ResultCallback {
    public final TaskPresenter presenter;

    public PullCompletedCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onPullCompleted();
    }
}
