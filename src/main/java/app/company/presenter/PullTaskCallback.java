/*
 * Passes a successful response to the view's showPullTasks as a raw list. Errors are dropped, so
 * the view gets no call on failure.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class PullTaskCallback extends ResultCallback {
    public final PullTaskPresenter presenter;

    public PullTaskCallback(PullTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        this.presenter.view.showPullTasks(list);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
    }
}
