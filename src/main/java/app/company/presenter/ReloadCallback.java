/*
 * Does the same as RefreshCallback: onQuerySuccess on success, ignoring the data. Errors are
 * dropped silently.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

public class ReloadCallback extends ResultCallback {
    public final TaskListPresenter presenter;

    public ReloadCallback(TaskListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onQuerySuccess();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
    }
}
