/*
 * Re-initializes the presenter's view whether the request succeeds or fails. On success it calls
 * onLoadingStarted before initData.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

public class LoadingCallback extends ResultCallback {
    public final TaskPresenter presenter;

    public LoadingCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        this.presenter.view.initData();
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onLoadingStarted();
        this.presenter.view.initData();
    }
}
