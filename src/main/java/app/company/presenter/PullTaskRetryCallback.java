/*
 * Passes a successful response to the view's showPullTasks as a raw list, as PullTaskCallback
 * does. Errors are dropped silently.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class PullTaskRetryCallback extends ResultCallback {
    public final PullTaskPresenter presenter;

    public PullTaskRetryCallback(PullTaskPresenter presenter) {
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
