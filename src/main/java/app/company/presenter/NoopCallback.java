/*
 * Callback whose constructor ignores the presenter, and which drops both results and errors.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

public class NoopCallback extends ResultCallback {
    public NoopCallback(PullTaskPresenter presenter) {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
    }
}
