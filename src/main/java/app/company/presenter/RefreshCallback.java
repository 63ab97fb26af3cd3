/*
 * Reports success to the TaskQueryView through onQuerySuccess, ignoring the data. Errors are
 * dropped, and the view is not called.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

public class RefreshCallback extends ResultCallback {
    public final TaskListPresenter presenter;

    public RefreshCallback(TaskListPresenter presenter) {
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
